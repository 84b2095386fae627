package app.feature.effect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R

/**
 * Kind of a list item; SelectionAdapter uses the ordinal as the view type and the item
 * decorations read it back, so the order is fixed (0 None ... 8 EdgeImageBox closes a group).
 */
enum class EffectItemType(private val layout: Int) {
    None(R.layout.item_none),
    Label(R.layout.item_label),
    Option(R.layout.item_option),
    OvalOption(R.layout.item_oval_option),
    Asset(R.layout.item_asset),
    PhotoLabel(R.layout.item_photo_label),
    NoneBox(R.layout.item_none_box),
    EndAsset(R.layout.item_asset),
    EdgeImageBox(R.layout.item_photo_box),
    ImageBox(R.layout.item_photo_box),
    StatefulOption(R.layout.item_stateful_option),
    PremiumFeature(R.layout.item_feature),
    NewFeature(R.layout.item_feature);

    /** Inflates this type's item layout through the data-binding mappers. */
    fun createBinding(parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
}
