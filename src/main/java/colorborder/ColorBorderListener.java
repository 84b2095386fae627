package colorborder;

/**
 * No-argument callback; HiltColorBorderFragment calls it once, on its first attach.
 */
public interface ColorBorderListener {
    public void onFragmentReady();
}
