/*
 * Defers a call against an AsyncMethodsClientImpl until execute runs, as AsyncExecutionSupplier
 * requires. Which of eight static AsyncMethodsClientImpl methods is used depends only on the final
 * index field. The stored request is cast to that method's request type and passed with the stored
 * client, and the method's response becomes execute's result.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.barriers.AdminBarriersDeleteRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsSearchRequest;
import com.slack.api.methods.request.admin.invite_requests.AdminInviteRequestsApprovedListRequest;
import com.slack.api.methods.request.admin.usergroups.AdminUsergroupsListChannelsRequest;
import com.slack.api.methods.request.chat.ChatPostMessageRequest;
import com.slack.api.methods.request.emoji.EmojiListRequest;
import com.slack.api.methods.request.reminders.RemindersDeleteRequest;
import com.slack.api.methods.request.views.ViewsOpenRequest;

public final class AsyncCallSupplierF implements AsyncExecutionSupplier {
    public final AsyncMethodsClientImpl client;
    public final SlackApiRequest request;
    /**
     * Fixed for the lifetime of the object, so each execute on one instance picks the same method.
     */
    public final int index;

    public AsyncCallSupplierF(AsyncMethodsClientImpl client, SlackApiRequest request, int index) {
        this.client = client;
        this.request = request;
        this.index = index;
    }

    @Override
    public final SlackApiResponse execute() {
        switch (this.index) {
            case 0: return AsyncMethodsClientImpl.c(this.client, (EmojiListRequest) request);
            case 1: return AsyncMethodsClientImpl.M0(this.client, (AdminBarriersDeleteRequest) request);
            case 2: return AsyncMethodsClientImpl.V(this.client, (RemindersDeleteRequest) request);
            case 3: return AsyncMethodsClientImpl.v2(this.client, (AdminInviteRequestsApprovedListRequest) request);
            case 4: return AsyncMethodsClientImpl.o0(this.client, (AdminConversationsSearchRequest) request);
            case 5: return AsyncMethodsClientImpl.H(this.client, (ViewsOpenRequest) request);
            // Index 6 requires a ChatPostMessageRequest; any other request type here makes the
            // cast throw ClassCastException.
            case 6: return AsyncMethodsClientImpl.l1(this.client, (ChatPostMessageRequest) request);
            // Catches every index not in 0 to 6, so an out-of-range value like 12 needs an
            // AdminUsergroupsListChannelsRequest.
            default: return AsyncMethodsClientImpl.r2(this.client, (AdminUsergroupsListChannelsRequest) request);
        }
    }
}
