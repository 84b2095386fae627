package app.adjust

import com.google.android.material.slider.LabelFormatter
import java.text.NumberFormat

/**
 * Label of a value slider: the value without its fraction, grouped for the default locale (12345.6
 * shows "12,345"). [kind] is what the screens pass for their slider; every kind reads the same.
 */
class ValueLabelFormatter(private val kind: Int) : LabelFormatter {
    override fun getFormattedValue(value: Float): String = NumberFormat.getInstance().format(value.toInt())
}
