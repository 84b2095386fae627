/*
 * Hilt base fragment for PrintsFragment. It lazily creates one FragmentComponentManager under a
 * lock, wraps the host context so lookups resolve through the fragment's component, and supplies
 * Hilt's ViewModel factory. On first attach it calls the component's inject hook once.
 * ensureContextWrapper runs in both onAttach overloads before injection, so the wrapper exists
 * before the component is used.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public final Object lock;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean injected;
    /**
     * Ensures the component's inject hook runs at most once across repeated attaches.
     */
    public boolean injectedFlag;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null, so this returns null unless the get-context
        // fix is disabled.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only once, so the injected flag reflects the first host context seen.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = componentContext;
        // Fails when the fragment is attached again to a different activity than the one the
        // existing wrapper was made for.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injectedFlag) {
            injectedFlag = true;
            // This cast requires the concrete subclass to be PrintsFragment; any other subclass
            // throws ClassCastException on first attach.
            PrintsFragment printsFragment = (PrintsFragment) this;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectedFlag) {
            injectedFlag = true;
            PrintsFragment printsFragment = (PrintsFragment) this;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    public HiltBaseFragment() {
        this.lock = new Object();
        this.injectedFlag = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper bound to this fragment, so their lookups go through its
        // component.
        return inflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterOnGetLayoutInflater, this));
    }
}
