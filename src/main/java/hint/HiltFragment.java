/*
 * Hilt base for the hint dialog. It lazily builds a fragment component and wraps the fragment's
 * context and layout inflater so that Hilt can resolve dependencies. It injects the HintDialog
 * instance once, when the fragment first attaches. generatedComponent, getContext and both
 * onAttach overloads rely on the wrapper that ensureContextWrapper creates once the host context
 * exists.
 */
package hint;

import ai.prinolix.photoeditor.feature.hint.HintDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.viewmodel.HiltViewModelFactories;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Set to true only when FragmentGetContextFix reports its fix disabled. In that case
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the lazy creation of componentManager. The field is volatile, so the unlocked first
     * read in the double-checked pattern sees a fully built manager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking ensures that one manager is created per fragment, even if several
        // threads ask at the same time.
        if(componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach while the fix is enabled, there is no context to wrap, so
        // the method returns null instead of wrapping null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message if an existing wrapper belongs to a different activity,
        // which is the case when a retained fragment is reattached elsewhere.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run during one attach, so the flag limits injection to a
        // single call. The cast means this base works only when the instance is a HintDialog.
        if (!injected) {
            injected = true;
            HintDialog_GeneratedInjector injector =
                    ((HintDialog_GeneratedInjector) (generatedComponent()));
            HintDialog dialog = (HintDialog) this;
            injector.injectHintDialog(dialog);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HintDialog_GeneratedInjector injector =
                    ((HintDialog_GeneratedInjector) (generatedComponent()));
            HintDialog dialog = (HintDialog) this;
            injector.injectHintDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a Hilt context wrapper, so views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
