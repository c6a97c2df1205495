package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the image preview library (not served): start() shows the set image full screen in
 * PreviewActivity. M and N are display switches of the library; this stand-in shows the image the
 * same way whatever they are.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private String image;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview M(boolean enable) {
        return this;
    }

    public ImagePreview N(boolean enable) {
        return this;
    }

    public void start() {
        context.startActivity(new Intent(context, PreviewActivity.class).putExtra(PreviewActivity.EXTRA_IMAGE, image));
    }
}
