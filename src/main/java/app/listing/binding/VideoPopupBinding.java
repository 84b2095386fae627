/*
 * Abstract binding base for a popup with a card, a VideoView, two images and a main
 * MaterialButton; it binds no variables and only exposes these five views.
 */
package app.listing.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPopupBinding extends ViewDataBinding {
    public static final int NONE = 0;
    @NonNull
    public final com.google.android.material.button.MaterialButton mainButton;
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.VideoView videoView;

    public VideoPopupBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton mainButton, android.widget.ImageView leftImage, android.widget.ImageView rightImage, androidx.cardview.widget.CardView cardView, android.widget.VideoView videoView) {
        super(_bindingComponent, _root, 0);
        this.mainButton = mainButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.cardView = cardView;
        this.videoView = videoView;
    }

    @NonNull
    public static VideoPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.layout_dialog_text_to_art, root, attachToRoot);
    }
}
