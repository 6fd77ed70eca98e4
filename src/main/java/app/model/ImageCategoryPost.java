/*
 * Gson model for a single image post nested under a category, holding its id, title, media path,
 * thumbnail and the names of its language and category.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageCategoryPost {

    @SerializedName("postid")
    @Expose
    public String postId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("postpath")
    @Expose
    public String postPath;
    @SerializedName("languagename")
    @Expose
    public String languageName;
    @SerializedName("categoryname")
    @Expose
    public String categoryName;
    @SerializedName("thumbnail_img")
    @Expose
    public String thumbnailImg;
    /**
     * Both counts arrive as strings, so parse them before doing any numeric comparison or
     * arithmetic.
     */
    @SerializedName("no_of_like")
    @Expose
    public String likeCount;
    @SerializedName("no_of_view")
    @Expose
    public String viewCount;

}
