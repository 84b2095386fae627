/*
 * Pushes the edited text into a FeedbackViewModel's messageText after every edit; the before and
 * on-change callbacks do nothing.
 */
package app.feedback;

import ai.prinolix.photoeditor.feedback.ui.FeedbackViewModel;

import android.text.Editable;
import android.text.TextWatcher;

import app.feedback.model.FeedbackViewModelHolder;

public final class FeedbackTextWatcher implements TextWatcher {

    public final FeedbackViewModelHolder feedbackViewModel;

    public FeedbackTextWatcher(FeedbackViewModel feedbackViewModel) {
        this.feedbackViewModel = feedbackViewModel;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text null instead of throwing.
        String message = String.valueOf(editable);
        // The constructor only accepts a FeedbackViewModel, so this cast back from the holder type
        // succeeds.
        FeedbackViewModel viewModel = (FeedbackViewModel) feedbackViewModel;
        viewModel.messageText.setValue(message);
    }
}
