/*
 * Shows VideoPost items as rows with a thumbnail, like count, title, language, category and view
 * count; tapping a thumbnail opens VideoActivity_lan with that post's category name, path and id.
 * One interstitial ad is created and loaded in the constructor, and its close listener loads it
 * again so that a new one is pending for the next showing. A click counter shared by every row
 * triggers the ad on each third tap, after the activity launch and only if the ad reports it is
 * loaded.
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

import app.model.VideoPost;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solletor.sevenbit.Activity.VideoActivity_lan;
import com.solletor.sevenbit.R;

import java.util.List;

public class LanguageVideoAdapter extends RecyclerView.Adapter<LanguageVideoAdapter.LanguageVideoHolder> {
    Context context;
    String imageUrl;
    String baseUrl;
    /**
     * Counts taps over the whole list, not per row; it is reset to 0 whenever it reaches 3.
     */
    int clickCount;
    /**
     * One ad object serves every showing, reloaded after each close rather than replaced.
     */
    private InterstitialAd interstitialAd;
    List<VideoPost> items;

    public LanguageVideoAdapter(Context context, List<VideoPost> items, String baseUrl) {
        this.context = context;
        this.items = items;
        this.baseUrl = baseUrl;
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The reload on close is what allows more than one showing; once shown, the same object
        // reports not loaded until a new request completes.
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
    public void onBindViewHolder(final LanguageVideoHolder holder, final int position) {
        imageUrl = "http://media-host.example" + baseUrl + items.get(position).thumbnailImg;
        Glide.with(context)
                .load(imageUrl)
                .into(holder.thumbnail);

        // The empty-string concatenation picks setText(CharSequence); passing a numeric likeCount
        // directly would be taken as a resource id.
        holder.likeText.setText(items.get(position).likeCount + "");
        holder.titleText.setText(items.get(position).title + "");
        holder.languageText.setText(items.get(position).languageName + "");
        holder.categoryText.setText(items.get(position).categoryName + "");
        // For example, viewCount 5 becomes "5 View".
        holder.viewText.setText(items.get(position).viewCount + " View");
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count rises before the launch, so tap three opens the video and then checks
                // the ad.
                clickCount++;
                Intent intent = new Intent(context, VideoActivity_lan.class);
                intent.putExtra("name", items.get(position).categoryName);
                // The post path travels under the "video" key and the id under "id"; the receiving
                // activity reads these names.
                intent.putExtra("video", items.get(position).postPath);
                intent.putExtra("id", items.get(position).postId);
                context.startActivity(intent);
                // Show the interstitial on every third click
                if (clickCount >= 3) {
                    // The reset happens whether or not the ad is ready, so if it is still loading
                    // on tap 3 the next attempt is tap 6, not tap 4.
                    clickCount = 0;
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            }
        });
    }

    @Override
    public LanguageVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same video_item row as the other post lists, found by the ids in the holder.
        View view = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        return new LanguageVideoHolder(view);
    }

    /**
     * Caches the row's six views at creation so rebinding a recycled row needs no further lookups.
     */
    class LanguageVideoHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView likeText;
        TextView languageText;
        TextView titleText;
        TextView categoryText;
        TextView viewText;

        public LanguageVideoHolder(View itemView) {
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
