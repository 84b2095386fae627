/*
 * A base fragment that supplies a Hilt component and a context wrapped by that component.
 * generatedComponent builds a FragmentComponentManager lazily under double-checked locking, and
 * initContextWrapper wraps the base context once. Both onAttach overloads build that wrapper and
 * inject on the first attach only; the Activity overload first checks that the activity has not
 * changed. getContext, the default ViewModel factory and the layout inflater all go through the
 * component, so code below sees the wrapped context.
 */
package app.review;

import ai.prinolix.photoeditor.feature.save.preview.ReviewFragment;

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

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected;
    public boolean injectedFlag = false;

    public HiltBaseFragment() {
        super();
        injectedFlag = false;
    }

    public HiltBaseFragment(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so the unlocked read sees a fully built manager. The lock
        // ensures only one manager is created when threads race.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when the fragment has no base context, unless initContextWrapper recorded
        // that the context fix is disabled. In that case the existing wrapper is returned even
        // after detach.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component context wrapper once, around the fragment's base context.
     */
    public final void initContextWrapper() {
        // The wrapper is built only once and later attaches reuse it. That is why
        // onAttach(Activity) checks that the wrapper belongs to the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activityId) {
        super.onAttach(activityId);
        ContextWrapper wrapper = this.componentContext;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity, as
        // happens when a fragment is reattached to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activityId,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        // Inject only on the first attach
        if (!injectedFlag) {
            injectedFlag = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ReviewFragment self = (ReviewFragment) (Object) this;
            injector.injectFragment();
        }
    }

    @CallSuper
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject only on the first attach
        if (!injectedFlag) {
            injectedFlag = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ReviewFragment self = (ReviewFragment) (Object) this;
            injector.injectFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a component wrapper of the fragment's
        // inflater as their context.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this)
        );
    }
}
