package ui

import android.widget.SeekBar
import clicks.SelectionListenerWrapper

/** Binding adapter of the text tool's seek bars. */
object BindingAdapters {

    /** What [setSeekBarListener] accepts: a [SelectionListenerWrapper]. */
    interface Listener

    /** Reports each progress change of [seekBar] as (wrapper index, progress, fromUser). */
    @JvmStatic
    fun setSeekBarListener(seekBar: SeekBar, listener: SelectionListenerWrapper?) {
        seekBar.setOnSeekBarChangeListener(listener?.let {
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) =
                    it.listener.onSelectionChanged(it.index, progress, fromUser)

                override fun onStartTrackingTouch(bar: SeekBar) = Unit

                override fun onStopTrackingTouch(bar: SeekBar) = Unit
            }
        })
    }
}
