/*
 * Binds VideoFragment's six view fields by resource id and routes clicks on the two shortcut
 * buttons to VideoFragment.onClick. The button views are kept in fields so unbind can remove those
 * listeners and drop the references. The target's view fields stay set after unbind.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.youth.banner.Banner;

import dawdjo.vbuc.bgdawdwa.R;

public class VideoFragment_ViewBinding implements Unbinder {

	private View qib1View;
	private View qib2View;

	@UiThread
	public VideoFragment_ViewBinding(final VideoFragment target, View view) {
		target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
		target.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
		target.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
		// findRequiredView followed by castView splits the lookup so the same View serves both the
		// field and the click listener.
		View qib1Button = Utils.findRequiredView(view, R.id.qib1, "field 'qib1' and method 'onClick'");
		target.qib1 = Utils.castView(qib1Button, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
		qib1View = qib1Button;
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still being
		// debounced, so rapid repeat taps do not each reach onClick and showAd.
		qib1View.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		// Same lookup and listener pattern as the first button; onClick tells the two apart by
		// view id.
		View qib2Button = Utils.findRequiredView(view, R.id.qib2, "field 'qib2' and method 'onClick'");
		target.qib2 = Utils.castView(qib2Button, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
		qib2View = qib2Button;
		qib2View.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.checkList = Utils.findRequiredViewAsType(view, R.id.checkList, "field 'checkList'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		// Detach the click listeners set up in the constructor.
		qib1View.setOnClickListener(null);
		qib1View = null;
		qib2View.setOnClickListener(null);
		qib2View = null;
	}
}
