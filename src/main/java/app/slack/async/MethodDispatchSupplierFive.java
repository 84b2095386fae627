/*
 * Packs a client, a request and a selector into one supplier object, so the request can be run
 * later through one of eight static members of AsyncMethodsClientImpl. execute switches on the
 * selector and narrows the stored request to the branch's request type. It then hands the client
 * and the request to that member and returns its response unchanged. Nothing is checked until
 * execute runs, and the object holds no mutable state.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.barriers.AdminBarriersUpdateRequest;
import com.slack.api.methods.request.admin.teams.settings.AdminTeamsSettingsSetDescriptionRequest;
import com.slack.api.methods.request.bookmarks.BookmarksRemoveRequest;
import com.slack.api.methods.request.reactions.ReactionsGetRequest;
import com.slack.api.methods.request.reminders.RemindersListRequest;
import com.slack.api.methods.request.rtm.RTMStartRequest;
import com.slack.api.methods.request.stars.StarsAddRequest;
import com.slack.api.methods.request.users.UsersSetActiveRequest;

/**
 * Runs the client method selected by the index on the stored request.
 */
public final class MethodDispatchSupplierFive implements AsyncExecutionSupplier {

    public final int methodIndex;

    /**
     * Held as the common SlackApiRequest type. The cast in execute must match whichever branch
     * methodIndex picks.
     */
    public final SlackApiRequest request;

    public final AsyncMethodsClientImpl client;

    public MethodDispatchSupplierFive(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
        this.methodIndex = methodIndex;
        this.client = client;
        this.request = request;
    }

    @Override
    public final SlackApiResponse execute() {
        // For example, methodIndex 4 casts the request to UsersSetActiveRequest and passes it with
        // client to W2. An index of 8 or -1 falls to the default, which expects an
        // AdminBarriersUpdateRequest.
        switch (methodIndex) {
            case 0:
                return AsyncMethodsClientImpl.i1(client, (RTMStartRequest) request);
            case 1:
                return AsyncMethodsClientImpl.q(client, (BookmarksRemoveRequest) request);
            case 2:
                return AsyncMethodsClientImpl.j(client, (ReactionsGetRequest) request);
            case 3:
                return AsyncMethodsClientImpl.E(client, (RemindersListRequest) request);
            case 4:
                return AsyncMethodsClientImpl.W2(client, (UsersSetActiveRequest) request);
            case 5:
                return AsyncMethodsClientImpl.h(client, (StarsAddRequest) request);
            case 6:
                return AsyncMethodsClientImpl.l(client, (AdminTeamsSettingsSetDescriptionRequest) request);
            default:
                return AsyncMethodsClientImpl.A(client, (AdminBarriersUpdateRequest) request);
        }
    }
}
