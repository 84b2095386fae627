package fit.uirepository

import app.filter.metadata.FeatureMetadata
import app.filter.metadata.ThumbMetadataImpl
import app.secrets.Secrets

data class SelectedBg(
    val parentTag: String,
    val tag: String,
    val metadata: FeatureMetadata
){
    companion object{

        /**
         * Default selection: the blur background, with its thumbnail path appended to
         * Secrets.getS3URL.
         */
        fun create() = SelectedBg(
            parentTag = "background",
            tag = "blur",
            metadata = ThumbMetadataImpl(Secrets.getS3URL + "/bg-elements/ic_blur2.png")
        )
    }
}
