/*
 * Gson model for one video category inside a language entry: the category's name, its image and
 * its posts.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoCategory {

    @SerializedName("categoryname")
    @Expose
    public String categoryName;
    @SerializedName("category_img")
    @Expose
    public String categoryImg;
    /**
     * Stays null when the JSON has no Post_data key.
     */
    @SerializedName("Post_data")
    @Expose
    public List<VideoCategoryPost> posts = null;

}
