/*
 * Gathers several unrelated callbacks in one class that implements many interfaces. Only
 * fromBundle reads kind. The members supply a default parser list, turn on crash reporting and
 * upload stored crash shield reports, format slider values, and encode a message payload to bytes.
 * Others load a FLAC extractor constructor by reflection, parse a filename-and-contents JSON
 * object, and rebuild a timeline segment or a track set list from a Bundle. e works on static
 * state and guards the handler install with UncaughtCrashHandler.LOCK.
 */
package app.adjust

import ads.AdSchedule
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import app.crop.IntMath
import app.graph.progress.ContextHolder
import app.graph.progress.RequestBatch
import app.graph.progress.RequestBatchTask
import app.graph.progress.SdkSettings
import com.facebook.GraphRequest
import com.google.firebase.messaging.t_2
import crashhandler.UncaughtCrashHandler
import crashlog.ReportJson
import extractor.ExtractorRegistry
import extractor.ParserProvider
import extractor.ParserSpec
import instrument.InstrumentReport
import instrument.ReportFileFilter
import instrument.ReportUploadCallback
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.text.NumberFormat
import mapping.ModelMapper
import media.NavigationArgs
import media.PlaybackTimeline
import messaging.MessagePayload
import org.json.JSONException
import org.json.JSONObject
import parser.DefaultParser
import report.FilePayload
import shield.CrashGuard
import slider.ValueFormatter
import threadcheck.ThreadChecker
import tracks.TrackSet
import tracks.TrackSetList
import transform.PresetListener
import util.BundleUtil

