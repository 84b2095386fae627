/*
 * Holds the card's views as public fields and leaves applying a model to a subclass that
 * implements setUiModel. Instances come from inflate, which lets data binding create the binding
 * for the item_tutorial layout.
 */
package tutorial.databinding

import ai.prinolix.tutorial.model.TutorialUiModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.velvenia.pictroEdit.R

/**
 * Binding of item_tutorial, one tutorial card: icon, title, description, the media container with
 * its progress bar and error view (retry button), and the uiModel variable.
 * [app.tutorial.TutorialItemBinding] binds them.
 */
abstract class ItemTutorialBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val btnTryAgain: MaterialButton,
    @JvmField val error: LinearLayout,
    @JvmField val icon: ImageView,
    @JvmField val mediaContainer: FrameLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val tvDescription: TextView,
    @JvmField val tvTitle: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Starts null and is written by nothing shown here; it is open to the implementing subclass.
     */
    @JvmField
    protected var uiModel: TutorialUiModel? = null

    /**
     * Callers follow it with executePendingBindings, as TutorialViewHolder does, so the card shows
     * the new model at once instead of on the next frame.
     */
    abstract fun setUiModel(uiModel: TutorialUiModel?)

    companion object {
        // With attachToParent true the root joins the parent at once, which a RecyclerView adapter
        // must not do.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemTutorialBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_tutorial, parent, attachToParent)
    }
}
