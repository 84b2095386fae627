/*
 * Builds and starts short property animations that move a view vertically while fading it. Both
 * methods pair a translationY animator with an alpha animator in one AnimatorSet that lasts 200
 * ms, so the slide and the fade run in step. Only animateTranslationAlpha reports completion,
 * through a callback.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.functions.Function0;

public final class AnimationUtils {

    public static final void animateTranslationAlpha(
        FragmentContainerView view,
        int from,
        int to,
        float fromAlpha,
        float toAlpha,
        Function0 onEnd) {
        // from and to are dimension resource ids, resolved to pixels here, so the view slides
        // between two offsets defined in resources.
        ObjectAnimator objectAnimatorTranslation = ObjectAnimator
            .ofFloat(view, "translationY", new float[]{view.getResources().getDimension(from),
                      view.getResources().getDimension(to)});
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator
            .ofFloat(view, "alpha", new float[]{fromAlpha, toAlpha});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorTranslation, objectAnimatorAlpha);
        animatorSet.setDuration(200L);
        // AnimatorEndListener wraps onEnd so the caller hears about it once both animators in the
        // set have finished.
        animatorSet.addListener(new AnimatorEndListener(onEnd));
        animatorSet.start();
    }

    public static final void slideInFromOffset(int offset, View view) {
        // offset is a dimension resource id; the view starts that far from its resting place and
        // settles at translationY 0 while fading from transparent to opaque.
        ObjectAnimator objectAnimatorTranslation = ObjectAnimator
            .ofFloat(view, "translationY", new float[]{view.getResources().getDimension(offset),
                      0.0F});
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator
            .ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorTranslation, objectAnimatorAlpha);
        animatorSet.setDuration(200L);
        animatorSet.start();
    }
}
