/*
 * Checks the buttons of the video player screen: like, download, share to one app or any app,
 * full-screen web video, and the ads. Each action's effect is confirmed through its toast and
 * through the post's counters read back from ApiServer. setUp starts the player for post 101;
 * player() sets static fields of MainActivity and CategoryActivity before each start.
 */
package com.solletor.sevenbit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.Activity.CategoryActivity;
import com.solletor.sevenbit.Activity.HomeActivity;
import com.solletor.sevenbit.Activity.MainActivity;
import com.solletor.sevenbit.Activity.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoActionsTest {
    private VideoActivity player;

    @Before
    public void setUp() throws Exception {
        player = player("/media/video/v1.mp4");
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    // As VideoAdapter opens the player from the first category of the first language.
    private static VideoActivity player(String path) throws Exception {
        MainActivity.categoryId = 0;
        CategoryActivity.itemIndex = 0;
        CategoryActivity.categoryName = "on";
        // ApiServer serves the video path from under stubs/api. That is why the download is
        // compared with stubs/api/media/video/v1.mp4.
        return Ui.start(VideoActivity.class, new Intent().putExtra("name", "Love").putExtra("video", path).putExtra("id", "101"));
    }

    private static String toastAfter(View button) {
        // Clears earlier toasts first, so the wait cannot return a toast left by a previous
        // action.
        ShadowToast.reset();
        button.performClick();
        Ui.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void like() throws Exception {
        // The count is read before the tap. After the toast it must already be one higher, with no
        // polling, and the button's image must have switched to the mystatus_dislike resource.
        int likes = Ui.count("101", "no_of_like");
        View like = player.findViewById(R.id.like);
        assertEquals("Liked", toastAfter(like));
        assertEquals(R.drawable.mystatus_dislike, shadowOf(((android.widget.ImageView) like).getDrawable()).getCreatedFromResId());
        assertEquals(likes + 1, Ui.count("101", "no_of_like"));
    }

    @Test
    public void downloadSavesTheVideoAsServed() throws Exception {
        int downloads = Ui.count("101", "no_of_download");
        String message = toastAfter(player.findViewById(R.id.download));
        // The toast names the saved file: it sits in a Mystatus folder, and its name is the served
        // file name with a prefix of digits and dots.
        assertTrue(message, message.matches("Downloaded at: .*/Mystatus/[0-9.]+_v1\\.mp4"));
        File saved = new File(message.substring("Downloaded at: ".length()));
        assertArrayEquals(Files.readAllBytes(new File("stubs/api/media/video/v1.mp4").toPath()), Files.readAllBytes(saved.toPath()));
        // The counter is updated in the background, so it is polled rather than read once.
        Ui.waitFor(() -> Ui.count("101", "no_of_download") == downloads + 1);

        // ApiServer answers a missing file with 404. Download and share must then both show the
        // same failure toast, start no screen and insert nothing into the content resolver.
        VideoActivity missing = player("/media/video/none.mp4");
        assertEquals("Something went wrong", toastAfter(missing.findViewById(R.id.download)));
        assertEquals("Something went wrong", toastAfter(missing.findViewById(R.id.share)));
        assertNull(shadowOf(missing).getNextStartedActivity());
        assertTrue(shadowOf(missing.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void shareToWhatsAppFacebookAndAnyApp() throws Exception {
        int shares = Ui.count("101", "no_of_share");
        String[][] targets = {{"whatsapp", "com.whatsapp"}, {"facebook", "com.facebook.katana"}, {"share", null}};
        for (String[] target : targets) {
            // Each button is found by its id name. Each one first saves the video (hence the toast
            // and the file), then starts a chooser around an ACTION_SEND intent.
            String message = toastAfter(player.findViewById(player.getResources().getIdentifier(target[0], "id", player.getPackageName())));
            assertTrue(new File(message.substring("Downloaded at: ".length())).isFile());
            Intent chooser = shadowOf(player).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("video/*", send.getType());
            // A null package, as for the plain share button, leaves the choice of app to the
            // chooser.
            assertEquals(target[1], send.getPackage());
            assertEquals(player.getString(R.string.share_detail), send.getStringExtra(Intent.EXTRA_TEXT));
            assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // Each of the three shares makes one insert, the first into MediaStore's external video
        // storage; the share counter rises by three.
        assertEquals(3, shadowOf(player.getContentResolver()).getInsertStatements().size());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                shadowOf(player.getContentResolver()).getInsertStatements().get(0).getUri());
        Ui.waitFor(() -> Ui.count("101", "no_of_share") == shares + 3);
    }

    @Test
    public void fullScreenWebVideoAndBack() throws Exception {
        WebChromeClient client = shadowOf((WebView) player.findViewById(R.id.web)).getWebChromeClient();
        assertNull(client.getDefaultVideoPoster());
        View video = new View(player);
        int[] hidden = {0};
        // The callback counts how often the client hides a custom view; the one-element array lets
        // the lambda change the count.
        WebChromeClient.CustomViewCallback callback = () -> hidden[0]++;
        client.onShowCustomView(video, callback);
        View decor = player.getWindow().getDecorView();
        assertSame(decor, video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        int immersive = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
        // While a custom view is shown, the default poster is a 32-pixel-wide bitmap; before and
        // after, it is null.
        assertEquals(32, client.getDefaultVideoPoster().getWidth());

        // A second onShowCustomView while a view is shown acts as a hide. The first view is
        // detached, the callback runs once, the immersive flags clear, the screen turns back to
        // portrait and the poster goes away.
        client.onShowCustomView(new View(player), callback);
        assertNull(video.getParent());
        assertEquals(1, hidden[0]);
        assertEquals(0, decor.getSystemUiVisibility() & immersive);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertNull(client.getDefaultVideoPoster());

        player.findViewById(R.id.back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void bannerAndAnInterstitialOnEveryThirdTap() throws Exception {
        assertEquals("Ad", Ui.text(player.findViewById(R.id.adView)));
        HomeActivity home = Ui.start(HomeActivity.class, new Intent());
        for (int list : new int[]{R.id.all_videos, R.id.all_photos}) {
            View thumbnail = Ui.row(Ui.list(home, list), 0, R.id.image);
            // The reset keeps a dialog from the previous list from counting. From here an
            // interstitial shows on every third thumbnail tap.
            ShadowDialog.reset();
            thumbnail.performClick();
            thumbnail.performClick();
            assertNull(ShadowDialog.getLatestDialog());
            thumbnail.performClick();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            ad.dismiss();
            // Lets the dismissal finish before the next taps.
            shadowOf(Looper.getMainLooper()).idle();
            thumbnail.performClick();
            thumbnail.performClick();
            // Two more taps bring no new dialog, which shows the count carried on after the
            // dismissed ad; the third tap shows a new one.
            assertSame(ad, ShadowDialog.getLatestDialog());
            thumbnail.performClick();
            assertNotSame(ad, ShadowDialog.getLatestDialog());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        // The taps only record started screens, so the home screen stays open throughout.
        assertFalse(home.isFinishing());
    }
}
