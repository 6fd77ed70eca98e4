/*
 * Follows a video from the home screen through a language and a category to the player. Checks
 * titles, what the player plays and lists, and that opening it adds a view to post 107. Two more
 * tests start the player straight from statics, and check that languages without categories lead
 * to the empty screen.
 */
package com.solletor.sevenbit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.Activity.CategoryActivity;
import com.solletor.sevenbit.Activity.EmptyActivity;
import com.solletor.sevenbit.Activity.HomeActivity;
import com.solletor.sevenbit.Activity.MainActivity;
import com.solletor.sevenbit.Activity.VideoActivity;
import com.solletor.sevenbit.Activity.VideoActivity_lan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoBrowsingTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void languageToCategoryToPlayer() throws Exception {
        // Read before anything opens, since starting the player adds the view.
        int views = Ui.count("107", "no_of_view");
        HomeActivity home = Ui.start(HomeActivity.class, new Intent());
        Activity language = Ui.tap(home, Ui.row(Ui.list(home, R.id.video_languages), 1, R.id.image));
        assertEquals(MainActivity.class, language.getClass());
        assertEquals("English", Ui.text(language.findViewById(R.id.title)));
        RecyclerView categories = Ui.list(language, R.id.recyclerview);
        assertEquals("Motivation", Ui.text(Ui.row(categories, 1, R.id.text)));

        Activity category = Ui.tap(language, Ui.row(categories, 1, R.id.image));
        assertEquals(CategoryActivity.class, category.getClass());
        assertEquals("Motivation", Ui.text(category.findViewById(R.id.title)));
        // Opening the category screen leaves this static set, which changes what VideoActivity_lan
        // lists afterwards.
        assertEquals("full_data_cat", VideoActivity_lan.dataType);
        RecyclerView posts = Ui.list(category, R.id.recyclerview);
        assertEquals("Morning run", Ui.text(Ui.row(posts, 1, R.id.title)));

        Activity player = Ui.tap(category, Ui.row(posts, 0, R.id.image));
        assertEquals(VideoActivity.class, player.getClass());
        assertEquals("Motivation", Ui.text(player.findViewById(R.id.title)));
        // The VideoView and the WebView must both be given this same full URL of the post's video.
        String url = "http://media.example/media/video/v7.mp4";
        assertEquals(url, shadowOf((VideoView) player.findViewById(R.id.vv)).getVideoPath());
        assertEquals(url, shadowOf((WebView) player.findViewById(R.id.web)).getLastLoadedUrl());
        RecyclerView list = Ui.list(player, R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Never give up", Ui.text(Ui.row(list, 0, R.id.title)));
        // The view is counted in the background, so the counter is polled.
        Ui.waitFor(() -> Ui.count("107", "no_of_view") == views + 1);
    }

    @Test
    public void playerListsTheCategoryWithoutCategoryScreen() throws Exception {
        // Sets the statics a category screen would set, then starts the player directly. An empty
        // categoryName with item index 1 still lists that category's posts.
        MainActivity.categoryId = 0;
        CategoryActivity.itemIndex = 1;
        CategoryActivity.categoryName = "";
        Activity player = Ui.start(VideoActivity.class, new Intent().putExtra("name", "Funny")
                .putExtra("video", "/media/video/v3.mp4").putExtra("id", "103"));
        RecyclerView list = Ui.list(player, R.id.recyclerview);
        assertEquals("Office prank", Ui.text(Ui.row(list, 0, R.id.title)));
    }

    @Test
    public void languagesWithoutCategoriesOpenTheEmptyScreen() throws Exception {
        HomeActivity home = Ui.start(HomeActivity.class, new Intent());
        Activity video = Ui.tap(home, Ui.row(Ui.list(home, R.id.video_languages), 2, R.id.image));
        assertEquals(EmptyActivity.class, video.getClass());
        // The home screen stays open after the first tap, so the same screen can be tapped again
        // for the photo languages.
        Activity photo = Ui.tap(home, Ui.row(Ui.list(home, R.id.photo_languages), 2, R.id.image));
        assertEquals(EmptyActivity.class, photo.getClass());
    }
}
