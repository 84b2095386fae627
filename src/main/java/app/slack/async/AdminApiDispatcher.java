/*
 * Wraps a single Slack Web API call so it can run later as an AsyncExecutionSupplier. A caller
 * builds an instance with a client, a request and an index, and execute later passes the stored
 * request to the static AsyncMethodsClientImpl helper that the index selects, one of eight. All
 * three fields are final and set once in the constructor. The request's runtime class has to fit
 * the index, because each branch casts it to one concrete request type.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.apps.AdminAppsClearResolutionRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsSetConversationPrefsRequest;
import com.slack.api.methods.request.admin.users.AdminUsersInviteRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSessionResetRequest;
import com.slack.api.methods.request.files.FilesDeleteRequest;
import com.slack.api.methods.request.search.SearchMessagesRequest;
import com.slack.api.methods.request.users.UsersInfoRequest;
import com.slack.api.methods.request.views.ViewsPublishRequest;

public final class AdminApiDispatcher implements AsyncExecutionSupplier {
	/**
	 * Values 0 to 6 each pick their own case; every other int, negative or large, reaches the
	 * default branch.
	 */
	public final int methodIndex;
	public final AsyncMethodsClientImpl client;
	public final SlackApiRequest request;

	/**
	 * Nothing is checked here: the client, request and index are stored as given and first used
	 * inside execute.
	 */
	public AdminApiDispatcher(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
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
				// The cast happens here rather than in the constructor, so a mismatch such as
				// index 0 with a UsersInfoRequest throws ClassCastException only when execute
				// runs.
				result = AsyncMethodsClientImpl.z0(this.client, (AdminConversationsSetConversationPrefsRequest)this.request);
				break;
			case 1:
				result = AsyncMethodsClientImpl.M2(this.client, (AdminUsersInviteRequest)this.request);
				break;
			case 2:
				result = AsyncMethodsClientImpl.I2(this.client, (SearchMessagesRequest)this.request);
				break;
			case 3:
				result = AsyncMethodsClientImpl.j1(this.client, (ViewsPublishRequest)this.request);
				break;
			case 4:
				result = AsyncMethodsClientImpl.F(this.client, (FilesDeleteRequest)this.request);
				break;
			case 5:
				result = AsyncMethodsClientImpl.U0(this.client, (UsersInfoRequest)this.request);
				break;
			case 6:
				result = AsyncMethodsClientImpl.I0(this.client, (AdminUsersSessionResetRequest)this.request);
				break;
			default:
				// Index 7, -1 or 42 all land here, so any index outside 0 to 6 needs an
				// AdminAppsClearResolutionRequest.
				result = AsyncMethodsClientImpl.e0(this.client, (AdminAppsClearResolutionRequest)this.request);
				break;
		}

		// The helper's response is passed back without wrapping or checks, typed only as
		// SlackApiResponse.
		return result;
	}
}
