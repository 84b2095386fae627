/*
 * Gives the backdrop fragment its Hilt setup. A component manager is created on first demand, a
 * context wrapper ties the host context to that component, and the default view model factory is
 * wrapped by HiltViewModelFactories. Each onAttach overload builds the wrapper first and then
 * injects the fragment once through app.di.FragmentInjector. Because injection casts this to
 * BackdropFragment, a subclass of another type would fail at attach.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BackdropFragment;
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
import dagger.hilt.internal.Preconditions;

public abstract class HiltBackdropFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContextWrapper and never cleared, so it outlives a detach.
     */
    public android.content.ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * componentLock guards the first creation. The field is volatile so that the unlocked check in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting and never reset. If both onAttach overloads run for the same attach,
     * only the first one injects.
     */
    public boolean injectorDone = false;
    /**
     * Holds the flag that initContextWrapper reads from the host context. getContext uses it to
     * decide whether to return null once the host context is gone.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check under the lock stops two racing threads from each building a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public HiltBackdropFragment() { }

    public HiltBackdropFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of its own context, so views inflated for this
        // fragment get a context bound to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and injected is false. Otherwise it
        // builds the wrapper if needed and returns it, even after detach.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach is allowed only if it resolves to the same
        // activity; otherwise checkState throws with the message below.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injectorDone) {
            this.injectorDone = true;
            ((app.di.FragmentInjector) generatedComponent()).injectBackdropFragment((BackdropFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload, but without the same-activity check.
        initContextWrapper();
        if (!this.injectorDone) {
            this.injectorDone = true;
            ((app.di.FragmentInjector) generatedComponent()).injectBackdropFragment((BackdropFragment) this);
        }
    }
}
