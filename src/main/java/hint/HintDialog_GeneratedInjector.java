package hint;

import ai.prinolix.photoeditor.feature.hint.HintDialog;

/**
 * The fragment component as HiltFragment sees it: injects HintDialog, which has no injected
 * fields.
 */
public interface HintDialog_GeneratedInjector {
    void injectHintDialog(HintDialog dialog);
}
