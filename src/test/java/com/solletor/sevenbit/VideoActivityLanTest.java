/*
 * Opens VideoActivity_lan from the third video on the home screen. Checks which posts its list
 * shows, depending on the static dataType that a category screen sets.
 */
package com.solletor.sevenbit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.Activity.HomeActivity;
import com.solletor.sevenbit.Activity.VideoActivity_lan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityLanTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static RecyclerView playerList(String dataType) throws Exception {
        // dataType is static, so it is set before the home screen starts to steer what the player
        // lists.
        VideoActivity_lan.dataType = dataType;
        HomeActivity home = Ui.start(HomeActivity.class, new Intent());
        Activity player = Ui.tap(home, Ui.row(Ui.list(home, R.id.all_videos), 2, R.id.image));
        assertEquals(VideoActivity_lan.class, player.getClass());
        assertEquals("Funny", Ui.text(player.findViewById(R.id.title)));
        return Ui.list(player, R.id.recyclerview);
    }

    @Test
    public void listsAllVideosUntilACategoryWasOpened() throws Exception {
        RecyclerView list = playerList(null);
        // With no category opened, the list holds all eight videos, the same as the home screen's
        // list.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Rain duet", Ui.text(Ui.row(list, 0, R.id.title)));
    }

    @Test
    public void listsThePostsCategoryOnceACategoryWasOpened() throws Exception {
        // full_data_cat, the value a category screen leaves behind, narrows the list to the two
        // posts of that video's category.
        RecyclerView list = playerList("full_data_cat");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Office prank", Ui.text(Ui.row(list, 0, R.id.title)));
        assertEquals("Cat and dog", Ui.text(Ui.row(list, 1, R.id.title)));
    }
}
