package app.remover

import ai.prinolix.photoeditor.framework.api.services.EditorHelpers
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import cloudbridge.SettingsCallback
import com.applovin.impl.j00_2
import com.applovin.impl.ko_2
import com.applovin.impl.o0_2
import com.applovin.impl.p8_2
import com.applovin.impl.qa_2
import com.applovin.impl.r2_2
import com.applovin.impl.t8_2
import com.applovin.impl.vd_2
import com.facebook.GraphRequest
import com.slack.api.RequestConfigurator
import com.slack.api.methods.request.apps.connections.AppsConnectionsOpenRequest
import com.slack.api.socket_mode.impl.SocketModeClientJavaWSImpl
import errors.ErrorUtils
import eventstore.EventStore
import fbcore.FacebookSettings
import fbcore.LogBehavior
import fbcore.RequestMethod
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset
import java.text.NumberFormat
import media.NavigationArgs
import media.PlaybackSpeed
import org.json.JSONException
import parser.ParserProvider
import parser.ParserSpec
import sessionencoding.SessionEncoders
import sessions.SessionEvent
import slider.PresetListener
import streamparser.StreamParser
import transport.PayloadTransformer
import versioning.LibraryVersions

// One class serving several callback interfaces; [type] selects the behaviour where they overlap.
class MixedDispatcher(val type :Int) : PresetListener,
    r2_2.a_2,
    t8_2,
    com.facebook.internal.m_2.a_2,
    EventStore.Mapper,
    NavigationArgs.Creator,
    ParserProvider,
    LibraryVersions.Extractor,
    PayloadTransformer,
    RequestConfigurator{

    /**
     * Types 1 and 3 pick their own factories; every other type falls back to vd_2.b.
     */
    override fun a(bundle: Bundle): r2_2 {
        return when(type){

            1 -> ko_2.d(bundle)

            3 -> qa_2.d(bundle)

            else -> vd_2.b(bundle)
        }
    }

    /**
     * Empty when the context has no application info, otherwise the target SDK as decimal text,
     * e.g. "34".
     */
    override fun getTargetSdkVersion(context: Context): String {
        val applicationInfo = context.applicationInfo
        return if (applicationInfo == null) {
            ""
        } else applicationInfo.targetSdkVersion.toString()
    }

    override fun a(): Array<p8_2> {
      return  o0_2.c()
    }

    override fun a(
        uri: Uri,
        map: Map<*, *>,
    ): Array<p8_2> {
        return j00_2.a(this@MixedDispatcher, uri, map)
    }

    /**
     * Type 7 expects an SQLiteDatabase and every other type a SessionEvent; any other argument
     * throws ClassCastException.
     */
    override  fun apply(obj:Any): Any {
        when (type) {
            7 -> {
                val database = obj as SQLiteDatabase
                // The join keeps only contexts referenced by at least one event; distinct drops
                // repeats when several events share a context.
                return EventStore.withCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    EditorHelpers(3)
                ) as List<*>
            } else -> {
                val event: SessionEvent = obj as SessionEvent
                val encoder = SessionEncoders.encoder
                val sw = StringWriter()
                // An IOException is swallowed, so the bytes hold whatever was written before the
                // failure, possibly nothing.
                try {
                    encoder.encode(event, sw)
                } catch (e: IOException) {
                }
                // Always UTF-8, whatever the platform default charset.
                return sw.toString().toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    override fun getDelegates(
        uri: Uri,
        map: Map<*, *>,
    ): Array<ParserSpec?> {
        return createDelegates()
    }


   fun createDelegates(): Array<ParserSpec?> {
        return  arrayOf(StreamParser())
    }

    override  fun configure(obj:Any): Any {
        return SocketModeClientJavaWSImpl.a(obj as AppsConnectionsOpenRequest.AppsConnectionsOpenRequestBuilder)
    }

    /**
     * Keys are 0 and 1 in base 36, that is "0" and "1"; a missing key gives 1.0f.
     */
    override fun createSize(bundle: Bundle): NavigationArgs {
        return  PlaybackSpeed(
            bundle.getFloat(
                Integer.toString(
                    0,
                    Character.MAX_RADIX
                ), 1.0f
            ), bundle.getFloat(
                Integer.toString(1, Character.MAX_RADIX), 1.0f
            )
        )
    }

    /**
     * Passing false does nothing for any type; type 5 only sets the enabled flag.
     */
    override  fun e(enabled : Boolean) {
        when(type){
            5 -> {
                if (enabled) {
                    FacebookSettings.enabled = true
                }

            }  else ->  {
                if (enabled) {
                    val appEvents: LogBehavior = LogBehavior.APP_EVENTS

                    try {

                        val callback = SettingsCallback()
                        val request =  GraphRequest(
                            null,
                            "/cloudbridge_settings" + FacebookSettings.appId(),
                            null,
                            RequestMethod.GET,
                            callback
                        )

                        // Logged before the request is sent, and again after a JSONException.
                        FacebookSettings.logEvent(appEvents)
                        request.d()

                    } catch (e: JSONException) {

                        ErrorUtils.handle(e)
                        FacebookSettings.logEvent(appEvents)
                    }
                }
            }
        }
    }

    override fun formatNumber(f: Float): String {
        // Truncates toward zero first, so 12345.7f shows as "12,345" in an English locale.
        return  NumberFormat.getInstance().format(f.toInt())
    }
}
