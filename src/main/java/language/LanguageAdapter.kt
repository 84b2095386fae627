/*
 * Shows a list of languages as rows with a radio button, a capitalised name and a flag, and
 * reports the tapped row's language to the caller. List updates are diffed with ItemIdentity,
 * which treats rows with equal language codes as the same entry, and with SameContents. Creating a
 * holder wires its click to the adapter's current list. Binding sets each row's checked state,
 * text, icon and colours from its model.
 */
package language

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.velvenia.pictroEdit.R
import app.databinding2.FilterItemBinding
import diff.DiffCallback
import diff.SameContents
import app.language.Language as LANGUAGE
import app.language.LanguageUiModel
import app.language.LanguageViewHolder
import app.framework.utils.getInflater

class LanguageAdapter(
    private val onLanguageSelected: (LANGUAGE) -> Unit
) : ListAdapter<LanguageUiModel, LanguageViewHolder>(
    DiffCallback(ItemIdentity, SameContents)
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val inflater = parent.getInflater()
        val view = inflater.inflate(R.layout.layout_language_item, parent, false)
        val binding = FilterItemBinding.bind(view)
        // The item is looked up from the current list only when the click happens, using the value
        // the holder passes, so the callback receives the language at that moment rather than one
        // fixed when the holder was created.
        return LanguageViewHolder(binding) {
            val item = getItem(it)
            onLanguageSelected(item.language)
        }
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val data = getItem(position)
        val context = holder.binding.rootCard.context
        val transColor = ContextCompat.getColor(context, android.R.color.transparent)
        val selectedWhite = ContextCompat.getColor(holder.binding.rootCard.context, R.color.white)
        val selectedTransColor = ContextCompat.getColor(holder.binding.rootCard.context, R.color.transparent)

        holder.binding.radio.isChecked = data.isSelected
        // The enum name is lowercased and then its first character is uppercased, so ENGLISH is
        // shown as English.
        holder.binding.title.text = data.language.name.lowercase().replaceFirstChar { it.uppercase() }

        holder.binding.icon.apply {
            // Only these six languages have a flag; any other language gets 0, and that value is
            // what Glide is asked to load.
            val resId = when (data.language) {
                LANGUAGE.FRENCH -> R.drawable.french_flag
                LANGUAGE.ENGLISH -> R.drawable.english_flag
                LANGUAGE.SPANISH -> R.drawable.spanish_flag
                LANGUAGE.ARABIC -> R.drawable.arabic_flag
                LANGUAGE.PORTUGUESE -> R.drawable.portugese_flag
                LANGUAGE.INDONESIAN -> R.drawable.indonesian_flag
                else -> 0
            }
            Glide.with(holder.binding.icon)
                .load(resId)
                .into(holder.binding.icon)
        }

        when {
            // A selected row sets its card background to the app's R.color.transparent, while an
            // unselected row uses the platform transparent colour.
            data.isSelected -> {
                holder.binding.apply {
                    rootCard.setCardBackgroundColor(selectedTransColor)
                }
            }
            else -> {
                holder.binding.apply {
                    // Both the enabled and the disabled state map to white, so an unselected radio
                    // is tinted white in either state.
                    radio.buttonTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_enabled)
                        ),
                        intArrayOf(
                            selectedWhite,
                            selectedWhite,

                        )
                    )
                    title.setTextColor(selectedWhite)
                    rootCard.setCardBackgroundColor(transColor)

                }
            }
        }
    }
}
