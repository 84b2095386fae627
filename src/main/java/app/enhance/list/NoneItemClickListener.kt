package app.enhance.list

import android.view.View
import app.enhance.ui.EnhanceFeatureItem

/**
 * A [View.OnClickListener] that reports clicks on an [EnhanceFeatureItem]
 * to the select listener of its view holder.
 *
 * @property holder View holder for type [EnhanceEditorAdapter.EnhanceViewHolder.NoneViewHolder]
 * @property item [EnhanceFeatureItem] whose id is passed to the select listener
 */
class NoneItemClickListener(
  val holder: EnhanceEditorAdapter.EnhanceViewHolder.NoneViewHolder,
  val item: EnhanceFeatureItem
) : View.OnClickListener {

  /**
   * The view argument is unused; the id is taken from the item given at bind time.
   */
  override fun onClick(view: View?) {
    holder.selectListener(item.id)
  }

}
