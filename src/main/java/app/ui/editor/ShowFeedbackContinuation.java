/*
 * Kotlin suspend-lambda body for the editor's feedback action. When online, it navigates the
 * activity's NavController to the feedback destination with an "origin" argument. When offline, it
 * shows a no-connection dialog whose action does nothing. It has no suspension points, so
 * invokeSuspend completes in one call and returns Unit.
 */
package app.ui.editor;

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity;

import android.os.Bundle;

import kotlin.ResultKt;
import app.dialog2.NoConnectionDialog;
import app.network.NetworkUtils;
import kotlin.Unit;
import androidx.navigation.NavController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "ai.prinolix.photoeditor.feature.parent.editor.EditorActivity$showFeedback$1", f = "EditorActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowFeedbackContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final EditorActivity activity;

    public ShowFeedbackContinuation(EditorActivity editorActivity, Continuation<? super ShowFeedbackContinuation> continuation) {
        // Arity 1 because the lambda takes only its continuation.
        super(1, (Continuation) continuation);
        this.activity = editorActivity;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Builds a fresh instance bound to the same activity, so each run starts with its own
        // coroutine state.
        return (Continuation<Unit>) (Continuation) new ShowFeedbackContinuation(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Continuation<? super Unit> obj) {
        // Running the lambda means creating a new instance and starting it with Unit as the
        // initial result.
        return ((ShowFeedbackContinuation) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any navigation or
        // dialog work.
        ResultKt.throwOnFailure(obj);
        EditorActivity editorActivity = this.activity;
        if (NetworkUtils.isOnline(editorActivity)) {
            EditorActivity.Companion companion = EditorActivity.Companion;
            NavController navController = editorActivity.getNavController();
            // With no NavController, the action is skipped without any message.
            if (navController != null) {
                int i = com.velvenia.pictroEdit.R.id.to_feedback;
                Bundle bundle = new Bundle();
                bundle.putString("origin", "Base");
                // Null NavOptions means the navigation uses default options.
                navController.navigate(i, bundle, null);
            }
        } else {
            EditorActivity.Companion companion = EditorActivity.Companion;
            // The dialog is built and shown at once, with NoOpAction as its action.
            NoConnectionDialog.build(editorActivity, NoOpAction.INSTANCE, null).create().show();
        }
        return Unit.INSTANCE;
    }
}
