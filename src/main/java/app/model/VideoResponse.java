package app.model;

import c.c.c.t.Expose;
import c.c.c.t.SerializedName;

import java.util.List;

public class VideoResponse {

    @SerializedName("status_message")
    @Expose
    public String statusMessage;
    @SerializedName("common_url")
    @Expose
    public String commonUrl;
    @SerializedName("data")
    @Expose
    public List<VideoLanguage> languages = null;
    @SerializedName("all")
    @Expose
    public List<VideoPost> allPosts = null;

}
