package ai.prinolix.photoeditor.framework.api.services

import android.os.Bundle
import com.applovin.impl.mediation.g_2
import com.applovin.impl.sdk.t_2
import com.inmobi.media.e5_2
import com.mbridge.msdk.foundation.tools.ad_2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Only styles 1 to 3 have names; any other value throws.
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
 * Appends to the receiver itself and returns its whole content, not just the added text.
 */
fun StringBuilder.appendInt(int: Int, string: String): String {
    return this.append(int).append(string).toString()
}

fun StringBuilder.appendObject(any: Any?, string: String): String {
    return this.append(any).append(string).toString()
}

/**
 * Also changes the receiver's own byte order. The view covers the remaining bytes at four per
 * float, so 16 remaining bytes give 4 floats.
 */
fun ByteBuffer.toFloatBuffer(): FloatBuffer =
    order(ByteOrder.nativeOrder()).asFloatBuffer()

fun reportMediationEvent(
    key: g_2,
    builder: StringBuilder,
    string1: String,
    bundle: Bundle,
    session: t_2,
    string2: String?
) {
    // Builds on whatever the caller's builder already holds; the bundle is appended through its
    // toString.
    builder.append(g_2.c(key))
    builder.append(string1)
    builder.append(bundle)
    session.d(string2, builder.toString())
}

fun logInMobiEvent(
    key: String,
    logger: e5_2,
    value: String
) {
    // key is the text reported when the tag lookup yields null
    val tag = com.inmobi.ads.controllers.a_2.k()
        ?: throw NullPointerException("$key must not be null")
    logger.c(tag, value)
}

fun logAppLovinEvent(
    key: String,
    value: String,
    session: t_2,
    string: String
) {
    // Key and value are joined without a separator before logging.
    session.a(
        string,
        StringBuilder(key).append(value).toString()
    )
}

fun logMBridgeEvent(
    key: String,
    value: String,
    tag: String
) {
    ad_2.a(tag, StringBuilder(key).append(value).toString())
}
