/*
 * Wraps a screen whose ConstraintLayout root holds a header frame, a card, a content frame and a
 * recycler view. inflate builds the view tree and looks up each child by id, and getRoot returns
 * the root for the caller to attach. No data binding is involved.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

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

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Inflates fragment_language, the language screen. */
    @NonNull
    public static HomeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root stays detached and gets no layout
        // params from a parent. The caller has to add getRoot() to a container itself.
        View root = inflater.inflate(R.layout.fragment_language, null, false);
        // The inflated root must be a ConstraintLayout for this cast to succeed.
        return new HomeContentBinding((ConstraintLayout) root, root.findViewById(R.id.headerFrame),
                root.findViewById(R.id.cardView), root.findViewById(R.id.contentFrame),
                root.findViewById(R.id.recyclerView));
    }

}
