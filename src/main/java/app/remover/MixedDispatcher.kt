package app.remover

import com.google.android.material.slider.LabelFormatter
import java.text.NumberFormat

// The label formatter of the remover's brush-size slider; [type] is kept for its callers.
class MixedDispatcher(val type :Int) : LabelFormatter {

    override fun getFormattedValue(f: Float): String {
        // Truncates toward zero first, so 12345.7f shows as "12,345" in an English locale.
        return  NumberFormat.getInstance().format(f.toInt())
    }
}
