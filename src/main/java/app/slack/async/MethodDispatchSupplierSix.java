/*
 * Defers a single request against an AsyncMethodsClientImpl by storing it with the client and a
 * branch index. When execute runs, the switch chooses one of eight static members of that class,
 * casts the stored request to the type that member takes, and returns its SlackApiResponse. Fields
 * are final and set once, so each instance always performs the same routing. Choosing an index
 * whose request type differs from the stored request's class makes the cast throw.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.conversations.restrict_access.AdminConversationsRestrictAccessRemoveGroupRequest;
import com.slack.api.methods.request.admin.emoji.AdminEmojiAddRequest;
import com.slack.api.methods.request.conversations.ConversationsCreateRequest;
import com.slack.api.methods.request.conversations.ConversationsInviteRequest;
import com.slack.api.methods.request.conversations.ConversationsKickRequest;
import com.slack.api.methods.request.files.FilesSharedPublicURLRequest;
import com.slack.api.methods.request.oauth.OAuthAccessRequest;
import com.slack.api.methods.request.search.SearchFilesRequest;

/**
 * Runs the client method selected by the index on the stored request.
 */
public final class MethodDispatchSupplierSix implements AsyncExecutionSupplier {

    /**
     * Decides which case in execute runs. Values 0 to 6 are explicit, and the rest share the
     * default.
     */
    public final int methodIndex;

    public final SlackApiRequest request;

    public final AsyncMethodsClientImpl client;

    /**
     * Stores the arguments without validation, and any problem with them appears only when execute
     * is called.
     */
    public MethodDispatchSupplierSix(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
        this.methodIndex = methodIndex;
        this.client = client;
        this.request = request;
    }

    @Override
    public final SlackApiResponse execute() {
        // Example: index 4 with a ConversationsCreateRequest calls b3. The same request with index
        // 0 fails the ConversationsInviteRequest cast.
        switch (methodIndex) {
            case 0:
                return AsyncMethodsClientImpl.w2(client, (ConversationsInviteRequest) request);
            case 1:
                return AsyncMethodsClientImpl.m(client, (AdminConversationsRestrictAccessRemoveGroupRequest) request);
            case 2:
                return AsyncMethodsClientImpl.L(client, (FilesSharedPublicURLRequest) request);
            case 3:
                return AsyncMethodsClientImpl.s(client, (SearchFilesRequest) request);
            case 4:
                return AsyncMethodsClientImpl.b3(client, (ConversationsCreateRequest) request);
            case 5:
                return AsyncMethodsClientImpl.x2(client, (AdminEmojiAddRequest) request);
            case 6:
                return AsyncMethodsClientImpl.F2(client, (OAuthAccessRequest) request);
            // Every index not listed above, negative or above 6, arrives here and requires a
            // ConversationsKickRequest.
            default:
                return AsyncMethodsClientImpl.R2(client, (ConversationsKickRequest) request);
        }
    }
}
