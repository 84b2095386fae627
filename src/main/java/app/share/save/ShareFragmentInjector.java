/*
 * Declares one inject call that receives the ShareFragment instance itself.
 */
package app.share.save;

import ai.prinolix.photoeditor.feature.save.ShareFragment;

public interface ShareFragmentInjector {
    void inject(ShareFragment fragment);
}
