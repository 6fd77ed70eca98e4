/*
 * Retrofit endpoints for image and video status data. Each method returns an unexecuted Call, and
 * its JSON body is parsed into an ImageResponse or VideoResponse by the converter on the Retrofit
 * instance that creates this interface.
 */
package app.api;

import app.model.ImageResponse;
import app.model.VideoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatusApi {

    //Image
    @GET("MyStatusAPI_Image/read.php")
    Call<ImageResponse> getImages();

    @GET("MyStatusAPI_Image/allread.php")
    Call<ImageResponse> getAllImages();

    /**
     * Retrofit URL-encodes categoryName and sends it as the categoryname query value.
     */
    @GET("MyStatusAPI_Image/bycategory.php?categoryname=")
    Call<ImageResponse> getImagesByCategory(@Query("categoryname") String categoryName);


    //Video
    @GET("MyStatusAPI_Video/read.php")
    Call<VideoResponse> getVideos();

    @GET("MyStatusAPI_Video/allread.php")
    Call<VideoResponse> getAllVideos();

    @GET("MyStatusAPI_Video/bycategory.php?categoryname=")
    Call<VideoResponse> getVideosByCategory(@Query("categoryname") String categoryName);

}
