/*
 * Holds an async methods client, one request and an integer selector, and routes the request to
 * one of eight static members of AsyncMethodsClientImpl when execute is called. The constructor
 * sets all state once. execute only reads it, casts the request to the type its branch expects,
 * and returns that member's SlackApiResponse on the calling thread. The index and the request's
 * concrete type must agree when the object is built, or execute throws ClassCastException.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.auth.policy.AdminAuthPolicyGetEntitiesRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsGetCustomRetentionRequest;
import com.slack.api.methods.request.admin.invite_requests.AdminInviteRequestsDeniedListRequest;
import com.slack.api.methods.request.auth.AuthRevokeRequest;
import com.slack.api.methods.request.calls.CallsUpdateRequest;
import com.slack.api.methods.request.conversations.ConversationsUnarchiveRequest;
import com.slack.api.methods.request.usergroups.UsergroupsListRequest;
import com.slack.api.methods.request.views.ViewsPushRequest;

/**
 * Runs the client method selected by the index on the stored request.
 */
public final class MethodDispatchSupplierEight implements AsyncExecutionSupplier {

    /**
     * Picks the branch in execute. Values 0 to 6 each select one case, and any other value,
     * negative or above 6, goes to the default.
     */
    public final int methodIndex;

    public final SlackApiRequest request;

    public final AsyncMethodsClientImpl client;

    /**
     * Stores the three arguments without checking them, so a wrong index or a request of the wrong
     * type only surfaces when execute runs.
     */
    public MethodDispatchSupplierEight(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
        this.methodIndex = methodIndex;
        this.client = client;
        this.request = request;
    }

    @Override
    public final SlackApiResponse execute() {
        switch (methodIndex) {
            case 0:
                return AsyncMethodsClientImpl.c0(client, (ConversationsUnarchiveRequest) request);
            case 1:
                return AsyncMethodsClientImpl.E0(client, (AuthRevokeRequest) request);
            case 2:
                return AsyncMethodsClientImpl.I(client, (AdminAuthPolicyGetEntitiesRequest) request);
            case 3:
                return AsyncMethodsClientImpl.M1(client, (ViewsPushRequest) request);
            case 4:
                return AsyncMethodsClientImpl.W0(client, (AdminInviteRequestsDeniedListRequest) request);
            case 5:
                return AsyncMethodsClientImpl.K(client, (CallsUpdateRequest) request);
            case 6:
                return AsyncMethodsClientImpl.A1(client, (AdminConversationsGetCustomRetentionRequest) request);
            // Every index not matched above lands here. For example, 9 with a ViewsPushRequest
            // fails the cast to UsergroupsListRequest, so f0 is never reached.
            default:
                return AsyncMethodsClientImpl.f0(client, (UsergroupsListRequest) request);
        }
    }
}
