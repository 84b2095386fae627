/*
 * Defers one request against an AsyncMethodsClientImpl by recording the request, the client and an
 * index that chooses among eight static members of that class. When execute is called, the index
 * picks a case, the request is cast to that case's request type, and the member's response is
 * returned directly. All three fields are final and set only in the constructor. Pairing an index
 * with a request of another type fails at the cast inside execute.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.barriers.AdminBarriersListRequest;
import com.slack.api.methods.request.admin.teams.AdminTeamsListRequest;
import com.slack.api.methods.request.admin.teams.settings.AdminTeamsSettingsInfoRequest;
import com.slack.api.methods.request.bots.BotsInfoRequest;
import com.slack.api.methods.request.calls.CallsAddRequest;
import com.slack.api.methods.request.chat.ChatPostEphemeralRequest;
import com.slack.api.methods.request.conversations.ConversationsRenameRequest;
import com.slack.api.methods.request.dnd.DndSetSnoozeRequest;

/**
 * Runs the client method selected by the index on the stored request.
 */
public final class MethodDispatchSupplierFour implements AsyncExecutionSupplier {

    public final int methodIndex;

    public final SlackApiRequest request;

    /**
     * execute only passes this along as the first argument of the chosen static member.
     */
    public final AsyncMethodsClientImpl client;

    public MethodDispatchSupplierFour(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
        this.methodIndex = methodIndex;
        this.client = client;
        this.request = request;
    }

    @Override
    public final SlackApiResponse execute() {
        // Example: index 6 with a ChatPostEphemeralRequest casts successfully and calls P2. The
        // same request under index 1 throws ClassCastException at the ConversationsRenameRequest
        // cast.
        switch (methodIndex) {
            case 0:
                return AsyncMethodsClientImpl.g(client, (AdminTeamsSettingsInfoRequest) request);
            case 1:
                return AsyncMethodsClientImpl.u(client, (ConversationsRenameRequest) request);
            case 2:
                return AsyncMethodsClientImpl.z1(client, (BotsInfoRequest) request);
            case 3:
                return AsyncMethodsClientImpl.X0(client, (AdminBarriersListRequest) request);
            case 4:
                return AsyncMethodsClientImpl.e2(client, (CallsAddRequest) request);
            case 5:
                return AsyncMethodsClientImpl.V1(client, (DndSetSnoozeRequest) request);
            case 6:
                return AsyncMethodsClientImpl.P2(client, (ChatPostEphemeralRequest) request);
            // Catches every index outside 0 to 6, so a mistyped methodIndex is not rejected but
            // routed here. There, anything but an AdminTeamsListRequest throws ClassCastException.
            default:
                return AsyncMethodsClientImpl.s2(client, (AdminTeamsListRequest) request);
        }
    }
}
