package app.api;

import app.model.ImageResponse;
import app.model.VideoResponse;

import g.Call;
import g.q.d_2;
import g.q.k;
import g.q.p;

public interface StatusApi {

    //Image
    @k("MyStatusAPI_Image/read.php")
    Call<ImageResponse> getImages();

    @d_2("MyStatusAPI_Image/allread.php")
    Call<ImageResponse> getAllImages();

    @d_2("MyStatusAPI_Image/bycategory.php?categoryname=")
    Call<ImageResponse> getImagesByCategory(@p("categoryname") String categoryName);


    //Video
    @k("MyStatusAPI_Video/read.php")
    Call<VideoResponse> getVideos();

    @d_2("MyStatusAPI_Video/allread.php")
    Call<VideoResponse> getAllVideos();

    @d_2("MyStatusAPI_Video/bycategory.php?categoryname=")
    Call<VideoResponse> getVideosByCategory(@p("categoryname") String categoryName);

}
