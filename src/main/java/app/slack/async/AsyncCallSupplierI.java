/*
 * Stores a pending call for an AsyncMethodsClientImpl behind the AsyncExecutionSupplier interface
 * and performs it in execute. The index chosen at construction decides which of eight static
 * AsyncMethodsClientImpl methods receives the client and the request. The request is first cast to
 * that method's request type, and the returned SlackApiResponse is passed straight back.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.conversations.whitelist.AdminConversationsWhitelistRemoveRequest;
import com.slack.api.methods.request.oauth.OAuthV2AccessRequest;
import com.slack.api.methods.request.reminders.RemindersCompleteRequest;
import com.slack.api.methods.request.team.TeamIntegrationLogsRequest;
import com.slack.api.methods.request.team.TeamPreferencesListRequest;
import com.slack.api.methods.request.users.UsersSetPresenceRequest;
import com.slack.api.methods.request.users.profile.UsersProfileGetRequest;
import com.slack.api.methods.request.workflows.WorkflowsStepCompletedRequest;

public final class AsyncCallSupplierI implements AsyncExecutionSupplier {
    public final AsyncMethodsClientImpl client;
    public final SlackApiRequest request;
    /**
     * Ties the instance to one branch for good, since the field is final.
     */
    public final int index;

    public AsyncCallSupplierI(AsyncMethodsClientImpl client, SlackApiRequest request, int index) {
        this.client = client;
        this.request = request;
        this.index = index;
    }

    @Override
    public final SlackApiResponse execute() {
        // The index and the request's runtime type must line up: index 2 with a
        // RemindersCompleteRequest, index 5 with a UsersSetPresenceRequest. A mismatch throws
        // ClassCastException from execute.
        switch (this.index) {
            case 0: return AsyncMethodsClientImpl.R1(this.client, (WorkflowsStepCompletedRequest) request);
            case 1: return AsyncMethodsClientImpl.g2(this.client, (TeamPreferencesListRequest) request);
            case 2: return AsyncMethodsClientImpl.N2(this.client, (RemindersCompleteRequest) request);
            case 3: return AsyncMethodsClientImpl.c1(this.client, (AdminConversationsWhitelistRemoveRequest) request);
            case 4: return AsyncMethodsClientImpl.X1(this.client, (UsersProfileGetRequest) request);
            case 5: return AsyncMethodsClientImpl.c2(this.client, (UsersSetPresenceRequest) request);
            case 6: return AsyncMethodsClientImpl.a1(this.client, (TeamIntegrationLogsRequest) request);
            // All indexes other than 0 to 6 use this branch.
            default: return AsyncMethodsClientImpl.C(this.client, (OAuthV2AccessRequest) request);
        }
    }
}
