/*
 * Shows the purchase flow as a dialog. It inflates the layout and picks the start screen of the
 * nested subscription graph from a remote config flag. It then passes its own navigation arguments
 * to that graph. Each dismiss event from the shared view model makes it report a dismiss result
 * and close itself.
 */
package ai.prinolix.photoeditor.ui.parent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.firebase.remoteconfig.get
import com.velvenia.pictroEdit.R
import app.config.RemoteConfigManager
import app.purchase.binding.PurchaseBindingBase
import app.fragment.injection.HiltFragment
import app.fragment.injection.PurchaseParentFragmentArgs
import app.framework.utils.EventObserver
import javax.inject.Inject

class PurchaseParentFragment : HiltFragment() {

    @Inject lateinit var remoteConfig :RemoteConfigManager
    /**
     * Is scoped to this fragment rather than to the activity.
     */
    private val sharedViewModel: SharedPurchaseViewModel by viewModels()
    private val navArgs by navArgs<PurchaseParentFragmentArgs>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the style before super.onCreate so the dialog is created with it.
        setStyle(STYLE_NORMAL,R.style.Theme_PhotoEditor_NoActionBar)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PurchaseBindingBase.inflate(inflater,container,false)
        // The null checks skip the animation when there is no dialog or window.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation


        // The cast throws if the fragment under that id is not a NavHostFragment.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.purchase_nav_host) as NavHostFragment

        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.premium_sub_nav_graph)

        // A true flag starts the flow at the trial screen, and false starts it at the premium
        // screen.
        if ( remoteConfig.remoteConfig["show_trial_details_iap"].asBoolean()){
            graph.setStartDestination(R.id.trialFragment)
        }else {
            graph.setStartDestination(R.id.premiumFragment)
        }

        // Sets the graph only after its start destination is chosen, and this fragment's arguments
        // become the start destination's arguments.
        navHostFragment.navController.setGraph(graph, navArgs.toBundle())


        return binding.root
    }





    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes with the view lifecycle, so the observer is removed when the view is destroyed.
        sharedViewModel.dismissEvents.observe(viewLifecycleOwner,
            EventObserver<Unit> {
                // Sends true under purchaseFragmentDismiss with request key purchaseFragment
                // before dismissing.
                setFragmentResult("purchaseFragment", bundleOf("purchaseFragmentDismiss" to true))
                dismiss()
            })
    }

    companion object

}
