/*
 * Wraps the platform ad-services MeasurementManager, which reports results through callbacks, in
 * suspend functions. The abstract class declares source registration, trigger registration and an
 * API status query. The nested platform class gets the manager from the context once. Each
 * overridden call suspends the coroutine and hands the manager an outcome receiver built from the
 * continuation by TypeAdapter, so the caller resumes only when the platform reports a result or an
 * error.
 */
package app.attribution

import android.Manifest
import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import app.bundle.TypeAdapter
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementProvider {

    /**
     * The input event is passed to the platform unchanged; a null event registers the source as a
     * view rather than a click.
     */
    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    abstract suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    )

    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    abstract suspend fun registerTrigger(trigger: Uri)

    /**
     * Returns the status integer the platform delivers to the outcome receiver, unmodified.
     */
    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    abstract suspend fun getApiStatus(): Int

    /**
     * Platform-backed implementation whose three overrides each stay suspended until the manager's
     * callback fires.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementProvider(context: Context) : MeasurementProvider() {

        /**
         * Resolved once at construction, so every call on this instance goes to the same manager.
         */
        val manager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
        override suspend fun getApiStatus(): Int {
            // Runnable::run runs the callback on whatever thread the platform delivers it, so the
            // continuation is resumed there without switching threads.
            return suspendCancellableCoroutine<Int> { cont ->
                manager.getMeasurementApiStatus(Runnable::run, TypeAdapter.toOutcomeReceiver(cont))
            }
        }

        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Unit> { cont ->
                manager.registerSource(attributionSource, inputEvent, BaseHomeBinding(), TypeAdapter.toOutcomeReceiver(cont))
            }
        }

        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
        override suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Unit> { cont ->
                manager.registerTrigger(trigger, BaseHomeBinding(), TypeAdapter.toOutcomeReceiver(cont))
            }
        }

        suspend fun registerWebSource(request: WebSourceRequest) {
            suspendCancellableCoroutine<Unit> {
                buildDeletionRequest()
            }
        }

        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
        suspend fun registerWebTrigger(trigger: WebTriggerRequest) {
            suspendCancellableCoroutine<Unit> {
                buildWebTriggerRequest()
            }
        }

        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
        suspend fun registerAppInstall(request: AppInstallRequest) {
            suspendCancellableCoroutine<Unit> {
                buildAppInstallRequest()
            }
        }

        // These helpers never return normally.
        companion object {
            @JvmStatic
            fun buildDeletionRequest() {
                DeletionRequest.Builder()
                throw NullPointerException()
            }

            @JvmStatic
            fun buildWebTriggerRequest() {
                throw NullPointerException()
            }

            @JvmStatic
            fun buildAppInstallRequest() {
                throw NullPointerException()
            }
        }
    }
}
