/*
 * Hosts the text editor's tab strip and pager through EditorTabs, and shows an interstitial ad
 * from AdManager on tab switches when remote config enables it.
 */
package ai.prinolix.photoeditor.text.ui.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.model.AdManager
import app.databinding5.EditorTabsBindingBase
import app.config.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import text.editor.support.EditorTextFragmentBase
import texteditor.EditorTabs

@AndroidEntryPoint
class EditorTextFragment : EditorTextFragmentBase() {

    private var binding: EditorTabsBindingBase? = null
    /**
     * This flag lives on the fragment rather than the view, so it stays false after the view is
     * destroyed and rebuilt.
     */
    private var firstLoad = true

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var googleManager: AdManager

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = EditorTabsBindingBase.inflate(layoutInflater, group, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding on to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.run {
            // Shows an interstitial on tab changes, but not for the initial selection
            EditorTabs(firstLoad, this@EditorTextFragment, editorTabs, editorTabViewPager,
                { position ->
                    if (!firstLoad)
                        // The first callback skips this block and only clears firstLoad. Every
                        // later callback shows the ad when the flag is on, and a null ad shows
                        // nothing.
                        if (remoteConfig.isCategorySelectionAdEnabled) {
                            googleManager.getInterstitialAd(true)?.show(requireActivity())
                        }
                    firstLoad = false
                })
        }
    }

    companion object {
    }
}
