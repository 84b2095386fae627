package sellelix.effects

import android.view.View
import app.sellelix.model.SellelixItem

/**
 * Effect click listener
 *
 * @property holder
 * @property item
 */
class EffectClickListener(
    private val holder: SellelixAdapter.EffectViewHolder.NoneViewHolder,
    private val item: SellelixItem
) : View.OnClickListener {

    /**
     * On click
     *
     * @param view
     */
    override fun onClick(view: View) {
        // Uses the item captured at bind time, not whatever the holder shows later.
        holder.selectListener.invoke(item.id)
    }
}
