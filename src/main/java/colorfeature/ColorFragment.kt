package colorfeature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import an.t
import com.velvenia.pictroEdit.R
import app.databinding5.ToggleGroupBindingBase

class ColorFragment : ColorBaseFragment() {

    companion object

    private var binding: ToggleGroupBindingBase? = null

    /**
     * Resolved once on first access and then kept, so a null found then stays null.
     */
    val navController by lazy {
        binding?.d?.let { root -> root.findViewById<View>(R.id.colorFeatureContainer).t() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ToggleGroupBindingBase.inflate(layoutInflater, container, false)
        return binding!!.d
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toggleGroup?.a(ColorToggleListener(this))
    }
}
