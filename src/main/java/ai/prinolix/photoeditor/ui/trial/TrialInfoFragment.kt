/*
 * Shows the free-trial offer screen and hands a chosen package to the purchase flow. onCreate
 * builds a PurchaseHandler from the injected dependencies and starts the view model's package
 * load. Once the view exists, purchase events from the view model go to that handler along with
 * the navigation arguments. A failed load, the back button and the layout's click action all close
 * the flow through a view model shared with the grandparent fragment. The second button moves on
 * to the premium screen with the same arguments.
 */
package ai.prinolix.photoeditor.ui.trial

import ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel
import analytics.AnalyticsTracker
import app.support.SingularAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.purchase3.PurchaseHandler
import dagger.hilt.android.AndroidEntryPoint
import app.purchase.binding.TrialInfoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.preferences.PurchasePreferences
import app.purchase.PurchaseSaver
import app.repository.FilterRepository
import app.result.SkuDetailsInfo
import app.trial.LoadState
import app.trial.TrialInfoFragmentArgs
import app.trial.TrialInfoHiltFragment
import app.framework.utils.EventObserver
import com.google.android.material.transition.MaterialFadeThrough
import javax.inject.Inject

@AndroidEntryPoint
class TrialInfoFragment : TrialInfoHiltFragment() {

    companion object

    val viewModel: TrialInfoViewModel by viewModels()

    private var binding: TrialInfoBinding? = null

    /**
     * Scoped to the grandparent fragment, so this fragment must sit two fragment levels deep or
     * requireParentFragment throws; close() acts on the instance every sibling under that
     * grandparent shares.
     */
    private val sharedViewModel: SharedPurchaseViewModel
            by viewModels({ requireParentFragment().requireParentFragment() })

    private val args: TrialInfoFragmentArgs by navArgs()

    @Inject
    lateinit var client: FilterRepository

    @Inject
    lateinit var preferences: PurchasePreferences

    /**
     * Built in onCreate because it needs the activity; it must exist before onViewCreated, whose
     * purchase events use it.
     */
    private lateinit var purchaseHandler: PurchaseHandler

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var singularAnalytics: SingularAnalytics

    @Inject
    lateinit var restartApplication: PurchaseSaver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()

        /** Purchase handler */
        purchaseHandler = PurchaseHandler(
            requireActivity(),
            client,
            preferences,
            analytics,
            singularAnalytics,
            restartApplication
        )

        val viewModel = viewModel
        // Launched in the view model's scope, so the load outlives this fragment; each onCreate,
        // including after recreation, starts another load, and loadSkuDetails posts its states
        // because it runs off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadSkuDetails()
        }

        /** Back pressed handler */
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            sharedViewModel.close()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment framework adds the returned
        // root itself.
        val binding = TrialInfoBinding.inflate(inflater, container, false).apply {
            // The view lifecycle owner lets the layout's LiveData bindings, such as the load
            // state, update the views.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TrialInfoFragment.viewModel
            clickAction = {
                sharedViewModel.close()
            }
        }.also {
            // Kept so onViewCreated can reach the views; cleared again in onDestroyView.
            this.binding = it
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view tree, which the fragment would otherwise hold while it lives on without a
        // view.
        binding = null
        super.onDestroyView()
    }

    /**
     *  Setup all views
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root by the system-bar insets, and consuming them keeps child views from
        // applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding?.root as View) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }
        // Each event carries loaded package details, which are passed on with the origin and save
        // arguments this screen was opened with.
        viewModel.events.observe(viewLifecycleOwner, EventObserver<SkuDetailsInfo> {
            // Member of the lifecycle scope that starts the purchase coroutine
            lifecycleScope.launchWhenCreated {
                purchaseHandler.purchaseSku(
                    skuDetails = it,
                    origin = args.origin,
                    arguments = args.saveArguments,
                )
            }
        })
        // Only a failure to load the package closes the flow; every other state is ignored.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it is LoadState.FailedState) sharedViewModel.close()
        }

        // The first button buys the loaded trial package; the second shows all the packages.
        binding?.firstButton?.setOnClickListener {
            // Does nothing until the package has loaded, because the view model only acts in the
            // ready state.
            viewModel.purchase()
        }
        binding?.secondButton?.setOnClickListener {
            // Forwards the same origin and save arguments so the premium screen gets the context
            // this screen received.
            findNavController().navigate(
                TrialInfoFragmentDirections.toPremiumFragmentAction(args.origin, args.saveArguments)
            )
        }
    }

}
