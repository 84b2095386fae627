package evdalin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R

/**
 * Kinds of rows in the crop ratio list, in list order: free crop first, then per category a start
 * item followed by its ratios, the last of which is an end item. Each kind has its own layout.
 */
enum class EvdaLinType(private val layoutId: Int) {
    FreeCrop(R.layout.crop_item_free),
    StartItem(R.layout.crop_item_start),
    MiddleItem(R.layout.crop_item_ratio),
    EndItem(R.layout.crop_item_ratio);

    fun inflate(parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
}
