/*
 * Hilt base class of AdjustFragment. It lazily creates the fragment's component manager and wraps
 * the fragment's context and inflater in Hilt context wrappers. It also supplies Hilt's view model
 * factory and injects the fragment on its first attach. Both onAttach overloads build the wrapper
 * before injecting, and the injected flag limits injection to one call.
 */
package app.adjust;

import ai.prinolix.photoeditor.adjust.AdjustFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for AdjustFragment. It injects once on attach and hands out a wrapped context.
 */
public abstract class AdjustFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Declared volatile so the double-checked creation in generatedComponent sees a manager that
     * another thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    // for thread safety
    public final Object componentLock = new Object();
    // Flag to ensure inject is called once
    public boolean injected = false;
    // Context wrapper and the context check result
    public ContextWrapper contextWrapper;
    /**
     * Set from the fix flag when the wrapper is first built; read by getContext.
     */
    public boolean contextChecked;

    public AdjustFragmentBase() {
    }

    public AdjustFragmentBase(int layout) {
        super(layout);
    }

    /**
     * @return Generated component, as an object, from
     * FragmentComponentManager
     */
    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second check, made under the
        // lock, stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Create FragmentComponentManager if
                    // not
                    // created yet
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While the base context is null, this returns null unless contextChecked is true. In that
        // case it returns the wrapper.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory, built over the fragment's default factory.
        return HiltViewModelFactories.forFragment(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Create the cloned layout inflater.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapping context so that views inflated through it get
        // that wrapper instead of the plain context.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Built only once, so later attaches keep the first wrapper. This is why
        // onAttach(Activity) checks the activity.
        if (this.contextWrapper == null) {
            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @androidx.annotation.CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper previousWrapper =
                this.contextWrapper;
        // Any later attach must be to the same activity the existing wrapper was built on, or
        // checkState throws.
        Preconditions.checkState(previousWrapper == null
                        || FragmentComponentManager.findActivity(previousWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Set before the injection call so that a second attach does not inject again.
            this.injected = true;
            ((AdjustFragmentInjector) generatedComponent()).injectAdjustFragment(
                    (AdjustFragment) this);
        }
    }

    @androidx.annotation.CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Same one-time injection as the Activity overload. The cast requires this to be an
        // AdjustFragment.
        if (!this.injected) {
            this.injected = true;
            ((AdjustFragmentInjector) generatedComponent()).injectAdjustFragment(
                    (AdjustFragment) this);
        }
    }
}
