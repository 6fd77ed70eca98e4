/*
 * Binds ImageCategory items to tiles with a name and an image fetched by Glide from the fixed
 * host, baseUrl and category image path. Tapping the image opens PhotoCategoryActivity with the
 * category name, a "photocategory" extra of "on", and the tapped index. Rows come from cat_item,
 * inflated in onCreateViewHolder and filled in onBindViewHolder.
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
import com.solletor.sevenbit.Activity.PhotoCategoryActivity;
import com.solletor.sevenbit.R;

import java.util.List;

public class PhotoCategoryAdapter extends RecyclerView.Adapter<PhotoCategoryAdapter.PhotoCategoryHolder> {
    Context context;
    /**
     * Holds only the URL of the most recent bind; each bind writes it and reads it straight away.
     */
    String imageUrl;
    String baseUrl;
    List<ImageCategory> items;

    public PhotoCategoryAdapter(Context context, List<ImageCategory> items, String baseUrl) {
        this.context = context;
        this.items = items;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(PhotoCategoryHolder holder, final int position) {
        holder.nameText.setText(items.get(position).categoryName);
        // The position is fixed when the row is bound and is sent as "item", an index into this
        // adapter's list.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PhotoCategoryActivity.class);
                intent.putExtra("name", items.get(position).categoryName);
                // The flag is sent only in the intent; this adapter sets no static state.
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
    public PhotoCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, which is left to
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.cat_item, parent, false);
        return new PhotoCategoryHolder(view);
    }

    class PhotoCategoryHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;

        public PhotoCategoryHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text);
            imageView = itemView.findViewById(R.id.image);

        }
    }
}
