/*
 * Binds a TutorialUiModel to a tutorial list item's icon, title and description views. The views
 * are looked up once in the constructor. Setting uiModel or calling invalidateAll marks bits in a
 * dirty mask and requests a rebind. executeBindings later reads and clears that mask under the
 * same lock and copies the model's values onto the views.
 */
package app.tutorial

import ai.prinolix.tutorial.model.TutorialUiModel
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.velvenia.pictroEdit.R
import tutorial.databinding.ItemTutorialBinding

class TutorialItemBinding : ItemTutorialBinding {
    /**
     * Bit 0x1 marks a changed uiModel and 0x2 a full invalidation; starting at -1 sets every bit,
     * so bindings count as pending even before invalidateAll runs.
     */
    private var mDirtyFlags: Long = -1

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            8,
            null,
            sViewsWithIds
        )
    )


    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[7] as MaterialButton /* btnTryAgain */,
        bindings[6] as LinearLayout /* error */,
        bindings[1] as ImageView /* icon */,
        bindings[4] as FrameLayout /* mediaContainer */,
        bindings[5] as ProgressBar /* progressBar */,
        bindings[3] as TextView /* tv_description */,
        bindings[2] as TextView /* tv_title */
    ) {
        this.icon.setTag(null)
        (bindings[0] as MaterialCardView).setTag(null)
        this.tvDescription.setTag(null)
        this.tvTitle.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // that view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        // 23 is the id of the uiModel variable
        if (23 == variableId) {
            setUiModel(variable as TutorialUiModel?)
        } else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false
        }
        return variableSet
    }

    public override fun setUiModel(@Nullable uiModel: TutorialUiModel?) {
        this.uiModel = uiModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    protected override fun executeBindings() {
        var uiModelTitle: String? = null
        var uiModelIcon: Int = 0
        var uiModelDescription: Int = 0
        val dirtyFlags: Long
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a setUiModel that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val uiModel = this.uiModel
        // The 0x3 mask covers both bits; with a null uiModel the defaults stay, so the icon gets
        // resource 0 and the title is set to null.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (uiModel != null) {
                // read uiModel.title
                uiModelTitle = uiModel.title
                // read uiModel.icon
                uiModelIcon = uiModel.icon
                // read uiModel.description
                uiModelDescription = uiModel.description
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.icon.setImageResource(uiModelIcon)
            // a description of 0 leaves the text unchanged
            if (uiModelDescription != 0) {
                this.tvDescription.setText(this.tvDescription.context.getString(uiModelDescription))
            }
            TextBindingAdapter.setText(
                this.tvTitle,
                uiModelTitle
            )
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.media_container, 4)
            sViewsWithIds.put(R.id.progressBar, 5)
            sViewsWithIds.put(R.id.error, 6)
            sViewsWithIds.put(R.id.btnTryAgain, 7)
        }
    }
}
