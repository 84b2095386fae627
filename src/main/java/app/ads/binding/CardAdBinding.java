/*
 * Abstract binding base with no members of its own, passing component and root view on with zero
 * observable fields.
 */
package app.ads.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

  public abstract class CardAdBinding extends ViewDataBinding {

    public CardAdBinding(
        Object component,
        View view) {
      super(component, view, 0);
    }
  }
