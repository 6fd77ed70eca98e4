package com.solletor.sevenbit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubapi.ApiServer;

/** Runs the app as a user would, against the API stand-in. */
public final class Ui {
    private static ApiServer api;

    private Ui() {
    }

    /** The API stand-in, started once and reached through the JVM's HTTP proxy setting. */
    public static synchronized ApiServer api() throws IOException {
        if (api == null) {
            api = ApiServer.startAsProxy();
        }
        return api;
    }

    /** A count of a post on the API stand-in: "view", "likeplus", "share" or "download". */
    public static int count(String postId, String counter) {
        return api.count(postId, counter);
    }

    /** Runs the main looper, while background work goes on, until done (10 s at most). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) throws IOException {
        api();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list with that id once its rows are laid out. */
    public static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The view with that id in the row at that position of a list. */
    public static <V extends View> V row(RecyclerView list, int position, int id) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Clicks the view and opens the screen that the click started. */
    @SuppressWarnings("unchecked")
    public static Activity tap(Activity from, View view) throws Exception {
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }
}
