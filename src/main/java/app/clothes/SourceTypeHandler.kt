/*
 * Routes a custom source choice according to whether the device is online.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import app.network.NetworkUtils

fun ClothesFragment.SourceTypeHandler(): (CustomSourceType) -> Unit = {
    val context = requireContext()
    if (!NetworkUtils.isOnline(context)) {
        sharedViewModel.selectCustomSource("clothes", it)
    } else {
        launch(OpenCustomSourceAction(it))
    }
}
