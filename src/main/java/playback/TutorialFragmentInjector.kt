package playback

import ai.prinolix.tutorial.ui.TutorialFragment

/**
 * Cast target of generatedComponent() in [BaseDialogFragment]: the fragment component injects the
 * tutorial dialog once, on its first attach (the dialog has no injected fields).
 */
interface TutorialFragmentInjector {
    fun injectTutorialFragment(tutorialFragment: TutorialFragment)
}
