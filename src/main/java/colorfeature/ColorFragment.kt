/*
 * Inflates a toggle-group layout and attaches a listener that drives navigation inside a nested
 * container. The binding exists only between onCreateView and onDestroyView.
 */
package colorfeature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.velvenia.pictroEdit.R
import app.databinding5.ToggleGroupBindingBase
import textstyles.BaseFragment

class ColorFragment : BaseFragment() {

    companion object

    private var binding: ToggleGroupBindingBase? = null

    /**
     * Looked up from the binding's container view on first access and cached after that. It stays
     * null if first read while no binding exists.
     */
    val navController by lazy {
        binding?.root?.let { root -> root.findViewById<View>(R.id.colorFeatureContainer).findNavController() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ToggleGroupBindingBase.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toggleGroup?.addOnButtonCheckedListener(ColorToggleListener(this))
    }
}
