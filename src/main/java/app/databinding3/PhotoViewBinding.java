/*
 * Exposes the PhotoView and MaterialToolbar of the fragment_review layout as typed fields. There
 * are no bound variables, so a caller only inflates the binding and then uses the views.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import com.velvenia.pictroEdit.R;

public abstract class PhotoViewBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final MaterialToolbar toolbar;

  static {
    NONE = 0;
  }

  public PhotoViewBinding(Object _bindingComponent, View _root,
      PhotoView photoView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.photoView = photoView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller attaches it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_review, null, false);
  }
}
