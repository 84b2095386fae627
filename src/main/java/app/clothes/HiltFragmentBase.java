/*
 * Base fragment that sets up dependency injection for a ClothesFragment: it creates its component
 * manager lazily, wraps the fragment's context in one tied to that component, injects the fragment
 * once on attach, and routes default view model creation through Hilt's factory. Injection happens
 * only from onAttach, after the context wrapper has been prepared.
 */
package app.clothes;

import ai.prinolix.photoeditor.clothes.ClothesFragment;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
  public ContextWrapper componentContextWrapper;

  /**
   * Taken from FragmentGetContextFix when the wrapper is created; when true, getContext returns
   * the wrapper even while the base context is null.
   */
  public boolean contextInjected;

  // Created lazily on first use, guarded by componentLock.
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Set once the fragment has been injected, so injection runs only once.
  public boolean injected = false;

  public HiltFragmentBase() {
    super();
  }

  public HiltFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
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
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextIfNeeded();
    return componentContextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; attaching to a
    // different one fails the check and throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextIfNeeded();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with the component-wrapped context, so the views it inflates receive
    // that context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextIfNeeded() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so when both onAttach overloads run, the fragment is
      // injected only once; the casts need this object to be a ClothesFragment and the component
      // to be a ClothesFragmentInjector.
      injected = true;
      ((ClothesFragmentInjector) generatedComponent()).injectClothesFragment((ClothesFragment) this);
    }
  }
}
