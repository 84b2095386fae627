package ai.prinolix.photoeditor.ui.trial

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import datasource.FilterRepositoryImpl
import app.repository.FilterRepository
import app.result.SkuDetailsInfo
import state.LoadState
import app.framework.utils.Event
import javax.inject.Inject

@HiltViewModel
class TrialInfoViewModel @Inject constructor(
    application: Application,
    client: FilterRepositoryImpl
) : AndroidViewModel(application) {

    /**
     * Held as the FilterRepository interface, although Hilt injects the concrete
     * FilterRepositoryImpl.
     */
    private val client: FilterRepository = client

    /**
     * sKU details
     */
    private val mutableEvents = MutableLiveData<Event<SkuDetailsInfo>>()
    /**
     * Only read-only LiveData is exposed, so updates can come only from inside this class. Each
     * SKU is wrapped in an Event.
     */
    val events: LiveData<Event<SkuDetailsInfo>> = mutableEvents

    /**
     * Purchase state
     */
    private val mutableState = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = mutableState
}