class CompositeAdapter(val kind: Int) : PresetListener, com.facebook.internal.m_2.a_2,
    NavigationArgs.Creator, ExtractorRegistry.Loader.ConstructorSupplier, ParserProvider, ReportJson.ObjectParser,
    ValueFormatter {

    /**
     * Ignores the uri and the headers and returns a one-parser array.
     */
    override fun getExtractors(
        uri: Uri?,
        responseHeaders: Map<*, *>?
    ): Array<ParserSpec> = createExtractors()

    fun createExtractors(): Array<ParserSpec> =
        arrayOf(DefaultParser())

    /**
     * Does nothing when enabled is false. When it is true, e installs the crash handler. If the
     * CrashShield feature is on, it then sends every valid stored report in one batch.
     */
    override fun e(enabled: Boolean) {
        if (enabled) {
            // Holding the lock makes the check and the install of the default handler one step,
            // even when several threads call at once.
            synchronized(UncaughtCrashHandler.LOCK) {
                val contextHolder = ContextHolder.INSTANCE
                if (SdkSettings.isLoggingEnabled()) {
                    UncaughtCrashHandler.Reporter.sendPending()
                }

                // A repeat call only logs a warning, so the handler is not wrapped around itself a
                // second time.
                if (UncaughtCrashHandler.instance != null) {
                    Log.w("kj.c", "Already enabled!")
                } else {
                    val defaultUEH = Thread.getDefaultUncaughtExceptionHandler()
                    UncaughtCrashHandler.instance = UncaughtCrashHandler(defaultUEH)
                    Thread.setDefaultUncaughtExceptionHandler(UncaughtCrashHandler.instance)
                }
            }

            val ffa = com.facebook.internal.m_2.a
            if (com.facebook.internal.m_2.c(com.facebook.internal.m_2.b_2.CrashShield)) {
                ModelMapper.crashShieldEnabled = true
                if (SdkSettings.isLoggingEnabled() && !com.facebook.internal.g0_2.x()) {
                    val ps = IntMath.getReportDirectory()
                    // A null report directory gives an empty array, so no requests are built.
                    val crashFiles = ps?.listFiles(ReportFileFilter()) ?: arrayOf()

                    val records = ArrayList<GraphRequest>()
                    val length = crashFiles.size
                    var index = 0
                    while (index < length) {
                        val file = crashFiles[index]
                        index++
                        val rs = InstrumentReport(file)
                        // Invalid reports are skipped. A JSONException while filling params drops
                        // only that one report.
                        if (rs.isValid()) {
                            val params = JSONObject()
                            try {
                                val crashResponse = rs.toString()
                                params.put("crash_shield", crashResponse)
                                val graphVersion = GraphRequest.j
                                val accessToken = ContextHolder.getApplicationId()
                                // The path is the application id followed by /instruments, e.g. id
                                // 123 gives "123/instruments".
                                val path = String.format("%s/instruments", accessToken)
                                val postRequest = GraphRequest.c_2.h(
                                    null,
                                    path,
                                    params,
                                    ReportUploadCallback(rs)
                                )
                                records.add(postRequest)
                            } catch (_: JSONException) {
                            }
                        }
                    }
                    // The batch runs on the SDK executor, and only when at least one report
                    // produced a request.
                    if (records.isNotEmpty()) {
                        val serialRequest = RequestBatch(records)
                        val graphVersion = GraphRequest.j
                        com.facebook.internal.h0_2.c(serialRequest)
                        RequestBatchTask(serialRequest).executeOnExecutor(
                            ContextHolder.getExecutor()
                        )
                    }
                }
                // CrashGuard is switched on only inside the CrashShield branch.
                CrashGuard.enabled = enabled
            }

            val tsa = com.facebook.internal.m_2.a
            if (com.facebook.internal.m_2.c(com.facebook.internal.m_2.b_2.ThreadCheck)) {
                val state = ThreadChecker.state
            }
        }
    }

    /**
     * Truncates before formatting with the default locale, e.g. 12345.9 becomes 12345 and shows as
     * "12,345" in an English locale.
     */
    override fun formatSliderValue(value: Float): String =
        NumberFormat.getInstance().format(value.toInt())

    /**
     * An IOException while encoding is swallowed, and the method returns whatever bytes were
     * written before it, possibly none.
     */
    override fun apply(p0: Any?): Any {
        val payload = p0 as MessagePayload
        val codedOutputStreamAdapter = t_2.a
        val stream = ByteArrayOutputStream()
        try {
            codedOutputStreamAdapter.encode(stream, payload)
        } catch (_: IOException) {
        }
        return stream.toByteArray()
    }

    /**
     * Returns the FlacExtractor constructor that takes an int only when FlacLibrary.isAvailable()
     * returns true, and null otherwise. Class.forName throws when those classes are absent.
     */
    override fun createFlacExtractorConstructor(): Constructor<out ParserSpec>? {
        return if (Class.forName(
                "com.google.android.exoplayer2.ext.flac.FlacLibrary"
            ).getMethod("isAvailable").invoke(null) == true
        ) {
            Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                .asSubclass(ParserSpec::class.java)
                .getConstructor(
                    Int::class.javaPrimitiveType
                )
        } else {
            null
        }
    }

    /**
     * Reads one JSON object and keeps the last "filename" and "contents" values seen, skipping any
     * other key. It then builds a FilePayload or fails listing the missing fields.
     */
    override fun parseFileContents(reader: JsonReader): Any {
        val encoder = ReportJson.ENCODER
        var str: String? = null
        var bArr: ByteArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val nextName = reader.nextName()
            when (nextName) {
                "filename" -> {
                    str = reader.nextString()
                    if (str == null) {
                        throw NullPointerException("Null filename")
                    }
                }

                "contents" -> {
                    // Flag 2 is Base64.NO_WRAP. Malformed input makes decode throw
                    // IllegalArgumentException rather than return null.
                    bArr = Base64.decode(reader.nextString(), 2)
                    if (bArr == null) {
                        throw NullPointerException("Null contents")
                    }
                }

                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Collects the names of the missing fields, e.g. when both keys are absent the message
        // ends " filename contents".
        var str2 = if (str == null) " filename" else ""
        if (bArr == null) {
            str2 = str2.plus(" contents")
        }
        return when {
            str2.isEmpty() -> FilePayload(str!!, bArr!!)
            else -> throw IllegalStateException(
                "Missing required properties:".plus(str2)
            )
        }
    }

    /**
     * Kind 2 rebuilds a PlaybackTimeline.Segment, and any other kind rebuilds a TrackSetList.
     */
    override fun fromBundle(bundle: Bundle): NavigationArgs =
        when (kind) {
            2 -> {
                val i = bundle.getInt(PlaybackTimeline.Segment.keyFor(0), 0)
                val j = bundle.getLong(PlaybackTimeline.Segment.keyFor(1), -9223372036854775807L)
                val j2 = bundle.getLong(PlaybackTimeline.Segment.keyFor(2), 0L)
                val z = bundle.getBoolean(PlaybackTimeline.Segment.keyFor(3))
                // An absent nested bundle gives AdSchedule.NONE instead of a parsed schedule.
                val bundle3 = bundle.getBundle(PlaybackTimeline.Segment.keyFor(4))
                val bVar = if (bundle3 != null) {
                    AdSchedule.CREATOR.fromBundle(bundle3) as AdSchedule
                } else {
                    AdSchedule.NONE
                }
                PlaybackTimeline.Segment().also {
                    it.set(
                        null,
                        null,
                        i,
                        j,
                        j2,
                        bVar,
                        z
                    )
                }
            }

            else -> {
                val parcelableArrayList =
                    bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                // A missing list gives a TrackSetList built with no arguments.
                if (parcelableArrayList == null) {
                    TrackSetList()
                } else {
                    TrackSetList(
                        BundleUtil.fromBundleList(
                            TrackSet.CREATOR,
                            parcelableArrayList
                        ).toTypedArray<TrackSet?>()
                    )
                }
            }
        }
}
