package preset.ui

import ai.prinolix.photoeditor.text.ui.preset.PresetFragment
import ai.prinolix.photoeditor.text.ui.preset.model.PresetCategory
import app.text.preset.PresetPagerAdapter
import app.text.preset.PresetTabsController
import com.google.android.material.tabs.TabLayoutMediator
import tabs.TabStrategy

class PresetTabsBinder(private val fragment: PresetFragment) : (List<PresetCategory>) -> Unit {

  override fun invoke(categories: List<PresetCategory>) {
    // Nothing happens when the view binding is gone.
    fragment.binding?.let { binding ->
      
      val adapter = PresetPagerAdapter(
        fragmentManager = fragment.childFragmentManager,
        lifecycle    = fragment.lifecycle,
        categories = categories
      )
      // Each call builds a new adapter from the given categories and replaces the previous one.
      binding.pager.adapter = adapter

      TabLayoutMediator(
        binding.textTabs,
        binding.pager,
        TabStrategy(1)
      ).also { it.a() }

      PresetTabsController(binding.textTabs, categories)
    }
  }

}
