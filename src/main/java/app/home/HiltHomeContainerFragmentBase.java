package app.home;

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.checks.Preconditions2;
import app.hilt.component.GeneratedComponentManager;
import app.hilt.context.ActivityChecks;
import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for HomeContainerFragment. It wraps the context, builds the component lazily, and
 * injects fields once on the first attach.
 */
public abstract class HiltHomeContainerFragmentBase extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;
    public boolean injectedFlag;

    public HiltHomeContainerFragmentBase() {
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    public HiltHomeContainerFragmentBase(final int n) {
        super(n);
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent callers create at most one
        // component manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null. After a detach, the wrapper is still returned if it was
        // built over an Activity.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initContextWrapper();
        return (Context)this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once. Later attaches reuse it, which is why onAttach(Activity) checks that the
            // Activity is unchanged.
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), (Fragment) this);
            this.injected = ActivityChecks.isActivity(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        final boolean b = true;
        // Re-attaching to a different Activity than the one the wrapper holds fails this check.
        Preconditions2.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // injectedFlag limits injection to the first attach. This instance must be a
        // HomeContainerFragment, or the cast throws.
        if (!this.injectedFlag) {
            this.injectedFlag = b;
            ((HomeContainerInjector) this.generatedComponent()).inject((HomeContainerFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((HomeContainerInjector) this.generatedComponent()).inject((HomeContainerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context wrapped around the inflater.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
