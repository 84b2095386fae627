package app.enhance.list

import android.view.View
import app.enhance.ui.EnhanceFeatureItem

/**
 * A [View.OnClickListener] that reports clicks on an [EnhanceFeatureItem]
 * to the select listener of its view holder.
 *
 * @property holder View holder for type [EnhanceEditorAdapter.EnhanceViewHolder.EditorViewHolder]
 * @property item [EnhanceFeatureItem] whose id is passed to the select listener
 */
class EditorItemClickListener(
  val holder: EnhanceEditorAdapter.EnhanceViewHolder.EditorViewHolder,
  val item: EnhanceFeatureItem
) : View.OnClickListener {

  /**
   * The clicked view is ignored; the id comes from the item captured when this listener was built
   * at bind time.
   */
  override fun onClick(view: View?) {
    holder.selectListener(item.id)
  }

}
