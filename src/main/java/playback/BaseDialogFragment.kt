/*
 * Connects TutorialFragment to its Hilt fragment component. onAttach first wraps the host context,
 * then casts the component to TutorialFragmentInjector and injects once. After that, getContext
 * and onGetLayoutInflater return the wrapper, so lookups from the dialog and its views resolve
 * through the component.
 */
package playback

import ai.prinolix.tutorial.ui.TutorialFragment
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.HiltViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the tutorial dialog: creates the fragment component on first use, injects the
 * dialog on its first attach and hands view models Hilt's factory.
 */
abstract class BaseDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Built once from the first attached context; later attaches reuse it.
     */
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false

    /**
     * Volatile, paired with the lock, so the double-checked creation yields one manager across
     * threads.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The check above has assigned the field by this point, so the non-null assertion cannot
        // throw here.
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // With no host context and the fix enabled, null is returned rather than a wrapper left
        // from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // The flag limits injection to the first attach, so members are not injected again when
        // the dialog is reattached.
        if (!injected) {
            injected = true
            (generatedComponent() as TutorialFragmentInjector).injectTutorialFragment(this as TutorialFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each call wraps the inflater anew, so views inflated for the dialog see the fragment
        // component through their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.forFragment(this, super.defaultViewModelProviderFactory)
}
