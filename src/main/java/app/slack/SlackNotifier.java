/*
 * Contract for posting a text message through the Slack API client, passing its errors up.
 */
package app.slack;

import com.slack.api.methods.SlackApiException;
import com.slack.api.methods.response.chat.ChatPostMessageResponse;

import java.io.IOException;

public interface SlackNotifier {

    ChatPostMessageResponse postMessage(String message) throws SlackApiException, IOException;
}
