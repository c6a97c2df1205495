/*
 * Drives a banner carousel from a list of DataModel entries. Each page inflates
 * banner_image_title, Glide loads img into the image view, and title fills the text view.
 * updateData swaps the contents of the existing list in place and redraws every page.
 */
package ralmevik.iyhgb.vyhda.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.List;

import ralmevik.iyhgb.vyhda.entity.DataModel;

public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.BannerViewHolder> {

    public ImageTitleAdapter(List<DataModel> datas) {
        super(datas);
    }

    @Override
    public ImageTitleAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, DataModel data, int position, int size) {
        Glide.with(holder.itemView)
                .load(data.img)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        holder.titleView.setText(data.title);
    }

    /**
     * Looks up the image and title views once, when the holder is created, so binding does not
     * search the layout again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            titleView = view.findViewById(R.id.title);
        }
    }

    public void updateData(List<DataModel> data) {
        // Clears and refills the banner's own list rather than swapping the reference. If the
        // argument is that same list, clearing it first leaves the banner empty.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
}
