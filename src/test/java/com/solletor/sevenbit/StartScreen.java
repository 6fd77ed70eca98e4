/*
 * Drives the app step by step and shows what each screen looks like. Robolectric only records the
 * activities the app starts, so this loop starts each one itself. It keeps a stack of earlier
 * screens and pops back to one when the current screen finishes. After every step, show prints the
 * visible texts, any new toast and any showing dialog, and saves a screenshot.
 */
package com.solletor.sevenbit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start here (not a test; README): opens the launcher against the API stand-in, follows
 * the taps given in -Dtaps (list:position taps a row's image, a view id name taps that view, BACK
 * presses back; comma separated), and after each step prints the texts on the screen and saves target/screens/N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        Activity screen = Ui.start(HomeActivity.class, new Intent());
        // Waits until the photos list has rows, so the first snapshot shows loaded data.
        Ui.list(screen, R.id.all_photos);
        show(0, "start", screen);
        String taps = System.getProperty("taps", "");
        int step = 1;
        Deque<Activity> back = new ArrayDeque<>();
        // Splitting an empty string would give one empty tap, so an empty property yields no taps
        // at all.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            String[] parts = tap.split(":");
            // getIdentifier gives 0 when no id has that name, as for BACK; in that case the id
            // goes unused.
            int id = screen.getResources().getIdentifier(parts[0], "id", screen.getPackageName());
            if (tap.equals("BACK")) {
                screen.onBackPressed();
            } else if (parts.length == 1) {
                screen.findViewById(id).performClick();
            } else {
                // For list:position, the id names the list and that row's image is clicked. The
                // position must be laid out, or Ui.row fails after 10 s.
                Ui.row(Ui.list(screen, id), Integer.parseInt(parts[1]), R.id.image).performClick();
            }
            // Runs the looper and lets background work continue for 1.5 s, so the click's effects
            // land before the screen is inspected.
            settle();
            // When the current screen is finishing, control returns to the screen that started it.
            // With an empty stack, the finishing screen stays current.
            if (screen.isFinishing() && !back.isEmpty()) {
                screen = back.pop();
            }
            // Takes the intent the step started, if any. If it names a class, the current screen
            // is pushed and that activity is started here. An implicit intent is only printed,
            // after the snapshot.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                back.push(screen);
                screen = Ui.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                settle();
            }
            show(step++, tap, screen);
            if (next != null && next.getComponent() == null) {
                System.out.println("  started: " + next + " " + next.getExtras());
            }
        }
        Glide.tearDown();
    }

    private static void settle() {
        // Measures wall-clock time, not looper time, while waitFor keeps running the main looper.
        // The 1500 ms stay under waitFor's 10 s limit.
        long end = System.currentTimeMillis() + 1500;
        Ui.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void show(int step, String tap, Activity screen) throws Exception {
        System.out.println("== " + step + " (" + tap + "): " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (finishing)" : ""));
        View root = screen.getWindow().getDecorView();
        texts(root, "  ");
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            // Reset after printing, so the next step reports only new toasts.
            ShadowToast.reset();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), "  dialog: ");
        }
        File file = new File("target/screens/" + step + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    private static void texts(View view, String indent) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (view instanceof RecyclerView) {
                // The adapter count can exceed the rows laid out below it; those rows are printed
                // with a "| " prefix.
                System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + ":");
            }
            for (int index = 0; index < group.getChildCount(); index++) {
                texts(group.getChildAt(index), view instanceof RecyclerView ? indent + "| " : indent);
            }
        }
    }
}
