/*
 * Base Android service that builds a Hilt service component lazily and injects the concrete
 * AssetDownloadService before the platform onCreate runs. onCreate casts the component to
 * AssetDownloadServiceInjector and passes itself in.
 */
package app.download;

import ai.prinolix.photoeditor.text.ui.download.AssetDownloadService;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAssetDownloadService extends Service implements GeneratedComponentManager<Object> {

    // Generated component manager
    public volatile ServiceComponentManager componentManager;

    // Boolean flag for injection status
    public boolean injected = false;

    // Lock object
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside componentLock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The flag limits injection to once; a subclass that is not an AssetDownloadService makes
        // the cast throw.
        if (!injected) {
            injected = true;
            ((AssetDownloadServiceInjector) generatedComponent()).injectService((AssetDownloadService) this);
        }
        super.onCreate();
    }
}
