/*
 * Pairs a client and a request with a selector, and when execute is called hands the request to
 * one of nine static members of AsyncMethodsClientImpl. There are eight explicit indexes and a
 * default. Each branch casts the stored SlackApiRequest to the concrete request class it expects,
 * then returns whatever response the member gives. All three fields are final and public, written
 * once by the constructor, so the routing an instance performs never changes. The caller must keep
 * index and request type consistent, since mismatches are detected only by the cast at execution
 * time.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.conversations.AdminConversationsGetConversationPrefsRequest;
import com.slack.api.methods.request.admin.conversations.restrict_access.AdminConversationsRestrictAccessListGroupsRequest;
import com.slack.api.methods.request.apps.AppsUninstallRequest;
import com.slack.api.methods.request.apps.event.authorizations.AppsEventAuthorizationsListRequest;
import com.slack.api.methods.request.chat.ChatUnfurlRequest;
import com.slack.api.methods.request.files.remote.FilesRemoteShareRequest;
import com.slack.api.methods.request.migration.MigrationExchangeRequest;
import com.slack.api.methods.request.pins.PinsAddRequest;
import com.slack.api.methods.request.users.UsersIdentityRequest;

/**
 * Runs the client method selected by the index on the stored request.
 */
public final class MethodDispatchSupplierTen implements AsyncExecutionSupplier {

    /**
     * Explicit cases run from 0 to 7. Any other value, including 8 and negatives, takes the
     * default branch.
     */
    public final int methodIndex;

    /**
     * A null here passes every cast, so the selected static member receives null.
     */
    public final SlackApiRequest request;

    public final AsyncMethodsClientImpl client;

    public MethodDispatchSupplierTen(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
        this.methodIndex = methodIndex;
        this.client = client;
        this.request = request;
    }

    @Override
    public final SlackApiResponse execute() {
        // Example: index 7 with a UsersIdentityRequest casts successfully and calls C0. Index 7
        // with a PinsAddRequest throws ClassCastException instead of reaching D.
        switch (methodIndex) {
            case 0:
                return AsyncMethodsClientImpl.D(client, (PinsAddRequest) request);
            case 1:
                return AsyncMethodsClientImpl.h2(client, (MigrationExchangeRequest) request);
            case 2:
                return AsyncMethodsClientImpl.k0(client, (AppsEventAuthorizationsListRequest) request);
            case 3:
                return AsyncMethodsClientImpl.g1(client, (FilesRemoteShareRequest) request);
            case 4:
                return AsyncMethodsClientImpl.S(client, (ChatUnfurlRequest) request);
            case 5:
                return AsyncMethodsClientImpl.m0(client, (AdminConversationsGetConversationPrefsRequest) request);
            case 6:
                return AsyncMethodsClientImpl.Y1(client, (AdminConversationsRestrictAccessListGroupsRequest) request);
            case 7:
                return AsyncMethodsClientImpl.C0(client, (UsersIdentityRequest) request);
            // Catches every unlisted index and needs an AppsUninstallRequest.
            default:
                return AsyncMethodsClientImpl.J1(client, (AppsUninstallRequest) request);
        }
    }
}
