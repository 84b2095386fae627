/*
 * Abstract data-binding base whose only constructor passes the component and root on, declaring
 * zero observable fields.
 */
package app.ads.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

  public abstract class AdLayoutBinding extends ViewDataBinding {

    public AdLayoutBinding(Object component, View view) {
      super(component, view, 0);
    }
  }
