/*
 * Turns each check in the color toggle group into navigation on the owner fragment's controller.
 * The text, background and border buttons each map to their own action, which is called with an
 * empty argument bundle and no navigation options.
 */
package colorfeature

import android.os.Bundle
import com.google.android.material.button.MaterialButtonToggleGroup
import com.velvenia.pictroEdit.R

class ColorToggleListener(private val owner: ColorFragment) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    // Navigates to the matching color page unless it is already the current destination.
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // The group also reports buttons being unchecked, and only the newly checked button should
        // navigate.
        if (isChecked) {
            when (checkedId) {
                R.id.btnText -> {
                    // If the controller is null, the check does nothing. Button IDs not listed
                    // here are ignored as well.
                    owner.navController?.let { navController ->
                        if (navController.currentDestination?.id != R.id.colorTextFragment) navController.navigate(R.id.color_to_text, Bundle(), null)
                    }
                }

                R.id.btnBackground -> {
                    owner.navController?.let { navController ->
                        if (navController.currentDestination?.id != R.id.colorBackgroundFragment) navController.navigate(R.id.color_to_background, Bundle(), null)
                    }
                }

                R.id.btnBorder -> {
                    owner.navController?.let { navController ->
                        if (navController.currentDestination?.id != R.id.colorBorderFragment) navController.navigate(R.id.color_to_border, Bundle(), null)
                    }
                }
            }
        }
    }
}
