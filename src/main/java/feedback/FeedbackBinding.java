/*
 * Holds typed references to the views of the feedback screen layout plus a view model slot, and
 * builds itself by inflating that layout through the data binding utility. A concrete subclass
 * supplies setViewModel and the binding logic. Callers get an instance from inflate, then set the
 * view model so that bound expressions can read it.
 */
package feedback;

import ai.prinolix.photoeditor.feedback.ui.FeedbackViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvenia.pictroEdit.R;

public abstract class FeedbackBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    @NonNull
    public final MaterialCardView feedbackCard;

    @NonNull
    public final MaterialCardView attachmentCard;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final View separator;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText messageField;

    @NonNull
    public final AppCompatTextView submitLabel;

    public FeedbackViewModel viewModel;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public FeedbackBinding
    (
        final Object _bindingComponent,
        final View _root,
        final MaterialCardView feedbackCard,
        final MaterialCardView attachmentCard,
        final AppCompatTextView titleView,
        final View separator,
        final ConstraintLayout contentLayout,
        final EditText messageField,
        final AppCompatTextView submitLabel
    )
    {
        // The third argument tells the base class how many observable fields this binding tracks,
        // and one slot is reserved here.
        super( _bindingComponent, _root, 1 );
        this.feedbackCard = feedbackCard;
        this.attachmentCard = attachmentCard;
        this.titleView = titleView;
        this.separator = separator;
        this.contentLayout = contentLayout;
        this.messageField = messageField;
        this.submitLabel = submitLabel;
    }

    public abstract void setViewModel( @Nullable FeedbackViewModel viewModel );

    @NonNull
    public static FeedbackBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container. Layout parameters that a parent would supply are not applied at
        // inflation.
        return DataBindingUtil.inflate( inflater, R.layout.feedback_fragment, null, false );
    }
}
