/*
 * Ties LanguageFragment into Hilt's dependency graph. generatedComponent builds one
 * FragmentComponentManager on its first call and returns its component. onAttach sets up the
 * wrapped context and then injects, and getContext and onGetLayoutInflater hand that wrapper to
 * callers and inflated views. The wrapper and the injected flag are set on the first attach and
 * kept for the fragment's life, so a later attach to a different activity is rejected.
 */
package language2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvenia.pictroEdit.ui.language.LanguageFragment;

import app.di.FragmentInjector;
import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of LanguageFragment: makes the fragment component and injects the fragment on its first
 * attach; inflated views get a context that leads to the component.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeComponentContext from the context the fragment first attaches
     * with; null until that first attach.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile, paired with the lock below, so the double-checked creation in generatedComponent
     * builds a single manager even when several threads ask at once.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, null is returned rather than the wrapper kept
        // from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The kept wrapper points at the first activity and is never rebuilt, so an attach to
        // another activity fails this check instead of reaching a component tied to the old one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Only the first call creates the wrapper; on later attaches this keeps the existing one.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void inject() {
        // Both onAttach overloads run for one attach; the flag keeps injection to one call.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectLanguageFragment((LanguageFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models it knows about and falls back to the default
        // factory for the rest.
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
