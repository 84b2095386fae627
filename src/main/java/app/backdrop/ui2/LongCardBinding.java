/*
 * Gives the custom source panel fragment its Hilt plumbing. It keeps one lazily built
 * FragmentComponentManager and a context wrapper that ensureContextWrapper fills before anything
 * reads it. A single injection through CustomFragmentInjector comes from whichever onAttach
 * overload runs first.
 */
package app.backdrop.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of BackdropCustomFragment (the custom image source panel): the component is built
 * on first use, injection runs once on the first attach, and the context handed out is wrapped.
 */
public abstract class LongCardBinding extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextFixDisabled;
    public ContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later callers skip the lock once the manager exists. The
        // re-check inside the lock stops two threads that both saw null from building two
        // managers.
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
        // With no host context, null comes back unless the flag read on first wrapping is set; in
        // that case the cached wrapper is returned instead.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Only the first call with a null wrapper reads super's context. Later calls keep both the
        // wrapper and the flag, even after a later attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must resolve to this same activity, otherwise this
        // throws before anything is rewrapped.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Both overloads can run for one attach, and injected is never reset. The component's inject()
     * therefore runs at most once in the fragment's life.
     */
    private void inject() {
        if (!injected) {
            injected = true;
            ((CustomFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through this inflater see the fragment-wrapped context rather than the
        // bare host context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
