/*
 * Base for the purchase fragment that supplies its Hilt fragment component, a context wrapped
 * around that component, and one-time field injection. generatedComponent creates the
 * FragmentComponentManager lazily under componentLock. ensureContext builds contextWrapper the
 * first time getContext or an onAttach overload needs it. onAttach then casts the component to
 * FragmentInjector and injects this instance as a PurchaseFragment, sharing the injected flag
 * across both overloads.
 */
package app.purchase4;

import ai.prinolix.photoeditor.ui.detail.PurchaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PurchaseFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextAttached;
    /**
     * volatile so a thread that skips the lock still sees a completed manager; componentLock
     * guards the one-time creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PurchaseFragmentBase() {
    }

    public PurchaseFragmentBase(@LayoutRes int contentLayoutId) {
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

    @Override
    @Nullable
    public final Context getContext() {
        // Returns null before any attach; once contextAttached is true, the wrapper is returned
        // even after the superclass context becomes null.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextAttached is worked out only when the wrapper is first built, not on later
            // attaches.
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A second attach to a different Activity fails here; a first attach, or a repeat with the
        // same Activity, passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            // Marked before the injector call, so if injection throws, no later attach tries
            // again.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectPurchaseFragment(
                    (PurchaseFragment) this); //here Dagger Hilt will inject the fragment
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();
        // Same once-only guard as the Activity overload; whichever overload runs first performs
        // the injection.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectPurchaseFragment(
                    (PurchaseFragment) this); //here Dagger Hilt will inject the fragment
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built by createContextWrapper from the inflater and this
        // fragment, in line with getContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
