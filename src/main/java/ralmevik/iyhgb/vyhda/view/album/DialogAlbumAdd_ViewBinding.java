/*
 * Connects the dialog's cancel and sure views to its onClick through debouncing listeners, and
 * unbind detaches them again. The views are looked up under a given root, which by default is the
 * dialog window's decor view. unbind may run once; it clears the target first, so a second call
 * throws IllegalStateException.
 */
package ralmevik.iyhgb.vyhda.view.album;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dawdjo.vbuc.bgdawdwa.R;

public class DialogAlbumAdd_ViewBinding implements Unbinder {
  private DialogAlbumAdd target;

  /**
   * Both views are kept only so unbind can remove their listeners.
   */
  private View cancelView;

  private View sureView;

  @UiThread
  public DialogAlbumAdd_ViewBinding(DialogAlbumAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogAlbumAdd_ViewBinding(final DialogAlbumAdd target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source; the description names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
