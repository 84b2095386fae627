/*
 * Has the same shape as the shadow binding but serves the backdrop stroke layout. It holds typed
 * final references to two material buttons, a root constraint layout and a toggle group, which a
 * concrete subclass's constructor fills. inflate hands the layout to the data-binding runtime,
 * which constructs the matching implementation and returns it as this type.
 */
package app.backdrop4;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class BackdropBindingAlt extends ViewDataBinding {
   public BackdropBindingAlt(Object object, View view, MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout, MaterialButtonToggleGroup materialButtonToggleGroup) {
      // Zero local field slots: nothing in this layout is observed for changes.
      super(object, view, 0);
      this.primaryButton = materialButton;
      this.secondaryButton = materialButton2;
      this.rootLayout = constraintLayout;
      this.toggleGroup = materialButtonToggleGroup;
   }

   public static final int localFieldCount = 0;

   @NonNull
    public final MaterialButton primaryButton;

   @NonNull
    public final MaterialButton secondaryButton;

   @NonNull
    public final ConstraintLayout rootLayout;

   @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

   public abstract void setViewModel(@Nullable BackdropViewModel backdropViewModel);

   /** Inflates fragment_backdrop_stroke through the data-binding mappers. */
   @NonNull
   public static BackdropBindingAlt inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // attachToRoot decides whether the inflated view is added to root; root may be null when the
      // caller attaches the view later.
      return DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_backdrop_stroke, root, attachToRoot);
   }
}
