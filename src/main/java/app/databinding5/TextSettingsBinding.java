/*
 * Concrete binding for the text settings panel: it maps nine view slots and turns seek bar moves
 * into updates of SettingsViewModel state. Two SelectionListenerWrapper instances route those
 * moves into onSelectionChanged. executeBindings attaches the listeners only when the 0x2 bit set
 * by invalidateAll is dirty. onSelectionChanged reads the current model each time it fires, so a
 * model set later is used without reattaching the listeners.
 */
package app.databinding5;

import ai.prinolix.photoeditor.text.ui.editor.editortabs.settings.SettingsViewModel;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import ui.BindingAdapters;
import clicks.SelectionListenerWrapper;
import com.google.android.material.chip.ChipGroup;
import com.velvenia.pictroEdit.R;
import app.text.ui.SettingsUIState;
import app.framework.utils.Event;

public final class TextSettingsBinding extends SettingsBindingBase implements SelectionListenerWrapper.SelectionCallback {
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Bit 0x1 marks a view model change and bit 0x2 a full invalidate; the starting -1 marks
   * everything until the constructor runs invalidateAll.
   */
  public long dirtyFlags = -1;

  @Nullable
  public final SelectionListenerWrapper lineSpacingListener;

  @Nullable
  public final SelectionListenerWrapper letterSpacingListener;

  static {
    // Slots 3 to 8 are filled from view ids, while slots 0 to 2 are views mapped through their
    // binding tags.
    VIEW_IDS.put(R.id.groupTextAlign, 3);
    VIEW_IDS.put(R.id.btnAlignLeft, 4);
    VIEW_IDS.put(R.id.btnCenterAlign, 5);
    VIEW_IDS.put(R.id.btnAlignRight, 6);
    VIEW_IDS.put(R.id.labelLetterSpacing, 7);
    VIEW_IDS.put(R.id.labelLineSpacing, 8);
  }

  public TextSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  private TextSettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is the alignment chip group, slot 0 the root, and slots 1 and 2 the two seek bars
    // passed to SettingsBindingBase.
    super(bindingComponent, root
        , (ChipGroup) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (AppCompatSeekBar) bindings[1]
        , (AppCompatSeekBar) bindings[2]);
    this.rootLayout.setTag(null);
    this.sizeSeekBar.setTag(null);
    this.opacitySeekBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    lineSpacingListener = new SelectionListenerWrapper(this, 2);
    letterSpacingListener = new SelectionListenerWrapper(this, 1);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy of the flags and clears them under the lock, so a change made during binding
      // is handled by the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a full invalidate reattaches listeners; a view model change alone (0x1) needs nothing
    // here because the callbacks read settingsViewModel when they fire.
    if ((dirtyFlags & 0x2) != 0) {
      // sizeSeekBar drives letter spacing (id 1) and opacitySeekBar drives line spacing (id 2).
      BindingAdapters.setSeekBarListener(this.sizeSeekBar, letterSpacingListener);
      BindingAdapters.setSeekBarListener(this.opacitySeekBar, lineSpacingListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 44 is handled; any other id returns false, telling the caller it was not
    // consumed.
    if (44 == variableId) {
      setSettingsViewModel((SettingsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel) {
    this.settingsViewModel = settingsViewModel;
    synchronized(this) {
      // Marks the view model bit, then notifies observers of property 44 before scheduling a
      // rebind.
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(44);
    requestRebind();
  }

  // Source 1 is the letter spacing seek bar, source 2 the line spacing seek bar.
  @Override
  public final void onSelectionChanged(int selectedView,
      int value, boolean fromUser) {
    // State is written only when a model exists, the move came from the user and the current state
    // is non-null. For example, dragging source 1 to 12 posts a copy with letter spacing 12,
    // keeping the old alignment and line spacing, then posts a letter spacing event carrying 12.
    switch (selectedView) {
      case 1: {
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        if (settingsViewModel != null) {
          Log.d("SettingsViewModel", "onLineSpacingChanged(fromUser: " + fromUser + ", letterSpacing: " + value + ")");
          if (fromUser) {
            MutableLiveData<SettingsUIState> settingsState = settingsViewModel.getSettingsState();
            SettingsUIState state = settingsState.getValue();
            if (state != null) {
              // postValue is asynchronous, so observers receive the new state on the main thread
              // after this call returns.
              settingsState.postValue(state.copy(state.getAlignment(), value, state.getLineSpacing()));
              settingsViewModel.getLetterSpacingEvent().postValue(new Event<>(value));
            }
          }
        }
        break;
      }
      case 2: {
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        if (settingsViewModel != null) {
          Log.d("SettingsViewModel", "onLineSpacingChanged(fromUser: " + fromUser + ", lineSpacing: " + value + ")");
          if (fromUser) {
            MutableLiveData<SettingsUIState> settingsState = settingsViewModel.getSettingsState();
            SettingsUIState state = settingsState.getValue();
            if (state != null) {
              settingsState.postValue(state.copy(state.getAlignment(), state.getLetterSpacing(), value));
              settingsViewModel.getLineSpacingEvent().postValue(new Event<>(value));
            }
          }
        }
        break;
      }
    }
  }
}
