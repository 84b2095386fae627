/*
 * Shows a full-screen, non-cancelable dialog for editing text, backed by EditDialogViewModel and
 * navigation arguments. onCreateView inflates the binding, links the view model and sets the
 * window's soft-input mode. onViewCreated then copies the sticker id and any text into the view
 * model and registers observers on loading, submit and download events. Those observers,
 * MarginUpdater and DispatchRunnable each receive this fragment.
 */
package ai.prinolix.photoeditor.text.ui.editdialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.velvenia.pictroEdit.R

import app.databinding5.BaseHomeBinding

import editdialog.BaseDialogFragment
import text.editdialog.ButtonStateUpdater
import text.editdialog.DismissHandler
import text.editdialog.DispatchRunnable
import text.editdialog.EditDialogFragmentArgs
import text.editdialog.MarginUpdater
import text.editdialog.SaveResultHandler

import app.framework.utils.EventObserver
import app.framework.utils.setInsetMargins

class EditDialogFragment : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why later code reaches it
     * through safe calls.
     */
    var binding: BaseHomeBinding? = null
    private val viewModel by viewModels<EditDialogViewModel>()
    private val navArgs by navArgs<EditDialogFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = BaseHomeBinding.inflate(inflater)
        val window = dialog?.window?.attributes
        // With SOFT_INPUT_ADJUST_NOTHING the window is neither resized nor panned when the
        // keyboard opens.
        window?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        this.binding = binding
        binding.viewModel = viewModel
        // Back presses and outside touches no longer dismiss the dialog, so dismissal has to come
        // from code.
        isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.root.setInsetMargins(bottom = it.etv, listener = MarginUpdater(this, it))
        }

        viewModel.stickerId = navArgs.stickerId
        navArgs.text?.let {
            viewModel.text = it
            // Loading is set to true only when text was passed in; the posted runnable then runs
            // on the UI thread after the edit field is attached.
            viewModel.loadingState.value = true
            binding?.etv?.setText(it)
            binding?.etv?.post(DispatchRunnable(this, 0, it))
        }

        dialog?.let { dialog ->
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black_50opaque)))
        }

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        viewModel.loading.observe(viewLifecycleOwner, ButtonStateUpdater(this))
        viewModel.submitEvents.observe(viewLifecycleOwner, EventObserver(SaveResultHandler(this)))
        viewModel.downloadEvents.observe(viewLifecycleOwner, EventObserver(DismissHandler(this)))
    }

    companion object
}
