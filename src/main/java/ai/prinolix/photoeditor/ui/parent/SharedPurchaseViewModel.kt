/*
 * Carries close requests as Event values through dismissEvents, which PurchaseParentFragment
 * observes to dismiss its dialog.
 */
package ai.prinolix.photoeditor.ui.parent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.framework.utils.Event
import javax.inject.Inject

@HiltViewModel
internal class SharedPurchaseViewModel  @Inject constructor() : ViewModel() {


    private val mutableDismiss = MutableLiveData<Event<Unit>>()
    val dismissEvents : MutableLiveData<Event<Unit>> = mutableDismiss

    fun close(){
        // Uses postValue, so close() can be called from any thread.
        mutableDismiss.postValue(Event(Unit))
    }


}
