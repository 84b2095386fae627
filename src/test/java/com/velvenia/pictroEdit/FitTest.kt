package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.fit.FitFragment
import action.EffectElementItem
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import app.di.AppProviderModule
import app.editing.session.EditingSession
import app.editing.session.initSession
import app.editor.fragment.FeatureItem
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
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FitTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val session: EditingSession = (app.generatedComponent() as AppProviderModule).editingSessionProvider.get()
    private lateinit var host: NavHostFragment

    private fun idle(ms: Long = 300, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun photo(): Uri {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun openFit(): FitFragment {
        runBlocking { session.initSession(photo()) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", null as String?).putExtra("refresh", false)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        val list = (host.childFragmentManager.primaryNavigationFragment as EditorFragment).binding!!.featureList
        val index = (list.adapter as ListAdapter<*, *>).currentList
            .indexOfFirst { ((it as FeatureItem).effectElement as EffectElementItem).actionData == "fit" }
        list.scrollToPosition(index)
        idle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle(3000) { host.childFragmentManager.primaryNavigationFragment is FitFragment }
        val fit = host.childFragmentManager.primaryNavigationFragment as FitFragment
        idle(5000) { fit.viewModel.fitProcessor?.currentBitmap() != null && !fit.viewModel.featureList.value.isNullOrEmpty() }
        return fit
    }

    private fun choose(fit: FitFragment, option: String) {
        fit.viewModel.onItemSelected(fit.viewModel.featureList.value!!.first { it.effectElement.tag == option })
        idle(1000)
    }

    private fun pick(fit: FitFragment, where: (app.feature.effect.FeatureItem) -> Boolean) {
        fit.viewModel.onSecondarySelected(fit.viewModel.featureLiveData.value!!.first(where))
        idle(1000)
    }

    @Test
    fun oneToOneRatioPutsThePhotoInASquareCanvas() {
        val fit = openFit()
        choose(fit, "ratio")
        pick(fit) { it.effectElement.name == "1:1" }

        val canvas = fit.viewModel.fitProcessor!!.currentBitmap()!!
        assertEquals(400, canvas.width)
        assertEquals(400, canvas.height)
        val middle = canvas.getPixel(200, 200)
        assertTrue(Color.red(middle) > 240 && Color.green(middle) < 16 && Color.blue(middle) < 16)
    }

}
