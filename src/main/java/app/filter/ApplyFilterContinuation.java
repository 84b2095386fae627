/*
 * Keeps the suspended state of FilterViewModel.applyFilter so the call can resume. The saved
 * fields carry its locals across a pause, and invokeSuspend stores the outcome and calls back into
 * applyFilter with this object.
 */
package app.filter;

import ai.prinolix.photoeditor.filter.FilterViewModel;

import app.feature.FilterMetadata;

import continuation.Continuation2;

import suspension.ContinuationImpl;
import suspension.DebugMetadata;

@DebugMetadata(c="ai.prinolix.photoeditor.filter.FilterViewModel", f="FilterViewModel.kt", l={260, 261}, m="applyFilter")
public final class ApplyFilterContinuation
extends ContinuationImpl {
    // These are locals of applyFilter, saved while it is suspended and restored when it resumes.
    public FilterViewModel savedModel;
    public FilterMetadata.Entry savedEntry;
    public Object result;
    public int label;
    public final FilterViewModel model;

    public ApplyFilterContinuation(FilterViewModel filterViewModel, Continuation2<? super ApplyFilterContinuation> continuation) {
        super((Continuation2)continuation);
        this.model = filterViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call rather than a fresh one
        this.label |= Integer.MIN_VALUE;
        return FilterViewModel.applyFilter(this.model, null, this);
    }
}
