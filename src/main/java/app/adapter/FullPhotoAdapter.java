/*
 * Lists ImagePost items as rows showing a thumbnail, like count, title, language, category and
 * view count, and opens PhotoActivity_full for the tapped post. The constructor creates one
 * interstitial ad and requests its first load, and a listener requests a fresh load each time that
 * ad is closed. Every thumbnail tap increments a single counter shared by all rows. On every third
 * tap the activity is started and then the ad is shown, but only if it has finished loading.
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

import app.model.ImagePost;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solletor.sevenbit.Activity.PhotoActivity_full;
import com.solletor.sevenbit.R;

import java.util.List;

public class FullPhotoAdapter extends RecyclerView.Adapter<FullPhotoAdapter.FullPhotoHolder> {
    Context context;
    String imageUrl;
    String baseUrl;
    /**
     * Counts taps across all rows of this adapter instance, not per item; it goes 1, 2, 3 and then
     * drops back to 0.
     */
    int clickCount;
    /**
     * A single ad object is reused for every showing: it is loaded in the constructor and loaded
     * again after each close.
     */
    private InterstitialAd interstitialAd;


    List<ImagePost> items;

    public FullPhotoAdapter(Context context, List<ImagePost> items, String baseUrl) {
        this.context = context;
        this.items = items;
        this.baseUrl = baseUrl;
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Requesting a new load on close keeps one ad pending; without it isLoaded would stay
        // false after the first showing and later third taps would show nothing.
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
    public void onBindViewHolder(final FullPhotoHolder holder, final int position) {
        // Built from the fixed host, then baseUrl, then thumbnailImg, with no separator added;
        // Glide loads it into the thumbnail asynchronously.
        imageUrl = "http://media-host.example" + baseUrl + items.get(position).thumbnailImg;
        Glide.with(context)
                .load(imageUrl)
                .into(holder.thumbnail);

        // Concatenating with "" forces the String overload of setText; a raw int would be read as
        // a string resource id, and a null field shows as "null".
        holder.likeText.setText(items.get(position).likeCount + "");
        holder.titleText.setText(items.get(position).title + "");
        holder.languageText.setText(items.get(position).languageName + "");
        holder.categoryText.setText(items.get(position).categoryName + "");
        // A viewCount of 12 shows "12 View"; the suffix never changes with the number.
        holder.viewText.setText(items.get(position).viewCount + " View");
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incremented before the launch, so the third tap both opens the post and may
                // bring up the ad.
                clickCount++;
                Intent intent = new Intent(context, PhotoActivity_full.class);
                intent.putExtra("name", items.get(position).categoryName);
                intent.putExtra("video", items.get(position).postPath);
                intent.putExtra("id", items.get(position).postId);
                context.startActivity(intent);
                // Show the interstitial on every third click
                if (clickCount >= 3) {
                    // Reset even when the ad is not ready, so a missed showing is not retried on
                    // tap four: taps 1 and 2 show nothing, tap 3 resets, and the next chance comes
                    // on tap 6.
                    clickCount = 0;
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            }
        });
    }

    @Override
    public FullPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the video_item layout with the other post adapters, so the holder's view ids must
        // exist in it.
        View view = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        return new FullPhotoHolder(view);
    }

    /**
     * Looks up the six views once when the row is created, so each bind only sets text, the image
     * and the listener.
     */
    class FullPhotoHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView likeText;
        TextView languageText;
        TextView titleText;
        TextView categoryText;
        TextView viewText;

        public FullPhotoHolder(View itemView) {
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
