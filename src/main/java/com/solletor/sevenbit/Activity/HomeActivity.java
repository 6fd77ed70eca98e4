/*
 * The launcher screen sets up four lists and sends four independent asynchronous requests through
 * one StatusApi. Each answer fills its own list, in whatever order the answers come. A list is
 * filled only when the answer's statusMessage is "Item Found" and otherwise stays empty.
 * ListCallback drops answers without a body and shows a toast when a call fails.
 */
package com.solletor.sevenbit.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.sevenbit.R;

import app.adapter.FullPhotoAdapter;
import app.adapter.LanguageVideoAdapter;
import app.adapter.MainCategoryAdapter;
import app.adapter.PhotoMainAdapter;
import app.api.StatusApi;
import app.model.ApiClient;
import app.model.ImageResponse;
import app.model.VideoResponse;

/**
 * The launcher: video languages, all videos, photo languages and all photos.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Declared final so the anonymous callbacks below can fill them once their answers arrive.
        final RecyclerView videoLanguages = list(R.id.video_languages, LinearLayoutManager.HORIZONTAL);
        final RecyclerView allVideos = list(R.id.all_videos, LinearLayoutManager.VERTICAL);
        final RecyclerView photoLanguages = list(R.id.photo_languages, LinearLayoutManager.HORIZONTAL);
        final RecyclerView allPhotos = list(R.id.all_photos, LinearLayoutManager.VERTICAL);
        // All four calls share this one client.
        StatusApi api = ApiClient.createRetrofit().create(StatusApi.class);
        // enqueue returns at once; Retrofit calls back on the Android main thread, where setting
        // an adapter is allowed.
        api.getVideos().enqueue(new ListCallback<VideoResponse>(this) {
            @Override
            void show(VideoResponse body) {
                if (body.statusMessage.equals("Item Found")) {
                    videoLanguages.setAdapter(new MainCategoryAdapter(HomeActivity.this, body.languages, body.commonUrl));
                }
            }
        });
        api.getAllVideos().enqueue(new ListCallback<VideoResponse>(this) {
            @Override
            void show(VideoResponse body) {
                if (body.statusMessage.equals("Item Found")) {
                    allVideos.setAdapter(new LanguageVideoAdapter(HomeActivity.this, body.allPosts, body.commonUrl));
                }
            }
        });
        api.getImages().enqueue(new ListCallback<ImageResponse>(this) {
            @Override
            void show(ImageResponse body) {
                if (body.statusMessage.equals("Item Found")) {
                    photoLanguages.setAdapter(new PhotoMainAdapter(HomeActivity.this, body.languages, body.commonUrl));
                }
            }
        });
        api.getAllImages().enqueue(new ListCallback<ImageResponse>(this) {
            @Override
            void show(ImageResponse body) {
                if (body.statusMessage.equals("Item Found")) {
                    allPhotos.setAdapter(new FullPhotoAdapter(HomeActivity.this, body.allPosts, body.commonUrl));
                }
            }
        });
    }

    /**
     * The id must exist in activity_home, or findViewById returns null and setLayoutManager
     * throws. The list is not reversed.
     */
    private RecyclerView list(int id, int orientation) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        return list;
    }
}
