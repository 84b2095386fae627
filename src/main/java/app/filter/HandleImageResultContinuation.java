/*
 * Keeps the suspended state of FilterViewModel.handleImageResult. invokeSuspend records the
 * outcome, marks the call as resumed and re-enters handleImageResult with this object.
 */
package app.filter;

import ai.prinolix.photoeditor.filter.FilterViewModel;

import app.editing.session.EditingResult;

import continuation.Continuation2;

import suspension.ContinuationImpl;
import suspension.DebugMetadata;

@DebugMetadata(c="ai.prinolix.photoeditor.filter.FilterViewModel", f="FilterViewModel.kt", l={152, 158, 162}, m="handleImageResult")
public final class HandleImageResultContinuation
extends ContinuationImpl {
    // These fields carry handleImageResult's model and EditingResult across a suspension.
    public FilterViewModel savedModel;
    public EditingResult savedResult;
    public Object result;
    public int label;
    public final FilterViewModel model;

    public HandleImageResultContinuation(FilterViewModel filterViewModel, Continuation2<? super HandleImageResultContinuation> continuation) {
        super((Continuation2)continuation);
        this.model = filterViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call rather than a fresh one
        this.label |= Integer.MIN_VALUE;
        return FilterViewModel.handleImageResult(this.model, null, this);
    }
}
