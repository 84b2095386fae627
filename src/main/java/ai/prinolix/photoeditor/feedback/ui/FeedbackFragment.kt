/*
 * Hosts the feedback form as a bottom-sheet dialog whose data-bound layout reads and writes
 * FeedbackViewModel. Once the view exists, it hands the dialog's show event to BottomSheetExpander
 * and passes status events through EventObserver to ResultToastHandler. It then starts
 * FeedbackObserversJob in the fragment's lifecycle scope and logs a screen view. The binding is
 * set only between onCreateView and onDestroyView.
 */
package ai.prinolix.photoeditor.feedback.ui

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velvenia.pictroEdit.R
import feedback.FeedbackBinding
import feedbackui.BaseFeedbackDialogFragment
import app.feedback2.BottomSheetExpander
import app.feedback2.FeedbackObserversJob
import app.feedback2.ResultToastHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import app.framework.utils.EventObserver

class FeedbackFragment : BaseFeedbackDialogFragment() {

    var binding: FeedbackBinding? = null
    val viewModel by viewModels<FeedbackViewModel>()

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun getTheme(): Int = R.style.FeedBackBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FeedbackBinding.inflate(inflater)
            .apply {
                binding = this
                setViewModel(this@FeedbackFragment.viewModel)
                // Lets the layout's LiveData bindings follow the view's lifecycle rather than the
                // fragment's, which outlives the view.
                lifecycleOwner = viewLifecycleOwner
            }.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so the fragment keeps no reference to a destroyed view
        // tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener(BottomSheetExpander())
        viewModel.status.observe(viewLifecycleOwner, EventObserver(ResultToastHandler(this)))
        lifecycleScope.launch { FeedbackObserversJob(this@FeedbackFragment).observe() }
        analytics.logEvent(AnalyticsEvent.ScreenView(FeedbackFragment::class.java, "FeedbackFragment"))
    }

    companion object
}
