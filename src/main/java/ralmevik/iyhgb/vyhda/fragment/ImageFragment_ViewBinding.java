/*
 * Finds the feed container and the grid in the inflated layout and assigns them to ImageFragment's
 * fields, throwing if either is missing or of another type; unbind releases nothing.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dawdjo.vbuc.bgdawdwa.R;

public class ImageFragment_ViewBinding implements Unbinder {

    @UiThread
    public ImageFragment_ViewBinding(ImageFragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }

}
