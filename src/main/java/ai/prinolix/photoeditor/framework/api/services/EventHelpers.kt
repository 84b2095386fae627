/*
 * Provides string and buffer helpers. @file:JvmName makes Java callers reach them as static
 * methods of EventHelpers.
 */
@file:JvmName("EventHelpers")

package ai.prinolix.photoeditor.framework.api.services

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Style codes 1 to 3 map to names, and any other code throws NullPointerException.
 */
fun Int.styleName(): String {
    return when (this) {
        1 -> "cartoon1"
        2 -> "cartoon4"
        3 -> "illustration2-d"
        else -> throw NullPointerException()
    }
}

fun String.concat(style: String, fps: String): String {
    return this + style + fps
}

/**
 * The builder keeps the appended text, so repeated calls accumulate. A builder holding "a" returns
 * "a5x" for (5, "x").
 */
fun StringBuilder.appendInt(int: Int, string: String): String {
    return this.append(int).append(string).toString()
}

fun StringBuilder.appendObject(any: Any?, string: String): String {
    return this.append(any).append(string).toString()
}

/**
 * order changes the receiver's byte order, and the float view shares its content.
 */
fun ByteBuffer.toFloatBuffer(): FloatBuffer =
    order(ByteOrder.nativeOrder()).asFloatBuffer()
