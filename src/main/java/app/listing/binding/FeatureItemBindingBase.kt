/*
 * Holds the three views of one feature option row and the variables its layout reads; subclasses
 * supply the binding work.
 */
package app.listing.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.editor.items.SelectionAdapter
import app.feature.effect.FeatureItem

/** The views and variables of a stateful feature option (item_stateful_option). */
abstract class FeatureItemBindingBase(
    root: View,
    @JvmField val selectionIndicator: AppCompatImageView,
    @JvmField val featureThumbnail: AppCompatImageView,
    @JvmField val featureLabel: AppCompatTextView,
    bindingComponent: DataBindingComponent?,
) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The feature shown in the row; null until a value is set.
     */
    @JvmField var mFeatureItem: FeatureItem? = null
    /**
     * Receives the row's selection; null when none is set.
     */
    @JvmField var mFeatureListener: SelectionAdapter.SelectionListener? = null
}
