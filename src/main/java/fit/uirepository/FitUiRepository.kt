/*
 * Drives the fit tool's options panel. It builds lists of fit options, background kinds, patterns,
 * gradients, colours and aspect ratios from an asset data source, tracks which entry is selected,
 * and turns a chosen entry into an editing command. The current sub-list is published through
 * featureList and the top-level fit options through secondaryItemsView. Commands and navigation
 * tags go out on actions, and load outcomes on uiStateView. A tap enters through onFeatureSelected
 * or onSecondaryFeatureSelected, which record it in secondarySelection or ratioSelection and hand
 * it to delegateAction. Patterns and gradients are downloaded first, the DownloadManager callbacks
 * finish the apply, and getFeatureList reads the stored selections to mark the matching entry when
 * a list is rebuilt.
 */
package fit.uirepository

import ai.prinolix.photoeditor.domain.models.EffectElement
import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.photoeditor.domain.models.Gradient
import ai.prinolix.photoeditor.domain.models.GradientEffectItem
import ai.prinolix.photoeditor.fit.data.model.PatternEffectItem
import ai.prinolix.photoeditor.fit.data.model.RatioEffectItem
import ai.prinolix.photoeditor.framework.models.Ratio
import model.metadata.GradientMetadata
import model.metadata.PatternMetadata
import model.metadata.RatioMetadata
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.download2.DownloadManager
import app.download2.DownloadRequest
import app.download2.Resolver
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.PhotoLabelMetadata
import app.filter.metadata.ResourceThumbMetadata
import fit.featurehandler.BlurConfig
import com.velvenia.pictroEdit.R
import config.API
import editor.effects.data.EffectAssetDataSource
import filter.state.LoadResult
import filter.state.UiState
import fit.featurehandler.BlurCommand
import fit.featurehandler.ChangeAspectRatioCommand
import fit.featurehandler.ChangeBGBitmapCommand
import fit.featurehandler.ColorCommand
import fit.featurehandler.ScaleCommandHandler
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Acts as its own download listener, so the DownloadManager built from it reports each pattern or
 * gradient download back to onStarted, onSuccess and onError.
 */
