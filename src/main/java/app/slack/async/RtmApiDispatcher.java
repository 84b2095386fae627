/*
 * Defers a Slack API request until execute is invoked, as an AsyncExecutionSupplier built from a
 * client, a request and an index. Execute turns the index into one of eight static
 * AsyncMethodsClientImpl helper calls, casting the stored request to the class that helper takes.
 * The constructor does no work, so any mismatch between index and request class surfaces only at
 * execute as ClassCastException. All state is three final fields set once.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.barriers.AdminBarriersCreateRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSetExpirationRequest;
import com.slack.api.methods.request.openid.connect.OpenIDConnectTokenRequest;
import com.slack.api.methods.request.reactions.ReactionsListRequest;
import com.slack.api.methods.request.rtm.RTMConnectRequest;
import com.slack.api.methods.request.stars.StarsRemoveRequest;
import com.slack.api.methods.request.team.TeamBillingInfoRequest;
import com.slack.api.methods.request.usergroups.UsergroupsCreateRequest;

public final class RtmApiDispatcher implements AsyncExecutionSupplier {
	/**
	 * Chooses the call in execute; values beyond 0 to 6, including negatives, all select the
	 * default helper.
	 */
	public final int methodIndex;
	public final AsyncMethodsClientImpl client;
	public final SlackApiRequest request;

	/**
	 * Arguments are kept as given; the index parameter comes last even though it is stored first.
	 */
	public RtmApiDispatcher(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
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
				// Index 0 pairs with RTMConnectRequest; the cast fails if the stored request is
				// any other class.
				result = AsyncMethodsClientImpl.n1(this.client, (RTMConnectRequest)this.request);
				break;
			case 1:
				result = AsyncMethodsClientImpl.j2(this.client, (UsergroupsCreateRequest)this.request);
				break;
			case 2:
				result = AsyncMethodsClientImpl.Q1(this.client, (ReactionsListRequest)this.request);
				break;
			case 3:
				result = AsyncMethodsClientImpl.H0(this.client, (AdminBarriersCreateRequest)this.request);
				break;
			case 4:
				// Example: index 4 with a TeamBillingInfoRequest runs g0(client, request).
				result = AsyncMethodsClientImpl.g0(this.client, (TeamBillingInfoRequest)this.request);
				break;
			case 5:
				result = AsyncMethodsClientImpl.J2(this.client, (StarsRemoveRequest)this.request);
				break;
			case 6:
				result = AsyncMethodsClientImpl.K2(this.client, (AdminUsersSetExpirationRequest)this.request);
				break;
			default:
				// Default branch for 7 and all out-of-range indices, which therefore require an
				// OpenIDConnectTokenRequest.
				result = AsyncMethodsClientImpl.c3(this.client, (OpenIDConnectTokenRequest)this.request);
				break;
		}

		// Always assigned by exactly one branch before this return.
		return result;
	}
}
