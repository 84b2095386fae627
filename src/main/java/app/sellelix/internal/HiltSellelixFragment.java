/*
 * Hilt-enabled base for SellelixFragment. Attaching calls ensureContextWrapper and then injects
 * through the component, which generatedComponent builds once under componentManagerLock.
 * getContext returns the saved wrapper, onGetLayoutInflater clones the inflater into a new Hilt
 * wrapper, and ViewModels come from Hilt's factory wrapped around the default one. The injected
 * flag keeps the two onAttach overloads from injecting twice.
 */
package app.sellelix.internal;

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import app.di.FragmentInjector;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for SellelixFragment: wraps the context, creates the component lazily and injects
 * exactly once.
 */
public abstract class HiltSellelixFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * Volatile so that the unsynchronized first null check in generatedComponent sees a fully
     * built manager; the lock guards the second check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltSellelixFragment() {
    }

    public HiltSellelixFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists for a different activity, meaning this fragment
        // instance was attached again elsewhere.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting, so a later attach through either overload skips injection.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectSellelixFragment((SellelixFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectSellelixFragment((SellelixFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only the first call builds the wrapper. contextInjected records whether Hilt's
            // getContext fix is disabled for this context, and getContext consults it.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no base context and contextInjected is false.
        // Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt ViewModels can be created for this fragment.
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from here receive a Hilt wrapper context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
