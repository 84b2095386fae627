/*
 * Hilt base for BackdropColorFragment that wraps the fragment's context in a component context on
 * first use and returns that wrapper from getContext. On the first onAttach it casts the generated
 * component to FragmentInjector and injects once. The component manager is built lazily with
 * double-checked locking. Layout inflaters are cloned onto the wrapped context, and the default
 * ViewModel factory is routed through HiltViewModelFactories.
 */
package app.color;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public android.content.ContextWrapper componentContext;
   public boolean contextWrapped;
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   /**
    * This runs only while componentContext is null, so the wrapper and the flag are fixed from the
    * first attached context.
    */
   public final void initializeContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final Context getContext() {
      // With the flag false, a detached fragment reports null; with it true, the wrapper stays
      // readable after detach.
      if (super.getContext() == null && !this.contextWrapped) {
         return null;
      } else {
         this.initializeContext();
         return this.componentContext;
      }
   }

   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A fragment re-attached to another activity fails this check. The first attach passes
      // because no wrapper exists yet.
      boolean sameContext = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
      dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      // The injected flag keeps inject() from running a second time when both onAttach overloads
      // run or the fragment attaches again.
      if (!this.injected) {
         this.injected = true;
         FragmentInjector injector = (FragmentInjector)this.generatedComponent();
         // fails early if this is not the concrete injected fragment
         BackdropColorFragment fragment = (BackdropColorFragment)this;
         injector.inject();
      }
   }

   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector injector = (FragmentInjector)this.generatedComponent();
         // fails early if this is not the concrete injected fragment
         BackdropColorFragment fragment = (BackdropColorFragment)this;
         injector.inject();
      }
   }

   public final Object generatedComponent() {
      // componentManager is volatile, so the unlocked first check sees a fully built manager. The
      // second check inside the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the returned clone get the component wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return app.viewmodel.HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
   }
}
