/*
 * Base fragment built on QMUIFragment. onCreateView caches the host activity and context, inflates
 * getLayoutId with no parent, binds ButterKnife to the view and calls initViews. onViewCreated
 * then calls initData once per fragment instance, so a recreated view does not load the data
 * again. The class also offers a toast, a replaceable loading dialog and a timed tip dialog. In
 * onDestroy it unregisters from EventBus if registered and then cancels both dialogs. Request code
 * 1025 in onActivityResult triggers turnSystemPermissionBack.
 */
package electronic.photo.album.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected FragmentActivity activity;
    protected Context context;

    private QMUITipDialog tipDialog;

    private QMUITipDialog loadingDialog;

    /**
     * Stays true until the first onViewCreated, so initData runs only once even if QMUI creates
     * the view again.
     */
    private boolean pendingLazyInit = true;

    /*************************
     * 生命周期
     *************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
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

    //创建页面视图
    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // With a null parent, the layout_ attributes on the layout's root are ignored during
        // inflation.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);

        initViews();
        return view;
    }

    //页面视图创建完成，首次执行initData
    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        if (pendingLazyInit) {
            this.initData();
            pendingLazyInit = false;
        }
    }

    protected void showToast(String msg) {
        // Uses the context cached in onCreateView, so it is null if called before the view has
        // been created.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String msg) {
        // Any earlier loading dialog is dismissed before the field is replaced, so two showLoading
        // calls leave only the newest one on screen.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        // The dialog is dismissed but the reference is kept; onDestroy later cancels it and sets
        // the field to null.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the message with an info icon for 1.5 s.
     */
    protected void showTip(String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(msg)
                .create();
        tipDialog = dialog;
        dialog.show();
        // The fragment view must exist, because getView() is null before onCreateView and after
        // the view is destroyed. Only the newest tip is kept in tipDialog for onDestroy to cancel.
        getView().postDelayed(dialog::dismiss, 1500);
    }

    /*************************
     * 上级方法
     *************************/
    //获取布局id
    protected abstract int getLayoutId();

    //初始化控件
    protected void initViews() {
    }

    //初始化数据
    protected void initData() {
    }

    //从系统权限设置界面返回
    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }
}
