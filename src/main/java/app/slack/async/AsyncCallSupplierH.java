/*
 * Packages a client, a request and a selector index as an AsyncExecutionSupplier, so the call
 * happens when execute is invoked rather than at construction. Execute uses the index to pick one
 * of eight static AsyncMethodsClientImpl methods, narrows the untyped request to the type that
 * method takes, and returns the method's response directly.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.conversations.restrict_access.AdminConversationsRestrictAccessAddGroupRequest;
import com.slack.api.methods.request.admin.emoji.AdminEmojiRemoveRequest;
import com.slack.api.methods.request.admin.invite_requests.AdminInviteRequestsApproveRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSessionSetSettingsRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSetOwnerRequest;
import com.slack.api.methods.request.conversations.ConversationsHistoryRequest;
import com.slack.api.methods.request.conversations.ConversationsListConnectInvitesRequest;
import com.slack.api.methods.request.conversations.ConversationsOpenRequest;

public final class AsyncCallSupplierH implements AsyncExecutionSupplier {
    public final AsyncMethodsClientImpl client;
    public final SlackApiRequest request;
    /**
     * Any int is accepted: values 0 to 6 map to named cases and all others to the default.
     */
    public final int index;

    public AsyncCallSupplierH(AsyncMethodsClientImpl client, SlackApiRequest request, int index) {
        this.client = client;
        this.request = request;
        this.index = index;
    }

    @Override
    public final SlackApiResponse execute() {
        switch (this.index) {
            case 0: return AsyncMethodsClientImpl.B2(this.client, (AdminEmojiRemoveRequest) request);
            case 1: return AsyncMethodsClientImpl.a3(this.client, (AdminInviteRequestsApproveRequest) request);
            case 2: return AsyncMethodsClientImpl.Y0(this.client, (AdminUsersSetOwnerRequest) request);
            case 3: return AsyncMethodsClientImpl.m1(this.client, (ConversationsOpenRequest) request);
            // Index 4 expects a ConversationsHistoryRequest; another type fails here with
            // ClassCastException.
            case 4: return AsyncMethodsClientImpl.a(this.client, (ConversationsHistoryRequest) request);
            case 5: return AsyncMethodsClientImpl.f(this.client, (AdminUsersSessionSetSettingsRequest) request);
            case 6: return AsyncMethodsClientImpl.U1(this.client, (AdminConversationsRestrictAccessAddGroupRequest) request);
            // For example, index 7 or -3 reaches this branch and needs a
            // ConversationsListConnectInvitesRequest.
            default: return AsyncMethodsClientImpl.N1(this.client, (ConversationsListConnectInvitesRequest) request);
        }
    }
}
