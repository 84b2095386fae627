/*
 * Wraps one of eight request calls on an AsyncMethodsClientImpl so it can run later through the
 * AsyncExecutionSupplier interface. Construction only stores the client, the request and a branch
 * index, and nothing touches the client until execute runs. Execute casts the request to the type
 * its branch expects, passes it with the client to one static method of AsyncMethodsClientImpl and
 * returns what that method returns.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.apps.AdminAppsApprovedListRequest;
import com.slack.api.methods.request.admin.teams.settings.AdminTeamsSettingsSetDiscoverabilityRequest;
import com.slack.api.methods.request.chat.ChatDeleteScheduledMessageRequest;
import com.slack.api.methods.request.conversations.ConversationsLeaveRequest;
import com.slack.api.methods.request.files.FilesRevokePublicURLRequest;
import com.slack.api.methods.request.reactions.ReactionsAddRequest;
import com.slack.api.methods.request.team.TeamBillableInfoRequest;
import com.slack.api.methods.request.usergroups.users.UsergroupsUsersUpdateRequest;

public final class AsyncCallSupplierB implements AsyncExecutionSupplier {
    public final AsyncMethodsClientImpl client;
    public final SlackApiRequest request;
    public final int index;

    public AsyncCallSupplierB(AsyncMethodsClientImpl client, SlackApiRequest request, int index) {
        this.client = client;
        this.request = request;
        this.index = index;
    }

    @Override
    public final SlackApiResponse execute() {
        // The switch runs on every execute call with the same final index, so repeated calls
        // always take the same branch; index 4, for instance, always casts to
        // ConversationsLeaveRequest.
        switch (this.index) {
            case 0: return AsyncMethodsClientImpl.Z1(this.client, (FilesRevokePublicURLRequest) request);
            case 1: return AsyncMethodsClientImpl.y1(this.client, (ReactionsAddRequest) request);
            case 2: return AsyncMethodsClientImpl.C1(this.client, (TeamBillableInfoRequest) request);
            case 3: return AsyncMethodsClientImpl.C2(this.client, (UsergroupsUsersUpdateRequest) request);
            case 4: return AsyncMethodsClientImpl.N0(this.client, (ConversationsLeaveRequest) request);
            case 5: return AsyncMethodsClientImpl.V0(this.client, (ChatDeleteScheduledMessageRequest) request);
            case 6: return AsyncMethodsClientImpl.x0(this.client, (AdminAppsApprovedListRequest) request);
            // Indexes outside 0 to 6 fall through to this branch, so 7 and 100 behave alike.
            default: return AsyncMethodsClientImpl.B1(this.client, (AdminTeamsSettingsSetDiscoverabilityRequest) request);
        }
    }
}
