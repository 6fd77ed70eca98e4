/*
 * Helpers that drive activities under Robolectric the way a user's taps would. They start a
 * screen, wait for lists and rows to lay out, read texts, follow a tap to the next screen, and
 * read counters back from ApiServer. Every entry point that needs the network calls api() first.
 * All waiting goes through waitFor, which runs the main looper while real background threads
 * continue.
 */
package com.solletor.sevenbit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubapi.ApiServer;

/** Runs the app as a user would, against the API stand-in. */
public final class Ui {
    private Ui() {
    }

    /**
     * Starts the API stand-in once for the JVM (each Robolectric sandbox loads this class anew) and
     * points the JVM's HTTP proxy at it.
     */
    public static void api() throws IOException {
        // startAsProxy sets http.proxyPort, so the property being present means the server is
        // already running.
        if (System.getProperty("http.proxyPort") == null) {
            ApiServer.startAsProxy();
        }
    }

    /** A count of a video post on the stand-in, by its field: "no_of_view", "no_of_like", ... */
    public static int count(String postId, String field) {
        try {
            api();
            // The request goes through the proxy to ApiServer, which answers an allread call for
            // videos with every video post under "all".
            URL all = new URL("http://media-host.example/final_backup-master/API-MyStatus-Application/Final-API/MyStatusAPI_Video/allread.php");
            try (Reader reader = new InputStreamReader(all.openStream(), StandardCharsets.UTF_8)) {
                for (JsonElement post : new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("all")) {
                    if (post.getAsJsonObject().get("postid").getAsString().equals(postId)) {
                        JsonElement count = post.getAsJsonObject().get(field);
                        // A post without the field counts as 0, just as ApiServer's update turns a
                        // missing counter into 1.
                        return count == null ? 0 : count.getAsInt();
                    }
                }
            }
        } catch (IOException e) {
            // I/O errors, like a missing post, become AssertionError, so the calling test fails
            // without declaring IOException.
            throw new AssertionError(e);
        }
        throw new AssertionError("no post " + postId);
    }

    /** Runs the main looper, while background work goes on, until done (10 s at most). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // idleFor advances the looper clock by 20 ms and runs any callbacks that are due. The
            // 5 ms sleep gives network and image threads real time to work.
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
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are attached and lists can lay out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list with that id once its rows are laid out. */
    public static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A list that has an adapter but stays empty never passes this check, so it fails after 10
        // s.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The view with that id in the row at that position of a list. */
    public static <V extends View> V row(RecyclerView list, int position, int id) {
        // A holder exists only once that position is laid out; a position that never comes on
        // screen times out.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The text of a TextView. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Clicks the view and opens the screen that the click started. */
    @SuppressWarnings("unchecked")
    public static Activity tap(Activity from, View view) throws Exception {
        view.performClick();
        // Takes the intent the click recorded and builds the activity from it, so the new screen
        // receives the same extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }
}
