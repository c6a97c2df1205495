/*
 * Binds the six PlayerFragment view fields by resource id, and each lookup requires the view to
 * exist with the given type. PlayerFragment sets its listeners itself, so this binding attaches
 * none.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dawdjo.vbuc.bgdawdwa.R;

public class PlayerFragment_ViewBinding implements Unbinder {

	@UiThread
	public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
		// The quoted description only labels the error ButterKnife raises when the id is absent or
		// the view has another type.
		target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaTextView.class);
		target.qibRefresh = Utils.findRequiredViewAsType(source, R.id.qib_refresh, "field 'qibRefresh'", QMUIAlphaTextView.class);
		target.rvHor = Utils.findRequiredViewAsType(source, R.id.rv_hor, "field 'rvHor'", RecyclerView.class);
		target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
	}

	@Override
	public void unbind() {
		// No listeners are attached by this binding.
	}
}
