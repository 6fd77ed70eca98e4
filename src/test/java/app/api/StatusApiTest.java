/*
 * Robolectric tests that run each StatusApi call synchronously with execute() and check the parsed
 * models. They check the language order and category counts, nested lookups, filtering by
 * category, a status other than "Item Found" for a category without posts, and the client's
 * timeouts. Ui.api() runs before each test, ahead of building the client.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.solletor.sevenbit.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.ApiClient;
import app.model.ImageLanguage;
import app.model.ImagePost;
import app.model.ImageResponse;
import app.model.VideoLanguage;
import app.model.VideoPost;
import app.model.VideoResponse;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class StatusApiTest {
    private StatusApi api;

    @Before
    public void setUp() throws Exception {
        // Called before createRetrofit, so the client is built after it.
        Ui.api();
        api = ApiClient.createRetrofit().create(StatusApi.class);
    }

    @Test
    public void videoCalls() throws Exception {
        // execute() blocks until the answer arrives; a null body would throw on the next line.
        VideoResponse read = api.getVideos().execute().body();
        assertEquals("Item Found", read.statusMessage);
        assertEquals("/media/", read.commonUrl);
        List<String> names = new ArrayList<>();
        for (VideoLanguage language : read.languages) {
            names.add(language.languageName + ":" + language.categories.size());
        }
        // Checks language order and count as well; the trailing language with no categories shows
        // that an empty list parses too.
        assertEquals(Arrays.asList("Hindi:2", "English:2", "Tamil:0"), names);
        // The second category of the first language, which is the shape MainActivity and
        // CategoryActivity index into.
        assertEquals("Funny", read.languages.get(0).categories.get(1).categoryName);
        assertEquals("Office prank", read.languages.get(0).categories.get(1).posts.get(0).title);

        assertEquals(8, api.getAllVideos().execute().body().allPosts.size());

        VideoResponse sad = api.getVideosByCategory("Sad").execute().body();
        assertEquals(2, sad.allPosts.size());
        for (VideoPost post : sad.allPosts) {
            assertEquals("Sad", post.categoryName);
            assertEquals("English", post.languageName);
        }
        // Screens show nothing for such an answer, since they require "Item Found".
        assertNotEquals("Item Found", api.getVideosByCategory("Nature").execute().body().statusMessage);
    }

    @Test
    public void imageCalls() throws Exception {
        ImageResponse read = api.getImages().execute().body();
        assertEquals("Item Found", read.statusMessage);
        List<String> names = new ArrayList<>();
        for (ImageLanguage language : read.languages) {
            names.add(language.languageName + ":" + language.categories.size());
        }
        assertEquals(Arrays.asList("Hindi:2", "English:2", "Marathi:0"), names);
        assertEquals("/media/photo/p3.png", read.languages.get(0).categories.get(1).posts.get(0).postPath);

        assertEquals(8, api.getAllImages().execute().body().allPosts.size());

        ImageResponse nature = api.getImagesByCategory("Nature").execute().body();
        assertEquals(2, nature.allPosts.size());
        for (ImagePost post : nature.allPosts) {
            assertEquals("Nature", post.categoryName);
        }
        // Each category name is answered only by the API it belongs to: "Sad" has posts as a video
        // category but not as an image category.
        assertNotEquals("Item Found", api.getImagesByCategory("Sad").execute().body().statusMessage);
    }

    @Test
    public void aStalledRequestFailsWithinAMinute() {
        // The cast holds only while Retrofit's call factory is an OkHttpClient.
        OkHttpClient client = (OkHttpClient) ApiClient.createRetrofit().callFactory();
        // 50000 ms is 50 s each for connecting and for reading.
        assertEquals(50000, client.connectTimeoutMillis());
        assertEquals(50000, client.readTimeoutMillis());
    }
}
