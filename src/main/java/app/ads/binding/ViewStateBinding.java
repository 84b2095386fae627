/*
 * Abstract binding holding a public dirty flag and an AdManager view model, with no setters or
 * change notification, and zero observable fields.
 */
package app.ads.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ads.model.AdManager;

  public abstract class ViewStateBinding extends ViewDataBinding {
    public boolean dirty;
    public AdManager viewModel;

    /**
     * Arguments come as (view, component) and are reordered for ViewDataBinding.
     */
    public ViewStateBinding( View view,Object component) {
      super(component, view, 0);
    }
  }
