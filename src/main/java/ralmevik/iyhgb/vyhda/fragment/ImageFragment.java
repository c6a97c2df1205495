/*
 * Fills a two-column staggered grid with a fixed slice of the image list and opens a full-screen
 * preview of a tapped image once the ad shown by the tap is closed. Loading runs as posted work on
 * the UI thread: flFeed.post queues loadImages, which queues updateAdapter half a second later.
 * imageUrl carries the tapped URL from the click handler to previewImage.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.ArrayList;
import java.util.List;

import ralmevik.iyhgb.vyhda.data.DataRepository;
import ralmevik.iyhgb.vyhda.ad.AdFragment;
import ralmevik.iyhgb.vyhda.adapter.StagAdapter;
import ralmevik.iyhgb.vyhda.entity.DataModel;

/**
 * Two-column staggered image grid. Tapping an image stores its URL, shows an ad, and opens the
 * preview on the next onAdClosed().
 */
public class ImageFragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private List<DataModel> dataList = new ArrayList<>();
    private StagAdapter staggeredAdapter;
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        staggeredAdapter = new StagAdapter();
        rv.setAdapter(staggeredAdapter);
        staggeredAdapter.setOnItemClickListener((adapter, view, position) -> {
            imageUrl = staggeredAdapter.getItem(position).img;
            showAd();
        });
        postLoadImages();
    }

    /**
     * Unlike the other fragments, this does not call super.onAdClosed().
     */
    @Override
    protected void onAdClosed() {
        flFeed.post(this::previewImage);
    }

    private void postLoadImages() {
        flFeed.post(this::loadImages);
    }

    private void loadImages() {
        // Takes items 20 to 149, so 130 images; the repository list must hold at least 150 entries
        // or subList throws IndexOutOfBoundsException.
        dataList = DataRepository.getImageList("明星").subList(20, 150);
        flFeed.postDelayed(this::updateAdapter, 500);
    }

    private void updateAdapter() {
        staggeredAdapter.setNewInstance(dataList);
    }

    private void previewImage() {
        // An ad close with no stored tap finds null and opens nothing, and the URL is cleared
        // either way so it is used once.
        if (imageUrl != null) {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(requireContext());
            preview.setImage(imageUrl);
            preview.M(true);
            preview.N(true);
            preview.start();
        }
        imageUrl = null;
    }

}
