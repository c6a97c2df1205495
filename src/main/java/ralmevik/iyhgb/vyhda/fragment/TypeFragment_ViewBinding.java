/*
 * Binds TypeFragment's four view fields by resource id and fails if a view is absent or has
 * another type. TypeFragment sets its listeners in initViews, so this binding attaches none and
 * unbind has nothing to undo.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dawdjo.vbuc.bgdawdwa.R;

public class TypeFragment_ViewBinding implements Unbinder {

	@UiThread
	public TypeFragment_ViewBinding(TypeFragment target, View source) {
		target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
		target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
	}

	@Override
	public void unbind() {
		// No listeners are attached by this binding.
	}
}
