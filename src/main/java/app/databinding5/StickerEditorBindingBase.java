/*
 * Holds the text editor screen's views, namely the sticker view, the photo view, two buttons, a
 * content frame, a purchase container and two included bindings, plus the style and TextViewModel
 * that a subclass binds. The subclass constructor passes the mapped views in, and the abstract
 * setters leave all rebind logic to it. inflate builds text_fragment through DataBindingUtil.
 */
package app.databinding5;

import ai.prinolix.photoeditor.text.ui.TextViewModel;
import ai.prinolix.photoeditor.text.ui.sticker.StickerView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.menu.Titled;

public abstract class StickerEditorBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final EditorToolbarBinding bottomBar;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Written by the subclass's setStyle and read back by getStyle; null until set.
     */
    public Titled editorStyle;
    @NonNull
    public final LoadingCardBinding progressCard;
    @NonNull
    public final AppCompatImageView redoButton;
    @NonNull
    public final FrameLayout purchaseContainer;
    @NonNull
    public final StickerView stickerView;
    /**
     * Written by the subclass's setTextViewModel and read by its binding pass; null until set.
     */
    public TextViewModel textViewModel;
    @NonNull
    public final AppCompatImageView photoView;

    public StickerEditorBindingBase(final Object bindingComponent, final View view, final AppCompatImageButton backButton, final FrameLayout contentFrame, final AppCompatImageView photoView, final AppCompatImageView redoButton, final EditorToolbarBinding bottomBar, final LoadingCardBinding progressCard, final FrameLayout purchaseContainer, final StickerView stickerView) {
        // Four observable local fields, matching the four slots MainEditorBinding registers: two
        // LiveData values and two included bindings.
        super(bindingComponent, view, 4);
        this.backButton = backButton;
        this.contentFrame = contentFrame;
        this.photoView = photoView;
        this.redoButton = redoButton;
        this.bottomBar = bottomBar;
        this.progressCard = progressCard;
        this.purchaseContainer = purchaseContainer;
        this.stickerView = stickerView;
    }

    public abstract void setStyle(@Nullable final Titled style);

    @Nullable
    public Titled getStyle() {
        return editorStyle;
    }

    /** The photo preview, the image view the screen's handlers call undoButton. */
    @NonNull
    public AppCompatImageView getUndoButton() {
        return photoView;
    }

    public abstract void setTextViewModel(@Nullable final TextViewModel model);

  @NonNull
  public static StickerEditorBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.text_fragment, parent, attachToParent);
  }
}
