/*
 * Shows one rounded image per ImageLanguage, loaded by Glide from the fixed host, baseUrl and the
 * language image path. On a tap it checks that language's own categories list. A non-empty list
 * opens PhotoMainActivity with the language name and its index here; an empty one opens
 * EmptyActivity.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageLanguage;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.Activity.EmptyActivity;
import com.solletor.sevenbit.Activity.PhotoMainActivity;
import com.solletor.sevenbit.R;
import com.solletor.sevenbit.widget.RoundRectCornerImageView;

import java.util.List;

public class PhotoMainAdapter extends RecyclerView.Adapter<PhotoMainAdapter.PhotoMainHolder> {
    Context context;
    String imageUrl;
    String baseUrl;
    /**
     * Each element carries a nested categories list that picks the tap target, so that list must
     * not be null when a tile is tapped.
     */
    List<ImageLanguage> categories;

    public PhotoMainAdapter(Context context, List<ImageLanguage> categories, String baseUrl) {
        this.context = context;
        this.categories = categories;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    @Override
    public void onBindViewHolder(PhotoMainHolder holder, final int position) {
        // The bind-time position is captured and sent under "id", an index into this list rather
        // than any server id.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a language whose list has 0 entries goes to EmptyActivity, while
                // one with 3 entries opens PhotoMainActivity.
                if (categories.get(position).categories.size() > 0) {
                    Intent intent = new Intent(context, PhotoMainActivity.class);
                    intent.putExtra("name", categories.get(position).languageName);
                    intent.putExtra("id", position);
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, EmptyActivity.class));
                }
            }
        });
        imageUrl = "http://media-host.example" + baseUrl + categories.get(position).languageImg;
        // Each bind logs the URL at error level under the tag "URL--->".
        Log.e("URL--->", imageUrl);
        Glide.with(context)
                .load(imageUrl)
                .into(holder.image);
    }

    @Override
    public PhotoMainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // language_item must supply a RoundRectCornerImageView with id image to match the holder's
        // field type.
        View view = LayoutInflater.from(context).inflate(R.layout.language_item, parent, false);
        return new PhotoMainHolder(view);

    }

    class PhotoMainHolder extends RecyclerView.ViewHolder {
        RoundRectCornerImageView image;

        public PhotoMainHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);

        }
    }
}
