/*
 * Hooks RemoverFragment into a Hilt component. generatedComponent builds the component lazily. The
 * fragment's context and layout inflater are wrapped by FragmentComponentManager. The first
 * onAttach casts the component to RemoverFragmentInjector and injects the fragment.
 * componentContext, componentInjected and injected are set during attach and read later by
 * getContext and the other onAttach overload. View models get Hilt's factory wrapped around the
 * default one.
 */
package app.remover;

import ai.prinolix.photoeditor.remove.ui.RemoverFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class RemoverFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean componentInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RemoverFragmentBase(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: the volatile field lets the unlocked check see
        // a fully built manager, and the second check inside the lock stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, while componentInjected is false, this returns null like a plain
        // Fragment. Once a wrapper exists with componentInjected true, the wrapper is returned
        // even if super.getContext() is null.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // componentInjected records whether the get-context fix is disabled, which decides
            // whether getContext keeps returning the wrapper after detach.
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper left from an earlier attach must belong to the same activity; otherwise
        // checkState throws, because the wrapper would still point at the old activity.
        if (viewComponentManager$FragmentContextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected is set before the injection call, so injection happens at most once even though
        // both onAttach overloads may run for one attach.
        if (!this.injected) {
            this.injected = true;
            ((RemoverFragmentInjector) generatedComponent()).injectRemoverFragment((RemoverFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RemoverFragmentInjector) generatedComponent()).injectRemoverFragment((RemoverFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views inflated by this fragment get a
        // context tied to the fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public RemoverFragmentBase() {
    }
}
