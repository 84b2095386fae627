/*
 * Base fragment that lazily creates a Hilt FragmentComponentManager, wraps the host context so
 * lookups go through that component, and injects the fragment as a StickerFragment on its first
 * attach. The getContext, onAttach and onGetLayoutInflater methods all use the same wrapper
 * through ensureContextWrapper or createContextWrapper. The injected flag makes the two onAttach
 * overloads share a single injection. Subclasses must be StickerFragment instances, because
 * onAttach casts this to that type.
 */
package app.sticker.internal;

import ai.prinolix.photoeditor.sticker.StickerFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltStickerFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextWrapped;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltStickerFragment() {}

    public HiltStickerFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and this returns null, unless
        // ensureContextWrapper earlier recorded contextWrapped as true; in that case the cached
        // wrapper is still returned.
        if (super.getContext() == null && !contextWrapped) {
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
        if (contextWrapper == null) {
            // Built at most once; later attaches reuse this first wrapper, which is why
            // onAttach(Activity) checks that the activity is the same.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach; the flag keeps injection to a single
        // call.
        if(!injected) {
            injected = true;
            StickerFragment fragment = ((StickerFragment) this);
            ((FragmentInjector) generatedComponent()).injectStickerFragment(fragment);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // If a wrapper already exists from an earlier attach, it must belong to this activity;
        // otherwise checkState throws with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if(!injected) {
            injected = true;
            StickerFragment fragment = ((StickerFragment) this);
            ((FragmentInjector) generatedComponent()).injectStickerFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper around its context, so views inflated through it
        // see the component-backed context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
