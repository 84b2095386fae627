/*
 * Holds the category and search repositories and the config for the gallery screen, and exposes
 * results, a LiveData that runs the category fetch on the main dispatcher once it is observed.
 * Reading config before it is assigned throws, so the fragment sets it from its navigation
 * arguments first.
 */
package ai.prinolix.custom.ui.google

import ai.prinolix.custom.config.CustomConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import category.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.google.nav.CategoriesFetchCoroutine
import app.google.nav.ItemClickHandler
import items.ItemState
import kotlinx.coroutines.Dispatchers
import network.search.SearchRepository
import javax.inject.Inject

@HiltViewModel
class GoogleSearchViewModel @Inject constructor(
    repository: CategoryRepository,
    val queryCache: SearchRepository,
) : ViewModel(), ItemClickHandler {

    val repository: CategoryRepository = repository
    lateinit var config: CustomConfig
    private val query = MutableLiveData("")
    /**
     * The fetch block receives this view model, so the repositories and config above are reachable
     * from it.
     */
    val results = liveData(Dispatchers.Main) {
        CategoriesFetchCoroutine(this, this@GoogleSearchViewModel).invokeSuspend()
    }

    override fun onItemClick(selected: ItemState) {

    }
}
