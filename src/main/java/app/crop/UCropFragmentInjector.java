/*
 * Declares one hook that receives a UCropFragment to inject.
 */
package app.crop;

import ai.prinolix.photoeditor.ucrop.UCropFragment;

public interface UCropFragmentInjector {
    void injectFragment(UCropFragment uCropFragment);
}
