/*
 * Shows a two-column grid of the categories of one video language. The "id" extra is stored in the
 * static categoryId before the request, so CategoryActivity and VideoActivity can read it
 * afterwards.
 */
package com.solletor.sevenbit.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.CategoryAdapter;
import app.model.VideoResponse;

/**
 * The categories of the video language at position "id", which VideoActivity reads back.
 */
public class MainActivity extends ListActivity {
    public static int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getIntExtra("id", 0);
        // Replaces the base class's vertical list with a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        api.getVideos().enqueue(new ListCallback<VideoResponse>(this) {
            @Override
            void show(VideoResponse body) {
                if (body.statusMessage.equals("Item Found")) {
                    // An id past the end of languages throws IndexOutOfBoundsException.
                    recyclerView.setAdapter(new CategoryAdapter(MainActivity.this, body.languages.get(categoryId).categories, body.commonUrl));
                }
            }
        });
    }
}