class FitUiRepository(
    private val context: Context,
    private val editingSession: EditingSession,
    private val dataSource: EffectAssetDataSource,
    private val assistedLocalAssetFactory: Resolver,
) : DownloadManager.ManagerListener<FeatureItem> {

    /*
     * A mutable live data list of [FeatureItem] objects that represent effects for the current layer.
     * This list is used to display the effects in the UI.
     * */
    private val featureListState = MutableLiveData<List<FeatureItem>>()
    /**
     * Read-only view of the current sub-list. Most writers in this class use postValue, so updates
     * made from a background coroutine reach observers later, on the main thread.
     */
    val featureList: LiveData<List<FeatureItem>> = featureListState

    /*
     * A shared flow of [UiState] objects that represent the current state of the UI.
     * This is used to communicate UI events from the repository to the ViewModel.
     * */
    private val actionFlow = MutableSharedFlow<UiState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val actions: SharedFlow<UiState> = actionFlow

    /*
     * A MutableStateFlow of [LoadResult] objects that represent the current state of the UI.
     * This is used to update the UI state in the ViewModel.
     * */
    private val uiState = MutableStateFlow<LoadResult>(LoadResult.Initial)
    val uiStateView: StateFlow<LoadResult> = uiState

    /*
     * A MutableStateFlow of [FeatureItem] objects that represent the options of the fit tool
     * (background, ratio, scale).
     * */
    private val secondaryItems = MutableStateFlow<List<FeatureItem>>(emptyList())
    val secondaryItemsView: StateFlow<List<FeatureItem>> = secondaryItems

    /*
     * A variable to hold the current selection of a secondary item,
     * which can be a pattern, background color, gradient, or blur.
     * */
    var secondarySelection: SelectedBg? = null

    /*
     * A variable to hold the current selection of a ratio item,
     * which is used to set the aspect ratio of the image.
     * */
    var ratioSelection: SelectedRatio? = SelectedRatio("ab", Ratio(1.0, 1.0))

    /**
     * Manages the loading and downloading of bitmaps or other assets.
     * */
    private val assetLoader = DownloadManager<FeatureItem>(context.applicationContext, this)


    /**
     * Marks the requested item as loading without changing which entry is selected.
     */
    override fun onStarted(data: DownloadRequest<FeatureItem>) {
        updateSelection(data.data, isSelected = false, isLoading = true)
    }

    override fun onSuccess(isNetworkDownload: Boolean, data: DownloadRequest<FeatureItem>) {
        // Acts only while the stored background selection still has the same parent tag as the
        // downloaded item. For example, a finished pattern download is handled only if the
        // selection is still a pattern; otherwise this callback changes nothing.
        if (secondarySelection?.parentTag == data.data.effectElement.parentTag) {
            // When isNetworkDownload is false, the download only clears the loading flag. The item
            // is selected and applied only when isNetworkDownload is true.
            updateSelection(data.data, isSelected = isNetworkDownload, isLoading = false)
            if (isNetworkDownload) {
                val localAsset = data.localAsset
                Log.d(logTag, "applyPattern(patternPath: $localAsset)")
                // The command carries the request's localAsset, which is the file resolved in
                // delegateAction when the request was built.
                actionFlow.tryEmit(UiState.AssetState(ChangeBGBitmapCommand(localAsset)))
                uiState.value = LoadResult.Initial // Reset the UI state to Initial after applying the pattern
            }
        }
    }

    override fun onError(
        isNetworkDownload: Boolean,
        data: DownloadRequest<FeatureItem>,
        e: Exception
    ) {
        e.printStackTrace()
        // The failure stays in uiStateView until a later successful apply resets it to Initial.
        // The loading flag is cleared and the failed item is not selected.
        uiState.value = LoadResult.Failure(e)
        updateSelection(data.data, isSelected = false, isLoading = false)
    }


    /**
     * Delegates the action based on the selected Feature item and updates the UI state accordingly.
     *
     * @param feature The selected Feature item to be delegated.
     * */
    suspend fun delegateAction(feature: FeatureItem) {
        // This local is read only for the log line; the branches below use data.parentTag, which
        // holds the same value.
        val parentTag = feature.effectElement.parentTag
        val data: FeatureEffect = feature.effectElement
        Log.d(logTag, "delegateAction: ${parentTag} -> ${data.tag}")

        // Branches are tried from top to bottom and the first match wins. A feature that matches
        // none of them, such as a fit option with another tag, does nothing.
        when {
            // Opening a fit sub-panel empties the current list and emits the tag as a TaggedState;
            // this method does not load the new list itself.
            data.parentTag == "fit" && (data.tag == "background" || data.tag == "ratio") -> {
                featureListState.postValue(emptyList())
                actionFlow.tryEmit(UiState.TaggedState(data.tag))
            }

            // Scale has no sub-list. One ItemsState bundles the scale command with the tag, so
            // both go out as a single event and the one-slot buffer cannot drop one without the
            // other.
            data.parentTag == "fit" && data.tag == "scale" -> {
                featureListState.postValue(emptyList())

                actionFlow.tryEmit(
                    UiState.ItemsState(
                        listOf(
                            UiState.AssetState(ScaleCommandHandler()),
                            UiState.TaggedState(data.tag)
                        )
                    )
                )
            }

            // Closing a background sub-panel clears the list and emits "background", the same tag
            // the fit background option emits.
            data.parentTag == "background" && data.tag == "close" -> {
                featureListState.postValue(emptyList())
                actionFlow.tryEmit(UiState.TaggedState("background"))
            }

            // Background kinds that have their own lists clear the current list and emit their
            // tag.
            data.parentTag == "background" && (data.tag == "color" || data.tag == "gradient" || data.tag == "pattern") -> {
                featureListState.postValue(emptyList())
                actionFlow.tryEmit(UiState.TaggedState(data.tag))
            }

            // Blur needs no asset, so it is marked selected and applied at once with a default
            // BlurConfig.
            data.parentTag == "background" && data.tag == "blur" -> {
                updateSelection(feature, isSelected = true, isLoading = false)
                Log.d(logTag, "applyBlur()")
                val blur = BlurConfig()
                actionFlow.tryEmit(UiState.AssetState(BlurCommand(blur))) // Blur effect
                uiState.value = LoadResult.Initial // Reset the UI state to Initial after applying blur
            }

            data.parentTag == "ratio" -> {
                updateSelection(feature, isSelected = true, isLoading = false)
                // The cast requires RatioMetadata. getFeatureList gives it to every ratio item
                // except the group header, which carries PhotoLabelMetadata.
                val ratioData = (data.metadata as RatioMetadata).ratio
                Log.d(logTag, "applyRatio()")
                actionFlow.tryEmit(
                    UiState.AssetState(
                        ChangeAspectRatioCommand(
                            ratioData.x,
                            ratioData.y
                        )
                    )
                ) // Ratio effect
                uiState.value = LoadResult.Initial // Reset the UI state to Initial after applying ratio
            }

            data.parentTag == "color" -> {
                updateSelection(feature, isSelected = true, isLoading = false)
                val colorTag = (data.metadata as GradientMetadata)
                // Color.parseColor reads startColor. Sampled colours arrive as eight hex digits,
                // for example "#ff336699", which it reads as alpha ff followed by red, green and
                // blue.
                val color = Color.parseColor(colorTag.gradient.startColor)
                Log.d(logTag, "applyColor()")
                actionFlow.tryEmit(UiState.AssetState(ColorCommand(color))) // Color effect
                uiState.value = LoadResult.Initial // Reset the UI state to Initial after applying color
            }

            // Patterns are downloaded before use, and the command is sent from onSuccess rather
            // than here. For tag "dots" and asset "a.png", the remote path ends in
            // /pattern-elements/dots/a.png and the local file is resolved under fit/dots.
            data.parentTag == "pattern" -> {
                val patternTag = data.metadata as PatternMetadata
                val destination = "fit" + File.separator + data.tag
                val patternUrl =
                    API.SERVER_URL.value + "/pattern-elements/${data.tag}/${(data.metadata as PatternMetadata).asset}"
                // The selection and loading flags for this item are then driven by the listener
                // callbacks, not by this method.
                assetLoader.download(
                    DownloadRequest(
                        data = feature,
                        remotePath = patternUrl,
                        localAsset = assistedLocalAssetFactory.resolve(destination, patternTag.asset)
                    )
                )
            }

            // Gradients are fetched as files in the same way as patterns, with their metadata read
            // as PatternMetadata. The remote path has no group folder
            // (/gradient-elements/<asset>), while the local folder is still fit/<tag>.
            data.parentTag == "gradient" -> {
                val gradientTag = data.metadata as PatternMetadata
                val destination = "fit" + File.separator + data.tag
                val patternUrl =
                    API.SERVER_URL.value + "/gradient-elements/${(data.metadata as PatternMetadata).asset}"
                assetLoader.download(
                    DownloadRequest(
                        data = feature,
                        remotePath = patternUrl,
                        localAsset = assistedLocalAssetFactory.resolve(destination, gradientTag.asset)
                    )
                )
            }
        }
    }

    /**
     * Fetches the list of effects based on the provided tag.
     *
     * If a tag is specified, it loads and updates the list of effects for that tag.
     * If no tag is provided, it loads the options of the fit tool and selects
     * the background option.
     *
     * @param tag Optional tag to filter the effects (e.g., "background", "ratio").
     * @suspend This function is suspendable and runs asynchronously.
     */
    suspend fun getFeatureList(tag: String?) {
        Log.d(logTag, "getFeatureList(tag: $tag)")
        // With no tag, the top-level fit options are rebuilt, "background" is selected by default,
        // and the method returns.
        if (tag == null) {
            secondaryItems.value = dataSource.load(null).map {
                val element = it as EffectElement
                val elementTag = element.tag
                // Titles and icons are chosen for known tags and thumbnail names; anything else
                // gets an empty title and icon 0.
                val title = when (elementTag) {
                    "background" -> context.getString(R.string.background)
                    "ratio" -> context.getString(R.string.ratio)
                    "scale" -> context.getString(R.string.scale)
                    else -> ""
                }

                val icon = when (element.thumbnail) {
                    "ic_fit_bg" -> R.drawable.ic_fit_bg_selector
                    "ic_scale" -> R.drawable.ic_fit_scale_selector
                    "ic_ratio" -> R.drawable.ic_fit_ratio_selector
                    else -> 0
                }

                // Each option gets parentTag "fit", which routes it through the fit branches of
                // delegateAction.
                FeatureItem(
                    type = EffectItemType.Option,
                    effectElement = FeatureEffect(
                        parentTag = "fit",
                        tag = elementTag,
                        name = title,
                        metadata = ResourceThumbMetadata(icon)
                    )
                )
            }
            Log.d(logTag, "setDefaultSecondaryList()")
            // Capitalises only the first letter using the default locale, giving "Background".
            val title = "background".replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            // The default goes through onFeatureSelected. If the background option is already
            // selected, that call only resets uiState; otherwise it marks the option selected in
            // secondaryItems and emits the "background" tag.
            val defaultFeature = FeatureItem(
                type = EffectItemType.Option,
                effectElement = FeatureEffect(
                    parentTag = "fit",
                    tag = "background",
                    name = title,
                    metadata = ResourceThumbMetadata(R.drawable.ic_fit_bg)
                )
            )
            // Set the default selected feature to "Background" if no specific tag is provided
            onFeatureSelected(defaultFeature)
            return
        }
        // Tags other than the five handled below leave every list unchanged.
        when (tag) {
            "background" -> {
                val effects = dataSource.load(tag).map {
                    val element = it as EffectElement
                    val elementTag = element.tag
                    // Blur is applied directly, so it gets the plain Option type; the other kinds
                    // open sub-lists and get OvalOption.
                    val type = if (elementTag == "blur") EffectItemType.Option else EffectItemType.OvalOption
                    val icon = when (elementTag) {
                        "pattern" -> R.drawable.ic_fit_pattern_selector
                        "blur" -> R.drawable.ic_fit_blur_selector
                        "gradient" -> R.drawable.ic_fit_gradient_selector
                        "color" -> R.drawable.ic_fit_picker_selector
                        else -> 0
                    }
                    // Entries tagged gallery or picker are built disabled and then dropped by the
                    // filter below.
                    val effect = FeatureEffect(
                        parentTag = "background",
                        tag = element.tag,
                        name = element.name,
                        enabled = element.tag != "gallery" && elementTag != "picker",
                        metadata = ResourceThumbMetadata(icon)
                    )
                    val feature = FeatureItem(type = type, effectElement = effect)
                    val selection = secondarySelection
                    // Blur stays selected when it is the current background selection
                    val isSelected = if (selection?.parentTag == effect.tag) {
                        true
                    } else {
                        val blurSelected = selection != null &&
                            selection.parentTag == "background" && selection.tag == "blur"
                        blurSelected && effect.tag == "blur"
                    }
                    feature.copy(isSelected = isSelected)
                }.filter { it.effectElement.enabled }
                // Setting value on the main thread, rather than posting it, makes the new list
                // readable through featureListState.value at once. This matters because the
                // default selection below can reach updateSelection, which works on that value.
                withContext(Dispatchers.Main) {
                    featureListState.value = effects
                }
                // Only a load with no stored selection applies the default built from
                // SelectedBg.DEFAULT. That default goes through onSecondaryFeatureSelected just
                // like a tapped entry.
                if (secondarySelection == null) {
                    val title = "blur".replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }

                    val defaultFeature = FeatureItem(
                        type = EffectItemType.ImageBox,
                        effectElement = FeatureEffect(
                            parentTag = SelectedBg.DEFAULT.parentTag,
                            tag = SelectedBg.DEFAULT.tag,
                            name = title,
                            metadata = SelectedBg.DEFAULT.metadata
                        )
                    )
                    onSecondaryFeatureSelected(defaultFeature)
                }
            }

            "pattern" -> {
                // Each EffectList is one pattern group. Its items become ImageBox entries tagged
                // with the group tag, and the groups are flattened into one list.
                val imageItems = dataSource.load(tag).map {
                    val effectList = it as EffectList
                    effectList.items.map { effectItem ->
                        val element = effectItem as PatternEffectItem
                        // Thumbnails are looked up under pattern/<group> locally and under
                        // /pattern-elements/<group> remotely.
                        FeatureItem(
                            type = EffectItemType.ImageBox,
                            effectElement = FeatureEffect(
                                parentTag = "pattern",
                                tag = effectList.tag,
                                name = element.name,
                                metadata = PatternMetadata(
                                    isPremium = element.isPremium,
                                    thumb = element.thumb,
                                    localThumbDir = "pattern" + File.separator + effectList.tag,
                                    remoteThumbDir = API.SERVER_URL.value + "/pattern-elements/" + effectList.tag,
                                    asset = element.asset
                                )
                            )
                        )
                    }.map { item ->
                        val selection = secondarySelection
                        // A pattern counts as selected only when both the group tag and the asset
                        // match, so equal asset names in different groups are not both marked.
                        if (selection != null && selection.parentTag == "pattern") {
                            val selectedAsset = (selection.metadata as? PatternMetadata)?.asset
                            val asset = (item.effectElement.metadata as? PatternMetadata)?.asset
                            item.copy(isSelected = selectedAsset == asset && selection.tag == item.effectElement.tag)
                        } else {
                            item
                        }
                    }
                }.flatten()
                featureListState.postValue(imageItems)
            }

            "gradient" -> {
                // Gradients use the same item shape as patterns, but with a flat folder layout
                // that has no group level.
                val gradientItems = dataSource.load(tag).map {
                    val effectList = it as EffectList
                    effectList.items.map { effectItem ->
                        val element = effectItem as PatternEffectItem
                        FeatureItem(
                            type = EffectItemType.ImageBox,
                            effectElement = FeatureEffect(
                                parentTag = "gradient",
                                tag = effectList.tag,
                                name = element.name,
                                metadata = PatternMetadata(
                                    isPremium = element.isPremium,
                                    thumb = element.thumb,
                                    localThumbDir = "gradient",
                                    remoteThumbDir = API.SERVER_URL.value + "/gradient-elements",
                                    asset = element.asset
                                )
                            )
                        )
                    }.map { item ->
                        val selection = secondarySelection
                        // Marking also requires the stored selection to be tagged "gradient".
                        // onSecondaryFeatureSelected stores a gradient only when its tag equals
                        // its parent tag, that is, for a group tagged "gradient". Matching is then
                        // by asset alone.
                        if (selection != null && selection.parentTag == "gradient" && selection.tag == "gradient") {
                            val selectedAsset = (selection.metadata as? PatternMetadata)?.asset
                            val asset = (item.effectElement.metadata as? PatternMetadata)?.asset
                            item.copy(isSelected = selectedAsset == asset)
                        } else {
                            item
                        }
                    }
                }.flatten()
                featureListState.postValue(gradientItems)
            }

            "color" -> {
                // When the session holds a Bitmap2 result, six colours sampled from it lead the
                // list; otherwise that part of the list is empty.
                val imageColors = (editingSession.state as? EditingResult.Bitmap2)?.let { result ->
                    val colors = sampleColors(result.bitmap)
                    colors.mapIndexed { index, value ->
                        val color = "#" + Integer.toHexString(value)
                        // The last sampled colour gets EdgeImageBox. Sampled colours are never
                        // shown as selected.
                        FeatureItem(
                            type = if (index != colors.size - 1) EffectItemType.ImageBox else EffectItemType.EdgeImageBox,
                            effectElement = FeatureEffect(
                                parentTag = "color",
                                tag = "color",
                                name = "color",
                                metadata = GradientMetadata(
                                    gradient = Gradient(
                                        startColor = color,
                                        endColor = color
                                    )
                                )
                            ),
                            isSelected = false
                        )
                    }
                } ?: emptyList()
                // A preset is marked selected when a colour selection is stored and its startColor
                // string matches the preset's exactly.
                val presetColors = dataSource.load(tag).map {
                    val effectItem = it as GradientEffectItem
                    val effect = FeatureEffect(
                        parentTag = "color",
                        tag = "color",
                        name = "color",
                        metadata = GradientMetadata((effectItem as GradientEffectItem).gradient)
                    )
                    val feature = FeatureItem(type = EffectItemType.ImageBox, effectElement = effect)
                    val selection = secondarySelection
                    if (selection != null && selection.parentTag == "color" && selection.tag == "color") {
                        val selectedColor = (selection.metadata as? GradientMetadata)?.gradient?.startColor
                        val color = (effect.metadata as? GradientMetadata)?.gradient?.startColor
                        feature.copy(isSelected = selectedColor == color)
                    } else {
                        feature
                    }
                }
                // Sampled colours come first, followed by the presets.
                featureListState.postValue(listOf(imageColors, presetColors).flatten())
            }

            "ratio" -> {
                // Each ratio group becomes a PhotoLabel header followed by its ratios, and all
                // groups are then flattened into one list.
                val ratios = dataSource.load(tag).map {
                    val effectList = it as EffectList
                    val items = ArrayList<FeatureItem>()
                    // The list header shows the group label before its ratios
                    items.add(
                        FeatureItem(
                            type = EffectItemType.PhotoLabel,
                            effectElement = FeatureEffect(
                                parentTag = "ratio",
                                tag = effectList.tag,
                                name = effectList.name,
                                metadata = PhotoLabelMetadata(drawableId(effectList.thumb), effectList.background)
                            )
                        )
                    )
                    // For a group of three ratios, indices 0 and 1 become Asset and index 2
                    // becomes EndAsset.
                    effectList.items.forEachIndexed { index, effectItem ->
                        val element = effectItem as RatioEffectItem
                        items.add(
                            FeatureItem(
                                type = if (index == effectList.items.size - 1) EffectItemType.EndAsset else EffectItemType.Asset,
                                effectElement = FeatureEffect(
                                    parentTag = "ratio",
                                    tag = effectList.tag,
                                    name = element.name,
                                    metadata = RatioMetadata(
                                        isPremium = element.isPremium,
                                        thumb = drawableId(element.thumb),
                                        ratio = Ratio(element.ratio.x, element.ratio.y)
                                    )
                                ),
                                isSelected = false
                            )
                        )
                    }
                    // An item is selected when both its group tag and its ratio equal
                    // ratioSelection. The header's metadata is not RatioMetadata, so its ratio is
                    // null and it stays unselected.
                    items.map { item ->
                        val isSelected = ratioSelection?.tag == item.effectElement.tag &&
                            ratioSelection?.ratio == (item.effectElement.metadata as? RatioMetadata)?.ratio
                        item.copy(isSelected = isSelected)
                    }
                }.flatten()
                featureListState.postValue(ratios)
            }
        }
    }

    /**
     * Handles the selection of a primary feature item.
     *
     * Updates the feature list state to reflect the selected item, marking it as selected.
     * Then, delegates further action to the selected feature.
     *
     * @param feature The [FeatureItem] that was selected.
     * @suspend This function is suspendable and runs asynchronously.
     */
    suspend fun onFeatureSelected(feature: FeatureItem) {
        Log.d(logTag, "onFeatureSelected: $feature")
        // Background entries and close entries skip the secondaryItems update and go straight to
        // delegateAction.
        if (feature.effectElement.parentTag == "background" || feature.effectElement.tag == "close") {
            return delegateAction(feature)
        }
        // map is inline, so the return inside its lambda leaves onFeatureSelected. Tapping the
        // already selected option therefore leaves secondaryItems as it was and skips
        // delegateAction.
        secondaryItems.value = secondaryItems.value.map {
            if (it.effectElement.parentTag == feature.effectElement.parentTag && it.effectElement.tag == feature.effectElement.tag && it.isSelected) {
                uiState.value =
                    LoadResult.Initial // Already selected: only reset the UI state
                return
            } else if (it.effectElement.parentTag == feature.effectElement.parentTag && it.effectElement.tag == feature.effectElement.tag && !it.isSelected) {
                it.copy(isSelected = true)
            } else {
                // Every option other than the tapped one is deselected, so at most one option
                // stays selected.
                it.copy(isSelected = false)
            }
        }
        delegateAction(feature)
    }

    /**
     * Applies a selected secondary feature item to the background.
     *
     * Handles actions for secondary items like ratios, patterns, colors, gradients or blur.
     * Stores the selection for later use and delegates further action to the feature.
     *
     * @param feature The secondary [FeatureItem] that was selected.
     * @suspend This function is suspendable and runs asynchronously.
     */
    suspend fun onSecondaryFeatureSelected(feature: FeatureItem) {
        Log.d(logTag, "onSecondaryFeatureSelected: ${feature.effectElement.parentTag} -> ${feature.effectElement.tag}")

        // Tapping an already selected entry does nothing, except for background entries, which are
        // always passed on.
        if (feature.isSelected && feature.effectElement.parentTag != "background") {
            return
        }
        val elementTag = feature.effectElement.parentTag
        val metadata = feature.effectElement.metadata
        val tag = feature.effectElement.tag
        when {
            // Ratios are stored separately in ratioSelection and leave secondarySelection
            // untouched.
            elementTag == "ratio" -> {
                val ratio = (metadata as RatioMetadata).ratio
                ratioSelection = SelectedRatio(tag, ratio)
            }

            // Covers entries whose tag equals their parent tag, such as colours (color/color) or a
            // gradient group tagged "gradient".
            elementTag == tag -> {
                secondarySelection = SelectedBg(elementTag, tag, metadata)
            }

            // Patterns are stored whatever their group tag is.
            elementTag == "pattern" -> {
                secondarySelection = SelectedBg(elementTag, tag, metadata)
            }

            elementTag == "background" && tag == "blur" -> {
                secondarySelection = SelectedBg(elementTag, tag, metadata)
            }
        }
        // Any entry not matched above, such as a gradient in another group, still runs
        // delegateAction without changing the stored selection.
        delegateAction(feature)
    }

    /**
     * When isSelected is true, the matching entry is marked and every other selected entry is
     * deselected; when it is false, all selection flags are left alone. A null isLoading keeps
     * each entry's loading flag. Entries are matched by comparing effectElement with ==.
     */
    private fun updateSelection(feature: FeatureItem, isSelected: Boolean, isLoading: Boolean?) {
        val updatedList = featureListState.value?.map {
            if (it.effectElement == feature.effectElement) {
                it.copy(
                    isSelected = if (isSelected) {
                        true
                    } else {
                        it.isSelected
                    },
                    isLoading = isLoading ?: it.isLoading
                )
            } else if (it.isSelected && isSelected) {
                it.copy(isSelected = false)
            } else {
                it
            }
        }
        // If no list has been set yet, the map yields null and null is posted.
        featureListState.postValue(updatedList)
    }

    /** Drawable of a bundled list's thumb name, 0 when there is none. */
    private fun drawableId(name: String?): Int =
        if (name == null) 0 else context.resources.getIdentifier(name, "drawable", context.packageName)

    companion object {
        private const val logTag = "FitUR"

        /** Six opaque colours of the photo, read from a 3 x 2 reduction of it. */
        private fun sampleColors(bitmap: Bitmap): List<Int> {
            // Scales the photo down to 3 x 2 with filtering, reducing it to six pixels, one per
            // region.
            val small = Bitmap.createScaledBitmap(bitmap, 3, 2, true)
            // Forces alpha to 0xFF. Index i reads column i % 3 and row i / 3, so indices 0 to 2
            // form the top row and 3 to 5 the bottom row; for example, index 4 reads pixel (1, 1).
            return List(6) { small.getPixel(it % 3, it / 3) or 0xFF000000.toInt() }
        }
    }
}
