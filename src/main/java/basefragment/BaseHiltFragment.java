/*
 * Hilt base fragment that wraps the host context in a ViewComponentManager$FragmentContextWrapper,
 * lazily builds one FragmentComponentManager, and routes ViewModel creation through
 * HiltViewModelFactories.getFragmentFactory. The first onAttach call, from either overload,
 * ensures the wrapper exists and calls FragmentInjector.inject() on the component. The cast to
 * InjectedFragment ties this base to that subclass. The wrapper and hiltContext are set together
 * once, and the injected flag keeps injection to a single call.
 */
package basefragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import checks.ActivityChecks;
import components.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import preconditions.Preconditions2;
import app.viewmodel.HiltViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked locking in generatedComponent() sees a fully built manager
     * without entering componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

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
        // Null only while detached with hiltContext false. When the first host context passed
        // ActivityChecks.isActivityContext, the wrapper is still returned after detach.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Runs its body only while contextWrapper is null, so the wrapper and hiltContext reflect
        // the first host context seen.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            hiltContext = ActivityChecks.isActivityContext(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper contextWrapper1 = contextWrapper;
        // A re-attach must resolve to the same activity as the existing wrapper, otherwise
        // Preconditions2.check fails with this message.
        Preconditions2.check(contextWrapper1 == null || FragmentComponentManager.findActivity(contextWrapper1) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag keeps inject() to a single
        // call.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this is not the expected fragment subclass.
            InjectedFragment fragment = (InjectedFragment) this;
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
            InjectedFragment fragment = (InjectedFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflation gets a new wrapper around the original inflater and this fragment, so
        // views resolve through the fragment's component.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
}
