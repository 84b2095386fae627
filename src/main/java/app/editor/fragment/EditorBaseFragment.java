/*
 * Hilt base for the editor fragment. It lazily creates one FragmentComponentManager, hands out a
 * context wrapper tied to this fragment, and routes ViewModel creation through the Hilt factory.
 * On the first onAttach call it casts the component to EditorInjector and passes itself as an
 * EditorFragment, so any subclass other than EditorFragment fails that cast on first attach. The
 * wrapper, hiltContext and the component manager are created once and shared by the context,
 * inflater and injection paths.
 */
package app.editor.fragment;

import ai.prinolix.photoeditor.feature.editor.EditorFragment;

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
import app.viewmodel.HiltViewModelFactories;

public abstract class EditorBaseFragment extends Fragment implements GeneratedComponentManager {

    // Ensures EditorFragment is only injected once.
    public boolean injected = false;

    public EditorBaseFragment() {}

    /**
     * Passes the layout resource to Fragment, which inflates it as this fragment's view.
     */
    public EditorBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Double-checked locking: the outer test skips the lock once the manager exists,
                // and this inner test stops two racing threads from each creating one.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Used to force ContextWrapper creation.
    @Override
    public final Context getContext() {
        // Null only while detached with hiltContext false. Otherwise the cached wrapper is
        // returned, even with no host context.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    // Wraps the default ViewModel factory.
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper and hiltContext are set together once, from the host context at that moment.
        // Later attaches reuse them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper1 = contextWrapper;
        // A re-attach must resolve to the same activity as the existing wrapper. A different
        // activity fails here.
        Preconditions.checkState(contextWrapper1 == null || FragmentComponentManager.findActivity(contextWrapper1) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag stops injectEditorFragment
        // from being called twice.
        if (!injected) {
            injected = true;
            ((EditorInjector) generatedComponent()).injectEditorFragment((EditorFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EditorInjector) generatedComponent()).injectEditorFragment((EditorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that wraps the original inflater and this fragment, so they
        // resolve through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Context wrapper handed out by getContext().
    public ContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix for the first host context. When true, getContext() keeps
     * returning the wrapper after detach.
     */
    public boolean hiltContext;

    // Guards the lazy creation of the component manager.
    public final Object componentLock = new Object();

    // Lazily created component manager for this fragment.
    public volatile FragmentComponentManager componentManager;
}
