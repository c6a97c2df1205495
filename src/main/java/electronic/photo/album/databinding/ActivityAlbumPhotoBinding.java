/*
 * View binding for the album photo screen; its only member returns the QMUIWindowInsetLayout2 root
 * held in rootView.
 */
package electronic.photo.album.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityAlbumPhotoBinding implements ViewBinding {

    @NonNull
    private QMUIWindowInsetLayout2 rootView;

    @NonNull
    @Override
    public QMUIWindowInsetLayout2 getRoot() {
        return this.rootView;
    }
}
