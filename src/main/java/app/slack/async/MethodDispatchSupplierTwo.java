/*
 * Stores a client, a request and a selector, and routes the request on execute to one of nine
 * static members of AsyncMethodsClientImpl, eight by explicit index and one by default. Each
 * branch narrows the stored SlackApiRequest with a cast to its own request class and passes it
 * together with the client. The chosen member's response is returned untouched. Because all fields
 * are final and assigned only in the constructor, the index and the request's type must already
 * agree when the object is built, or execute throws ClassCastException.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.analytics.AdminAnalyticsGetFileRequest;
import com.slack.api.methods.request.admin.conversations.ekm.AdminConversationsEkmListOriginalConnectedChannelInfoRequest;
import com.slack.api.methods.request.admin.teams.AdminTeamsAdminsListRequest;
import com.slack.api.methods.request.conversations.ConversationsArchiveRequest;
import com.slack.api.methods.request.dialog.DialogOpenRequest;
import com.slack.api.methods.request.reminders.RemindersAddRequest;
import com.slack.api.methods.request.usergroups.UsergroupsDisableRequest;
import com.slack.api.methods.request.usergroups.UsergroupsEnableRequest;
import com.slack.api.methods.request.users.UsersSetPhotoRequest;

/**
 * Runs the client method selected by the index on the stored request.
 */
public final class MethodDispatchSupplierTwo implements AsyncExecutionSupplier {

    /**
     * Explicit cases cover 0 to 7. Every other int, such as 8 or -1, takes the default branch.
     */
    public final int methodIndex;

    public final SlackApiRequest request;

    public final AsyncMethodsClientImpl client;

    /**
     * The arguments are stored unchecked, so a null or mismatched request is noticed only in
     * execute.
     */
    public MethodDispatchSupplierTwo(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
        this.methodIndex = methodIndex;
        this.client = client;
        this.request = request;
    }

    @Override
    public final SlackApiResponse execute() {
        // Example: index 3 casts to UsergroupsDisableRequest and calls P0. Passing a
        // UsergroupsEnableRequest with index 3 fails the cast, while index 0 routes it to E1.
        switch (methodIndex) {
            case 0:
                return AsyncMethodsClientImpl.E1(client, (UsergroupsEnableRequest) request);
            case 1:
                return AsyncMethodsClientImpl.k(client, (RemindersAddRequest) request);
            case 2:
                return AsyncMethodsClientImpl.J(client, (AdminConversationsEkmListOriginalConnectedChannelInfoRequest) request);
            case 3:
                return AsyncMethodsClientImpl.P0(client, (UsergroupsDisableRequest) request);
            case 4:
                return AsyncMethodsClientImpl.D0(client, (DialogOpenRequest) request);
            case 5:
                return AsyncMethodsClientImpl.b(client, (AdminTeamsAdminsListRequest) request);
            case 6:
                return AsyncMethodsClientImpl.M(client, (UsersSetPhotoRequest) request);
            case 7:
                return AsyncMethodsClientImpl.i0(client, (ConversationsArchiveRequest) request);
            // Catches every index not listed above, and requires an AdminAnalyticsGetFileRequest.
            default:
                return AsyncMethodsClientImpl.Y(client, (AdminAnalyticsGetFileRequest) request);
        }
    }
}
