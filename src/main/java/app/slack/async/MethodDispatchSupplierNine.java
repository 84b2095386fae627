/*
 * Stores a client, a request and a selector, and on execute forwards the request to one of nine
 * static members of AsyncMethodsClientImpl, eight by explicit index plus a default. Each branch
 * casts the stored SlackApiRequest to its own concrete type before the call, so the index chosen
 * at construction must match the request's class. The result of the chosen member is returned as
 * is, and the object keeps no state beyond its three final fields.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.conversations.AdminConversationsInviteRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsRemoveCustomRetentionRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSessionListRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSetRegularRequest;
import com.slack.api.methods.request.conversations.ConversationsMarkRequest;
import com.slack.api.methods.request.dnd.DndInfoRequest;
import com.slack.api.methods.request.files.FilesListRequest;
import com.slack.api.methods.request.files.FilesUploadRequest;
import com.slack.api.methods.request.files.remote.FilesRemoteInfoRequest;

/**
 * Runs the client method selected by the index on the stored request.
 */
public final class MethodDispatchSupplierNine implements AsyncExecutionSupplier {

    /**
     * The explicit cases cover 0 to 7. Every other int, including 8 and negatives, goes to the
     * default branch.
     */
    public final int methodIndex;

    public final SlackApiRequest request;

    public final AsyncMethodsClientImpl client;

    /**
     * A null request passes every cast, so null reaches the selected static member unchanged.
     */
    public MethodDispatchSupplierNine(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
        this.methodIndex = methodIndex;
        this.client = client;
        this.request = request;
    }

    @Override
    public final SlackApiResponse execute() {
        // Example: index 0 with a FilesUploadRequest calls K1. Index 0 with a FilesListRequest
        // throws ClassCastException at the cast, before K1 is reached.
        switch (methodIndex) {
            case 0:
                return AsyncMethodsClientImpl.K1(client, (FilesUploadRequest) request);
            case 1:
                return AsyncMethodsClientImpl.w0(client, (AdminUsersSetRegularRequest) request);
            case 2:
                return AsyncMethodsClientImpl.l2(client, (AdminConversationsInviteRequest) request);
            case 3:
                return AsyncMethodsClientImpl.Y2(client, (FilesListRequest) request);
            case 4:
                return AsyncMethodsClientImpl.r(client, (ConversationsMarkRequest) request);
            case 5:
                return AsyncMethodsClientImpl.Q0(client, (AdminConversationsRemoveCustomRetentionRequest) request);
            case 6:
                return AsyncMethodsClientImpl.t2(client, (DndInfoRequest) request);
            case 7:
                return AsyncMethodsClientImpl.q1(client, (FilesRemoteInfoRequest) request);
            // Reached for any index above 7 or below 0, and requires an
            // AdminUsersSessionListRequest.
            default:
                return AsyncMethodsClientImpl.S1(client, (AdminUsersSessionListRequest) request);
        }
    }
}
