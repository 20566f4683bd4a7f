package com.velmelio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.CasinoServer;

/**
 * Starts the app's screens from their launcher entries against the casino server's stand-in,
 * which serves stubs/server/casino-data.json anew for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected HttpServer server;

    @Before
    public void startServer() throws IOException {
        serve("stubs/server/casino-data.json");
    }

    /** Points the app at a new stand-in that serves the data file. */
    protected void serve(String dataFile) throws IOException {
        server = CasinoServer.start(dataFile, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts the activity through the manifest's launcher entry that names it. */
    protected <T extends Activity> T launch(Class<T> activityClass) {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(activityClass.getName())) {
                return Robolectric.buildActivity(activityClass, main.setClassName(context, info.activityInfo.name)).setup().get();
            }
        }
        throw new AssertionError("no launcher entry for " + activityClass.getName());
    }

    /** Runs the main looper until the condition holds, while answers come back from the stand-in. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits until the request that the screen shows progress for has its answer. */
    protected static void waitForAnswer() throws InterruptedException {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    protected static int rowCount(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** The view of the list's row at the position, scrolled into sight. */
    protected static View row(Activity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    /** What the printer's stand-in has printed so far. */
    protected static List<String> printed() {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Printer")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
