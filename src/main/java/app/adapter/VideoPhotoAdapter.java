/*
 * Lists ImageCategoryPost items in video_item rows with a thumbnail, like count, title, language,
 * category and view count, and opens PhotoActivity for the tapped post. The constructor builds one
 * interstitial ad and loads it, and a close listener loads it again so that a fresh ad is pending
 * after each showing. Thumbnail taps on any row feed one shared counter, and on every third tap
 * the ad is shown after the activity starts, provided it has loaded.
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

import app.model.ImageCategoryPost;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solletor.sevenbit.Activity.PhotoActivity;
import com.solletor.sevenbit.R;

import java.util.List;

public class VideoPhotoAdapter extends RecyclerView.Adapter<VideoPhotoAdapter.VideoPhotoHolder> {
    Context context;
    String imageUrl;
    String baseUrl;
    /**
     * One count for the whole list, not per post; it runs up to 3 and then resets to 0.
     */
    int clickCount;
    /**
     * One ad object is reused for all showings and is reloaded after each close.
     */
    private InterstitialAd interstitialAd;
    List<ImageCategoryPost> items;

    public VideoPhotoAdapter(Context context, List<ImageCategoryPost> items, String baseUrl) {
        this.context = context;
        this.items = items;
        this.baseUrl = baseUrl;
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The reload keeps the third-tap showing working after the first ad has been shown and
        // closed; otherwise isLoaded would stay false.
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
    public void onBindViewHolder(final VideoPhotoHolder holder, final int position) {
        imageUrl = "http://media-host.example" + baseUrl + items.get(position).thumbnailImg;
        Glide.with(context)
                .load(imageUrl)
                .into(holder.thumbnail);

        // The "" concatenation sends a String to setText, so a numeric count is never taken as a
        // resource id.
        holder.likeText.setText(items.get(position).likeCount + "");
        holder.titleText.setText(items.get(position).title + "");
        holder.languageText.setText(items.get(position).languageName + "");
        holder.categoryText.setText(items.get(position).categoryName + "");
        // For example, a viewCount of 7 reads "7 View".
        holder.viewText.setText(items.get(position).viewCount + " View");
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incremented first, so the third tap both starts the photo screen and reaches the
                // ad check.
                clickCount++;
                Intent intent = new Intent(context, PhotoActivity.class);
                intent.putExtra("name", items.get(position).categoryName);
                // The photo's path goes under the "video" key, the same key the video adapters
                // use, so the receiver reads it by that name.
                intent.putExtra("video", items.get(position).postPath);
                intent.putExtra("id", items.get(position).postId);
                context.startActivity(intent);
                // Show the interstitial on every third click
                if (clickCount >= 3) {
                    // The count resets even if the ad is not loaded, so a miss on tap 3 waits
                    // until tap 6.
                    clickCount = 0;
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            }
        });
    }

    @Override
    public VideoPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the shared video_item row without attaching it; RecyclerView adds it to the
        // list.
        View view = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        return new VideoPhotoHolder(view);
    }

    /**
     * Looks up the six row views once so that later binds only set text, the image and the
     * listener.
     */
    class VideoPhotoHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView likeText;
        TextView languageText;
        TextView titleText;
        TextView categoryText;
        TextView viewText;

        public VideoPhotoHolder(View itemView) {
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
