/*
 * Adapts a list of PresetStyle items to the grid, diffing updates with PresetStyleDiffCallback and
 * choosing one of two item layouts from each style's id. Both layouts share one StyleViewHolder
 * and are bound the same way: each receives the style and the listener. Clicks therefore reach the
 * StylesViewModel passed in, which must implement OnStyleClickListener.
 */
package ai.prinolix.photoeditor.text.ui.editor.editortabs.styles

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.PresetStyleBindingBase
import app.databinding5.StylePresetItemBindingBase
import app.textstyles.PresetStyleDiffCallback

class StylesListAdapter(styleItemClickListener: StylesViewModel) :
    ListAdapter<PresetStyle, RecyclerView.ViewHolder>(
        PresetStyleDiffCallback
    ) {

    /**
     * This assignment compiles only because StylesViewModel implements OnStyleClickListener.
     */
    private val styleItemClickListener: OnStyleClickListener = styleItemClickListener

    interface OnStyleClickListener {
        fun onStyleClick(style: PresetStyle)
    }

    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    // -1 marks the "no style" entry
    override fun getItemViewType(position: Int): Int {
        // Example: id 7 gives type 1 and the StylePresetItemBindingBase layout, while id -1 gives
        // type -1 and the PresetStyleBindingBase layout.
        return if (getItem(position).id != -1) 1
        else -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only StyleViewHolder instances.
        val viewHolder = holder as StyleViewHolder
        val currentStyle = getItem(position)
        val binding = viewHolder.binding
        binding.setVariable(24, currentStyle)
        binding.setVariable(39, styleItemClickListener)
        // Applies the bindings now instead of on the next frame, so a recycled row never briefly
        // shows its previous style.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: StyleViewHolder
        when (viewType) {
            -1 -> {
                val view: PresetStyleBindingBase =
                    PresetStyleBindingBase.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                viewHolder = StyleViewHolder(view)
            }
            else -> {
                val view = StylePresetItemBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                viewHolder = StyleViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * Typed as ViewDataBinding so that both generated binding classes fit one holder type.
     */
    inner class StyleViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object
}
