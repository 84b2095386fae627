/*
 * Carries MainActivity's one-shot events on three LiveData channels (unit, message, image) and
 * runs image parsing off the main thread. Each public property exposes the same MutableLiveData
 * instance as its private twin.
 */
package com.velvenia.pictroEdit.ui

import ai.prinolix.photoeditor.framework.models.InAppImage
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.parseImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.framework.utils.Event

class MainViewModel : ViewModel() {

    private val unitEvent = MutableLiveData<Event<Unit>>()
    val unitEvents: MutableLiveData<Event<Unit>> = unitEvent

    private val messageEvent = MutableLiveData<Event<String>>()
    val messageEvents: MutableLiveData<Event<String>> = messageEvent

    private val imageEvent = MutableLiveData<Event<InAppImage>>()
    val imageEvents: MutableLiveData<Event<InAppImage>> = imageEvent


    /**
     * Parsing runs on Dispatchers.IO in viewModelScope, so it is cancelled when the view model is
     * cleared. The three-argument call resolves to the imported app.di.parseImage, not back to
     * this two-argument method.
     */
    fun parseImage(activity: MainActivity, data: Uri){
        viewModelScope.launch(Dispatchers.IO) {
            parseImage(activity, data, this@MainViewModel)
        }
    }
}
