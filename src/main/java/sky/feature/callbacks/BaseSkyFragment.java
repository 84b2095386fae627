/*
 * Sets the fragment up on attach: ensureContextWrapper makes the wrapped context once, then inject
 * asks the lazily built component to inject the fragment once. getContext and onGetLayoutInflater
 * hand out that wrapped context instead of the host's, and the view model factory is wrapped the
 * same way.
 */
package sky.feature.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the sky list screen (DaltaDorFragment): its view models come from the Hilt factory,
 * its context is wrapped for the fragment component, and the component is asked once to inject it.
 */
public abstract class BaseSkyFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private android.content.ContextWrapper contextWrapper;
    private boolean contextInitialized;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked outside the lock to skip locking once the manager exists, and again inside so
        // two racing threads cannot each create one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before attach; the flag read in ensureContextWrapper decides whether the wrapper is
        // still returned once the host context is gone.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built from the first attached context only; later attaches reuse it, which is why
            // onAttach(Activity) checks that the activity matches.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to another activity would keep a wrapper around the old one, so
        // this check fails instead.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    private void inject() {
        // Both onAttach overloads can run for one attach, so the flag limits injection to one call
        // per fragment instance.
        if (!injected) {
            injected = true;
            ((SkyFeatureInjector) generatedComponent()).inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapped context, so they can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
