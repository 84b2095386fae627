/*
 * Bundles the arguments needed to run one request later through one of eight static members of
 * AsyncMethodsClientImpl. The constructor records the client, the request and a selector. execute
 * reads the selector, casts the request to the matching request class and returns the static
 * member's SlackApiResponse. Because no validation happens up front, the caller that builds the
 * object is responsible for pairing each index with the right request type.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.apps.AdminAppsApproveRequest;
import com.slack.api.methods.request.admin.conversations.AdminConversationsSetCustomRetentionRequest;
import com.slack.api.methods.request.admin.users.AdminUsersListRequest;
import com.slack.api.methods.request.bookmarks.BookmarksAddRequest;
import com.slack.api.methods.request.chat.ChatGetPermalinkRequest;
import com.slack.api.methods.request.conversations.ConversationsSetPurposeRequest;
import com.slack.api.methods.request.dnd.DndEndDndRequest;
import com.slack.api.methods.request.files.FilesInfoRequest;

/**
 * Runs the client method selected by the index on the stored request.
 */
public final class MethodDispatchSupplierOne implements AsyncExecutionSupplier {

    public final int methodIndex;

    /**
     * Typed as SlackApiRequest so one field can hold any of the eight request classes the branches
     * expect.
     */
    public final SlackApiRequest request;

    public final AsyncMethodsClientImpl client;

    /**
     * Argument order differs from the order of the assignments, which has no effect because the
     * assignments do not depend on each other.
     */
    public MethodDispatchSupplierOne(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
        this.methodIndex = methodIndex;
        this.client = client;
        this.request = request;
    }

    @Override
    public final SlackApiResponse execute() {
        // Example: index 5 needs an AdminConversationsSetCustomRetentionRequest and calls y2. Any
        // index above 6 or below 0 falls to the default and needs a FilesInfoRequest.
        switch (methodIndex) {
            case 0:
                return AsyncMethodsClientImpl.h0(client, (ConversationsSetPurposeRequest) request);
            case 1:
                return AsyncMethodsClientImpl.G0(client, (BookmarksAddRequest) request);
            case 2:
                return AsyncMethodsClientImpl.d0(client, (DndEndDndRequest) request);
            case 3:
                return AsyncMethodsClientImpl.B(client, (ChatGetPermalinkRequest) request);
            case 4:
                return AsyncMethodsClientImpl.P1(client, (AdminUsersListRequest) request);
            case 5:
                return AsyncMethodsClientImpl.y2(client, (AdminConversationsSetCustomRetentionRequest) request);
            case 6:
                return AsyncMethodsClientImpl.n(client, (AdminAppsApproveRequest) request);
            default:
                return AsyncMethodsClientImpl.W(client, (FilesInfoRequest) request);
        }
    }
}
