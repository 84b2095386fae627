/*
 * Pairs a parent tag and tag with feature metadata. DEFAULT is built once from create(), whose
 * thumbnail points at a blur image under the server URL.
 */
package fit.uirepository

import app.filter.metadata.FeatureMetadata
import app.filter.metadata.ThumbMetadataImpl
import config.API

data class SelectedBg(
    val parentTag: String,
    val tag: String,
    val metadata: FeatureMetadata
){
    companion object{
        val DEFAULT = create()

        fun create() = SelectedBg(
            parentTag = "background",
            tag = "blur",
            metadata = ThumbMetadataImpl(API.SERVER_URL.value + "/bg-elements/ic_blur2.png")
        )
    }
}
