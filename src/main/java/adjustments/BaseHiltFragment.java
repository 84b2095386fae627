/*
 * Connects a fragment to Hilt. It lazily builds one FragmentComponentManager, wraps the host
 * context so that getContext() and inflated views go through this fragment's component, and sends
 * ViewModel creation through the Hilt factory. On the first onAttach call, whichever overload
 * runs, it makes sure the wrapper exists and then calls the component's FragmentInjector.inject().
 * The injected flag limits that to one call. The wrapper, hiltContext and the component manager
 * are set once and reused on later attaches.
 */
package adjustments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.HiltViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked locking in generatedComponent() sees a fully built manager
     * without entering componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean hiltContext;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null test stops two threads that both passed the outer test from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with hiltContext false. With hiltContext true, the
        // cached wrapper is returned even when the fragment has no host context.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body only while contextWrapper is null. The wrapper and hiltContext are then set
     * together from the host context of that moment, and later calls reuse them.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper1 = contextWrapper;
        // On a re-attach, the existing wrapper must lead back to the same activity. A different
        // activity fails the state check with this message.
        Preconditions.checkState(contextWrapper1 == null || FragmentComponentManager.findActivity(contextWrapper1) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for a single attach, so this flag keeps injection to one
        // call per fragment instance.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this is not the expected fragment subclass.
            AdjustmentsFragment fragment = (AdjustmentsFragment) this;
            injector.inject();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this is not the expected fragment subclass.
            AdjustmentsFragment fragment = (AdjustmentsFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone wraps the original inflater together with this fragment, so views inflated
        // here resolve through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
