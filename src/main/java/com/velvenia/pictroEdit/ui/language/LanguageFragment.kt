/*
 * Shows the language picker screen and an optional native ad inside the HomeContentBinding layout.
 * The view binding exists only between onCreateView and onDestroyView, and the steps in
 * onViewCreated rely on it being set. Tapping a row calls LanguageViewModel.setLanguages, and the
 * ViewModel's languages flow is collected back into the adapter, so the list redraws from
 * ViewModel state rather than from the click itself. Tapping cardView asks the ViewModel to go
 * home, and the ViewModel decides where that request actually leads.
 */
package com.velvenia.pictroEdit.ui.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.velvenia.pictroEdit.R
import com.velvenia.pictroEdit.ui.MainViewModel
import app.ads.binding.NativeAdActionBase
import app.databinding2.HomeContentBinding
import app.framework.utils.setInsetMargins
import ads.model.AdManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import language.LanguageAdapter
import language2.BaseFragment
import language2.Destination
import language2.setObserversCoroutine

class LanguageFragment : BaseFragment() {
    internal val viewModel: LanguageViewModel by viewModels()
    internal val mainViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var googleManager: AdManager
    private var nativeAd: NativeAd? = null
    private var binding: HomeContentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on light status bar appearance, which draws dark icons, on the host activity's
        // window rather than on this fragment's own view.
        val windowInsetsController =
            WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HomeContentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Destroys the ad shown inside this view. The binding is cleared only after super, so the
        // views are not held past the view's lifetime.
        nativeAd?.destroy()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        binding.root.setInsetMargins(top = binding.headerFrame)

        // Both collectors run in the view lifecycle scope, so they stop in onDestroyView and start
        // again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            setObserversCoroutine()
        }

        val adapter = LanguageAdapter(onLanguageSelected = viewModel::setLanguages)
        binding.recyclerView.adapter = adapter

        binding.cardView.setOnClickListener { navigateHome() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.languages.collect {
                adapter.submitList(it)
            }
        }


        binding.run {
            // When no ad is returned, contentFrame keeps whatever visibility the layout gives it.
            val ad = googleManager.getNativeAd()
            if (ad != null) {
                contentFrame.visibility = View.VISIBLE
                // The ad view is inflated with no parent and attached by hand after
                // removeAllViews, so contentFrame holds one ad view at a time.
                val adViewBinding = DataBindingUtil.inflate<NativeAdActionBase>(layoutInflater, R.layout.small_native_ad_cta_btm_ctr, null, false)
                adViewBinding.nativeAd = ad

                contentFrame.apply {
                    removeAllViews()
                    addView(adViewBinding.root)
                    visibility = View.VISIBLE
                }
                nativeAd = ad

            }
        }
    }

    fun navigateHome() = viewModel.navigate(Destination.HOME)

    companion object {
        const val INITIAL_VALUE = 0
    }

}
