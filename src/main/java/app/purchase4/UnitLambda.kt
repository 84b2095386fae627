/*
 * Provides one shared no-argument function that does nothing and returns Unit.
 */
package app.purchase4

import kotlin.jvm.internal.Lambda

/**
 * Unit Lambda
 */
class UnitLambda: Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = UnitLambda()
    }
}
