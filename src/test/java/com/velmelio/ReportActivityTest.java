/*
 * Checks the report screen against the server's three seeded transactions. The tests cover which
 * action buttons each row shows for its status, that capture and refund go through the server and
 * reload the list, that a refusal leaves a row unchanged, and that print writes the row's receipt.
 */
package com.velmelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportActivityTest extends ScreenTest {

    @Test
    public void buttonsFollowTheStatus() throws Exception {
        ReportActivity activity = launch(ReportActivity.class);
        assertEquals("Reports", activity.getSupportActionBar().getTitle());
        waitForAnswer();
        assertEquals(3, rowCount(activity));
        assertEquals("TX1003", text(activity, 0, R.id.tv_trn_id));
        assertEquals("Approved", text(activity, 0, R.id.tv_remark));
        assertEquals("refund", buttons(activity, 0));
        assertEquals("void capture", buttons(activity, 1));
        // The last row's status offers no action, so no button is visible.
        assertEquals("", buttons(activity, 2));
    }

    @Test
    public void captureApprovesThePreAuthRow() throws Exception {
        ReportActivity activity = launch(ReportActivity.class);
        waitForAnswer();
        row(activity, 1).findViewById(R.id.btn_capture).performClick();
        // This first wait covers the transaction post, whose toast carries the server's message;
        // the second wait covers the reload that loadReport starts on success.
        waitForAnswer();
        assertEquals("Transaction TX1002 is now Approved", ShadowToast.getTextOfLatestToast());
        waitForAnswer();
        assertEquals("Approved", text(activity, 1, R.id.tv_remark));
        assertEquals("refund", buttons(activity, 1));
    }

    @Test
    public void refusedRefundChangesNothing() throws Exception {
        ReportActivity first = launch(ReportActivity.class);
        waitForAnswer();
        // A second screen loaded before the refund keeps the old Approved status and so still
        // offers refund.
        ReportActivity stale = launch(ReportActivity.class);
        waitForAnswer();
        // Two waits: one for the refund post, one for the reload it triggers.
        row(first, 0).findViewById(R.id.btn_refund).performClick();
        waitForAnswer();
        waitForAnswer();
        assertEquals("Refunded", text(first, 0, R.id.tv_remark));
        // The server already holds this row as refunded, so the stale refund is refused. With no
        // reload, its row keeps showing Approved.
        row(stale, 0).findViewById(R.id.btn_refund).performClick();
        waitForAnswer();
        assertEquals("Transaction TX1003 is Refunded, not Approved", ShadowToast.getTextOfLatestToast());
        assertEquals("Approved", text(stale, 0, R.id.tv_remark));
    }

    @Test
    public void printPrintsTheRowsReceipt() throws Exception {
        ReportActivity activity = launch(ReportActivity.class);
        waitForAnswer();
        // Printing needs no request, so the lines are checked without waiting.
        row(activity, 1).findViewById(R.id.btn_print).performClick();
        assertTrue(printed().contains("Transaction Id: TX1002"));
        assertTrue(printed().contains("Date: 2026-12-01 20:15:00"));
        assertTrue(printed().contains("Customer Name: Dan Ito"));
        assertTrue(printed().contains("Card No: XXXX1111"));
        assertTrue(printed().contains("Amount: 80"));
        assertTrue(printed().contains("Status: PreAuth"));
    }

    /** The action buttons that the row shows. */
    private static String buttons(ReportActivity activity, int position) {
        View row = row(activity, position);
        String shown = "";
        // Names are appended in a fixed order (void, capture, refund), and trim removes the
        // leading space, so a row with no visible button gives "".
        if (row.findViewById(R.id.btn_void).getVisibility() == View.VISIBLE) shown += " void";
        if (row.findViewById(R.id.btn_capture).getVisibility() == View.VISIBLE) shown += " capture";
        if (row.findViewById(R.id.btn_refund).getVisibility() == View.VISIBLE) shown += " refund";
        return shown.trim();
    }
}
