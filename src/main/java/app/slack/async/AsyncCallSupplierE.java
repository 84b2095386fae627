/*
 * Carries one pending call on an AsyncMethodsClientImpl through the AsyncExecutionSupplier
 * interface. The three constructor arguments are kept in final fields, and execute reads them back
 * to route the request, cast to its concrete type, to one of eight static AsyncMethodsClientImpl
 * methods picked by the index. That method's SlackApiResponse is returned without change.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.auth.policy.AdminAuthPolicyRemoveEntitiesRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsCreateRequest;
import com.slack.api.methods.request.bookmarks.BookmarksEditRequest;
import com.slack.api.methods.request.calls.CallsInfoRequest;
import com.slack.api.methods.request.conversations.ConversationsApproveSharedInviteRequest;
import com.slack.api.methods.request.conversations.ConversationsJoinRequest;
import com.slack.api.methods.request.conversations.ConversationsMembersRequest;
import com.slack.api.methods.request.pins.PinsRemoveRequest;

public final class AsyncCallSupplierE implements AsyncExecutionSupplier {
    public final AsyncMethodsClientImpl client;
    public final SlackApiRequest request;
    /**
     * Decides both the target method and the cast in execute; for example, 5 means
     * ConversationsMembersRequest.
     */
    public final int index;

    public AsyncCallSupplierE(AsyncMethodsClientImpl client, SlackApiRequest request, int index) {
        this.client = client;
        this.request = request;
        this.index = index;
    }

    @Override
    public final SlackApiResponse execute() {
        // Nothing is checked before the switch, so a wrong pairing of index and request shows up
        // only as a ClassCastException thrown out of execute.
        switch (this.index) {
            case 0: return AsyncMethodsClientImpl.S2(this.client, (ConversationsApproveSharedInviteRequest) request);
            case 1: return AsyncMethodsClientImpl.a2(this.client, (AdminConversationsCreateRequest) request);
            case 2: return AsyncMethodsClientImpl.W1(this.client, (ConversationsJoinRequest) request);
            case 3: return AsyncMethodsClientImpl.Q(this.client, (CallsInfoRequest) request);
            case 4: return AsyncMethodsClientImpl.t1(this.client, (BookmarksEditRequest) request);
            case 5: return AsyncMethodsClientImpl.v1(this.client, (ConversationsMembersRequest) request);
            case 6: return AsyncMethodsClientImpl.r1(this.client, (PinsRemoveRequest) request);
            // The default covers 7 and every value outside 0 to 6.
            default: return AsyncMethodsClientImpl.y0(this.client, (AdminAuthPolicyRemoveEntitiesRequest) request);
        }
    }
}
