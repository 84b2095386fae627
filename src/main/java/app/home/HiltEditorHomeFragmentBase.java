/*
 * Base for the editor home fragment that wires Hilt injection. On attach it wraps the host
 * context, lazily builds a fragment component and injects the fragment once through
 * FragmentInjector. getContext and the layout inflater hand out wrapped contexts so lookups reach
 * that component. The default view-model factory is routed through HiltViewModelFactories.
 * Subclasses must be EditorHomeFragment, because injection casts this to that type.
 */
package app.home;

import ai.prinolix.photoeditor.home.simplehome.EditorHomeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import app.di.FragmentInjector;
import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEditorHomeFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Created lazily under componentLock with double-checked locking; volatile so a thread seeing
     * it non-null also sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean injected;
    /**
     * Ensures injection runs at most once per instance, even when both onAttach overloads run for
     * the same attach.
     */
    public boolean injectedFlag;

    public HiltEditorHomeFragmentBase() {
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    public HiltEditorHomeFragmentBase(final int n) {
        super(n);
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only while the host context is null and the fix flag is false; otherwise the
        // wrapper is built on demand and returned.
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
            // Built only once, so a later attach reuses this wrapper, which is why
            // onAttach(Activity) checks that it belongs to the same activity.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        final boolean b = true;
        // An existing wrapper must come from this same activity; a fragment reattached to a
        // different activity fails this check with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injectedFlag) {
            this.injectedFlag = b;
            ((FragmentInjector) this.generatedComponent()).injectEditorHomeFragment((EditorHomeFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((FragmentInjector) this.generatedComponent()).injectEditorHomeFragment((EditorHomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
