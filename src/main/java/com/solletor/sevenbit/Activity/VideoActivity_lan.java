/*
 * Replaces the list loading of VideoActivity. The static dataType chooses the request: the videos
 * of category videoName, or all videos. Either answer fills the list with LanguageVideoAdapter
 * when its status is "Item Found".
 */
package com.solletor.sevenbit.Activity;

import app.adapter.LanguageVideoAdapter;
import app.api.StatusApi;
import app.model.ApiClient;
import app.model.VideoResponse;

import retrofit2.Call;

/**
 * VideoActivity for a post of the all-videos list. Its list holds the posts of the post's category
 * ("name") once a video category has been opened, else all videos.
 */
public class VideoActivity_lan extends VideoActivity {
    /**
     * Static, so whatever value was last set persists for later screens; while it is null, all
     * videos are loaded.
     */
    public static String dataType;

    @Override
    void loadList() {
        StatusApi api = ApiClient.createRetrofit().create(StatusApi.class);
        // The literal comes first, so a null dataType gives false instead of throwing.
        Call<VideoResponse> call = "full_data_cat".equals(dataType) ? api.getVideosByCategory(videoName) : api.getAllVideos();
        call.enqueue(new ListCallback<VideoResponse>(this) {
            @Override
            void show(VideoResponse body) {
                if (body.statusMessage.equals("Item Found")) {
                    recyclerView.setAdapter(new LanguageVideoAdapter(VideoActivity_lan.this, body.allPosts, body.commonUrl));
                }
            }
        });
    }
}
