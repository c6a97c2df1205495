/*
 * Looks up each of the six views that ArticleFragment marks with @BindView in the inflated layout
 * and stores it in the matching field. A missing view, or one of another type, makes
 * findRequiredViewAsType throw with the quoted field name in its message.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.youth.banner.Banner;

import dawdjo.vbuc.bgdawdwa.R;

public class ArticleFragment_ViewBinding implements Unbinder {

    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    /**
     * Nothing is released here, so the fragment's view fields keep their references after unbind.
     */
    @Override
    public void unbind() {
    }

}
