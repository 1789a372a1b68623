// Stand-in for NiftyDialogEffects (com.gitonway.lee.niftymodaldialogeffects.lib): the dialog's entry effects.
package com.gitonway.lee.niftymodaldialogeffects.lib;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public enum Effectstype {
    Fadein, Slideright, Slideleft, Slidetop, SlideBottom, Newspager, Fall, Sidefill, Fliph, Flipv, RotateBottom, RotateLeft, Slit, Shake;

    /** The entry animation of the dialog's content view v. */
    Animator animator(View v, long duration) {
        DisplayMetrics dm = v.getResources().getDisplayMetrics();
        float w = dm.widthPixels, h = dm.heightPixels;
        v.resetPivot();
        AnimatorSet s = new AnimatorSet();
        switch (this) {
            case Fadein -> s.playTogether(a(v, "alpha", 0, 1));
            case Slideright -> s.playTogether(a(v, "translationX", -w, 0), a(v, "alpha", 0, 1));
            case Slideleft -> s.playTogether(a(v, "translationX", w, 0), a(v, "alpha", 0, 1));
            case Slidetop -> s.playTogether(a(v, "translationY", -h, 0), a(v, "alpha", 0, 1));
            case SlideBottom -> s.playTogether(a(v, "translationY", h, 0), a(v, "alpha", 0, 1));
            case Newspager -> s.playTogether(a(v, "scaleX", .1f, 1), a(v, "scaleY", .1f, 1), a(v, "rotation", 1080, 0), a(v, "alpha", 0, 1));
            case Fall -> s.playTogether(a(v, "scaleX", 2, 1), a(v, "scaleY", 2, 1), a(v, "alpha", 0, 1));
            case Sidefill -> {
                v.setPivotX(0);
                s.playTogether(a(v, "rotationY", 90, 0), a(v, "alpha", 0, 1));
            }
            case Fliph -> s.playTogether(a(v, "rotationY", -90, 0), a(v, "alpha", 0, 1));
            case Flipv -> s.playTogether(a(v, "rotationX", -90, 0), a(v, "alpha", 0, 1));
            case RotateBottom -> s.playTogether(a(v, "rotationX", 90, 0), a(v, "translationY", h / 3, 0), a(v, "alpha", 0, 1));
            case RotateLeft -> {
                v.setPivotX(0);
                v.setPivotY(0);
                s.playTogether(a(v, "rotation", -90, 0), a(v, "translationX", -w / 3, 0), a(v, "alpha", 0, 1));
            }
            case Slit -> s.playTogether(a(v, "rotationY", 90, 0), a(v, "scaleX", .5f, 1), a(v, "scaleY", .5f, 1), a(v, "alpha", 0, 1));
            case Shake -> s.playTogether(a(v, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0));
        }
        s.setDuration(duration);
        return s;
    }

    private static Animator a(View v, String property, float... values) {
        return ObjectAnimator.ofFloat(v, property, values);
    }
}
