/*
 * Lists the video posts of one category. The "category" and "item" extras are stored in statics
 * before the request, so VideoActivity can read them. The whole video catalogue is then fetched,
 * and its posts are taken from language MainActivity.categoryId and category itemIndex.
 */
package com.solletor.sevenbit.Activity;

import android.os.Bundle;

import app.adapter.VideoAdapter;
import app.model.VideoResponse;

/**
 * The videos of category "item" of MainActivity's language. VideoActivity reads both fields.
 */
public class CategoryActivity extends ListActivity {
    // Never null: VideoActivity compares it with "on" and can be opened without this screen.
    public static String categoryName = "";
    /**
     * 0 when the intent has no "item" extra.
     */
    public static int itemIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryName = getIntent().getStringExtra("category");
        itemIndex = getIntent().getIntExtra("item", 0);
        api.getVideos().enqueue(new ListCallback<VideoResponse>(this) {
            @Override
            void show(VideoResponse body) {
                if (body.statusMessage.equals("Item Found")) {
                    // MainActivity.categoryId must already be set in this process; an index past
                    // either list throws IndexOutOfBoundsException.
                    recyclerView.setAdapter(new VideoAdapter(CategoryActivity.this, body.languages.get(MainActivity.categoryId).categories.get(itemIndex).posts, body.commonUrl));
                }
            }
        });
    }
}
