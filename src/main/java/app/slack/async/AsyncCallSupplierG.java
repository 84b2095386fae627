/*
 * Turns one request on an AsyncMethodsClientImpl into an AsyncExecutionSupplier whose execute
 * makes the call. The constructor stores the client, request and index unchanged. Execute then
 * switches on the index to choose one of eight static AsyncMethodsClientImpl methods, casts the
 * request to that method's parameter type and returns the method's SlackApiResponse.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.conversations.whitelist.AdminConversationsWhitelistAddRequest;
import com.slack.api.methods.request.admin.teams.settings.AdminTeamsSettingsSetDefaultChannelsRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSessionInvalidateRequest;
import com.slack.api.methods.request.api.ApiTestRequest;
import com.slack.api.methods.request.chat.ChatMeMessageRequest;
import com.slack.api.methods.request.conversations.ConversationsListRequest;
import com.slack.api.methods.request.files.FilesGetUploadURLExternalRequest;
import com.slack.api.methods.request.team.profile.TeamProfileGetRequest;

public final class AsyncCallSupplierG implements AsyncExecutionSupplier {
    public final AsyncMethodsClientImpl client;
    public final SlackApiRequest request;
    /**
     * Has meaning only together with request: 5 selects the branch that casts to ApiTestRequest,
     * and 1 the one that casts to ConversationsListRequest.
     */
    public final int index;

    public AsyncCallSupplierG(AsyncMethodsClientImpl client, SlackApiRequest request, int index) {
        this.client = client;
        this.request = request;
        this.index = index;
    }

    @Override
    public final SlackApiResponse execute() {
        // A null request is not rejected here; it passes the cast and is forwarded as null.
        switch (this.index) {
            case 0: return AsyncMethodsClientImpl.F1(this.client, (AdminTeamsSettingsSetDefaultChannelsRequest) request);
            case 1: return AsyncMethodsClientImpl.i2(this.client, (ConversationsListRequest) request);
            case 2: return AsyncMethodsClientImpl.R0(this.client, (FilesGetUploadURLExternalRequest) request);
            case 3: return AsyncMethodsClientImpl.Z0(this.client, (ChatMeMessageRequest) request);
            case 4: return AsyncMethodsClientImpl.a0(this.client, (AdminConversationsWhitelistAddRequest) request);
            case 5: return AsyncMethodsClientImpl.o(this.client, (ApiTestRequest) request);
            case 6: return AsyncMethodsClientImpl.K0(this.client, (TeamProfileGetRequest) request);
            // Every index outside 0 through 6 lands on this branch.
            default: return AsyncMethodsClientImpl.n0(this.client, (AdminUsersSessionInvalidateRequest) request);
        }
    }
}
