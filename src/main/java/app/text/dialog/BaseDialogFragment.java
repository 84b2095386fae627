/*
 * Wires a dialog fragment into Hilt. The fragment component is built lazily on the first
 * generatedComponent call, and the fragment's context and layout inflater are wrapped so views can
 * reach that component. Injection into the TextToArtDialog subclass runs once, on attach, after
 * the component context has been set up there. View models come from Hilt's fragment factory
 * wrapped around the default one.
 */
package app.text.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of TextToArtDialog: creates the fragment component on first use, injects the dialog
 * on its first attach and hands view models Hilt's factory.
 */
public abstract class BaseDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * The wrapped context, built once from the host context; it stays null until attach or the
     * first getContext.
     */
    private Context componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // Runs only once: later calls keep the first wrapper and the first value of the fix flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read skip the lock once the
        // manager exists, and the second check inside the lock keeps two threads from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // While the fragment is detached, super returns null, and null is returned unless the
        // get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Both onAttach overloads do the same setup, since either may be the one called. The injected
     * flag keeps a second call from injecting twice.
     */
    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so that views inflated by this dialog see the Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast means only a TextToArtDialog may extend this class.
     */
    private void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectTextToArtDialog((TextToArtDialog) this);
        }
    }
}
