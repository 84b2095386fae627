/*
 * Stores a client, a request and an index, then, when execute is called, routes the request to one
 * of eight static AsyncMethodsClientImpl helpers chosen by that index. Construction and execution
 * are separate steps: the constructor only records its arguments, and all work happens in execute.
 * The fields are final, so one instance always dispatches the same call with the same request. The
 * index and the request's class must agree, since each branch casts the generic SlackApiRequest to
 * the type its helper accepts.
 */
package app.slack.async;

import com.slack.api.methods.SlackApiRequest;
import com.slack.api.methods.SlackApiResponse;
import com.slack.api.methods.impl.AsyncExecutionSupplier;
import com.slack.api.methods.impl.AsyncMethodsClientImpl;
import com.slack.api.methods.request.admin.apps.AdminAppsUninstallRequest;
import com.slack.api.methods.request.admin.teams.settings.AdminTeamsSettingsSetNameRequest;
import com.slack.api.methods.request.admin.users.AdminUsersSetAdminRequest;
import com.slack.api.methods.request.admin.users.unsupported_versions.AdminUsersUnsupportedVersionsExportRequest;
import com.slack.api.methods.request.files.remote.FilesRemoteUpdateRequest;
import com.slack.api.methods.request.users.UsersLookupByEmailRequest;
import com.slack.api.methods.request.workflows.WorkflowsStepFailedRequest;
import com.slack.api.methods.request.workflows.WorkflowsUpdateStepRequest;

public final class AdminWorkflowApiDispatcher implements AsyncExecutionSupplier {
	/**
	 * Read only by the switch in execute; it is not range-checked anywhere.
	 */
	public final int methodIndex;
	public final AsyncMethodsClientImpl client;
	public final SlackApiRequest request;

	/**
	 * The index is the last parameter, though it is assigned first; the order of assignment has no
	 * effect on the result.
	 */
	public AdminWorkflowApiDispatcher(AsyncMethodsClientImpl client, SlackApiRequest request, int methodIndex) {
		this.methodIndex = methodIndex;
		this.client = client;
		this.request = request;
	}

	@Override
	public final SlackApiResponse execute() {
		SlackApiResponse result;
		// The index selects which client call runs; any other index falls through to the last one
		switch (methodIndex) {
			case 0:
				// Each helper receives the client explicitly as its first argument because these
				// are static methods on AsyncMethodsClientImpl, not instance calls.
				result = AsyncMethodsClientImpl.G1(this.client, (AdminUsersSetAdminRequest)this.request);
				break;
			case 1:
				result = AsyncMethodsClientImpl.d1(this.client, (WorkflowsStepFailedRequest)this.request);
				break;
			case 2:
				result = AsyncMethodsClientImpl.B0(this.client, (FilesRemoteUpdateRequest)this.request);
				break;
			case 3:
				result = AsyncMethodsClientImpl.o1(this.client, (AdminUsersUnsupportedVersionsExportRequest)this.request);
				break;
			case 4:
				// For example, new AdminWorkflowApiDispatcher(c, r, 4).execute() calls w(c, r) and
				// requires r to be a UsersLookupByEmailRequest.
				result = AsyncMethodsClientImpl.w(this.client, (UsersLookupByEmailRequest)this.request);
				break;
			case 5:
				result = AsyncMethodsClientImpl.A0(this.client, (WorkflowsUpdateStepRequest)this.request);
				break;
			case 6:
				result = AsyncMethodsClientImpl.z(this.client, (AdminTeamsSettingsSetNameRequest)this.request);
				break;
			default:
				// The default covers index 7 and every value outside 0 to 6, so the request must
				// then be an AdminAppsUninstallRequest.
				result = AsyncMethodsClientImpl.p1(this.client, (AdminAppsUninstallRequest)this.request);
				break;
		}

		return result;
	}
}
