/*
 * Shows a centered, screen-wide dialog that asks for a new album name. On the sure icon, it
 * rejects a name that already matches a stored AlbumModel folderName, or an empty name, with a
 * short toast; otherwise it hands the name to the ImgListener and closes. onCreate inflates the
 * layout and then wires the cancel and sure icons to onClick. setImgListener must be called before
 * a valid name is confirmed, because onClick calls the listener directly.
 */
package ralmevik.iyhgb.vyhda.view.album;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.OnClick;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.model.AlbumModel;

import org.litepal.LitePal;

/**
 * @description 新建相册对话框
 */
public class DialogAlbumAdd extends Dialog implements View.OnClickListener {
    private View contentView;
    private ImageView cancel;
    private ImageView sure;
    private EditText editName;
    private String title;
    private final Context mContext;
    /**
     * Receives the accepted album name; the dialog itself stores nothing.
     */
    private ImgListener mImgListener;

    public DialogAlbumAdd(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        cancel = contentView.findViewById(R.id.cancel);
        sure = contentView.findViewById(R.id.sure);
        editName =contentView.findViewById(R.id.edit_name);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                title=editName.getText().toString();
                // The duplicate lookup runs before the emptiness test, so a matching stored
                // folderName is reported first.
                AlbumModel album=LitePal.where("folderName=?",title).findFirst(AlbumModel.class);
                if(album!=null){
                    Toast.makeText(mContext,"相册已存在",Toast.LENGTH_SHORT).show();
                    return;
                }

                if(TextUtils.isEmpty(title)){
                    Toast.makeText(mContext,"相册名字内容为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                mImgListener.onClick(title);
                // falls through: dismiss after a successful add
            case R.id.cancel:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is passed as null, so the layout's own root size is replaced by the size set in
        // show().
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_album_add, null);
        setContentView(contentView);
        initView();
    }

    public interface ImgListener {
        void onClick(String name);
    }

    /**
     * Returns this so creation can be chained, as in new
     * DialogAlbumAdd(ctx).setImgListener(l).show().
     */
    public DialogAlbumAdd setImgListener(ImgListener imgListener) {
        this.mImgListener = imgListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // The attributes are changed after super.show(). The window spans the screen width, and
        // the 80-pixel side padding on the decor view insets the content by 80 raw pixels on each
        // side.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(80, 0, 80, 0);
        getWindow().setAttributes(params);
    }
}
