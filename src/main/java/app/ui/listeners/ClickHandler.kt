/*
 * For kind 0, the handler toggles the album popup. A showing popup is dismissed. Otherwise it
 * inflates the album list, fills it from the current photosResult, and sizes it to the screen
 * below the toolbar. It then shows the popup under the clicked view and stores it on the fragment.
 * DismissListener later undoes the selection highlight that is set here.
 */
package app.ui.listeners

import ai.prinolix.custom.ui.usergallery.UserGalleryFragment
import android.transition.TransitionInflater
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.gallery.AlbumAdapter
import app.slider.Resource
import app.slider.getData
import com.velvenia.pictroEdit.R

/**
 * Dispatches on kind to the target's own click logic; target must be the type its kind casts to,
 * or the cast throws ClassCastException. Kind 0: the user gallery's album button (the other kinds
 * were merged branches of other screens and an ad SDK, with no caller).
 */
class ClickHandler(private val target: View.OnCreateContextMenuListener, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> with(target as UserGalleryFragment) {
                val DEFAULT_INDEX = UserGalleryFragment.DEFAULT_INDEX
                // The stored popupWindow makes a second tap on the button close the popup instead
                // of opening another one.
                if (popupWindow?.isShowing == true)
                    dismissPopup()
                else {
                    val photosResult = viewModel.photosResultLive.value
                    val rootView = binding?.root?.rootView
                    val contentView =
                        (layoutInflater.inflate(
                            R.layout.custom_albums_layout,
                            rootView as ViewGroup,
                            false
                        ))
                    val albumsRecyclerView: RecyclerView = contentView.findViewById(R.id.rvAlbums)
                    val albumAdapter = AlbumAdapter(AlbumSelectionListener(this))
                    // When photosResult is null or has no data, the list starts out empty.
                    albumAdapter.submitList(photosResult?.getData() ?: emptyList())
                    albumsRecyclerView.adapter = albumAdapter
                    // The height is the root height minus the toolbar and both insets. For
                    // example, 2000 − (150 + 50 + 100) = 1700. When binding or root is null, the
                    // popup height falls back to WRAP_CONTENT.
                    val height = binding?.root?.height?.minus(
                        (binding?.toolbar?.height!!) + this.bottomInset + this.topInset
                    ) ?: WindowManager.LayoutParams.WRAP_CONTENT
                    val width = WindowManager.LayoutParams.MATCH_PARENT
                    val popupWindow = PopupWindow(contentView, width, height).apply {
                        isOutsideTouchable = false
                        isFocusable = true
                        enterTransition = TransitionInflater.from(requireContext())
                            .inflateTransition(android.R.transition.slide_top)
                        exitTransition = TransitionInflater.from(requireContext())
                            .inflateTransition(android.R.transition.slide_top)
                        // Dismissal resets the actionButton selection that is set at the end of
                        // this branch.
                        setOnDismissListener(DismissListener(this@with))
                    }

                    val offsetY = binding?.toolbar?.y?.toInt()!!

                    popupWindow.showAsDropDown(view, 0, offsetY, Gravity.NO_GRAVITY)
                    // Stored so that FragmentClickListener and the next click can detect and
                    // dismiss this popup.
                    this.popupWindow = popupWindow

                    this.binding?.actionButton?.isSelected = true
                }
            }
        }
    }
}
