/*
 * Updates the backdrop model when a feature name is shown. For six shadow and stroke names it
 * rewrites panelInfo and mutableToolbar, and then calls onTagSelected. For the opacity, softness,
 * glow and size names it also seeds mutableAdjustments from the saved shadow or stroke state, with
 * a default when none exists. The two color names leave the slider alone. Whatever the name, it
 * ends by wrapping the name in an Event for mutableTag and a LoaderState in an Event for
 * panelState. The whole body runs in one pass with no suspension.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;
import androidx.lifecycle.n0_2;
import app.animation.LoaderState;
import app.backdrop3.BackdropShadowState;
import app.backdrop3.BackdropStateModel;
import app.backdrop3.BackdropStrokeState;
import app.framework.utils.Event;
import app.slider.SliderModel;
import taskbar.TaskbarState;
import editor.drawerase.DrawEraseState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.backdrop.BackdropViewModel$showFeature$2",
        f = "BackdropViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ShowFeatureAction extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Fixed at construction and handed unchanged to every copy made by create.
    public final BackdropViewModel model;
    // Must be non-null, since invokeSuspend calls hashCode on it first. Names outside the six
    // known ones are accepted and only reach the shared tail.
    public final String featureName;

    public ShowFeatureAction(
            BackdropViewModel model, String featureName, Continuation completion) {
        super(2, completion);
        this.featureName = featureName;
        this.model = model;
    }

    // Makes a fresh instance with the same model and name; the scope passed as value is not kept.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowFeatureAction(model, featureName, completion);
    }

    // Creates a new instance and runs it straight away with Unit as its start value.
    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((ShowFeatureAction) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed start value. Through invoke it is always Unit, so nothing is thrown.
        ResultKt.throwOnFailure(result);
        int hash = featureName.hashCode();

        // Switches on the hash and then checks equals inside each case. A different name that
        // shares one of these hashes skips the branch work, and unmatched names go straight to the
        // tail.
        switch (hash) {
            case -1589741021:
                if (featureName.equals("shadowColor")) {
                    // Every matched case starts with this panelInfo step. A null value yields a
                    // new DrawEraseState rather than staying null, and an existing one is copied.
                    n0_2<DrawEraseState> drawEraseLiveData = model.panelInfo;
                    {
                        DrawEraseState drawEraseState = drawEraseLiveData.d();
                        drawEraseLiveData.i((drawEraseState == null) ? new DrawEraseState(false, 14) : DrawEraseState.copy(drawEraseState, false, false, false, false, 14));
                    }
                    // Unlike panelInfo, a null TaskbarState stays null. The color cases pass false
                    // as the fifth flag, while the four slider cases pass true.
                    n0_2<TaskbarState> androidTaskbarState = model.mutableToolbar;
                    {
                        TaskbarState taskbarState = androidTaskbarState.d();
                        androidTaskbarState.i((taskbarState == null) ? null : TaskbarState.copy(taskbarState, false, false, false, false, false, false, 47));
                    }
                    // Called after this case's updates and before the shared tail posts to
                    // mutableTag.
                    model.onTagSelected(featureName);
                }
                break;
            case -949513525:
                if (featureName.equals("shadowOpacity")) {
                    n0_2<DrawEraseState> panelInfo = model.panelInfo;{
                        DrawEraseState drawEraseState = panelInfo.d();
                        panelInfo.i((drawEraseState == null) ? new DrawEraseState(false, 14) : DrawEraseState.copy(drawEraseState, false, false, false, false, 14));
                    }

                    // The shadow state ends up null either when mutableState holds no value or
                    // when that value has no shadowState. Both lead to the default below.
                    BackdropShadowState shadowState;
                    BackdropStateModel value = model.mutableState.d();
                    if (value != null) {
                        shadowState = value.shadowState;
                    } else {
                        shadowState = null;
                    }
                    n0_2<TaskbarState> androidTaskbarState = model.mutableToolbar;
                    {
                        TaskbarState taskbarState = androidTaskbarState.d();
                        androidTaskbarState.i((taskbarState == null) ? null : TaskbarState.copy(taskbarState, false, false, false, false, true, false, 47));
                    }
                    n0_2<SliderModel> adjustmentsLiveData = model.mutableAdjustments;
                    {
                        SliderModel sliderModel = adjustmentsLiveData.d();
                        int opacity;
                        if (shadowState != null) {
                            opacity = shadowState.opacity;
                        } else {
                            // Fallback when no shadow state exists. With no saved state the slider
                            // copy gets 65.0F and 65; with a saved opacity of 30 it gets 65.0F and
                            // 30.
                            opacity = 65;
                        }
                        // A null SliderModel passes null to mutableAdjustments.i; no new slider
                        // model is created here.
                        adjustmentsLiveData.i((sliderModel == null) ? null : SliderModel.copy(sliderModel, 65.0F, opacity, 3));
                    }
                    model.onTagSelected(featureName);
                }
                break;
            case -1717365055:
                if (featureName.equals("shadowSoftness")) {
                    n0_2<DrawEraseState> panelInfo = model.panelInfo;{
                        DrawEraseState drawEraseState = panelInfo.d();
                        panelInfo.i((drawEraseState == null) ? new DrawEraseState(false, 14) : DrawEraseState.copy(drawEraseState, false, false, false, false, 14));
                    }

                    // Same flow as the opacity case, but reading softness with a fallback of 50.
                    // No saved state gives 50.0F and 50; a saved softness of 80 gives 50.0F and
                    // 80.
                    BackdropShadowState shadowState;
                    BackdropStateModel value = model.mutableState.d();
                    if (value != null) {
                        shadowState = value.shadowState;
                    } else {
                        shadowState = null;
                    }
                    n0_2<TaskbarState> androidTaskbarState = model.mutableToolbar;
                    {
                        TaskbarState taskbarState = androidTaskbarState.d();
                        androidTaskbarState.i((taskbarState == null) ? null : TaskbarState.copy(taskbarState, false, false, false, false, true, false, 47));
                    }
                    n0_2<SliderModel> adjustmentsLiveData = model.mutableAdjustments;
                    {
                        SliderModel sliderModel = adjustmentsLiveData.d();
                        int softness;
                        if (shadowState != null) {
                            softness = shadowState.softness;
                        } else {
                            softness = 50;
                        }
                        adjustmentsLiveData.i((sliderModel == null) ? null : SliderModel.copy(sliderModel, 50.0F, softness, 3));
                    }
                    model.onTagSelected(featureName);
                }
                break;
            case 1905781771:
                // Mirrors the shadowColor case: no slider update, and the fifth toolbar flag stays
                // false.
                if (featureName.equals("strokeColor")) {
                    n0_2<DrawEraseState> panelInfo = model.panelInfo;{
                        DrawEraseState drawEraseState = panelInfo.d();
                        panelInfo.i((drawEraseState == null) ? new DrawEraseState(false, 14) : DrawEraseState.copy(drawEraseState, false, false, false, false, 14));
                    }

                    n0_2<TaskbarState> androidTaskbarState = model.mutableToolbar;
                    {
                        TaskbarState taskbarState = androidTaskbarState.d();
                        androidTaskbarState.i((taskbarState == null) ? null : TaskbarState.copy(taskbarState, false, false, false, false, false, false, 47));
                    }
                    model.onTagSelected(featureName);
                }
                break;
            case -631143451:
                if (featureName.equals("strokeGlow")) {
                    n0_2<DrawEraseState> panelInfo = model.panelInfo;{
                        DrawEraseState drawEraseState = panelInfo.d();
                        panelInfo.i((drawEraseState == null) ? new DrawEraseState(false, 14) : DrawEraseState.copy(drawEraseState, false, false, false, false, 14));
                    }

                    // Stroke cases read strokeState from mutableState the same way the shadow
                    // cases read shadowState.
                    BackdropStrokeState strokeState;
                    BackdropStateModel value = model.mutableState.d();
                    if (value != null) {
                        strokeState = value.strokeState;
                    } else {
                        strokeState = null;
                    }
                    n0_2<TaskbarState> androidTaskbarState = model.mutableToolbar;
                    {
                        TaskbarState taskbarState = androidTaskbarState.d();
                        androidTaskbarState.i((taskbarState == null) ? null : TaskbarState.copy(taskbarState, false, false, false, false, true, false, 47));
                    }
                    n0_2<SliderModel> adjustmentsLiveData = model.mutableAdjustments;
                    {
                        SliderModel sliderModel = adjustmentsLiveData.d();
                        int glow;
                        if (strokeState != null) {
                            glow = strokeState.glow;
                        } else {
                            // Glow falls back to 0, matching the 0.0F passed first. A saved glow
                            // of 40 gives 0.0F and 40.
                            glow = 0;
                        }
                        adjustmentsLiveData.i((sliderModel == null) ? null : SliderModel.copy(sliderModel, 0.0F, glow, 3));
                    }
                    model.onTagSelected(featureName);
                }
                break;
            case -630788519:
                if (featureName.equals("strokeSize")) {
                    n0_2<DrawEraseState> panelInfo = model.panelInfo;{
                        DrawEraseState drawEraseState = panelInfo.d();
                        panelInfo.i((drawEraseState == null) ? new DrawEraseState(false, 14) : DrawEraseState.copy(drawEraseState, false, false, false, false, 14));
                    }

                    BackdropStrokeState strokeState;
                    BackdropStateModel value = model.mutableState.d();
                    if (value != null) {
                        strokeState = value.strokeState;
                    } else {
                        strokeState = null;
                    }
                    n0_2<TaskbarState> androidTaskbarState = model.mutableToolbar;
                    {
                        TaskbarState taskbarState = androidTaskbarState.d();
                        androidTaskbarState.i((taskbarState == null) ? null : TaskbarState.copy(taskbarState, false, false, false, false, true, false, 47));
                    }
                    n0_2<SliderModel> adjustmentsLiveData = model.mutableAdjustments;
                    {
                        SliderModel sliderModel = adjustmentsLiveData.d();
                        // Held as a float and preset to 50, so no else branch is needed. A saved
                        // size of 20 gives 50.0F and 20.0; no stroke state gives 50.0F and 50.0.
                        float size = 50;
                        if (strokeState != null) {
                            size = strokeState.size;
                        }
                        adjustmentsLiveData.i((sliderModel == null) ? null : SliderModel.copy(sliderModel, 50.0F, size, 3));
                    }
                    model.onTagSelected(featureName);
                }
                break;
        }

        // Shared tail, reached by every name including unmatched ones. The raw name goes to
        // mutableTag even when no case ran.
        model.mutableTag.i(new Event<>(featureName));
        // Posted last, with the same LoaderState arguments the image result actions use.
        model.panelState.i(new Event<>(new LoaderState(false, false, false, false, 15)));
        return Unit.INSTANCE;
    }
}
