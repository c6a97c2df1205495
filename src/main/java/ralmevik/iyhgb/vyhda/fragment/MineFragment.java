/*
 * Runs the profile tab: a title bar, buttons that open PrivacyActivity with argument 0 or 1 and
 * IcpActivity, a feedback panel that slides in and out, and an icon that toggles the notice flag
 * held by AdSdkHelper. All seven clickable views route to viewClick, which picks the action by
 * view id. The feedback panel's state lives only in its visibility and the etDes text, which
 * closing the panel or confirming a submit clears.
 */
package ralmevik.iyhgb.vyhda.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import dawdjo.vbuc.bgdawdwa.R;

import ralmevik.iyhgb.vyhda.activity.IcpActivity;
import ralmevik.iyhgb.vyhda.activity.PrivacyActivity;
import ralmevik.iyhgb.vyhda.ad.AdFragment;
import ralmevik.iyhgb.vyhda.ad.AdSdkHelper;

public class MineFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    @BindView(R.id.et_des)
    EditText etDes;

    /**
     * Every id listed here needs a case below; an id without one falls to default and does
     * nothing.
     */
    @OnClick({R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.tv_icp, R.id.qib_close, R.id.qib_submit, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                showAdviceView(clAdvice);
                break;
            // The text is cleared before the slide-out starts, so a reopened panel is empty.
            case R.id.qib_close:
                etDes.setText("");
                hideAdviceView(clAdvice);
                break;
            case R.id.qib_private:
                PrivacyActivity.show(activity, 0);
                break;
            case R.id.qib_submit:
                QMUIDialog.MessageDialogBuilder builder;
                QMUIDialogAction.ActionListener listener;
                // Text made only of spaces counts as empty; the dialog then just dismisses itself
                // and the panel stays open.
                if (etDes.getText().toString().trim().isEmpty()) {
                    builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("请多写几个字呗~");
                    listener = (dialog, which) -> dialog.dismiss();
                } else {
                    builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    // Confirming this message hides the panel, clears the text and dismisses the
                    // dialog, in that order.
                    listener = (dialog, which) -> onSubmitConfirmed(dialog, which);
                }
                builder.addAction("确定", listener);
                builder.show();
                break;
            case R.id.qib_user:
                // Opens the same screen as qib_private; the two differ only in the second
                // argument.
                PrivacyActivity.show(activity, 1);
                break;
            case R.id.tv_icp:
                startActivity(new Intent(context, IcpActivity.class));
                break;
            case R.id.qib_user_notice:
                // The icon and the AdSdkHelper flag are flipped together, so the image always
                // shows the stored state. initViews() reads the same flag.
                if (AdSdkHelper.isNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setNoticeOpen(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setNoticeOpen(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void onSubmitConfirmed(QMUIDialog dialog, int which) {
        hideAdviceView(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    private void showAdviceView(View view) {
        // A 500 ms entrance from the bottom; the panel is set VISIBLE when the animation ends.
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    private void hideAdviceView(View view) {
        // A shorter 200 ms exit toward the bottom; the listener takes no action at any stage.
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.WHITE);
        // Reads the stored flag each time the views are created so the icon matches it, the same
        // pairing that viewClick keeps when toggling.
        if (AdSdkHelper.isNoticeOpen()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

}
