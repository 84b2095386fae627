/*
 * Holds a deferred call for the AsyncExecutionSupplier interface, choosing among eight static
 * methods of AsyncMethodsClientImpl by index. The constructor does no work beyond storing its
 * arguments. Only execute casts the stored request to the type that the index calls for and hands
 * it, together with the stored client, to the chosen method, returning its response.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.invite_requests.AdminInviteRequestsDenyRequest;
import com.slack.api.methods.request.conversations.ConversationsRepliesRequest;
import com.slack.api.methods.request.files.FilesCompleteUploadExternalRequest;
import com.slack.api.methods.request.files.FilesUploadV2Request;
import com.slack.api.methods.request.reminders.RemindersInfoRequest;
import com.slack.api.methods.request.team.TeamAccessLogsRequest;
import com.slack.api.methods.request.usergroups.users.UsergroupsUsersListRequest;
import com.slack.api.methods.request.users.UsersListRequest;

public final class AsyncCallSupplierD implements AsyncExecutionSupplier {
    public final AsyncMethodsClientImpl client;
    public final SlackApiRequest request;
    /**
     * Index and request type travel as a pair: with index 3 the request has to be a
     * FilesUploadV2Request, otherwise execute throws ClassCastException at the cast.
     */
    public final int index;

    public AsyncCallSupplierD(AsyncMethodsClientImpl client, SlackApiRequest request, int index) {
        this.client = client;
        this.request = request;
        this.index = index;
    }

    @Override
    public final SlackApiResponse execute() {
        switch (this.index) {
            case 0: return AsyncMethodsClientImpl.z2(this.client, (ConversationsRepliesRequest) request);
            case 1: return AsyncMethodsClientImpl.y(this.client, (TeamAccessLogsRequest) request);
            case 2: return AsyncMethodsClientImpl.O(this.client, (RemindersInfoRequest) request);
            case 3: return AsyncMethodsClientImpl.e(this.client, (FilesUploadV2Request) request);
            case 4: return AsyncMethodsClientImpl.d(this.client, (UsergroupsUsersListRequest) request);
            case 5: return AsyncMethodsClientImpl.L1(this.client, (FilesCompleteUploadExternalRequest) request);
            case 6: return AsyncMethodsClientImpl.n2(this.client, (UsersListRequest) request);
            // Reached by every index above 6 and every negative one.
            default: return AsyncMethodsClientImpl.L2(this.client, (AdminInviteRequestsDenyRequest) request);
        }
    }
}
