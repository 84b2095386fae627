package ai.prinolix.custom.ui.categories

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.CategoryBO
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.categories.collectCategories
import b0.ConfigRepository
import category.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The category screen of a custom source: the source's categories (read from [configSource] once
 * [configs] is set) and its recently used images ([repository]).
 */
@HiltViewModel
class CategoryViewModel @Inject constructor(
    val configSource: CategoryRepository,
    val repository: ConfigRepository
) : ViewModel() {

    lateinit var configs: CustomConfig

    val categories: LiveData<List<CategoryBO>> = liveData { collectCategories(this@CategoryViewModel) }
}
