/*
 * Supplies CloseFeatureFragment with a Hilt component, a wrapped context and one-time injection. A
 * lazily built FragmentComponentManager, created once under componentLock, backs
 * generatedComponent. On either onAttach overload the context wrapper is cached first, then the
 * component is cast to FitFeatureInjector and inject runs only while injected is false.
 * getContext, the view model factory and the layout inflater all route through this fragment's
 * wrapper or component.
 */
package app.feature.ui;

import ai.prinolix.photoeditor.fit.features.CloseFeatureFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt base fragment that injects the CloseFeatureFragment on the first attach */
public abstract class HiltCloseFeatureFragment extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager published under the lock is seen fully built by unlocked reads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before inject, so repeated attaches inject at most once, even after a failed
     * attempt.
     */
    public boolean injected = false;
    public HiltCloseFeatureFragment() {
    }

    /**
     * Passes the layout id to Fragment, whose default onCreateView inflates it.
     */
    public HiltCloseFeatureFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);

                }
            }
        }

        return componentManager.generatedComponent();
    }

    public android.content.ContextWrapper contextWrapper;
    public boolean contextInitialized;

    @Override
    public final Context getContext() {
        // Returns null while the host context is null, unless contextInitialized was set, in which
        // case the cached wrapper is still returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.HiltViewModelFactories.forFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when the get-context fix is reported disabled, which makes getContext keep
            // returning the wrapper after detach.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // holds.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FitFeatureInjector injector = (FitFeatureInjector) generatedComponent();
            // Throws ClassCastException if this instance is not a CloseFeatureFragment.
            CloseFeatureFragment fragment = (CloseFeatureFragment) this;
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
            FitFeatureInjector injector = (FitFeatureInjector) generatedComponent();
            CloseFeatureFragment fragment = (CloseFeatureFragment) this;
            injector.inject();
        }
    }

    // Clone the inflater so that views are inflated with a FragmentContextWrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
