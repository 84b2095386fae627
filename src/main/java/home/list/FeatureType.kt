package home.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feature.slider.SliderViewHolder
import app.ui.binding.RecyclerDotsBinding
import app.ui.binding.TabsBinding
import features.FeatureViewHolder

/**
 * The kinds of rows of the home list; the adapter's view type is the ordinal, and each kind builds
 * its own holder.
 */
enum class FeatureType : ViewHolderFactory {
    /** The card slider at the top (layout_home_slider). */
    Slider {
        override fun createViewHolder(viewGroup: ViewGroup, unaryFunction: (String) -> Unit): HomeListViewHolder =
            SliderViewHolder(RecyclerDotsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false), unaryFunction)
    },

    /** A titled group of feature grids (layout_home_feature_list). */
    Feature {
        override fun createViewHolder(viewGroup: ViewGroup, unaryFunction: (String) -> Unit): HomeListViewHolder =
            FeatureViewHolder(TabsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false), unaryFunction)
    };

    abstract override fun createViewHolder(viewGroup: ViewGroup, unaryFunction: (String) -> Unit): HomeListViewHolder
}
