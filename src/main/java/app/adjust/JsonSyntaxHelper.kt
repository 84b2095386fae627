/*
 * Groups static helpers for bracket characters, type names, summing and a zero-as-null check. The
 * class also serves as a component factory and a listener event. The secondary constructor ignores
 * all its arguments.
 */
package app.adjust

import com.google.firebase.installations.FirebaseInstallationsRegistrar
import components.ComponentProvider
import components.ComponentSource
import playback.PlaybackListener
import util.ListenerList

class JsonSyntaxHelper() : ComponentProvider, ListenerList.Event {

    constructor(index: Int, timestamp: Long, eventInfo: PlaybackListener.EventInfo) : this()

    companion object {

        @JvmStatic
        fun openBracket(type: Int): Char {
            // Types 1 and 3 give '{', types 2 and 4 give '[', and any other type throws
            // NullPointerException; closeBracket mirrors this.
            return when (type) {
                1 -> '{'
                2 -> '['
                3 -> '{'
                4 -> '['
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun closeBracket(type: Int): Char {
            return when (type) {
                1 -> '}'
                2 -> ']'
                3 -> '}'
                4 -> ']'
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun typeName(type: Int): String {
            // Only 1 and 2 have names. Any other type returns the four-letter string "null", not a
            // null reference.
            return when (type) {
                1 -> "NEW"
                2 -> "TRY"
                else -> "null"
            }
        }

        @JvmStatic
        fun sumOf4(k: Int, l: Int, m: Int, n: Int): Int = k + l + m + n

        // A value of 0 stands for a null argument
        @JvmStatic
        fun checkNotNullParam(value: Int, name: String) {
            // Zero counts as null here, e.g. checkNotNullParam(0, "x") throws, while any non-zero
            // value returns quietly.
            if (value == 0) {
                val e = NullPointerException(kotlin.jvm.internal.m_2.i(name))
                kotlin.jvm.internal.m_2.j(kotlin.jvm.internal.m_2::class.java.name, e)
                throw e
            }
        }
    }

    /**
     * Delegates the whole job to the registrar's factory with the given container.
     */
    override fun createComponent(container: ComponentSource): Any? {
        return FirebaseInstallationsRegistrar.a(container)
    }

    /**
     * Throws ClassCastException unless p1 is a PlaybackListener, and otherwise calls its onEvent.
     */
    override fun invoke(p1: Any?) {
        (p1 as PlaybackListener).onEvent()
    }

}
