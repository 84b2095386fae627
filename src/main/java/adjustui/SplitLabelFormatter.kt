package adjustui

import com.google.android.material.slider.LabelFormatter

/**
 * Label of a slider split at its centre (0..100 around 50): the signed distance from the centre,
 * e.g. 75 shows "+25" and 20 shows "-30".
 */
class SplitLabelFormatter(private val kind: Int) : LabelFormatter {
    override fun getFormattedValue(value: Float): String {
        val offset = value.toInt() - 50
        return if (offset > 0) "+$offset" else offset.toString()
    }
}
