/*
 * Base for the color-text fragment that ties it to a Hilt fragment component. generatedComponent
 * builds the FragmentComponentManager lazily, and ensureContext wraps the host context once.
 * getContext and onGetLayoutInflater then hand out that wrapped context instead of the raw one.
 * Both onAttach overloads first create the wrapper and then request injection through
 * ColorTextInjector. They share the injected flag, so injection happens at most once per instance.
 */
package app.colortext;

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text.ColorTextFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ColorTextFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContext and then reused; a later attach keeps the same wrapper.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
     * the superclass context has gone null.
     */
    public boolean contextAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ColorTextFragmentBase() {
    }

    public ColorTextFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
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
    @Nullable
    public final Context getContext() {
        // Before attach, a null superclass context with contextAttached false gives null; after
        // ensureContext has run with the flag true, the old wrapper is returned even when the
        // superclass context is null.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must belong to this same Activity, otherwise this fails
        // with the given message; a first attach passes because no wrapper exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            // The flag is set before injecting, so a later attach never retries injection, even if
            // this attempt throws.
            injected = true;
            ColorTextInjector injector = (ColorTextInjector) generatedComponent();
            // fails unless this base is a ColorTextFragment
            ColorTextFragment fragment = (ColorTextFragment) this;
            injector.injectFragment(); //here Dagger Hilt will inject the fragment
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ColorTextInjector injector = (ColorTextInjector) generatedComponent();
            // fails unless this base is a ColorTextFragment
            ColorTextFragment fragment = (ColorTextFragment) this;
            injector.injectFragment(); //here Dagger Hilt will inject the fragment
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here use a clone of the inflater whose context comes from
        // createContextWrapper, so they see this fragment's wrapped context rather than the plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
