package com.fensavo.app.freemen.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates a view's layout width or height from its current size to a target size.
 */
public class WHChangeWithAnim {

    public static void doAnim(View view, String property, int target, long duration) {
        doAnim(view, property, target, duration, null);
    }

    /**
     * property is "height" or "width"; target is in px. The start is the size in the layout
     * params when it is a fixed size (a view left at 0 by an earlier run grows from 0), otherwise
     * the measured size.
     */
    public static void doAnim(View view, String property, int target, long duration, Animator.AnimatorListener listener) {
        boolean isHeight = "height".equals(property);
        ViewGroup.LayoutParams startParams = view.getLayoutParams();
        int start = isHeight ? startParams.height : startParams.width;
        if (start < 0) {
            start = isHeight ? view.getHeight() : view.getWidth();
        }
        ValueAnimator animator = ValueAnimator.ofInt(start, target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (isHeight) {
                params.height = (int) animation.getAnimatedValue();
            } else {
                params.width = (int) animation.getAnimatedValue();
            }
            view.setLayoutParams(params);
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
