/*
 * Fills two lists from one fetch of the image catalogue, both for language
 * PhotoMainActivity.categoryId. The main list shows the posts of category "item". A horizontal
 * strip, made visible here, lists all of that language's categories. Both lists are filled only
 * when statusMessage is "Item Found".
 */
package com.solletor.sevenbit.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.sevenbit.R;

import app.adapter.PhotoCategory1Adapter;
import app.adapter.VideoPhotoAdapter;
import app.model.ImageCategory;
import app.model.ImageResponse;

import java.util.List;

/**
 * The photos of category "item" of PhotoMainActivity's language, beside that language's other
 * categories.
 */
public class PhotoCategoryActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the callback can read it; 0 when the intent has no "item" extra.
        final int itemIndex = getIntent().getIntExtra("item", 0);
        final RecyclerView categories = findViewById(R.id.categories);
        // Made visible here because other ListActivity screens don't show the strip.
        categories.setVisibility(View.VISIBLE);
        categories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        api.getImages().enqueue(new ListCallback<ImageResponse>(this) {
            @Override
            void show(ImageResponse body) {
                if (body.statusMessage.equals("Item Found")) {
                    // The same category list feeds both adapters, so the strip shows the selected
                    // category among the others.
                    List<ImageCategory> items = body.languages.get(PhotoMainActivity.categoryId).categories;
                    // An item index past the list throws IndexOutOfBoundsException.
                    recyclerView.setAdapter(new VideoPhotoAdapter(PhotoCategoryActivity.this, items.get(itemIndex).posts, body.commonUrl));
                    categories.setAdapter(new PhotoCategory1Adapter(PhotoCategoryActivity.this, items, body.commonUrl));
                }
            }
        });
    }
}
