/*
 * Captures a Slack API request together with the client and a branch index, and runs the matching
 * call when execute is invoked through the AsyncExecutionSupplier interface. Execute casts the
 * stored request to the class expected by the chosen branch and passes the client and request to
 * one static AsyncMethodsClientImpl helper. Eight helpers are reachable: indices 0 to 6 and a
 * default for all other values. The three fields are final and public, so an instance never
 * changes which call it makes.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.teams.AdminTeamsCreateRequest;
import com.slack.api.methods.request.admin.users.AdminUsersRemoveRequest;
import com.slack.api.methods.request.apps.connections.AppsConnectionsOpenRequest;
import com.slack.api.methods.request.auth.teams.AuthTeamsListRequest;
import com.slack.api.methods.request.calls.participants.CallsParticipantsAddRequest;
import com.slack.api.methods.request.chat.ChatScheduleMessageRequest;
import com.slack.api.methods.request.conversations.ConversationsDeclineSharedInviteRequest;
import com.slack.api.methods.request.users.UsersGetPresenceRequest;

public final class UsersApiDispatcher implements AsyncExecutionSupplier {
	/**
	 * Any int is allowed; only 0 to 6 have dedicated branches.
	 */
	public final int methodIndex;
	public final AsyncMethodsClientImpl client;
	public final SlackApiRequest request;

	/**
	 * Stores references only; neither the request nor the index is validated until execute runs.
	 */
	public UsersApiDispatcher(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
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
				// Index 0 takes a UsersGetPresenceRequest; a request of another class throws
				// ClassCastException here.
				result = AsyncMethodsClientImpl.p(this.client, (UsersGetPresenceRequest)this.request);
				break;
			case 1:
				result = AsyncMethodsClientImpl.X2(this.client, (AuthTeamsListRequest)this.request);
				break;
			case 2:
				result = AsyncMethodsClientImpl.f2(this.client, (ConversationsDeclineSharedInviteRequest)this.request);
				break;
			case 3:
				result = AsyncMethodsClientImpl.T1(this.client, (ChatScheduleMessageRequest)this.request);
				break;
			case 4:
				result = AsyncMethodsClientImpl.e1(this.client, (CallsParticipantsAddRequest)this.request);
				break;
			case 5:
				// Example: index 5 with an AppsConnectionsOpenRequest calls Z2(client, request).
				result = AsyncMethodsClientImpl.Z2(this.client, (AppsConnectionsOpenRequest)this.request);
				break;
			case 6:
				result = AsyncMethodsClientImpl.d2(this.client, (AdminTeamsCreateRequest)this.request);
				break;
			default:
				// Reached for 7 and every value outside 0 to 6, so those indices require an
				// AdminUsersRemoveRequest.
				result = AsyncMethodsClientImpl.S0(this.client, (AdminUsersRemoveRequest)this.request);
				break;
		}

		// The helper's result goes back as the generic SlackApiResponse type, with no wrapping or
		// checks.
		return result;
	}
}
