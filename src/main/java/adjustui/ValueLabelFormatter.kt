package adjustui

import com.google.android.material.slider.LabelFormatter

/** Slider label showing the value as a whole number, e.g. 42.7 shows "42". */
class ValueLabelFormatter(private val kind: Int) : LabelFormatter {
    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}
