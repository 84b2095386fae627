package app.analytics3

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsEvent
import app.config.AppConfig
import app.tracking.AnalyticsTracker
import hh.g_2
import hh.v_2
import org.json.JSONException
import org.json.JSONObject

class AmplitudeAnalyticsTracker(context: Context) : AnalyticsTracker {
    /**
     * The client is built on the first tracked event, not when the tracker is constructed.
     */
    private val client: Lazy<g_2> = lazy(AmplitudeClientFactory(context))

    override fun track(event: AnalyticsEvent) {
        val eventName = event.name
        val arguments = event.params
        Log.d("AnalyticsTAG", "AmplitudeAnalyticsRepository EventName :............ $eventName argument $arguments")

        if (arguments != null) {
            // If JSONObject.put rejects any value, the whole conversion returns null and the event
            // is still sent, with no properties.
            fun convertToJSON(bundle: Bundle): JSONObject? {
                val json = JSONObject()
                val keySet = bundle.keySet()
                for (key in keySet) {
                    try {
                        json.put(key, bundle.get(key))
                    } catch (e: JSONException) {
                        Log.d("convertToJSON ", "convertToJSON:..... " + e.message + " ")
                        return null
                    }
                }
                return json
            }

            convertToJSON(arguments)?.let { args ->
                client.value.g(
                    eventName,
                    args
                )
                // Returning here prevents the property-less send below.
                return@track
            }
        }

        client.value.g(
            eventName,
            null
        )
    }

    class AmplitudeClientFactory(
        private val context: Context
    ) : () -> g_2 {
        override fun invoke(): g_2 {
            // Reuse the client registered for the default instance name, or register a new one.
            val client = synchronized(hh.a_2::class.java) {
                val instanceName = v_2.d(null)
                val instances = hh.a_2.a
                var instance = instances[instanceName] as g_2?
                if (instance == null) {
                    instance = g_2(instanceName)
                    instances[instanceName] = instance
                }
                instance
            }
            client.c(context, AppConfig.amplitudeApiKey)
            // The context must be an Application; any other context throws here, after the client
            // has been initialised.
            val application = context as Application
            // Track foreground sessions through the activity lifecycle callbacks.
            if (!client.C && client.a("enableForegroundTracking()")) {
                application.registerActivityLifecycleCallbacks(hh.b_2(client))
            }
            client.E = false
            return client
        }
    }
}
