/*
 * Shows plain strings as header rows, each a ToolViewHolder over a TextBinding, diffing them with
 * StringDiff. Binding sets the text and applies the gilroy_bold font resource.
 */
package gallery.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.framework.utils.getInflater
import androidx.core.content.res.ResourcesCompat
import app.media.list.ToolViewHolder
import app.ui.binding.TextBinding
import com.velvenia.pictroEdit.R
import diff2.StringDiff

class HeaderAdapter : ListAdapter<String, RecyclerView.ViewHolder>(StringDiff) {

    /**
     * Every position reports type 1, the only holder type this adapter creates.
     */
    override fun getItemViewType(position: Int) = VIEW_TYPE_HEADERS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ToolViewHolder(
            TextBinding.inflate(
                parent.getInflater(),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ToolViewHolder).binding.apply {
            when (val model = getItem(position)) {
                is String -> {
                    textView.text = model
                    // The font is looked up from resources on every bind rather than cached in the
                    // adapter.
                    val typeface =
                        ResourcesCompat.getFont(root.context, R.font.gilroy_bold)
                    // Typeface.NORMAL adds no extra bold or italic on top of the loaded font.
                    textView.setTypeface(typeface, Typeface.NORMAL)
                }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADERS = 1
    }
}
