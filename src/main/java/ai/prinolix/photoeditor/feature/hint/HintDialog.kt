/*
 * Shows a tap-to-dismiss hint whose message comes from the required "text" argument. onCreate
 * reads that argument, onCreateView inflates a TitleBinding and gives the window a transparent
 * background and a fade animation, and onViewCreated puts the message in titleText and closes on
 * any tap.
 */
package ai.prinolix.photoeditor.feature.hint

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.velvenia.pictroEdit.R
import app.databinding3.TitleBinding
import hint.HiltFragment

class HintDialog : HiltFragment() {

    private var binding: TitleBinding? = null
    private var text = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate runs, using the companion's STYLE_NORMAL value of
        // 0.
        setStyle(STYLE_NORMAL, R.style.Theme_PhotoEditor_NoActionBar)
        super.onCreate(savedInstanceState)
        // A missing "text" argument throws, so the hint cannot be opened without one; an empty
        // string is accepted as it is.
        text = arguments?.getString("text") ?: throw IllegalArgumentException("Text cannot be null for hint dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TitleBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // When dialog is null, both window changes are skipped.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.attributes?.windowAnimations = R.style.FadeAnimation
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // The binding is cleared when the view goes away; the binding?. calls elsewhere then do
        // nothing.
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap anywhere on the root pops this destination through navigateUp.
        binding?.root?.setOnClickListener { close() }
        binding?.titleText?.text = text
    }

    private fun close() {
        findNavController().navigateUp()
    }

    companion object {
        const val STYLE_NORMAL = 0
    }
}
