package editdialog

import androidx.fragment.app.DialogFragment

/** Base of the text tool's edit dialog: a plain dialog fragment. */
abstract class BaseDialogFragment : DialogFragment()
