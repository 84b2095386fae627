/*
 * Holds a pending Slack API call as an AsyncExecutionSupplier: the constructor captures the
 * client, the request and a selector index, and execute performs the call. Execute maps the index
 * to one of eight static helpers on AsyncMethodsClientImpl, casts the request to that helper's
 * request class, and returns whatever the helper produces. Nothing is shared between instances,
 * and the final fields mean each instance runs exactly one fixed call. A request whose class does
 * not match the chosen branch makes execute throw ClassCastException.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.conversations.AdminConversationsDeleteRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsDisconnectSharedRequest;
import com.slack.api.methods.request.admin.invite_requests.AdminInviteRequestsListRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSessionClearSettingsRequest;
import com.slack.api.methods.request.calls.participants.CallsParticipantsRemoveRequest;
import com.slack.api.methods.request.conversations.ConversationsSetTopicRequest;
import com.slack.api.methods.request.openid.connect.OpenIDConnectUserInfoRequest;
import com.slack.api.methods.request.users.profile.UsersProfileSetRequest;

public final class ConversationApiDispatcher implements AsyncExecutionSupplier {
	/**
	 * The selector for execute: 0 to 6 name their own branches, and any other value uses the
	 * default.
	 */
	public final int methodIndex;
	public final AsyncMethodsClientImpl client;
	public final SlackApiRequest request;

	/**
	 * Pure capture: no validation or copying happens, so the request object is shared with whoever
	 * built it.
	 */
	public ConversationApiDispatcher(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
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
				// Index 0 is the only path that takes a ConversationsSetTopicRequest; passing it
				// with another index fails at that branch's cast.
				result = AsyncMethodsClientImpl.m2(this.client, (ConversationsSetTopicRequest)this.request);
				break;
			case 1:
				result = AsyncMethodsClientImpl.O0(this.client, (AdminUsersSessionClearSettingsRequest)this.request);
				break;
			case 2:
				result = AsyncMethodsClientImpl.p2(this.client, (OpenIDConnectUserInfoRequest)this.request);
				break;
			case 3:
				result = AsyncMethodsClientImpl.k1(this.client, (CallsParticipantsRemoveRequest)this.request);
				break;
			case 4:
				result = AsyncMethodsClientImpl.A2(this.client, (UsersProfileSetRequest)this.request);
				break;
			case 5:
				// Example: index 5 with an AdminConversationsDeleteRequest reaches U2; index 5
				// with any other request class throws on this cast.
				result = AsyncMethodsClientImpl.U2(this.client, (AdminConversationsDeleteRequest)this.request);
				break;
			case 6:
				result = AsyncMethodsClientImpl.v0(this.client, (AdminInviteRequestsListRequest)this.request);
				break;
			default:
				// Reached for 7 and also for out-of-range values like -3 or 100, which therefore
				// still need an AdminConversationsDisconnectSharedRequest.
				result = AsyncMethodsClientImpl.f1(this.client, (AdminConversationsDisconnectSharedRequest)this.request);
				break;
		}

		// Each branch assigns result exactly once before breaking, so it is always set when the
		// switch ends.
		return result;
	}
}
