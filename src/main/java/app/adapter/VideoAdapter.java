/*
 * Binds VideoCategoryPost items to rows with a thumbnail, like count, title, language, category
 * and view count; a thumbnail tap opens VideoActivity with the post's category name, path and id.
 * The constructor creates one interstitial ad and loads it, and its close listener starts a new
 * load so that an ad can be ready again. A counter shared by all rows shows the ad on every third
 * tap, after the launch, if the ad has loaded.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoCategoryPost;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solletor.sevenbit.Activity.VideoActivity;
import com.solletor.sevenbit.R;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    Context context;
    String imageUrl;
    String baseUrl;
    /**
     * Shared by every row of this adapter instance, it goes 1, 2, 3 and is then reset to 0.
     */
    int clickCount;
    /**
     * The same ad instance is reused, loaded at construction and again after each close.
     */
    private InterstitialAd interstitialAd;


    List<VideoCategoryPost> items;

    public VideoAdapter(Context context, List<VideoCategoryPost> items, String baseUrl) {
        this.context = context;
        this.items = items;
        this.baseUrl = baseUrl;
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Without this reload the ad could be shown only once, since it does not report loaded
        // again until another request completes.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        imageUrl = "http://media-host.example" + baseUrl + items.get(position).thumbnailImg;
        Glide.with(context)
                .load(imageUrl)
                .into(holder.thumbnail);

        // Appending "" makes a String, so setText does not take a numeric value as a resource id;
        // a null field prints "null".
        holder.likeText.setText(items.get(position).likeCount + "");
        holder.titleText.setText(items.get(position).title + "");
        holder.languageText.setText(items.get(position).languageName + "");
        holder.categoryText.setText(items.get(position).categoryName + "");
        // A viewCount of 40 shows as "40 View".
        holder.viewText.setText(items.get(position).viewCount + " View");
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counted before the launch, so the third tap opens the video and also checks the
                // ad.
                clickCount++;
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("name", items.get(position).categoryName);
                intent.putExtra("video", items.get(position).postPath);
                intent.putExtra("id", items.get(position).postId);
                context.startActivity(intent);
                // Show the interstitial on every third click
                if (clickCount >= 3) {
                    // Cleared even when no ad is ready: a not-yet-loaded ad on tap 3 means nothing
                    // shows until tap 6.
                    clickCount = 0;
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            }
        });
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares video_item with the other post lists; the holder expects ids image, like, view,
        // title, category and language.
        View view = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        return new VideoHolder(view);
    }

    /**
     * Resolves its six views once at creation, so binding a recycled row only sets their contents.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView likeText;
        TextView languageText;
        TextView titleText;
        TextView categoryText;
        TextView viewText;

        public VideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            likeText = itemView.findViewById(R.id.like);
            viewText = itemView.findViewById(R.id.view);
            titleText = itemView.findViewById(R.id.title);
            categoryText = itemView.findViewById(R.id.category);
            languageText = itemView.findViewById(R.id.language);
        }
    }
}
