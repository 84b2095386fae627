/*
 * Posts text to the channel named by Secrets.slackChannel through a Slack MethodsClient and
 * returns the raw response. Slack API errors and I/O failures propagate to the caller, as the
 * Throws annotation declares.
 */
package app.slack

import app.secrets.Secrets
import com.slack.api.RequestConfigurator
import com.slack.api.methods.MethodsClient
import com.slack.api.methods.SlackApiException
import com.slack.api.methods.request.chat.ChatPostMessageRequest.ChatPostMessageRequestBuilder
import com.slack.api.methods.response.chat.ChatPostMessageResponse
import java.io.IOException

class SlackChatPoster(val client: MethodsClient) : SlackNotifier {

    @Throws(SlackApiException::class, IOException::class)
    override fun postMessage(text: String): ChatPostMessageResponse {
        // The configurator fills in the builder lazily, and the client applies it when the call is
        // made.
        val request = RequestConfigurator<ChatPostMessageRequestBuilder> { it.channel(Secrets.slackChannel).text(text) }
        val response = client.chatPostMessage(request)
        return response
    }
}
