/*
 * Each click view is looked up with findRequiredView, given a DebouncingOnClickListener that
 * forwards to target.viewClick, and kept in its own field; those fields exist so that unbind can
 * reach the views again. The notice icon is both a bound field and a click target, so it is found
 * once and cast to ImageView for the field. topBar, clAdvice and etDes are plain field bindings
 * with no listener.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dawdjo.vbuc.bgdawdwa.R;

/**
 * Binds MineFragment views and sends the clicks on the seven buttons to viewClick. unbind releases
 * the kept view references and their listeners.
 */
public class MineFragment_ViewBinding implements Unbinder {

    private View adviceView;
    private View privateView;
    private View userView;
    private View icpView;
    private View closeView;
    private View submitView;
    private View noticeView;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // The message names both the field and the method, so a missing view reports both uses.
        View noticeButton = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(noticeButton, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        this.noticeView = noticeButton;
        // The debouncing listener drops clicks that follow too closely after one already handled,
        // so a quick double tap reaches viewClick once.
        noticeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });

        target.clAdvice = Utils.findRequiredViewAsType(source, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        // Views that are only click targets skip the cast and are stored as plain View.
        View buttonView = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
        this.adviceView = buttonView;
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });

        // The same local is reused for each remaining button; only the field assignment keeps each
        // reference.
        buttonView = Utils.findRequiredView(source, R.id.qib_private, "method 'viewClick'");
        this.privateView = buttonView;
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });

        buttonView = Utils.findRequiredView(source, R.id.qib_user, "method 'viewClick'");
        this.userView = buttonView;
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });

        buttonView = Utils.findRequiredView(source, R.id.tv_icp, "method 'viewClick'");
        this.icpView = buttonView;
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });

        buttonView = Utils.findRequiredView(source, R.id.qib_close, "method 'viewClick'");
        this.closeView = buttonView;
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });

        buttonView = Utils.findRequiredView(source, R.id.qib_submit, "method 'viewClick'");
        this.submitView = buttonView;
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Listeners are removed before the fields are nulled because the loop needs the
        // references, so unbind works only once: a second call meets null entries and throws
        // NullPointerException.
        for (View view : new View[]{adviceView, privateView, userView, icpView, closeView, submitView, noticeView}) {
            view.setOnClickListener(null);
        }
        adviceView = privateView = userView = icpView = closeView = submitView = noticeView = null;
    }

}
