/*
 * Hilt base for TextFragment: it wraps the host context so lookups and inflated views reach the
 * fragment's component, builds that component lazily, injects the fragment on attach, and routes
 * default view models through Hilt's factory. The wrapper comes from createContextWrapper, which
 * both onAttach overloads and getContext call; injection happens once, guarded by injected, and
 * casts this to TextFragment, so only that subclass can use this base.
 */
package app.textfragment;

import ai.prinolix.photoeditor.text.ui.TextFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltTextFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first use under componentLock; volatile so the double-checked null test in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @CallSuper
    @Nullable
    @Override
    public final Context getContext() {
        // Null only while there is no host context and contextCreated is false; once
        // contextCreated is true the stored wrapper is returned even after detach.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }

        createContextWrapper();

        return componentContext;
    }

    @CallSuper
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @NonNull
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

    public final void createContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextCreated is true only when Hilt's getContext fix is disabled, which makes
            // getContext keep returning this wrapper after the host context goes away.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * {@inheritDoc}
     *
     * This will cause the Hilt injection to be performed for the {@code Fragment}.
     */
    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        // The flag keeps injection to one run if both onAttach overloads fire for the same attach.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectTextFragment((TextFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails this check, because the wrapper from the
        // first attach would still be used.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectTextFragment((TextFragment) this);
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    // Hilt Internal State
    public android.content.ContextWrapper componentContext;
    public boolean contextCreated;

    public HiltTextFragmentBase() {
    }

    @ContentView
    public HiltTextFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }
}
