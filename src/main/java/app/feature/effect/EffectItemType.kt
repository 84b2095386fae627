package app.feature.effect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R

/**
 * Kind of an entry in an effect list. SelectionAdapter uses the ordinal as the view type, and the
 * list decorations pick their offsets by it, so the order matters.
 */
enum class EffectItemType(@LayoutRes private val layout: Int) {
    None(R.layout.item_none),
    Label(R.layout.item_label),
    Option(R.layout.item_option),
    OvalOption(R.layout.item_oval_option),
    Asset(R.layout.item_asset),
    ImageBox(R.layout.item_icon_box),
    NoneBox(R.layout.item_none_box),
    EndAsset(R.layout.item_asset),
    EdgeImageBox(R.layout.item_icon_box),
    StatefulOption(R.layout.item_stateful_option),
    PhotoLabel(R.layout.item_photo_label);

    /** Inflates this kind's item layout into a binding, not yet attached to parent. */
    fun createBinding(parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
}
