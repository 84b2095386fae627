package hint;

/**
 * The fragment component as HiltFragment sees it: injects HintDialog, which has no injected
 * fields.
 */
public interface HintDialog_GeneratedInjector {
    void injectHintDialog();
}
