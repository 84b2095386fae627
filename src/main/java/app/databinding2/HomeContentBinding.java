package app.databinding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder of five required views. It is not a ViewDataBinding, so it has no dirty flags, no
 * rebinding and no binding tag on the root.
 */
public final class HomeContentBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView recyclerView;

    public HomeContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout headerFrame, @NonNull CardView cardView, @NonNull FrameLayout contentFrame,
                              @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.headerFrame = headerFrame;
        this.cardView = cardView;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
    }

}
