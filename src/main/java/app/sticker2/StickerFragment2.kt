/*
 * Shows one sticker category as a four-column grid and turns a tapped sticker into a bitmap handed
 * to the shared StickerViewModel. The category arrives in the fragment arguments, which are read
 * in onCreate. onViewCreated attaches an adapter whose click callback does the work. It skips
 * paths already in the view model's downloaders map. Otherwise it registers a StickerDownloader,
 * then either decodes the file from bundled assets or lets Glide load it into the downloader's
 * target. The view binding exists only between onCreateView and onDestroyView.
 */
package app.sticker2

import ai.prinolix.photoeditor.sticker.StickerViewModel
import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureItem
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.sticker.StickerListBinding
import app.sticker.internal.StickerBitmapCallback
import app.sticker.internal.StickerRefreshLambda
import app.stickers.StickerDownloader
import app.framework.utils.ProgressIndicatorFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.IOException
import java.io.InputStream

class StickerFragment2: Fragment() {

    companion object

    /**
     * Scoping to the parent fragment gives every page of the pager the same view model, so its
     * downloaders map spans all categories.
     */
    private val viewModel by viewModels<StickerViewModel>(
        ownerProducer = { requireParentFragment() }
    )


    private lateinit var stickerElement: StickerFeatureItem

    private var binding: StickerListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // StickerPagerAdapter.createFragment stores the item under this key; requireArguments
        // throws if the fragment was created without arguments.
        stickerElement = requireArguments()["stickers"] as StickerFeatureItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StickerListBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            recyclerView.isNestedScrollingEnabled = true
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment holding the destroyed view hierarchy, which
        // is why onViewCreated reaches it through binding?.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The callback receives the tapped effect, its path as data and whether it is bundled;
            // a null path does nothing.
            recyclerView.adapter = StickerListAdapter(
                featureItem = stickerElement
            ) { effect, data, fromAssets ->

                data?.let {
                    val isPremium = stickerElement.isPremium
                    val applicationContext = requireContext().applicationContext
                    val tag = stickerElement.tag
                    val downloadMap = viewModel.downloaders
                    // A path already in the map was requested before, so a repeated tap only logs
                    // instead of starting a second load.
                    if(!downloadMap.containsKey(it)){
                        val bitmapCallback = StickerBitmapCallback(viewModel,isPremium,tag,effect)
                        val downloader = StickerDownloader(applicationContext,
                            bitmapCallback,
                            StickerRefreshLambda(viewModel)
                        )
                        // The downloader is stored before loading begins, because on the asset
                        // branch the callback runs synchronously within this same call.
                        downloadMap[data] = downloader
                        val path = it
                        if(fromAssets){
                            // bundled sticker: decode straight from the app assets
                            val assets = applicationContext.assets
                            // This stays null if assets.open throws, so the finally block closes
                            // only a stream that was actually opened.
                            var _is = null as InputStream?
                            try{
                                _is = assets.open(path)
                                val bitmap = BitmapFactory.decodeStream(_is)
                                bitmapCallback(path,bitmap)
                            } catch (e: IOException) {
                                // A missing asset file surfaces as an IOException from open and is
                                // reported through the downloader's error path, but the map entry
                                // stays.
                                downloader.onError("Sticker not found")
                                e.printStackTrace()
                            } finally {
                                _is?.close()
                            }

                        } else {
                            // remote sticker: load the bitmap into the downloader's target
                            val target = downloader.StickerTarget(it)
                            // Loading through the application context ties the request to the
                            // application rather than this fragment, so leaving the page does not
                            // cancel it.
                            val request = Glide.with(applicationContext).asBitmap()
                                .placeholder(ProgressIndicatorFactory
                                    .create(applicationContext))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .priority(Priority.IMMEDIATE)
                                .load(path)
                            request.into(target)
                        }
                    }
                    else{
                        Log.d("StickerViewModel", "downloadSticker: sticker present")
                    }
                }

            }

            // Four columns with vertical scrolling, so stickers fill rows of four.
            val layoutManager = GridLayoutManager(requireContext(), 4).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(StickerItemDecoration())
        }
    }
}
