/*
 * Binds preset categories to the fragment's pager and tab row. It sets a PresetPagerAdapter built
 * from the categories, links the tabs to the pages with TabLayoutMediator, and then hands the tabs
 * to PresetTabsController.
 */
package preset.ui

import ai.prinolix.photoeditor.text.ui.preset.PresetFragment
import ai.prinolix.photoeditor.text.ui.preset.model.PresetCategory
import app.text.preset.PresetPagerAdapter
import app.text.preset.PresetTabsController
import com.google.android.material.tabs.TabLayoutMediator

class PresetTabsBinder(private val fragment: PresetFragment) : (List<PresetCategory>) -> Unit {

  override fun invoke(categories: List<PresetCategory>) {
    // With a null binding, for example when the view is gone, nothing is bound.
    fragment.binding?.let { binding ->
      
      val adapter = PresetPagerAdapter(
        manager = fragment.childFragmentManager,
        lifecycle    = fragment.lifecycle,
        textPresetTabs = categories
      )
      binding.pager.adapter = adapter

      // attach needs the pager's adapter to be set already, which is why the adapter is assigned
      // first; the configure callback leaves each tab as it is.
      TabLayoutMediator(
        binding.textTabs,
        binding.pager,
        { _, _ -> } // PresetTabsController gives the tabs their views
      ).also { it.attach() }

      PresetTabsController(binding.textTabs, categories)
    }
  }

}
