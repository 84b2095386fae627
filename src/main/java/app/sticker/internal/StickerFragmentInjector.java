package app.sticker.internal;

import ai.prinolix.photoeditor.sticker.StickerFragment;

/**
 * Single-method contract that receives a StickerFragment to inject into.
 */
public interface StickerFragmentInjector {
    public void inject(StickerFragment stickerFragment);
}
