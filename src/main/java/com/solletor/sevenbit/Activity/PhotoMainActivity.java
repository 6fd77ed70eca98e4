/*
 * Shows a two-column grid of the categories of one photo language. The "id" extra is stored in the
 * static categoryId before the request, so PhotoCategoryActivity can index the same language after
 * the catalogue is fetched again.
 */
package com.solletor.sevenbit.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.PhotoCategoryAdapter;
import app.model.ImageResponse;

/**
 * The categories of the photo language at position "id", which PhotoCategoryActivity reads back.
 */
public class PhotoMainActivity extends ListActivity {
    /**
     * Stays at its last value once this screen closes.
     */
    public static int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the intent has no "id" extra.
        categoryId = getIntent().getIntExtra("id", 0);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        api.getImages().enqueue(new ListCallback<ImageResponse>(this) {
            @Override
            void show(ImageResponse body) {
                if (body.statusMessage.equals("Item Found")) {
                    recyclerView.setAdapter(new PhotoCategoryAdapter(PhotoMainActivity.this, body.languages.get(categoryId).categories, body.commonUrl));
                }
            }
        });
    }
}
