/*
 * Fills a RecyclerView with one tile per VideoCategory, showing the category name and an image
 * that Glide loads from a fixed host, then the adapter's baseUrl, then the category's image path.
 * RecyclerView calls onCreateViewHolder to inflate a cat_item row and onBindViewHolder to fill it
 * for a position. A tap on the image sets the static VideoActivity_lan.dataType, then opens
 * CategoryActivity with the tapped category's name and list index.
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

import app.model.VideoCategory;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.Activity.CategoryActivity;
import com.solletor.sevenbit.Activity.VideoActivity_lan;
import com.solletor.sevenbit.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryListHolder> {
    Context context;
    /**
     * Rewritten on every bind and read only within that same bind, so between binds it just holds
     * the URL of the last row bound.
     */
    String imageUrl;
    String baseUrl;
    List<VideoCategory> items;

    public CategoryAdapter(Context context, List<VideoCategory> items, String baseUrl) {
        this.context = context;
        this.items = items;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(CategoryListHolder holder, final int position) {
        holder.nameText.setText(items.get(position).categoryName);
        // The listener captures the position from bind time, and the intent carries only that
        // index into items, so "item" means whatever sits at that index in this list.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in a static field rather than in the intent, so the value is shared
                // across the process and stays set after this screen.
                VideoActivity_lan.dataType = "full_data_cat";
                Intent intent = new Intent(context, CategoryActivity.class);
                intent.putExtra("name", items.get(position).categoryName);
                intent.putExtra("category", "on");
                intent.putExtra("item", position);
                context.startActivity(intent);
            }
        });
        imageUrl = "http://media-host.example" + baseUrl + items.get(position).categoryImg;
        Glide.with(context)
                .load(imageUrl)
                .into(holder.imageView);
    }

    @Override
    public CategoryListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.cat_item, parent, false);
        return new CategoryListHolder(view);
    }

    class CategoryListHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;

        public CategoryListHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text);
            imageView = itemView.findViewById(R.id.image);

        }
    }
}
