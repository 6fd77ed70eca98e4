/*
 * Gson model for one language group, holding its name, image and the video categories under it.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoLanguage {

    @SerializedName("languagename")
    @Expose
    public String languageName;
    @SerializedName("Language_img")
    @Expose
    public String languageImg;
    /**
     * Stays null when Category_data is missing.
     */
    @SerializedName("Category_data")
    @Expose
    public List<VideoCategory> categories = null;

}
