/*
 * Base activity for the app's screens, built on QMUIActivity. onCreate sets the status bar mode,
 * stores the activity in hostActivity and activityContext, and applies the entry animation. It
 * then runs the hooks in a fixed order: initBeforeContent, setContentView with getLayoutId,
 * ButterKnife binding, and init. Bound views can therefore be used only from init onward.
 * onActivityResult sends request code 1025 to turnSystemPermissionBack and all other codes to
 * handleActivityResult. onDestroy unregisters the activity from EventBus if it is registered, and
 * cancels any dialogs it holds.
 */
package electronic.photo.album.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import electronic.photo.album.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {
    protected BaseActivity hostActivity;
    protected Context activityContext;

    private QMUITipDialog tipDialog;

    private QMUITipDialog loadingDialog;

    /*************************
     * 生命周期
     *************************/
    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish() so the fade replaces the default exit
        // animation.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of true selects light mode; subclasses override
        // shouldUseTransparentStatusBar to return false and get dark mode.
        if (shouldUseTransparentStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        activityContext = this;
        hostActivity = this;

        overridePendingTransition(R.anim.pop_enter, R.anim.pop_exit);

        initBeforeContent();
        // initBeforeContent runs before any layout exists, so it cannot use views.
        // ButterKnife.bind must come after setContentView, or the bound fields stay null.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // This covers subclasses that registered themselves, so the bus drops its reference to the
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (null != tipDialog) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here 1025 marks a return from the system permission settings screen; results with that
        // code never reach handleActivityResult.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        } else {
            handleActivityResult(requestCode, resultCode, data);
        }
    }

    /*************************
     * 上级方法
     *************************/
    protected void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    //初始化之前
    protected void initBeforeContent() {
    }

    //获取布局id
    protected abstract int getLayoutId();

    //初始化
    protected abstract void init();

    //状态栏样式：默认true
    protected boolean shouldUseTransparentStatusBar() {
        return true;
    }

    //标题栏：标题和返回键
    protected void initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(title);
        // The layout must contain a QMUITopBarLayout with id topBar. Otherwise findViewById
        // returns null and setTitle throws a NullPointerException.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    //从系统权限设置界面返回
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }
}
