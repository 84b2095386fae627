/*
 * Sends analytics events to Amplitude, turning the event's Bundle params into a JSONObject of
 * event properties. The nested factory builds the client on the first logged event, initializing
 * it with the configured API key, enabling foreground tracking and disabling flush on close. When
 * params are null or cannot be converted, the event is still sent, without properties.
 */
package app.analytics3

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsEvent
import app.config.AppConfig
import analytics.AnalyticsTracker
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import org.json.JSONException
import org.json.JSONObject

class AmplitudeAnalyticsTracker(context: Context) : AnalyticsTracker {
    /**
     * Default lazy is synchronized, so the factory runs once even when events arrive from several
     * threads.
     */
    private val client: Lazy<AmplitudeClient> = lazy(AmplitudeClientFactory(context))

    override fun logEvent(event: AnalyticsEvent) {
        val eventName = event.name
        val arguments = event.params
        Log.d("AnalyticsTAG", "AmplitudeAnalyticsRepository EventName :............ $eventName argument $arguments")

        if (arguments != null) {
            fun convertToJSON(bundle: Bundle): JSONObject? {
                val json = JSONObject()
                val keySet = bundle.keySet()
                for (key in keySet) {
                    try {
                        json.put(key, bundle.get(key))
                    } catch (e: JSONException) {
                        Log.d("convertToJSON ", "convertToJSON:..... " + e.message + " ")
                        // Gives up on the first key that fails, so a partly filled object is never
                        // sent.
                        return null
                    }
                }
                return json
            }

            convertToJSON(arguments)?.let { args ->
                client.value.logEvent(
                    eventName,
                    args
                )
                // Skips the property-less call below.
                return@logEvent
            }
        }

        // Reached when params are null or conversion failed.
        client.value.logEvent(
            eventName,
            null
        )
    }

    class AmplitudeClientFactory(
        private val context: Context
    ) : () -> AmplitudeClient {
        override fun invoke(): AmplitudeClient {
            // The client registered for the default instance name, registered on first use.
            val client = Amplitude.getInstance()
            client.initialize(context, AppConfig.amplitudeApiKey)
            // The context must be the Application itself; any other Context makes this cast throw
            // ClassCastException.
            val application = context as Application
            // Track foreground sessions through the activity lifecycle callbacks.
            client.enableForegroundTracking(application)
            client.setFlushEventsOnClose(false)
            return client
        }
    }
}
