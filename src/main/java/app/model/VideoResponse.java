/*
 * Top-level Gson model for every video endpoint, giving the data either grouped by language and
 * category or as a flat list.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoResponse {

    @SerializedName("status_message")
    @Expose
    public String statusMessage;
    @SerializedName("common_url")
    @Expose
    public String commonUrl;
    /**
     * Each list stays null when the response has no matching key.
     */
    @SerializedName("data")
    @Expose
    public List<VideoLanguage> languages = null;
    @SerializedName("all")
    @Expose
    public List<VideoPost> allPosts = null;

}
