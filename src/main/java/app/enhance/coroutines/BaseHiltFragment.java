/*
 * Gives a fragment a lazily built Hilt fragment component, a context wrapped by that component,
 * and field injection that runs once. On attach, initComponentContext wraps the base context, then
 * the first attach casts the component to FragmentInjector and injects the fragment. getContext,
 * the layout inflater and the default view-model factory all go through the same component. So
 * before any attach, getContext returns null unless contextWrapped is already set.
 */
package app.enhance.coroutines;

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.di.FragmentInjector;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    // Created lazily by generatedComponent().
    public volatile FragmentComponentManager componentManager;

    // Wraps the base context; onAttach checks that it belongs to the given activity.
    public ContextWrapper componentContext;

    // Read from the base context; when set, getContext() returns the wrapper even without a base context.
    public boolean contextWrapped;

    // Whether the fragment has been injected.
    public boolean injected = false;

    /**
     * Monitor used only for the second null check in generatedComponent.
     */
    public final Object componentLock = new Object();

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Creates the component manager once and returns its component.
    @Override
    public final Object generatedComponent() {
        // The volatile read skips locking once the manager exists, and the repeated check inside
        // the lock stops two threads from each building a manager.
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
        // Before attach the base context is null. The method then returns null unless an earlier
        // initComponentContext has set contextWrapped.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's wrapper builds its own view models through the component and hands other requests
        // to the default factory.
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // The wrapper is built once and later attaches keep it, which is why onAttach(Activity)
        // checks that it still belongs to the new activity.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check that componentContext refers to activity.
        ContextWrapper viewContextWrapper = componentContext;
        // If a retained fragment is reattached to another activity, it would still hold the old
        // wrapper, so checkState throws IllegalStateException instead.
        Preconditions.checkState(
                viewContextWrapper == null
                        || FragmentComponentManager.findActivity(viewContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initComponentContext();

        // Fragment.onAttach(Context) can also call onAttach(Activity) for one attach, so this flag
        // keeps injection to a single call. Any subclass other than EnhanceEditorFragment makes
        // the cast throw ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectEnhanceEditorFragment((EnhanceEditorFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        // The flag is shared with the Activity overload, so whichever overload runs first performs
        // the injection.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectEnhanceEditorFragment((EnhanceEditorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A clone of the inflater is wrapped in the component context, so views inflated for this
        // fragment see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
