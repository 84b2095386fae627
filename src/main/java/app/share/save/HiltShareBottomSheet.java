/*
 * Gives the ShareFragment bottom sheet its Hilt component, a wrapped context and one injection
 * pass. A single FragmentComponentManager is created lazily under componentLock and reused by
 * generatedComponent. Both onAttach overloads cache the context wrapper, then cast the component
 * to the app.di FragmentInjector and pass this sheet, cast to ShareFragment, to
 * injectShareFragment once. getContext returns that wrapper, and onGetLayoutInflater wraps a clone
 * of the inherited inflater.
 */
package app.share.save;

import ai.prinolix.photoeditor.feature.save.ShareFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.di.FragmentInjector;
import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt base bottom sheet that injects the ShareFragment on the first attach */
public abstract class HiltShareBottomSheet extends BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so injectShareFragment runs at most once per instance.
     */
    public boolean injected = false;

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

    public ContextWrapper contextWrapper;
    public boolean contextInitialized;

    @Override
    public final Context getContext() {
        // Returns null when the host context is gone and contextInitialized is false; a true flag
        // keeps returning the wrapper after detach.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stops reuse across activities: a second attach must come from the activity the wrapper
        // was built on.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection passes this sheet as a ShareFragment, so a subclass of any other type fails
        // the cast.
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).injectShareFragment((ShareFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).injectShareFragment((ShareFragment) this);
        }
    }

    // Clone the inflater so that views are inflated with a FragmentContextWrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater, separate from the cached
        // contextWrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
