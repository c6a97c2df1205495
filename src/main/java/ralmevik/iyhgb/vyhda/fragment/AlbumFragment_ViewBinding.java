/*
 * Connects AlbumFragment to its layout: it finds rv and flFeed by id and puts a debounced click
 * listener on qib_add that forwards to the fragment's onClick. unbind removes that listener and
 * drops the stored view.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dawdjo.vbuc.bgdawdwa.R;

public class AlbumFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the listener.
     */
    private View viewQibAdd;

    @UiThread
    public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view;
        // The findRequired lookups throw if the id is missing from the layout, and the error names
        // the field or method.
        view = Utils.findRequiredView(source, R.id.qib_add, "method 'onClick'");
        viewQibAdd = view;
        // The debouncing listener ignores a second click until the first has been handled, so a
        // double tap starts only one ad.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        viewQibAdd.setOnClickListener(null);
        viewQibAdd = null;
    }

}
