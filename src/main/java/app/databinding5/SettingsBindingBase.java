/*
 * Holds the settings panel's chip group, root layout and two seek bars, one for size and one for
 * opacity, plus a SettingsViewModel slot whose setter a concrete subclass supplies. inflate builds
 * the fragment_settings layout through DataBindingUtil and returns the binding typed as this base.
 */
package app.databinding5;

import ai.prinolix.photoeditor.text.ui.editor.editortabs.settings.SettingsViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Null until the subclass setter stores a model.
     */
    public SettingsViewModel settingsViewModel;
    @NonNull
    public final AppCompatSeekBar opacitySeekBar;
    @NonNull
    public final AppCompatSeekBar sizeSeekBar;

    /**
     * Parameter order puts the size seek bar before the opacity seek bar, and a subclass must pass
     * its mapped views in that order; the base tracks zero observable fields.
     */
    public SettingsBindingBase(final Object bindingComponent, final View view, final ChipGroup chipGroup, final ConstraintLayout rootLayout, final AppCompatSeekBar sizeSeekBar, final AppCompatSeekBar opacitySeekBar) {
        super(bindingComponent, view, 0);
        this.chipGroup = chipGroup;
        this.rootLayout = rootLayout;
        this.sizeSeekBar = sizeSeekBar;
        this.opacitySeekBar = opacitySeekBar;
    }

    public abstract void setSettingsViewModel(@Nullable final SettingsViewModel viewModel);

  @NonNull
  public static SettingsBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_settings, parent, attachToParent);
  }
}
