package scratch

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel
import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.di.AppProviderModule
import app.di.ViewModelComponentImpl
import app.editing.session.EditingResult
import app.enhance.coroutines.selectFeatureItem
import app.enhance.coroutines.saveImageCoroutine
import app.enhance.ui.EnhanceFeatureItem
import app.sellelix.internal.selectFeatureItem as selectCartoon
import app.sellelix.model.SellelixItem
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.inference.InferenceStandIn
import java.io.File
import app.framework.utils.saveJpeg
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VmScratchTest {
    fun idle(ms: Long = 200) { repeat(20) { Thread.sleep(ms / 10 + 10); shadowOf(Looper.getMainLooper()).idle() } }

    @Test
    fun flows() {
        val server = InferenceStandIn(8090).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication() as App
            val c = app.generatedComponent() as AppProviderModule
            val session = c.editingSessionProvider.get()
            val bmp = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888)
            for (y in 0 until 160) for (x in 0 until 200) bmp.setPixel(x, y, if ((x - 100) * (x - 100) + (y - 80) * (y - 80) < 2500) Color.rgb(224, 172, 140) else Color.rgb(40, 90, 160))
            val dir = File(app.filesDir, "sess").apply { mkdirs() }
            session.sessionDirectory = dir.path
            val first = File(dir, "0.jpg").path
            saveJpeg(bmp, first)
            session.currentPath = first; session.originalPath = first; session.currentBitmap = bmp
            session.state = EditingResult.Bitmap2(bmp)
            val map = ViewModelComponentImpl(c, null).map()
            val vm = map[EnhanceEditorViewModel::class.java.name]!!.get() as EnhanceEditorViewModel
            idle()
            println("enhance items: " + vm.state.value.enhanceFeatureItems.map { "${it.javaClass.simpleName}/${(it as? EnhanceFeatureItem.Item)?.itemType}/${(it as? EnhanceFeatureItem.Item)?.premium}" })
            val free = vm.state.value.enhanceFeatureItems.filterIsInstance<EnhanceFeatureItem.Item>().first { !it.premium }
            runBlocking { vm.selectFeatureItem(free.id) }
            println("loading after select: ${vm.state.value.loading}")
            vm.hide() // the processing dialog ran
            idle(1000)
            val after = vm.state.value.enhanceFeatureItems.filterIsInstance<EnhanceFeatureItem.Item>().first { it.id == free.id }
            println("cached: ${after.cachedImage} exists=${after.cachedImage?.let { File(it).exists() }} loading=${vm.state.value.loading} save=${vm.state.value.saveButtonEnabled}")
            val locked = vm.state.value.enhanceFeatureItems.filterIsInstance<EnhanceFeatureItem.Item>().first { it.premium }
            runBlocking { vm.selectFeatureItem(locked.id) }
            println("premium event: ${vm.state.value.navigateToPremium?.content}")
            runBlocking { vm.selectFeatureItem(free.id) }
            println("reselect cached -> selected=${vm.state.value.selectedItemId == free.id} loading=${vm.state.value.loading}")
            val before = session.currentPath
            kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) { vm.saveImageCoroutine() }
            idle(500); vm.continueAfterAd(); idle(500)
            println("session changed=${session.currentPath != before} back=${vm.state.value.navigateBack?.content}")

            server.stop()
            session.state = EditingResult.Bitmap2(bmp)
            val vm2 = map[EnhanceEditorViewModel::class.java.name]!!.get() as EnhanceEditorViewModel
            idle()
            val f2 = vm2.state.value.enhanceFeatureItems.filterIsInstance<EnhanceFeatureItem.Item>().first { !it.premium }
            runBlocking { vm2.selectFeatureItem(f2.id) }
            vm2.hide(); idle(1000)
            println("failure error: ${vm2.state.value.error?.content}")

            val s2 = InferenceStandIn(8090).apply { start() }
            try {
                val svm = map[SellelixViewModel::class.java.name]!!.get() as SellelixViewModel
                idle(1000)
                println("face=${svm.state.value.faceDetected} items=${svm.state.value.sellelixItems.map { it.javaClass.simpleName }}")
                val item = svm.state.value.sellelixItems.filterIsInstance<SellelixItem.ImageItem>().first { !it.premium }
                runBlocking { selectCartoon(svm, item.id) }
                svm.hide(); idle(1000)
                println("cartoon cached: ${svm.state.value.sellelixItems.filterIsInstance<SellelixItem.ImageItem>().first { it.id == item.id }.cachedImage} requests=${s2.requests}")
            } finally { s2.stop() }
        } finally { server.stop() }
    }
}

