package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.a_2

internal class VibrateSliderListener constructor(
    private val fragment: FilterFragment
) : a_2 {

    /**
     * Logs on every call, but only user-driven changes launch work. The value is truncated, so 2.7
     * becomes 2.
     */
    override fun a(slider: Any?, value: Float, fromUser: Boolean) {
        Log.d("FilterFragment", "performing vibrate")
        if (fromUser) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                onSlideCoroutine(value.toInt(), viewModel)
            }
        }
    }
}
