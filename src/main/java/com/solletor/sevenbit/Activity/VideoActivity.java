/*
 * Plays a video whose path comes from the starting intent, loading it both in a WebView that can
 * go fullscreen and in a VideoView sized to the display, and lists posts fetched through Retrofit
 * below the player. Opening the screen sends a view counter request through a Volley queue, and
 * the like, download and share actions send their own counters through that same queue. Download
 * and share run an AsyncTask that streams the file into a folder on external storage. The task
 * keeps the folder and file name in activity fields, and onPostExecute reads them back on the UI
 * thread; share then registers the file with MediaStore and opens a send chooser. An inner
 * WebChromeClient hides the page layouts and system bars while the web video is fullscreen and
 * restores them afterwards.
 */
package com.solletor.sevenbit.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solletor.sevenbit.R;
import app.adapter.VideoAdapter;
import app.api.StatusApi;
import app.model.ApiClient;
import app.model.VideoCategoryPost;
import app.model.VideoResponse;

import retrofit2.Call;
import retrofit2.Callback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VideoActivity extends AppCompatActivity {
    ImageView backButton;
    TextView titleView;
    /**
     * The "id" intent extra, appended to every counter URL built here.
     */
    String videoId;
    /**
     * The "video" intent extra, appended to a fixed host prefix to form videoUrl.
     */
    String videoPath;
    Intent intent;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    /**
     * Written on a task's background thread and read in its onPostExecute, together with fileName;
     * a task started later overwrites both.
     */
    private String saveDirectory;
    private String fileName;
    /**
     * Activity-wide dialog for the list request; each AsyncTask below builds its own dialog under
     * the same name.
     */
    ProgressDialog progressDialog;
    String videoUrl;
    ImageView likeButton;
    private String updateUrl;
    ImageView downloadButton;
    ImageView whatsappButton;
    ImageView facebookButton;
    ImageView shareButton;
    WebView webView;
    private LinearLayoutManager layoutManager;
    AdView adView;
    String videoName;
    RecyclerView recyclerView;
    /**
     * Static, and within this class only read for the log line in loadItemsAndLog.
     */
    static String currentUrl;
    /**
     * Read once in onCreate and not updated anywhere in this class; the fullscreen client uses it
     * to choose which views to hide.
     */
    int orientation;
    VideoView videoView;
    MediaController mediaController;
    VideoAdapter adapter;
    // One queue for the counters of this screen, made in onCreate.
    RequestQueue requestQueue;

    /**
     * Requests all videos and shows the posts of the selected language and category, but only when
     * the status is "Item Found" and commonUrl is not empty. If the status differs, the dialog is
     * dismissed and the list keeps its current adapter.
     */
    private void loadItems() {
        progressDialog.show();
        StatusApi api = ApiClient.createRetrofit().create(StatusApi.class);
        api.getVideos().enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, retrofit2.Response<VideoResponse> response) {
                if (response.body() != null) {
                    progressDialog.dismiss();
                    if (response.body().statusMessage.equals("Item Found")) {
                        // An empty commonUrl leaves the list without a new adapter, because
                        // commonUrl is the value handed to VideoAdapter with the posts.
                        if (!response.body().commonUrl.isEmpty()) {
                            System.out.println("item===>>>>>>" + CategoryActivity.itemIndex);
                            // Picks posts by two static indexes set by other screens:
                            // MainActivity.categoryId selects the language and
                            // CategoryActivity.itemIndex the category. Both must be valid
                            // positions in the response, or List.get throws inside this callback.
                            List<VideoCategoryPost> posts = response.body().languages.get(MainActivity.categoryId).categories.get(CategoryActivity.itemIndex).posts;
                            // The adapter is replaced on each successful load rather than updated.
                            adapter = new VideoAdapter(VideoActivity.this, posts, response.body().commonUrl);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                } else {
                    // A response without a body gets only a short "Empty" toast; the list is not
                    // touched.
                    Toast.makeText(VideoActivity.this, "Empty", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable error) {
                progressDialog.dismiss();
                // Network or parsing failures show the throwable's message as the toast.
                Toast.makeText(VideoActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Same request and selection as loadItems, but it builds the adapter even when commonUrl is
     * empty, and it logs currentUrl first.
     */
    private void loadItemsAndLog() {
        progressDialog.show();
        StatusApi api = ApiClient.createRetrofit().create(StatusApi.class);
        api.getVideos().enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, retrofit2.Response<VideoResponse> response) {
                if (response.body() != null) {
                    progressDialog.dismiss();
                    if (response.body().statusMessage.equals("Item Found")) {
                        Log.e("url--->", "" + currentUrl);
                        List<VideoCategoryPost> posts = response.body().languages.get(MainActivity.categoryId).categories.get(CategoryActivity.itemIndex).posts;
                        adapter = new VideoAdapter(VideoActivity.this, posts, response.body().commonUrl);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    // There is no body to read a message from here
                    Toast.makeText(VideoActivity.this, "Empty", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable error) {
                progressDialog.dismiss();
                Toast.makeText(VideoActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Fills the list below the player; VideoActivity_lan lists other posts.
    void loadList() {
        // The match ignores case, so "ON" also picks loadItems; any other value picks
        // loadItemsAndLog.
        if (CategoryActivity.categoryName.equalsIgnoreCase("on")) {
            loadItems();
        } else {
            loadItemsAndLog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content;
        // moving this line lower throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);
        // Captured before any orientation request from the fullscreen client.
        orientation = this.getResources().getConfiguration().orientation;
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        topLayout = findViewById(R.id.l1);
        bottomLayout = findViewById(R.id.l2);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait..");
        likeButton = findViewById(R.id.like);
        downloadButton = findViewById(R.id.download);
        final ProgressBar bar = findViewById(R.id.progressBar2);
        shareButton = findViewById(R.id.share);
        whatsappButton = findViewById(R.id.whatsapp);
        facebookButton = findViewById(R.id.facebook);

        intent = getIntent();
        videoId = intent.getStringExtra("id");

        videoName = intent.getStringExtra("name");
        // A missing "name" extra leaves the title empty.
        titleView.setText(videoName);

        videoPath = intent.getStringExtra("video");
        // String concatenation, so a path "/v/a.mp4" gives the prefix followed by "/v/a.mp4", and
        // a missing extra gives the prefix followed by "null".
        videoUrl = "http://media.example" + videoPath;
        Log.e("Video", videoUrl);

        mediaController = new MediaController(this);
        webView = findViewById(R.id.web);
        // Without this client the WebView gets no onShowCustomView calls, so its video cannot
        // enter fullscreen.
        webView.setWebChromeClient(new FullscreenChromeClient());
        webView.loadUrl(videoUrl);
        videoView = findViewById(R.id.vv);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The cast requires the VideoView's parent to be a LinearLayout; any other parent would
        // make it throw ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
        // Sizes the VideoView to the full display in pixels, for example 1080 by 2340, whatever
        // space the other views take.
        linearParams.width = displayMetrics.widthPixels;
        linearParams.height = displayMetrics.heightPixels;
        linearParams.leftMargin = 0;
        videoView.setLayoutParams(linearParams);
        videoView.setVideoPath(videoUrl);
        videoView.setMediaController(mediaController);
        // Playback starts at once; the MediaController gives the user pause and seek.
        videoView.start();


        recyclerView = findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Uses Retrofit, so it does not depend on the Volley queue created below.
        loadList();

        requestQueue = Volley.newRequestQueue(VideoActivity.this);
        // The "view" counter is sent once per onCreate, so recreating the activity sends it again.
        updateUrl = "http://media.example/final_backup-master/API-MyStatus-Application/Final-API/UpdateDataAPI/update_data.php?view=" + videoId;
        Request<String> stringRequest = new StringRequest(Request.Method.GET, updateUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // A 0 ms initial timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Fire and forget: both listeners are empty, so the result and any error are ignored.
        requestQueue.add(stringRequest);

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name given to ShareTask limits the send intent to that app.
                new ShareTask("com.whatsapp").execute(videoUrl);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareTask("com.facebook.katana").execute(videoUrl);
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DownloadTask().execute(videoUrl);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty target sets no package, so the chooser offers every app that accepts
                // video.
                new ShareTask("").execute(videoUrl);


            }
        });


        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon changes before the request is sent and whatever its result; each tap
                // sends another "likeplus" request.
                likeButton.setImageResource(R.drawable.mystatus_dislike);
                String likeUrl = "http://media.example/final_backup-master/API-MyStatus-Application/Final-API/UpdateDataAPI/update_data.php?likeplus=" + videoId;
                Request<String> likeRequest = new StringRequest(Request.Method.GET, likeUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Only a successful response shows "Liked"; errors are silent.
                        Toast.makeText(VideoActivity.this, "Liked", Toast.LENGTH_SHORT).show();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                likeRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(likeRequest);
            }
        });

    }

    @SuppressLint("StaticFieldLeak")
    private class ShareTask extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        String shareTarget;

        public ShareTask(String target) {
            this.shareTarget = target;

        }

        @Override
        protected String doInBackground(String... fileURL) {
            try {
                // Only the first argument is used.
                URL url = new URL(fileURL[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // This connection is only used to read the content length; the bytes come from a
                // second stream opened by url.openStream.
                int fileLength = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // The timestamp prefix, from year down to second, makes two downloads of the same
                // URL get different names unless they start within the same second.
                String timeStamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
                // Takes the text after the last slash, so ".../v/a.mp4" gives "a.mp4".
                fileName = fileURL[0].substring(fileURL[0].lastIndexOf('/') + 1, fileURL[0].length());
                fileName = timeStamp + "_" + fileName;
                // Files go into a "Mystatus" folder at the root of external storage.
                saveDirectory = Environment.getExternalStorageDirectory()
                        + File.separator + "Mystatus/";
                File folder = new File(saveDirectory);
                if (!folder.exists()) {
                    // mkdirs also creates any missing parent folders; its boolean result is not
                    // checked.
                    folder.mkdirs();
                }
                OutputStream output = new FileOutputStream(saveDirectory + fileName);
                byte[] data = new byte[1024];
                long totalFileRead = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    totalFileRead = totalFileRead + count;
                    // The product is computed in long, so large files do not overflow; for example
                    // 2,048,000 bytes read of 5,000,000 gives 2,048,000 * 100 / 5,000,000 = 40.
                    publishProgress("" + (int) ((totalFileRead * 100) / fileLength));
                    Log.d("TAG", "Progress: " + (int) ((totalFileRead * 100) / fileLength));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                return "Downloaded at: " + saveDirectory + fileName;
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            }
            return "Something went wrong";
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            // A failed download is only reported: nothing is counted, registered or shared.
            if (!message.startsWith("Downloaded at: ")) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            }
            String url = "http://media.example/final_backup-master/API-MyStatus-Application/Final-API/UpdateDataAPI/update_data.php?share=" + videoId;
            Request<String> stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);

            File file = new File(saveDirectory + fileName);
            // MediaStore DATE_ADDED is stored in seconds, hence the division of milliseconds by
            // 1000.
            long currentTime = System.currentTimeMillis() / 1000;
            ContentValues values = new ContentValues(4);
            values.put(MediaStore.Video.VideoColumns.DATE_ADDED, currentTime);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // Records the absolute path built from saveDirectory and fileName, which must still
            // hold this task's values.
            values.put(MediaStore.Video.VideoColumns.DATA, file.toString());
            // The returned content uri is what the receiving app gets as EXTRA_STREAM.
            Uri uri = getApplicationContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);


            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            if (shareTarget.equalsIgnoreCase("com.whatsapp")) {
                shareIntent.setPackage("com.whatsapp");
            } else if (shareTarget.equalsIgnoreCase("com.facebook.katana")) {
                shareIntent.setPackage("com.facebook.katana");
            }
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey this is the video subject");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_detail));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share Video"));
            // Shown after the chooser starts, with the saved path.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Values arrive as strings from publishProgress and are parsed back to a percent on
            // the UI thread.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the download; the dialog cannot be cancelled, so it
            // stays up until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(VideoActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }

    @SuppressLint("StaticFieldLeak")
    private class DownloadTask extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... fileURL) {
            try {
                URL url = new URL(fileURL[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                Log.e("hhhh", "doInBackground: " + input);
                String timeStamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
                fileName = fileURL[0].substring(fileURL[0].lastIndexOf('/') + 1, fileURL[0].length());
                fileName = timeStamp + "_" + fileName;
                saveDirectory = Environment.getExternalStorageDirectory()
                        + File.separator + "Mystatus/";
                File folder = new File(saveDirectory);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                OutputStream output = new FileOutputStream(saveDirectory + fileName);
                byte[] data = new byte[1024];
                long totalFileRead = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    totalFileRead = totalFileRead + count;
                    publishProgress("" + (int) ((totalFileRead * 100) / fileLength));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                return "Downloaded at: " + saveDirectory + fileName;
            } catch (IOException e) {
                Log.e("Error: ", e.getMessage());
            }
            return "Something went wrong";
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            // A failed download is only reported, not counted.
            if (!message.startsWith("Downloaded at: ")) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            }
            // Sent only after a successful save, so a failed download is never counted.
            String url = "http://media.example/final_backup-master/API-MyStatus-Application/Final-API/UpdateDataAPI/update_data.php?download=" + videoId;
            Request<String> stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(VideoActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * The WebView calls onShowCustomView when its page asks for fullscreen video and
     * onHideCustomView when it leaves. While shown, the video view covers the whole window and the
     * system bars are hidden.
     */
    private class FullscreenChromeClient extends WebChromeClient {

        /**
         * Non-null exactly while a fullscreen video is shown.
         */
        private View customView;
        private CustomViewCallback customViewCallback;
        private int previousOrientation;
        private int previousUiVisibility;

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster outside fullscreen; inside it, a bundled drawable is decoded on each call.
            if (customView == null) {
                return null;
            }

            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_video_poster);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while one is active closes the current fullscreen view and
            // ignores the new one.
            if (customView != null) {
                onHideCustomView();
                return;
            }

            // Forces landscape for the fullscreen video.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Visibility depends on the orientation read in onCreate, not on the landscape just
            // requested; a screen opened in portrait keeps these views visible.
            topLayout.setVisibility((orientation == Configuration.ORIENTATION_LANDSCAPE) ? View.GONE : View.VISIBLE);
            bottomLayout.setVisibility((orientation == Configuration.ORIENTATION_LANDSCAPE) ? View.GONE : View.VISIBLE);
            adView.setVisibility((orientation == Configuration.ORIENTATION_LANDSCAPE) ? View.GONE : View.VISIBLE);

            customView = view;
            // Saved so onHideCustomView can put the system UI flags back.
            previousUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            previousOrientation = getRequestedOrientation();
            customViewCallback = callback;

            ((FrameLayout) getWindow().getDecorView()).addView(
                    customView,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));

            // Immersive mode hides the status and navigation bars and lets the layout extend under
            // them.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            customView = null;
            // Restores the flags saved in onShowCustomView.
            getWindow().getDecorView().setSystemUiVisibility(previousUiVisibility);
            setRequestedOrientation(previousOrientation);
            // This portrait request follows the restored value, so the screen always ends in
            // portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            topLayout.setVisibility((orientation == Configuration.ORIENTATION_LANDSCAPE) ? View.GONE : View.VISIBLE);
            bottomLayout.setVisibility((orientation == Configuration.ORIENTATION_LANDSCAPE) ? View.GONE : View.VISIBLE);
            adView.setVisibility((orientation == Configuration.ORIENTATION_LANDSCAPE) ? View.GONE : View.VISIBLE);
            // Tells the WebView the fullscreen view is gone so it can take the video back; the
            // callback is then cleared for the next show.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }


}
