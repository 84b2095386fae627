/*
 * Keeps a client, a request and an index so the request can be executed later through one of eight
 * static members of AsyncMethodsClientImpl. execute switches on the index, narrows the request to
 * the class that branch takes, and returns the member's SlackApiResponse directly. Nothing is
 * validated at construction, so a request whose class does not match its index is detected only by
 * the cast in execute.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.apps.AdminAppsRequestsCancelRequest;
import com.slack.api.methods.request.admin.apps.AdminAppsRequestsListRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsGetTeamsRequest;
import com.slack.api.methods.request.admin.teams.owners.AdminTeamsOwnersListRequest;
import com.slack.api.methods.request.bookmarks.BookmarksListRequest;
import com.slack.api.methods.request.dnd.DndEndSnoozeRequest;
import com.slack.api.methods.request.oauth.OAuthTokenRequest;
import com.slack.api.methods.request.users.UsersConversationsRequest;

/**
 * Runs the client method selected by the index on the stored request.
 */
public final class MethodDispatchSupplierThree implements AsyncExecutionSupplier {

    /**
     * Values 0 to 6 select explicit cases. Every other int, negative or larger, selects the
     * default.
     */
    public final int methodIndex;

    public final SlackApiRequest request;

    public final AsyncMethodsClientImpl client;

    /**
     * Assignment order does not matter, because the three assignments are independent.
     */
    public MethodDispatchSupplierThree(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
        this.methodIndex = methodIndex;
        this.client = client;
        this.request = request;
    }

    @Override
    public final SlackApiResponse execute() {
        // Example: index 2 casts the request to OAuthTokenRequest and calls P. If the request is a
        // BookmarksListRequest, index 2 throws ClassCastException, while index 0 routes it to x1.
        switch (methodIndex) {
            case 0:
                return AsyncMethodsClientImpl.x1(client, (BookmarksListRequest) request);
            case 1:
                return AsyncMethodsClientImpl.N(client, (AdminConversationsGetTeamsRequest) request);
            case 2:
                return AsyncMethodsClientImpl.P(client, (OAuthTokenRequest) request);
            case 3:
                return AsyncMethodsClientImpl.G(client, (DndEndSnoozeRequest) request);
            case 4:
                return AsyncMethodsClientImpl.r0(client, (AdminAppsRequestsListRequest) request);
            case 5:
                return AsyncMethodsClientImpl.q0(client, (AdminTeamsOwnersListRequest) request);
            case 6:
                return AsyncMethodsClientImpl.t(client, (UsersConversationsRequest) request);
            // Reached by any index outside 0 to 6, and expects an AdminAppsRequestsCancelRequest.
            default:
                return AsyncMethodsClientImpl.h1(client, (AdminAppsRequestsCancelRequest) request);
        }
    }
}
