package app.slack

import app.ads.InterstitialPaidEventListener
import com.slack.api.methods.MethodsClient
import com.slack.api.methods.SlackApiException
import com.slack.api.methods.response.chat.ChatPostMessageResponse
import java.io.IOException

class SlackChatPoster(val client: MethodsClient) : ChatMessagePoster {

    @Throws(SlackApiException::class, IOException::class)
    override fun postMessage(text: String): ChatPostMessageResponse {
        // The request is built from the text alone. Slack API and I/O errors are not caught and
        // reach the caller.
        val request = InterstitialPaidEventListener(text)
        val response = client.chatPostMessage(request)
        return response
    }
}
