package ai.prinolix.photoeditor.framework.api.services

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import app.functions.Callback
import com.android.billingclient.api.c_2
import com.applovin.impl.r2_2
import com.applovin.impl.uh_2
import com.inmobi.media.e5_2
import com.mbridge.msdk.foundation.tools.ad_2
import events.ListenerRegistry
import formats.ContainerParser
import navigation.NavigationArgs
import navigation.PlaybackController
import parser.ParserProvider
import parser.ParserSpec
import priority.PriorityMapping
import purchases.PurchasesResponseListener
import selection.SelectionParameters
import storage.EventStore
import transport.TransportContext
import transport.TransportContextFactory

class EditorHelpers(@Suppress("UNUSED_PARAMETER") kind: Int) :
    PurchasesResponseListener,
    Callback,
    r2_2.a_2,
    EventStore.Function<Cursor, List<TransportContext>>,
    ListenerRegistry.Event<PlaybackController.Listener>,
    ParserProvider,
    NavigationArgs.Creator {

    override fun a(bundle: Bundle): r2_2 {
        return uh_2.b_2.b(bundle)
    }

    override fun onResponse(result: c_2, list: List<*>) {
    }

    /**
     * Reads from the cursor's current position to the end. Column 1 is the name, 2 the priority
     * value, 3 the optional Base64 extras.
     */
    override fun apply(cursor: Cursor): List<TransportContext> {
        @Suppress("UNUSED_VARIABLE")
        val encoding = EventStore.DEFAULT_ENCODING
        val list = ArrayList<TransportContext>()
        while (cursor.moveToNext()) {
            val builder = TransportContextFactory.builder()
            builder.setName(cursor.getString(1))
            builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)))
            val extras = cursor.getString(3)
            // A null column gives null extras rather than an empty array; flag 0 is
            // Base64.DEFAULT.
            builder.extras = if (extras == null) null else Base64.decode(extras, 0)
            list.add(builder.build())
        }
        return list
    }

    override fun createParsers(uri: Uri, headers: Map<String, List<String>>): Array<ParserSpec> {
        return defaultParsers()
    }

    fun defaultParsers(): Array<ParserSpec> {
        return arrayOf<ParserSpec>(ContainerParser())
    }

    override fun fromBundle(bundle: Bundle): NavigationArgs {
        @Suppress("UNUSED_VARIABLE")
        val defaults = SelectionParameters.DEFAULT
        val builder = SelectionParameters.Builder(bundle)
        return SelectionParameters(builder)
    }

    override fun invoke(listener: PlaybackController.Listener) {
        listener.onRenderedFirstFrame()
    }
}

fun sendInMobiEvent(
    key: String,
    logger: e5_2,
    value: String
) {
    // key is the text reported when the tag lookup yields null
    val tag = com.inmobi.ads.controllers.a_2.k()
        ?: throw NullPointerException("$key must not be null")
    logger.b(tag, value)
}

fun sendMBridgeEvent(
    key: String,
    value: String,
    tag: String
) {
    // Key and value are joined with no separator, so "id=" and "7" log "id=7".
    ad_2.b(tag, StringBuilder(key).append(value).toString())
}

/**
 * This is the inverse of fileTypeName. Matching is exact and case-sensitive, so "jpeg" throws
 * IllegalArgumentException, and null throws NullPointerException.
 */
fun String?.parseFileType(): Int {
    if (this == null) throw NullPointerException("Name is null")
    return when (this) {
        "JPEG" -> 1
        "PNG" -> 2
        "PDF" -> 3
        else -> throw IllegalArgumentException("No enum constant ai.prinolix.photoeditor.framework.editingsession.FileType.${this}")
    }
}

fun Int.fileTypeName(): String {
    return when (this) {
        1 -> "JPEG"
        2 -> "PNG"
        3 -> "PDF"
        else -> throw NullPointerException()
    }
}

/**
 * Unlike fileTypeName, this never throws; an unknown type reads "null".
 */
fun Int.displayFileType(): String {
    return when (this) {
        1 -> "JPEG"
        2 -> "PNG"
        3 -> "PDF"
        else -> "null"
    }
}

/**
 * Several ids share an endpoint: 3, 4 and 7 all map to "enhance". Anything outside 1 to 13 throws.
 */
fun Int.modelName(): String {
    return when (this) {
        1 -> "u2net"
        2 -> "sky"
        3 -> "enhance"
        4 -> "enhance"
        5 -> "skinretouch"
        6 -> "portraitv2"
        7 -> "enhance"
        8 -> "portrait"
        9 -> "enhancev2"
        10 -> "recolor"
        11 -> "dehaze"
        12 -> "objectremover"
        13 -> "vtoonify"
        else -> throw NullPointerException()
    }
}

/**
 * This is the lowercase counterpart of fileTypeName, with the same 1 to 3 range.
 */
fun Int.extension(): String {
    return when (this) {
        1 -> "jpeg"
        2 -> "png"
        3 -> "pdf"
        else -> throw NullPointerException()
    }
}

/**
 * These are MIME types for the same 1 to 3 codes, and 3 is a PDF rather than an image.
 */
fun Int.mimeType(): String {
    return when (this) {
        1 -> "image/jpeg"
        2 -> "image/png"
        3 -> "application/pdf"
        else -> throw NullPointerException()
    }
}
