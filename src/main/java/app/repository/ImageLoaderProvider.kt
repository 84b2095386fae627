/*
 * Builds a new c_2.a_2 from the stored context on every invocation.
 */
package app.repository

import android.content.Context
import ar.d_2
import kh.c_2

class ImageLoaderProvider(private val context: Context) : () -> c_2.a_2 {

    override fun invoke() = c_2.a_2(context).apply {
        a = d_2(0)
    }
}
