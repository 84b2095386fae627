/*
 * Defers one of nine request calls on an AsyncMethodsClientImpl behind the AsyncExecutionSupplier
 * interface. The constructor only stores a client, an untyped request and an index in final
 * fields. Later, execute switches on the index to choose a static AsyncMethodsClientImpl method,
 * casts the request to that method's request type, passes both along and returns the method's
 * SlackApiResponse unchanged.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.apps.AdminAppsRestrictedListRequest;
import com.slack.api.methods.request.admin.emoji.AdminEmojiListRequest;
import com.slack.api.methods.request.admin.usergroups.AdminUsergroupsAddChannelsRequest;
import com.slack.api.methods.request.admin.usergroups.AdminUsergroupsRemoveChannelsRequest;
import com.slack.api.methods.request.conversations.ConversationsInviteSharedRequest;
import com.slack.api.methods.request.dnd.DndTeamInfoRequest;
import com.slack.api.methods.request.files.remote.FilesRemoteListRequest;
import com.slack.api.methods.request.team.TeamInfoRequest;
import com.slack.api.methods.request.views.ViewsUpdateRequest;

public final class AsyncCallSupplierA implements AsyncExecutionSupplier {
    public final AsyncMethodsClientImpl client;
    public final SlackApiRequest request;
    /**
     * Must agree with the runtime type of request: index 2 pairs with an
     * AdminAppsRestrictedListRequest, and a mismatch surfaces only when execute casts, as a
     * ClassCastException.
     */
    public final int index;

    public AsyncCallSupplierA(AsyncMethodsClientImpl client, SlackApiRequest request, int index) {
        this.client = client;
        this.request = request;
        this.index = index;
    }

    @Override
    public final SlackApiResponse execute() {
        switch (this.index) {
            case 0: return AsyncMethodsClientImpl.H2(this.client, (TeamInfoRequest) request);
            case 1: return AsyncMethodsClientImpl.F0(this.client, (DndTeamInfoRequest) request);
            case 2: return AsyncMethodsClientImpl.u0(this.client, (AdminAppsRestrictedListRequest) request);
            case 3: return AsyncMethodsClientImpl.l0(this.client, (AdminUsergroupsRemoveChannelsRequest) request);
            case 4: return AsyncMethodsClientImpl.O1(this.client, (ViewsUpdateRequest) request);
            case 5: return AsyncMethodsClientImpl.R(this.client, (AdminUsergroupsAddChannelsRequest) request);
            case 6: return AsyncMethodsClientImpl.V2(this.client, (ConversationsInviteSharedRequest) request);
            case 7: return AsyncMethodsClientImpl.j0(this.client, (AdminEmojiListRequest) request);
            // Any index other than 0 through 7, such as 8 or -1, lands here and needs a
            // FilesRemoteListRequest.
            default: return AsyncMethodsClientImpl.D1(this.client, (FilesRemoteListRequest) request);
        }
    }
}
