/*
 * Single-method listener that is told which ShareTarget was selected.
 */
package sharing;

public interface ShareOptionListener {
    void onOptionSelected(ShareTarget option);
}
