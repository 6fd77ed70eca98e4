/*
 * Shows ImageCategory items as tiles with a name and an image loaded by Glide from the fixed host,
 * baseUrl and the category's image path. RecyclerView inflates cat_item rows in onCreateViewHolder
 * and fills them in onBindViewHolder. A tap on the image opens PhotoCategoryActivity1 with the
 * category name, a "photocategory" flag set to "on", and the category's index in this list.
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

import app.model.ImageCategory;

import com.bumptech.glide.Glide;
import com.solletor.sevenbit.Activity.PhotoCategoryActivity1;
import com.solletor.sevenbit.R;

import java.util.List;

public class PhotoCategory1Adapter extends RecyclerView.Adapter<PhotoCategory1Adapter.PhotoCategory1Holder> {
    Context context;
    /**
     * Overwritten on each bind and used only inside it; between binds it holds the last row's URL.
     */
    String imageUrl;
    String baseUrl;
    List<ImageCategory> items;

    public PhotoCategory1Adapter(Context context, List<ImageCategory> items, String baseUrl) {
        this.context = context;
        this.items = items;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(PhotoCategory1Holder holder, final int position) {
        holder.nameText.setText(items.get(position).categoryName);
        // The click captures the bind-time position, so "item" carries a list index, not a
        // category id.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PhotoCategoryActivity1.class);
                intent.putExtra("name", items.get(position).categoryName);
                // Unlike the video category tiles, no static field is set here; the flag goes only
                // in the intent.
                intent.putExtra("photocategory", "on");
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
    public PhotoCategory1Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the cat_item layout from the video categories, so it needs views with ids text
        // and image.
        View view = LayoutInflater.from(context).inflate(R.layout.cat_item, parent, false);
        return new PhotoCategory1Holder(view);
    }

    class PhotoCategory1Holder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;

        public PhotoCategory1Holder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text);
            imageView = itemView.findViewById(R.id.image);

        }
    }
}
