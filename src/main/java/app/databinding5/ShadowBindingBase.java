/*
 * Abstract binding for the shadow editor panel, holding three icons, three seek bars, a
 * SilentSwitchCompat and a nullable ShadowViewModel. A concrete subclass implements setViewModel
 * and connects the views to that model. The static inflate creates the binding for fragment_shadow
 * through DataBindingUtil.
 */
package app.databinding5;

import ai.prinolix.photoeditor.text.ui.editor.editortabs.shadow.ShadowViewModel;
import ai.prinolix.photoeditor.text.ui.editor.editortabs.shadow.SilentSwitchCompat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class ShadowBindingBase extends ViewDataBinding {
  public final static int NONE = 0;

  @NonNull
    public final AppCompatImageView iconFirst;
  @NonNull
    public final AppCompatImageView iconSecond;
  @NonNull
    public final AppCompatImageView iconThird;
  @NonNull
    public final AppCompatSeekBar seekBarFirst;
  @NonNull
    public final AppCompatSeekBar seekBarSecond;
  @NonNull
    public final AppCompatSeekBar seekBarThird;
  @NonNull
    public final SilentSwitchCompat silentSwitch;


  /**
   * Stays null until setViewModel is called with a model, so any reader has to allow for it being
   * absent.
   */
  @Nullable
    public ShadowViewModel viewModel;

  public ShadowBindingBase(
      Object bindingComponent, View root,
      AppCompatImageView iconFirst,
      AppCompatImageView iconSecond,
      AppCompatImageView iconThird,
      AppCompatSeekBar seekBarFirst,
      AppCompatSeekBar seekBarSecond,
      AppCompatSeekBar seekBarThird,
      SilentSwitchCompat silentSwitch) {
    // Reserves one observable local field slot, unlike the other bases here, which pass zero, so a
    // subclass can track one observable source for change callbacks.
    super(bindingComponent, root, 1);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
        this.silentSwitch = silentSwitch;
  }

  public abstract void setViewModel(@Nullable ShadowViewModel viewModel);

  @NonNull
  public static ShadowBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Returns the binding created for fragment_shadow; attachToParent decides whether the inflated
    // root is added to parent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_shadow, parent, attachToParent);
  }
}
