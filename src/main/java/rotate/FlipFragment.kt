/*
 * Shows two buttons that call onHorizontal or onVertical on a CropViewModel shared with the parent
 * fragment.
 */
package rotate

import ai.prinolix.photoeditor.ucrop.CropViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ucrop.binding.ToggleBinding

class FlipFragment : Fragment() {

    private var binding: ToggleBinding? = null

    /**
     * Resolved from the parent fragment's store, so it is the instance the parent and its other
     * children use.
     */
    private val cropViewModel: CropViewModel by viewModels({ requireParentFragment() })

    fun getViewModel() : CropViewModel{
        return cropViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToggleBinding.inflate(inflater, container, false)
        binding?.firstButton?.setOnClickListener { getViewModel().onHorizontal() }
        binding?.secondButton?.setOnClickListener { getViewModel().onVertical() }

        // The binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object
}
