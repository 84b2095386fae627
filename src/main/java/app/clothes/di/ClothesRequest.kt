/*
 * Holds the inputs of a clothes render request and lets callers destructure them as (context,
 * index, listener, scope).
 */
package app.clothes.di

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import render.RenderOpListener

class ClothesRequest(
    val context: Context?,
    val index: Int,
    renderOperationListener: ClothesViewModel,
    val scope: CoroutineScope?,
) {
    val listener: RenderOpListener = renderOperationListener

    /**
     * Destructuring throws NullPointerException here when context is null, and in component4 when
     * scope is null.
     */
    operator fun component1() = context!!
    operator fun component2() = index
    operator fun component3() = listener
    operator fun component4() = scope!!
}
