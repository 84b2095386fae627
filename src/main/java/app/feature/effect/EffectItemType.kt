package app.feature.effect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R

/**
 * The kinds of item in a feature's option list, each with the item layout it is drawn with. The
 * order is the adapters' view type: MarginDecoration and StrokeDecoration space items by it.
 */
enum class EffectItemType(@LayoutRes private val layoutId: Int) : BindingInflater {
    None(R.layout.item_none),
    Label(R.layout.item_label),
    Option(R.layout.item_option),
    OvalOption(R.layout.item_oval_option),
    Asset(R.layout.item_asset),
    ImageBox(R.layout.item_photo_box),
    NoneBox(R.layout.item_none_box),
    EndAsset(R.layout.item_asset),
    EdgeImageBox(R.layout.item_photo_box),
    PhotoLabel(R.layout.item_photo_label),
    StatefulOption(R.layout.item_stateful_option);

    override fun inflate(parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)

    fun createBinding(parent: ViewGroup): ViewDataBinding = inflate(parent)
}
