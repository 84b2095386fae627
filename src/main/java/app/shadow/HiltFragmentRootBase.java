package app.shadow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Sets up the Hilt component and wrapped context for ShadowFragment. onHostAttached runs once, on
 * the first onAttach.
 */
public abstract class HiltFragmentRootBase extends Fragment implements rv.b_2 {
   public ViewComponentManager$FragmentContextWrapper componentContext;
   public boolean contextWrapped;
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   /**
    * The wrapper is created only once, so later calls keep the context from the first attach.
    */
   public final void initializeContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
         this.contextWrapped = mv.a_2.a(super.getContext());
      }

   }

   public final Context getContext() {
      // Null only before attachment when no wrapping was recorded. Otherwise callers always get
      // the wrapper, never the raw context.
      if (super.getContext() == null && !this.contextWrapped) {
         return null;
      } else {
         this.initializeContext();
         return this.componentContext;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ov.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A first attach always passes. A later attach must come from the same activity as the
      // wrapper.
      boolean sameContext = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
      vo.d_2.g(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      // Set before the callback so the other onAttach overload, run for the same attach, does not
      // call it again.
      if (!this.injected) {
         this.injected = true;
         HostAttachListener listener = (HostAttachListener)this.f();
         // fails early if this is not the concrete injected fragment
         ShadowFragment fragment = (ShadowFragment)this;
         listener.onHostAttached();
      }
   }

   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      // Whichever overload runs first notifies the listener, and the flag keeps the second one
      // from repeating it.
      if (!this.injected) {
         this.injected = true;
         HostAttachListener listener = (HostAttachListener)this.f();
         // fails early if this is not the concrete injected fragment
         ShadowFragment fragment = (ShadowFragment)this;
         listener.onHostAttached();
      }
   }

   /**
    * Double-checked locking. The volatile field publishes the manager fully, and only one is ever
    * created.
    */
   public final Object f() {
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
      // Views inflated here get the Hilt fragment context through the cloned inflater.
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }
}
