/*
 * Binds a feedback form to a FeedbackViewModel. The model's feedback LiveData drives a character
 * count in titleView, enables or disables attachmentCard and toggles submitLabel, and a
 * FeedbackTextWatcher built on the model is attached to messageField. Clicks on both cards arrive
 * through one callback. A LiveData change or setViewModel sets a dirty bit and requests a rebind;
 * executeBindings reads and clears the bits under the lock and reapplies only the parts those bits
 * cover.
 */
package feedback

import ai.prinolix.photoeditor.feedback.ui.FeedbackViewModel
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import callback.OnClickListener as FeedbackClickListener
import com.google.android.material.card.MaterialCardView
import com.velvenia.pictroEdit.R
import app.feedback.FeedbackTextWatcher

class FeedbackBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FeedbackBinding(
    bindingComponent, root,
    bindings[5] as MaterialCardView?,
    bindings[4] as MaterialCardView?,
    bindings[3] as AppCompatTextView?,
    bindings[6] as View?,
    bindings[0] as ConstraintLayout?,
    bindings[1] as EditText?,
    bindings[2] as AppCompatTextView?
), FeedbackClickListener.Listener {
    @JvmField
    val mCallback23: FeedbackClickListener?
    @JvmField
    val mCallback24: FeedbackClickListener?
    @JvmField
    var mDirtyFlags = -1L
    /**
     * Kept so the previous watcher can be removed before a new one is added.
     */
    private var feedbackTextWatcher: FeedbackTextWatcher? = null

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    override fun executeBindings() {
        var feedback: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: FeedbackViewModel? = viewModel

        if ((dirtyFlags and 7L) != 0L) {
            var viewModelFeedback: LiveData<*>? = null
            if (viewModel != null) {
                viewModelFeedback = viewModel.feedback
            }
            // Registers the LiveData as local field 0, so its changes come back through
            // onFieldChange and set bit 1.
            updateLiveDataRegistration(0, viewModelFeedback)
            if (viewModelFeedback != null) {
                feedback = viewModelFeedback.value as String?
            }
        }
        // Only a full invalidate sets bit 4, so the click listeners are attached once;
        // attachmentCard's callback carries id 1 and feedbackCard's carries id 2.
        if ((dirtyFlags and 4L) != 0L) {
            feedbackCard.setOnClickListener(mCallback24)
            attachmentCard.setOnClickListener(mCallback23)
        }
        if ((dirtyFlags and 7L) != 0L) {
            // Example: "ab" shows a count of 2, disables attachmentCard with the second color and
            // leaves submitLabel visible; "abc" shows 3, enables the card and hides the label.
            val text: String = feedback ?: ""
            // Feedback can be sent once it has at least three characters.
            if (text.isNotEmpty() && text.length >= 3) {
                attachmentCard.setCardBackgroundColor(Color.parseColor("#0098F0"))
                attachmentCard.isEnabled = true
            } else {
                attachmentCard.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
                attachmentCard.isEnabled = false
            }
            if (text.isEmpty()) {
                titleView.text = titleView.context.getString(R.string.count_text, "0")
            } else {
                titleView.text = titleView.context.getString(R.string.count_text, text.length.toString())
            }
            if (text.isNotEmpty() && text.length >= 3) {
                submitLabel.visibility = View.INVISIBLE
            } else {
                submitLabel.visibility = View.VISIBLE
            }
        }
        // Runs on a new view model or a full invalidate; the old watcher is removed first so
        // typing is not delivered twice or to a replaced model, and a null view model leaves no
        // watcher attached.
        if ((dirtyFlags and 6L) != 0L) {
            feedbackTextWatcher?.let { messageField.removeTextChangedListener(it) }
            feedbackTextWatcher = viewModel?.let { FeedbackTextWatcher(it) }
            feedbackTextWatcher?.let { messageField.addTextChangedListener(it) }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, objectDataBinding: Any?, fieldId: Int): Boolean {
        // Returns true only for a change of the feedback LiveData (local field 0, field 0), which
        // sets bit 1 so the count, card state and label are recomputed.
        return when (localFieldId) {
            0 -> {
                objectDataBinding as LiveData<*>?
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 1L
                        }
                        true
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    /** 1 is the send card; the feedback card (2) only takes the click, nothing in the view model answers it. */
    override fun _internalCallbackOnClick(sourceId: Int) {
        if (sourceId == 1) viewModel?.sendFeedback()
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var variableSet = true
        // Any other id returns false and leaves that variable unset.
        if (44 == variableId) {
            setViewModel(variableValue as FeedbackViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 2 so the next pass re-reads feedback from the new model and replaces the text
     * watcher.
     */
    override fun setViewModel(viewModel: FeedbackViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.dragView, 6)
            sViewsWithIds.put(R.id.scrollView, 7)
            sViewsWithIds.put(R.id.feedbackSection, 8)
            sViewsWithIds.put(R.id.iconFB, 9)
            sViewsWithIds.put(R.id.tvFB, 10)
            sViewsWithIds.put(R.id.tvSubHeadLineFB, 11)
        }
    }

    init {
        bindings[8] as ConstraintLayout?
        bindings[9] as AppCompatImageView?
        bindings[7] as NestedScrollView?
        bindings[10] as AppCompatTextView?
        bindings[11] as AppCompatTextView?
        this.feedbackCard.setTag(null)
        this.attachmentCard.setTag(null)
        this.titleView.setTag(null)
        this.contentLayout.setTag(null)
        this.messageField.setTag(null)
        this.submitLabel.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // This binding implements the listener's callback, so both clicks come back to
        // _internalCallbackOnClick with the id given here.
        mCallback23 = FeedbackClickListener(this, 1)
        mCallback24 = FeedbackClickListener(this, 2)
        invalidateAll()
    }
}
