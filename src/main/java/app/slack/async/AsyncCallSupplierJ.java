/*
 * Lets one call on an AsyncMethodsClientImpl run later through AsyncExecutionSupplier. The
 * constructor keeps the client, the request and an index in final public fields. Execute switches
 * on the index, casts the request to the type of the selected branch and passes it with the client
 * to one of eight static AsyncMethodsClientImpl methods, returning whatever response that method
 * gives.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.auth.policy.AdminAuthPolicyAssignEntitiesRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsArchiveRequest;
import com.slack.api.methods.request.admin.conversations.whitelist.AdminConversationsWhitelistListGroupsLinkedToChannelRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSessionGetSettingsRequest;
import com.slack.api.methods.request.calls.CallsEndRequest;
import com.slack.api.methods.request.conversations.ConversationsInfoRequest;
import com.slack.api.methods.request.files.remote.FilesRemoteAddRequest;
import com.slack.api.methods.request.search.SearchAllRequest;

public final class AsyncCallSupplierJ implements AsyncExecutionSupplier {
    public final AsyncMethodsClientImpl client;
    public final SlackApiRequest request;
    /**
     * Chooses the branch: 0 to 6 are explicit and anything else takes the default.
     */
    public final int index;

    public AsyncCallSupplierJ(AsyncMethodsClientImpl client, SlackApiRequest request, int index) {
        this.client = client;
        this.request = request;
        this.index = index;
    }

    @Override
    public final SlackApiResponse execute() {
        // Casting happens per branch, so a request of the wrong type is caught only here, as a
        // ClassCastException, and not at construction.
        switch (this.index) {
            case 0: return AsyncMethodsClientImpl.E2(this.client, (AdminConversationsArchiveRequest) request);
            case 1: return AsyncMethodsClientImpl.x(this.client, (AdminAuthPolicyAssignEntitiesRequest) request);
            case 2: return AsyncMethodsClientImpl.s0(this.client, (FilesRemoteAddRequest) request);
            case 3: return AsyncMethodsClientImpl.w1(this.client, (AdminUsersSessionGetSettingsRequest) request);
            case 4: return AsyncMethodsClientImpl.u1(this.client, (CallsEndRequest) request);
            case 5: return AsyncMethodsClientImpl.b0(this.client, (ConversationsInfoRequest) request);
            case 6: return AsyncMethodsClientImpl.o2(this.client, (SearchAllRequest) request);
            // Index 7, like any value outside 0 to 6, needs an
            // AdminConversationsWhitelistListGroupsLinkedToChannelRequest.
            default: return AsyncMethodsClientImpl.J0(this.client, (AdminConversationsWhitelistListGroupsLinkedToChannelRequest) request);
        }
    }
}
