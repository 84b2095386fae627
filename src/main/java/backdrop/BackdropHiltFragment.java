/*
 * Abstract fragment base giving BackdropFeatureFragment a Hilt fragment component. The first
 * onAttach call wraps the host context, creates the component manager on demand and runs the
 * BackdropFragmentInjector once. The Activity overload also checks that a cached wrapper still
 * belongs to the attaching activity. getContext and onGetLayoutInflater expose the wrapper, which
 * stays cached together with the context-fix flag.
 */
package backdrop;

import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BackdropHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean contextChecked;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BackdropHiltFragment() {
    }

    /**
     * Lets subclasses name a layout resource that Fragment inflates as the view.
     */
    public BackdropHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper from the current host context only when none exists, so a later attach
     * reuses the first wrapper.
     */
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
        // Locks only while no manager exists; rechecking inside componentLock keeps concurrent
        // callers from creating two.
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
        // A null host context with contextChecked false yields null; otherwise the wrapper is
        // created if missing and returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested without an explicit factory go through the factory that
        // HiltViewModelFactories.forFragment builds from this fragment and the default one.
        return app.viewmodel.HiltViewModelFactories.forFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a cached wrapper resolves to a different activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Set before injecting, so the other onAttach overload on the same attach does not inject
        // again.
        if(!injected) {
            injected = true;
            BackdropFragmentInjector injector = (BackdropFragmentInjector) generatedComponent();
            BackdropFeatureFragment fragment = (BackdropFeatureFragment) this;
            injector.inject();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if(!injected) {
            injected = true;
            BackdropFragmentInjector injector = (BackdropFragmentInjector) generatedComponent();
            BackdropFeatureFragment fragment = (BackdropFeatureFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a copy of the framework inflater bound to a component wrapper, used for this
        // fragment's views.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
