package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.feature.editor.EditorFragmentDirections
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import ai.prinolix.photoeditor.filter.FilterFragment
import ai.prinolix.photoeditor.framework.models.InAppImage
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.di.AppProviderModule
import app.editing.session.initSessionFromInAppFile
import app.feature.effect.EffectItemType
import app.filter.metadata.FilterMetadata
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdjustFilterTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val session = (app.generatedComponent() as AppProviderModule).editingSessionProvider.get()

    private fun open(action: NavDirections): Fragment? {
        val dir = File(app.filesDir, "session").apply { mkdirs() }
        val photo = File(dir, "photo.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 80, 40)) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        runBlocking { session.initSessionFromInAppFile(InAppImage(photo.path, dir.path)) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", null as String?).putExtra("refresh", false)
        val ctl = Robolectric.buildActivity(EditorActivity::class.java, intent).create()
        val activity = ctl.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        // The editor's own action, taken before the editor screen's view is made (its binding and the
        // `destination` deep link are the editor's issue, not yet joined).
        host.navController.navigate(action)
        host.childFragmentManager.executePendingTransactions()
        ctl.start().postCreate(null).resume().visible()
        idle(3000)
        return host.childFragmentManager.primaryNavigationFragment
    }

    private fun idle(ms: Long) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun adjustScreenListsTheAdjustmentGroupsFromItsJson() {
        val adjust = open(EditorFragmentDirections.editorToEdit()) as AdjustFragment
        assertEquals(listOf("Light", "Color", "Details"), adjust.viewModel.mutableOptions.value!!.map { it.name })
        assertTrue(adjust.binding!!.root.isShown)
    }

    @Test
    fun filterScreenListsCategoriesAndFiltersWithTheirPremiumFlags() {
        val filter = open(EditorFragmentDirections.editorToFilter()) as FilterFragment
        val items = filter.viewModel.featureItems.value!!
        assertEquals(EffectItemType.None, items[0].type)
        assertEquals("Classic", items[1].effectElement.tag)
        val filters = items.filter { it.effectElement.metadata is FilterMetadata }
        assertEquals(listOf(false, false, true), filters.take(3).map { (it.effectElement.metadata as FilterMetadata).isPremium })
        assertEquals(items.size, filter.bindings!!.featureList!!.adapter!!.itemCount)
    }

    @Test
    fun fenroVelScreenListsTheOverlayEffectsOfItsJson() {
        val fenroVel = open(EditorFragmentDirections.editorToFenrovel()) as FenroVelFragment
        val items = fenroVel.viewModel.featureItems.value!!
        assertEquals(listOf("None", "leaks", "Glow", "Flare", "shade", "Frame"), items.map { it.effectElement.tag })
        assertEquals(items.size, fenroVel.binding!!.featuresList.adapter!!.itemCount)
    }
}
