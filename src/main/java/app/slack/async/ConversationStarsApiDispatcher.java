/*
 * Packages one Slack API request with the client and an index so that execute can run the call
 * later through the AsyncExecutionSupplier interface. Execute switches on the index, casts the
 * request to the class its branch expects, and calls one static AsyncMethodsClientImpl helper with
 * the client and that request. There are eight possible helpers: seven fixed indices and one
 * default. Fields are final and public, so the call an instance makes is fixed at construction.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.conversations.AdminConversationsConvertToPrivateRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsRenameRequest;
import com.slack.api.methods.request.admin.teams.settings.AdminTeamsSettingsSetIconRequest;
import com.slack.api.methods.request.chat.ChatDeleteRequest;
import com.slack.api.methods.request.chat.scheduled_messages.ChatScheduledMessagesListRequest;
import com.slack.api.methods.request.conversations.ConversationsCloseRequest;
import com.slack.api.methods.request.stars.StarsListRequest;
import com.slack.api.methods.request.usergroups.UsergroupsUpdateRequest;

public final class ConversationStarsApiDispatcher implements AsyncExecutionSupplier {
	/**
	 * Any int is accepted; indices 0 to 6 are distinct cases and all others share the default.
	 */
	public final int methodIndex;
	public final AsyncMethodsClientImpl client;
	public final SlackApiRequest request;

	/**
	 * The constructor stores its arguments and nothing else; every type or range error shows up
	 * later in execute.
	 */
	public ConversationStarsApiDispatcher(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
		this.methodIndex = methodIndex;
		this.client = client;
		this.request = request;
	}

	@Override
	public final SlackApiResponse execute() {
		SlackApiResponse result;
		// The index selects which client call runs; any other index falls through to the last one
		switch (methodIndex) {
			case 0:
				// Index 0 requires a UsergroupsUpdateRequest; the cast is the only type check the
				// request ever gets.
				result = AsyncMethodsClientImpl.T0(this.client, (UsergroupsUpdateRequest)this.request);
				break;
			case 1:
				result = AsyncMethodsClientImpl.O2(this.client, (AdminConversationsRenameRequest)this.request);
				break;
			case 2:
				result = AsyncMethodsClientImpl.U(this.client, (ChatDeleteRequest)this.request);
				break;
			case 3:
				result = AsyncMethodsClientImpl.d3(this.client, (AdminConversationsConvertToPrivateRequest)this.request);
				break;
			case 4:
				// For instance, index 4 with a ConversationsCloseRequest calls X(client, request)
				// and returns its response.
				result = AsyncMethodsClientImpl.X(this.client, (ConversationsCloseRequest)this.request);
				break;
			case 5:
				result = AsyncMethodsClientImpl.T(this.client, (StarsListRequest)this.request);
				break;
			case 6:
				result = AsyncMethodsClientImpl.b1(this.client, (AdminTeamsSettingsSetIconRequest)this.request);
				break;
			default:
				// Index 7 and every other value outside 0 to 6 call D2, so the request must then
				// be a ChatScheduledMessagesListRequest.
				result = AsyncMethodsClientImpl.D2(this.client, (ChatScheduledMessagesListRequest)this.request);
				break;
		}

		// Returned untouched as the generic SlackApiResponse type.
		return result;
	}
}
