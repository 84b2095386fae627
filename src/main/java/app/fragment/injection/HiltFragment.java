package app.fragment.injection;

import ai.prinolix.photoeditor.ui.parent.PurchaseParentFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.l1_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Base fragment that injects itself once on first attach and hands out a context wrapped around
 * this fragment.
 */
public abstract class HiltFragment extends androidx.fragment.app.l_2 implements rv.b_2 {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public boolean hiltContextFix;
    public volatile f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless hiltContextFix was set.
        if (super.getContext() == null && !this.hiltContextFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final l1_2.b_2 getDefaultViewModelProviderFactory() {
        return ov.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.componentContext;
        boolean sameContext = false;
        if (contextWrapper == null || f_2.b(contextWrapper) == activity) {
            sameContext = true;
        }
        vo.d_2.g(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads may run for one attachment; the flag keeps injection to a single
        // call.
        if (!this.injected) {
            this.injected = true;
            ((ParentFragmentInjector) f()).injectParentFragment((PurchaseParentFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ParentFragmentInjector) f()).injectParentFragment((PurchaseParentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that wraps this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking. The volatile field ensures the unlocked read never sees a partly
        // built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public final void initContextWrapper() {
        // The wrapper is built only once and reused on every later attach. That is why
        // onAttach(Activity) checks that the wrapper matches the activity.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.hiltContextFix = mv.a_2.a(super.getContext());
        }
    }
}
