/*
 * Lazily builds one fragment component manager and wraps the host context, so getContext, the
 * layout inflater and view models all resolve through Hilt's component. The wrapper is made on the
 * first attach or getContext call and reused after that. Attaching again to a different activity
 * throws. Before the first attach getContext returns null.
 */
package textstyles;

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
 * Hilt base of the text tool's tabs that have no injected fields: it gives them the fragment
 * component, its context wrapper and the Hilt view-model factory.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Made once from the host context and kept for the fragment's life; later attaches reuse it.
     */
    private ContextWrapper componentContext;
    /**
     * Read once, together with the wrapper; when true, getContext keeps returning the wrapper even
     * after the fragment is detached.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists; the second check stops two racing
        // threads from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // A null super context means the fragment is detached or not yet attached; it returns null
        // as the platform does, unless the flag read at wrapping time turns this off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cached wrapper belongs to the first activity, so attaching to another one fails here
        // instead of mixing in a stale component.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The platform inflater is cloned onto a component wrapper, so views this fragment
        // inflates see Hilt's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
