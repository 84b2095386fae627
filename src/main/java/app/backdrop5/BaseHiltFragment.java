/*
 * Gives a fragment Hilt injection. A component manager is created lazily under a double-checked
 * lock and backs generatedComponent. The fragment's context and layout inflater are wrapped by
 * that manager, so lookups and inflated views see the Hilt fragment context. The first onAttach of
 * either overload casts the component to FragmentInjector and calls inject. The injected flag
 * turns every later attach into a no-op, and the default ViewModel factory is routed through
 * HiltViewModelFactories.
 */
package app.backdrop5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unsynchronized first read in generatedComponent sees a fully
     * constructed manager once another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set to true before inject runs, so a second attach, even through the other onAttach
     * overload, skips injection.
     */
    public boolean injected = false;
    /**
     * Filled from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean isHiltContext;
    public final Object componentLock = new Object();
    public android.content.ContextWrapper contextWrapper;

    @Override // rv.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock on the common path, and the inner
        // test stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, the base context is null and getContext returns null, unless
        // isHiltContext says to keep handing out the cached wrapper.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and then reused even if the fragment later attaches elsewhere,
        // which is why onAttach(Activity) compares its activity first.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context the wrapper was built around, at the same moment.
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity, meaning the same instance was attached to a new host.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast requires the generated component to implement FragmentInjector, or it throws
        // ClassCastException.
        FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
        // This cast throws ClassCastException unless the concrete fragment is a
        // BackdropShadowFragment.
        BackdropShadowFragment fragment = (BackdropShadowFragment) this;
        fragmentInjector.inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
        BackdropShadowFragment fragment = (BackdropShadowFragment) this;
        fragmentInjector.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the framework inflater around a Hilt context wrapper, so views inflated through
        // it can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
