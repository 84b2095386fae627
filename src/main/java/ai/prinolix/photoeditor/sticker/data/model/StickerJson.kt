/*
 * Top-level serializable shape: all sticker groups listed under stickerElements.
 */
package ai.prinolix.photoeditor.sticker.data.model

import kotlinx.serialization.Serializable

@Serializable
class StickerJson (val stickerElements: List<StickerEffectList>)
