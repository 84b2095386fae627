/*
 * Binds an AsyncMethodsClientImpl, a request and an index into an AsyncExecutionSupplier whose
 * execute performs one of eight possible calls. The index fixes which static
 * AsyncMethodsClientImpl method is used and which request type the stored request is cast to
 * before the call. The method's SlackApiResponse is returned as is. All three fields are final, so
 * the choice is made once, at construction.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.conversations.AdminConversationsUnarchiveRequest;
import com.slack.api.methods.request.admin.emoji.AdminEmojiAddAliasRequest;
import com.slack.api.methods.request.admin.users.AdminUsersAssignRequest;
import com.slack.api.methods.request.chat.ChatUpdateRequest;
import com.slack.api.methods.request.conversations.ConversationsAcceptSharedInviteRequest;
import com.slack.api.methods.request.pins.PinsListRequest;
import com.slack.api.methods.request.reactions.ReactionsRemoveRequest;
import com.slack.api.methods.request.users.UsersDeletePhotoRequest;

public final class AsyncCallSupplierC implements AsyncExecutionSupplier {
    public final AsyncMethodsClientImpl client;
    public final SlackApiRequest request;
    /**
     * Values 0 to 6 each name a case; every other value goes to the default branch.
     */
    public final int index;

    public AsyncCallSupplierC(AsyncMethodsClientImpl client, SlackApiRequest request, int index) {
        this.client = client;
        this.request = request;
        this.index = index;
    }

    @Override
    public final SlackApiResponse execute() {
        switch (this.index) {
            // A null request passes this cast, or any other, and reaches the called method as
            // null.
            case 0: return AsyncMethodsClientImpl.I1(this.client, (PinsListRequest) request);
            case 1: return AsyncMethodsClientImpl.t0(this.client, (ReactionsRemoveRequest) request);
            case 2: return AsyncMethodsClientImpl.s1(this.client, (AdminEmojiAddAliasRequest) request);
            case 3: return AsyncMethodsClientImpl.b2(this.client, (AdminUsersAssignRequest) request);
            case 4: return AsyncMethodsClientImpl.T2(this.client, (ChatUpdateRequest) request);
            case 5: return AsyncMethodsClientImpl.p0(this.client, (AdminConversationsUnarchiveRequest) request);
            case 6: return AsyncMethodsClientImpl.Q2(this.client, (ConversationsAcceptSharedInviteRequest) request);
            default: return AsyncMethodsClientImpl.v(this.client, (UsersDeletePhotoRequest) request);
        }
    }
}
