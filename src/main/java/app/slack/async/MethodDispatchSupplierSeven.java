/*
 * Captures a client, a request and an index, so that execute can later route the request to one of
 * eight static members of AsyncMethodsClientImpl. Each case narrows the generic request to the
 * type its member takes and passes the client alongside it. The member's response is returned
 * without change. The index and the request type are fixed at construction, and a mismatch between
 * them surfaces as a ClassCastException from execute.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.apps.AdminAppsRestrictRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsSetTeamsRequest;
import com.slack.api.methods.request.admin.emoji.AdminEmojiRenameRequest;
import com.slack.api.methods.request.admin.usergroups.AdminUsergroupsAddTeamsRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSessionResetBulkRequest;
import com.slack.api.methods.request.auth.AuthTestRequest;
import com.slack.api.methods.request.files.remote.FilesRemoteRemoveRequest;
import com.slack.api.methods.request.oauth.OAuthV2ExchangeRequest;

/**
 * Runs the client method selected by the index on the stored request.
 */
public final class MethodDispatchSupplierSeven implements AsyncExecutionSupplier {

    /**
     * Cases 0 to 6 are explicit. Any other value, for example 7 or 100, reaches the default.
     */
    public final int methodIndex;

    public final SlackApiRequest request;

    public final AsyncMethodsClientImpl client;

    /**
     * No argument is checked here, and a null client or request is stored as given.
     */
    public MethodDispatchSupplierSeven(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
        this.methodIndex = methodIndex;
        this.client = client;
        this.request = request;
    }

    @Override
    public final SlackApiResponse execute() {
        // Example: index 4 casts to OAuthV2ExchangeRequest and calls k2. If the stored request is
        // an AuthTestRequest, index 4 throws ClassCastException, while index 7 routes it to u2.
        switch (methodIndex) {
            case 0:
                return AsyncMethodsClientImpl.q2(client, (AdminConversationsSetTeamsRequest) request);
            case 1:
                return AsyncMethodsClientImpl.H1(client, (AdminEmojiRenameRequest) request);
            case 2:
                return AsyncMethodsClientImpl.L0(client, (AdminAppsRestrictRequest) request);
            case 3:
                return AsyncMethodsClientImpl.Z(client, (AdminUsersSessionResetBulkRequest) request);
            case 4:
                return AsyncMethodsClientImpl.k2(client, (OAuthV2ExchangeRequest) request);
            case 5:
                return AsyncMethodsClientImpl.i(client, (FilesRemoteRemoveRequest) request);
            case 6:
                return AsyncMethodsClientImpl.G2(client, (AdminUsergroupsAddTeamsRequest) request);
            default:
                return AsyncMethodsClientImpl.u2(client, (AuthTestRequest) request);
        }
    }
}
