/*
 * Abstract base that wires a Hilt fragment component into the lifecycle of a TrialInfoFragment.
 * Attaching creates a context wrapper once, lazily obtains the component and asks the
 * FragmentInjector to inject this fragment a single time. getContext and the layout inflater
 * return that same wrapper. The volatile manager, the wrapper and the flags are per-instance state
 * that all these methods share.
 */
package app.trial;

import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.di.FragmentInjector;

public abstract class TrialInfoHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextChecked;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public TrialInfoHiltFragment() {
    }

    /**
     * Forwards the layout resource id to Fragment, which inflates it as the fragment's view.
     */
    public TrialInfoHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the generated component implementation. */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: at most one FragmentComponentManager is built,
        // and the volatile field makes it visible to other threads.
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
    public final Context getContext() {
        // Returns null only while the host context is null and the fix check has not reported
        // disabled; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.HiltViewModelFactories.forFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity while an old wrapper is cached fails this check,
        // since the wrapper is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Guards against injecting twice when both attach overloads run; because of the cast, only
        // a TrialInfoFragment subclass can be injected.
        if(!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectTrialInfoFragment((TrialInfoFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if(!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectTrialInfoFragment((TrialInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone bound to a component wrapper around the inflater, not the
        // bare host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
