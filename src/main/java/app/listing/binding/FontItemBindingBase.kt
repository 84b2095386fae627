package app.listing.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.feature.effect.FeatureItem

/** A list item bound to one feature item (variable 23). */
abstract class FontItemBindingBase(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {
    @JvmField var item: FeatureItem? = null
}
