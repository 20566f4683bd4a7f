/*
 * Drives the add-cash screen through ScreenTest. The tests check the screen's fields and print
 * buttons, record payments against the local test server and read the receipt lines that the
 * printer class logs. The payment tests then open the report screen to find the new transactions.
 * The printer tests follow the open, print and close order that the screen's buttons require.
 */
package com.velmelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class AddCashActivityTest extends ScreenTest {
    /**
     * Labels that button() looks up by visible text; the first matching view is used.
     */
    private static final String[] PRINT_BUTTONS = {"Print Code128", "Print QR", "Print DataMatrix", "Print Picture"};

    @Test
    public void launcherOpensAddCashScreen() {
        AddCashActivity activity = launch(AddCashActivity.class);
        assertEquals("Add Cash", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.findViewById(R.id.edt_name));
        assertNotNull(activity.findViewById(R.id.edt_amount));
        assertNotNull(activity.findViewById(R.id.btn_submit));
        for (String label : PRINT_BUTTONS) {
            assertNotNull(label, button(activity, label));
        }
    }

    @Test
    public void paymentsAreRecordedAndPrinted() throws Exception {
        // Stored before launch, because each receipt's dealer line is expected to carry the stored
        // username.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("username", "Ann Lee").putString("userID", "11").commit();
        AddCashActivity activity = launch(AddCashActivity.class);
        pay(activity, "Alice", "25");
        assertEquals("Cash payment of 25 added for Alice", ShadowToast.getTextOfLatestToast());
        assertTrue(printed().contains("Customer Name: Alice"));
        assertTrue(printed().contains("Amount Paid: 25"));
        assertTrue(printed().contains("Dealer Name: Ann Lee"));
        pay(activity, "Bob", "40.5");
        assertEquals("Cash payment of 40.5 added for Bob", ShadowToast.getTextOfLatestToast());
        assertTrue(printed().contains("Customer Name: Bob"));
        assertTrue(printed().contains("Amount Paid: 40.5"));
        // Two payments give exactly two dealer lines, so each payment prints one receipt.
        assertEquals(2, Collections.frequency(printed(), "Dealer Name: Ann Lee"));
        // Two distinct transaction ids show that each payment got its own id.
        assertEquals(2, printed().stream().filter(line -> line.startsWith("Transaction Id: ")).distinct().count());
        ReportActivity report = launch(ReportActivity.class);
        waitForAnswer();
        // The data file holds three transactions, so the two new payments make five. The newest is
        // listed first, which puts the later payment at row 0.
        assertEquals(5, rowCount(report));
        assertEquals("Bob ", text(report, 0, R.id.tv_cust_name));
        assertEquals("Alice ", text(report, 1, R.id.tv_cust_name));
    }

    @Test
    public void refusedOrUnsentPaymentPrintsNothing() throws Exception {
        AddCashActivity activity = launch(AddCashActivity.class);
        // An empty name is refused with a validation toast.
        pay(activity, "", "25");
        assertEquals("Customer name is required", ShadowToast.getTextOfLatestToast());
        // With the server stopped the request fails, and ServiceHandler's error toast becomes the
        // latest one.
        server.stop(0);
        pay(activity, "Alice", "25");
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
        // Neither the refused payment nor the failed one may print anything.
        assertTrue(printed().isEmpty());
    }

    @Test
    public void printButtonsPrintOnceThePrinterIsOpen() throws Exception {
        AddCashActivity activity = launch(AddCashActivity.class);
        // Before any payment the printer is not open, so a print button answers with a dialog
        // instead of printing.
        button(activity, "Print QR").performClick();
        assertEquals("please open first", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // A completed payment leaves the printer open, so every print button then adds exactly one
        // printed line.
        pay(activity, "Alice", "25");
        for (String label : PRINT_BUTTONS) {
            int before = printed().size();
            button(activity, label).performClick();
            assertEquals(label, "success", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            assertEquals(label, before + 1, printed().size());
        }
        // The picture button prints the launcher icon by its package path at 200x200.
        assertTrue(printed().contains("[picture /res/drawable/ic_launcher.png 200x200]"));
    }

    @Test
    public void printerButtonsOpenPrintAndClose() {
        AddCashActivity activity = launch(AddCashActivity.class);
        button(activity, "Open Printer").performClick();
        button(activity, "Print QR").performClick();
        assertEquals("success", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        button(activity, "Print Text").performClick();
        assertTrue(printed().containsAll(Arrays.asList("Hello,wolrd!!!", "Hello,Alex!!!")));
        button(activity, "Close Printer").performClick();
        assertEquals("close success!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // After close, printing asks to open first again, and a second close reports that the
        // printer is already closed.
        button(activity, "Print QR").performClick();
        assertEquals("please open first", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        button(activity, "Close Printer").performClick();
        assertEquals("is closed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static void pay(AddCashActivity activity, String name, String amount) throws InterruptedException {
        // Reset so that the latest toast belongs to this payment alone.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_amount)).setText(amount);
        activity.findViewById(R.id.btn_submit).performClick();
        waitForAnswer();
    }

    private static View button(AddCashActivity activity, String label) {
        ArrayList<View> found = new ArrayList<View>();
        // findViewsWithText matches any text that contains the label, ignoring case. The first
        // match is used, and null means there is no such button.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
