package display

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lays the window out behind the system bars unless [decorFitsSystemWindows] is true.
 */
fun setupEdgeToEdge(window: Window, decorFitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
