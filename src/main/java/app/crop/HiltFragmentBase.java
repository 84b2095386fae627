/*
 * Base fragment that wires UCropFragment into Hilt. It wraps the fragment's context and layout
 * inflater with Hilt wrappers, builds one FragmentComponentManager lazily under a lock, and
 * injects the fragment once on its first attach. The context wrapper is made on first use and then
 * reused, so an attach from a different activity is rejected. View models are created through a
 * factory that HiltViewModelFactories builds around the default one.
 */
package app.crop;

import ai.prinolix.photoeditor.ucrop.UCropFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.di.FragmentInjector;
import app.viewmodel.HiltViewModelFactories;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper wrapperContext;
    /**
     * Holds the isFragmentGetContextFixDisabled result; when true, getContext keeps returning the
     * cached wrapper even without a base context.
     */
    public boolean contextInjected;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltFragmentBase() {
    }

    public HiltFragmentBase(int layoutId) {
        super(layoutId);
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only once. Later attaches reuse it, which is why onAttach(Activity)
        // checks that it still points to the same activity.
        if (this.wrapperContext == null) {
            Context context = super.getContext();
            this.wrapperContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check under the lock stops two threads that both passed the first
            // check from each building a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless contextInjected is set.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.wrapperContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rejects an attach to a second activity, because the cached wrapper and component belong
        // to the first.
        Preconditions.checkState(
                wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag limits injection to one run, since both onAttach overloads can run for
        // the same attach. The cast below means only UCropFragment may extend this class; any
        // other subclass throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectUCropFragment((UCropFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectUCropFragment((UCropFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater inside a Hilt wrapper, so views this fragment inflates see the
        // wrapped context and not the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
