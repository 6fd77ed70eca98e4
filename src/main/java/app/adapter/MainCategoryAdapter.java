/*
 * Shows one rounded image tile per VideoLanguage, loaded by Glide from the fixed host, baseUrl and
 * the language's image path. Tapping a tile checks whether that language has any categories. If it
 * does, MainActivity opens with the language name and its index in this list; if not,
 * EmptyActivity opens instead.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoLanguage;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.Activity.EmptyActivity;
import com.solletor.sevenbit.Activity.MainActivity;
import com.solletor.sevenbit.R;
import com.solletor.sevenbit.widget.RoundRectCornerImageView;

import java.util.List;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.MainCategoryHolder> {
    Context context;
    String imageUrl;
    String baseUrl;
    /**
     * Each entry's own categories list decides where a tap leads, so that nested list must be
     * non-null for a tap to work.
     */
    List<VideoLanguage> categories;

    public MainCategoryAdapter(Context context, List<VideoLanguage> categories, String baseUrl) {
        this.context = context;
        this.categories = categories;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    @Override
    public void onBindViewHolder(MainCategoryHolder holder, final int position) {
        // The position is captured at bind time and sent as "id", so it is an index into this
        // list, not a server id.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A language with zero categories goes to EmptyActivity: size 0 fails the test,
                // while size 1 or more opens MainActivity.
                if (categories.get(position).categories.size() > 0) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("name", categories.get(position).languageName);
                    intent.putExtra("id", position);
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, EmptyActivity.class));
                }
            }
        });
        imageUrl = "http://media-host.example" + baseUrl + categories.get(position).languageImg;
        // Logs each built URL at error level under the tag "URL--->" on every bind.
        Log.e("URL--->", imageUrl);
        Glide.with(context)
                .load(imageUrl)
                .into(holder.image);
    }

    @Override
    public MainCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The language_item layout must hold a RoundRectCornerImageView with id image, since the
        // holder casts to that type.
        View view = LayoutInflater.from(context).inflate(R.layout.language_item, parent, false);
        return new MainCategoryHolder(view);

    }

    class MainCategoryHolder extends RecyclerView.ViewHolder {
        RoundRectCornerImageView image;

        public MainCategoryHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);

        }
    }
}
