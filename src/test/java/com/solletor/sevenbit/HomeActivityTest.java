/*
 * Starts the home screen, which reads its data from ApiServer through Ui. Checks that the four
 * lists fill with the served languages, videos and photos, and that the first video and photo rows
 * show the expected texts.
 */
package com.solletor.sevenbit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.Activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void tearDown() {
        // Clears Glide's singleton so the next test starts with a new one.
        Glide.tearDown();
    }

    @Test
    public void launcherFillsItsFourListsFromTheApi() throws Exception {
        HomeActivity home = Ui.start(HomeActivity.class, new Intent());
        assertEquals(3, Ui.list(home, R.id.video_languages).getAdapter().getItemCount());
        assertEquals(3, Ui.list(home, R.id.photo_languages).getAdapter().getItemCount());
        RecyclerView videos = Ui.list(home, R.id.all_videos);
        // This is the adapter's item count, not the number of laid-out rows, so rows beyond the
        // screen are counted too.
        assertEquals(8, videos.getAdapter().getItemCount());
        assertEquals("Rain duet", Ui.text(Ui.row(videos, 0, R.id.title)));
        assertEquals("Love", Ui.text(Ui.row(videos, 0, R.id.category)));
        RecyclerView photos = Ui.list(home, R.id.all_photos);
        assertEquals(8, photos.getAdapter().getItemCount());
        assertEquals("Sunrise", Ui.text(Ui.row(photos, 0, R.id.title)));
        assertEquals("10 View", Ui.text(Ui.row(photos, 0, R.id.view)));
    }
}
