package app.model;

import c.c.c.t.Expose;
import c.c.c.t.SerializedName;

import java.util.List;

public class VideoLanguage {

    @SerializedName("languagename")
    @Expose
    public String languageName;
    @SerializedName("Language_img")
    @Expose
    public String languageImg;
    @SerializedName("Category_data")
    @Expose
    public List<VideoCategory> categories = null;

}
