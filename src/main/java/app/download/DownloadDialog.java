/*
 * Full-screen dialog that shows a download's progress, restyles its views on each
 * DownloadDialogListener callback, and reports dismiss, cancel and retry to its Listener. The
 * binding exists only between onCreate and dismiss, and every update checks it and each view for
 * null, so calls outside that window change nothing. onProgress moves the bar and text and picks a
 * stage message, onConnectionError switches to a disabled look with a retry button, and onReset
 * restores every view the error state altered.
 */
package app.download;

import ai.prinolix.photoeditor.text.ui.TextFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.databinding5.DownloadDialogBinding;

import com.velvenia.pictroEdit.R;

/**
 * This class handles download progress displays.
 */
public final class DownloadDialog extends Dialog implements DownloadDialogListener {

    /**
     * Starting percent used by onReset; it falls in the first message band of
     * updateLoadingMessage.
     */
    public static final int INITIAL_PROGRESS = 0;
    public DownloadDialogBinding binding;

    /**
     * Receives dismiss, cancel and retry events; the constructor takes a TextFragment in this
     * role.
     */
    public final Listener listener;

    public DownloadDialog(Context context, TextFragment listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
    }

    /**
     * onProgress updates only the bar, the percent text and the message, so after
     * onConnectionError this is what restores the normal bar drawable, white text, hidden retry
     * button and bottom-rounded cancel background.
     */
    @Override
    public void onReset() {
        if (binding != null && binding.progressBar != null)
            binding.progressBar.setProgress(INITIAL_PROGRESS);

        if (binding != null && binding.progressText != null)
            binding.progressText.setText(getContext().getString(R.string.percent_progress, INITIAL_PROGRESS));

        // Percent 0 selects the first band, bringing back the icon, title and subtitle that
        // onConnectionError replaced.
        updateLoadingMessage(INITIAL_PROGRESS);

        if (binding != null && binding.progressBar != null) {
            binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_horizontal_progress));
        }
        if (binding != null && binding.progressText != null) {
            binding.progressText.setTextColor(getContext().getResources().getColor(R.color.white, null));
        }

        if (binding != null && binding.retryButton != null) {
            binding.retryButton.setVisibility(View.GONE);
        }

        if (binding != null && binding.cancelButton != null) {
            binding.cancelButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_bottom_corner_round));
        }

    }

    /**
     * The percent is passed through unclamped; for example 65 sets the bar to 65, formats the
     * percent string with 65 and picks the second message band.
     */
    @Override
    public void onProgress(int percent) {
        // Updates main download progress
        if (binding != null && binding.progressBar != null) binding.progressBar.setProgress(percent);
        if (binding != null && binding.progressText != null) binding.progressText.setText(getContext().getString(R.string.percent_progress, percent));
        updateLoadingMessage(percent);
    }

    /**
     * Swaps in the network icon and connection error text, shows the retry button and greys the
     * bar and percent text; the cancel background changes to left-corner rounding.
     */
    @Override
    public void onConnectionError() {

        if (binding != null && binding.iconImage != null) {
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_network_conn));
        }
        if (binding != null && binding.titleText != null) {
            binding.titleText.setText(getContext().getText(R.string.connection_error));
        }
        if (binding != null && binding.subtitleText != null)
            binding.subtitleText.setText(getContext().getText(R.string.internet_connection_msg));

        if (binding != null && binding.retryButton != null) {
            binding.retryButton.setVisibility(View.VISIBLE);
        }

        if (binding != null && binding.cancelButton != null) {
            binding.cancelButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_left_corner_round));
        }

        if (binding != null && binding.progressBar != null) {
            binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_horizontal_progress_disabled));
        }
        if (binding != null && binding.progressText != null) {
            binding.progressText.setTextColor(getContext().getResources().getColor(R.color.grey_level_1, null));
        }

    }

    /**
     * Chooses one of three icon, title and subtitle sets: 0 to 50, 51 to 80, and everything else,
     * so values above 80 and negative values both show the almost-there set. For example 50 stays
     * in the first band and 81 reaches the third.
     */
    public void updateLoadingMessage(int percent) {
        if (percent >= 0 && percent <= 50) {
            if (binding != null && binding.iconImage != null) {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_download_dialog_light));
            }
            if (binding != null && binding.titleText != null) {
                binding.titleText.setText(getContext().getText(R.string.hold_on));
            }
            if (binding != null && binding.subtitleText != null) {
                binding.subtitleText.setText(getContext().getText(R.string.download_dialog_loading_subtitle_1));
            }

        } else if (percent > 50 && percent <= 80) {
            if (binding != null && binding.iconImage != null) {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_download_dialog_cam));
            }
            if (binding != null && binding.titleText != null) {
                binding.titleText.setText(getContext().getText(R.string.hold_on));
            }
            if (binding != null && binding.subtitleText != null) {
                binding.subtitleText.setText(getContext().getText(R.string.download_dialog_loading_subtitle_2));
            }

        } else {
            if (binding != null && binding.iconImage != null) {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_download_dialog_film));
            }
            if (binding != null && binding.titleText != null) {
                binding.titleText.setText(getContext().getText(R.string.almost_there));
            }
            if (binding != null && binding.subtitleText != null) {
                binding.subtitleText.setText(getContext().getText(R.string.download_dialog_loading_subtitle_3));
            }

        }
    }

    /**
     * The listener hears onDismiss after super.dismiss returns, and binding is cleared last so
     * later progress callbacks become no-ops.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.onDismiss();
        binding = null;
    }

    /**
     * Runs when the dialog is first shown; it creates the binding every other method relies on and
     * stretches the window to fill the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DownloadDialogBinding.inflate(inflater);
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (getWindow() != null) getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Cancel dismisses first, so the listener receives onDismiss before onCancel.
        if (binding.cancelButton != null)
            binding.cancelButton.setOnClickListener(v -> {
                dismiss();
                listener.onCancel();
            });
        // Retry keeps the dialog open and only notifies the listener; the views stay in the error
        // state until onReset is called.
        if (binding.retryButton != null)
            binding.retryButton.setOnClickListener(v -> listener.onRetry());
    }

    /**
     * Callbacks to the dialog's owner; onDismiss fires on every dismiss, including the one the
     * cancel button triggers.
     */
    public interface Listener {
        void onDismiss();
        void onCancel();
        void onRetry();
    }
}
