/*
 * Supplies dependency-injection plumbing for HomeActivity. The constructor registers a
 * HomeInjector that injects once a context is available. generatedComponent lazily builds a single
 * ActivityComponentManager, and view models get a factory from HiltViewModelFactories.
 */
package app.home.actions;

import app.viewmodel.HiltViewModelFactories;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HomeActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    /**
     * HomeInjector sets this before it injects, so injection runs at most once per activity.
     */
    public boolean injected = false;

    public HomeActivityBase() {
        // Registered at construction, so injection waits until the activity's context is available
        // instead of happening here.
        addOnContextAvailableListener(new HomeInjector(this));
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The second null check under componentLock stops two threads from each building a
        // manager.
        if (this.hiltComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltComponentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
