/*
 * Checks both list screens against the server's data file. The tests cover the row texts, that a
 * status switch is saved on the server (a fresh launch of the screen sees the new value), that a
 * refused switch returns to the stored value, and the text of the details dialog.
 */
package com.velmelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

public class CasinoListActivityTest extends ScreenTest {

    @Test
    public void casinoListSavesStatusAndShowsDetails() throws Exception {
        CasinoListActivity activity = launch(CasinoListActivity.class);
        assertEquals("Casinos", activity.getSupportActionBar().getTitle());
        waitForAnswer();
        assertEquals(2, rowCount(activity));
        assertEquals("Blackjack 1", text(activity, 0, R.id.tv_location));
        assertEquals("Bo Chen", text(activity, 1, R.id.tv_batch));
        // In the data file the first casino is on and the second is off.
        assertTrue(status(activity, 0).isChecked());
        assertFalse(status(activity, 1).isChecked());

        status(activity, 1).performClick();
        waitForAnswer();
        assertTrue(status(activity, 1).isChecked());
        // A new launch loads the list again, so a checked switch there proves the server stored
        // the change.
        CasinoListActivity reopened = launch(CasinoListActivity.class);
        waitForAnswer();
        assertTrue(status(reopened, 1).isChecked());

        row(activity, 0).findViewById(R.id.btn_configure).performClick();
        assertEquals("Table: Blackjack 1\nDealer: Ann Lee\nMinimum amount: 10\nMaximum amount: 500\nBalance: 12500",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void refusedStatusShowsStoredStatusAgain() throws Exception {
        CasinoListActivity activity = launch(CasinoListActivity.class);
        waitForAnswer();
        // The casino server no longer knows the listed casinos.
        Path noCasinos = Files.createTempFile("casinos", ".json");
        // A data file with no casinos makes the server refuse the status post for the row already
        // on screen.
        Files.write(noCasinos, "{\"casinos\": []}".getBytes());
        server.stop(0);
        // serve starts a new server and points the proxy port at it; the rows already loaded stay
        // on screen.
        serve(noCasinos.toString());
        Switch tapped = status(activity, 0);
        tapped.performClick();
        // The switch flips at once on click, before any answer arrives.
        assertFalse(tapped.isChecked());
        waitForAnswer();
        assertEquals("No such row", ShadowToast.getTextOfLatestToast());
        // The row is looked up again because notifyItemChanged rebinds it, and it now shows the
        // stored on status.
        assertTrue(status(activity, 0).isChecked());
    }

    @Test
    public void dealerListSavesStatusAndShowsDetails() throws Exception {
        DealerListActivity activity = launch(DealerListActivity.class);
        assertEquals("Dealers", activity.getSupportActionBar().getTitle());
        waitForAnswer();
        assertEquals(2, rowCount(activity));
        assertEquals("Roulette 2", text(activity, 1, R.id.tv_location));
        assertEquals("Ann Lee", text(activity, 0, R.id.tv_batch));
        assertFalse(status(activity, 1).isChecked());

        // Toggling the first dealer and reloading finds it off, so the post reached the dealer
        // status URL under the dealer's id key.
        status(activity, 0).performClick();
        waitForAnswer();
        DealerListActivity reopened = launch(DealerListActivity.class);
        waitForAnswer();
        assertFalse(status(reopened, 0).isChecked());

        row(activity, 1).findViewById(R.id.btn_configure).performClick();
        assertEquals("Name: Bo Chen\nUsername: bo\nTable: Roulette 2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static Switch status(Activity activity, int position) {
        return row(activity, position).findViewById(R.id.switch_status);
    }
}
