/*
 * Forwards a row tap to the adapter's onItemClick callback, passing the preset captured at bind
 * time.
 */
package app.text.preset

import ai.prinolix.photoeditor.text.ui.preset.model.PresetItem
import android.view.View

class PresetItemClickListener(
  private val adapter: PresetListAdapter,
  private val presetItem: PresetItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemClick(presetItem)
    }
}
