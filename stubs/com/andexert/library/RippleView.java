// Stand-in for com.andexert.library.RippleView (RippleEffect, with the constructor and fields RippleViewWrapper uses): a layout that draws a ripple over its child on touch and can zoom.
package com.andexert.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class RippleView extends RelativeLayout {
    /** 0: one circle; 1: a second, inner circle too. */
    public int rippleType, rippleColor = 0xFFFFFFFF, DURATION = 400, ripplePadding, zoomDuration;
    public boolean isCentered, hasToZoom;
    public float zoomScale = 1.03f;
    private final boolean calculateParent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator ripple = ValueAnimator.ofFloat(0, 1);
    private float x, y, radius;
    private ConcreteViewWrapper childView;

    /** calculateParent: the ripple grows to the parent's size rather than this view's. */
    public RippleView(Context context, int rippleType, int zoomDuration, boolean calculateParent) {
        super(context);
        this.rippleType = rippleType;
        this.zoomDuration = zoomDuration;
        this.calculateParent = calculateParent;
        ripple.addUpdateListener(a -> invalidate());
    }

    public void setChildView(ConcreteViewWrapper childView) {
        this.childView = childView;
    }

    public Object getChildView() {
        return childView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
            animateRipple(ev.getX(), ev.getY());
        return super.dispatchTouchEvent(ev);
    }

    private void animateRipple(float ex, float ey) {
        View area = calculateParent && getParent() instanceof View ? (View) getParent() : this;
        radius = Math.max(area.getWidth(), area.getHeight());
        x = isCentered ? getWidth() / 2f : ex;
        y = isCentered ? getHeight() / 2f : ey;
        ripple.setDuration(DURATION);
        ripple.start();
        if (hasToZoom)
            animate().scaleX(zoomScale).scaleY(zoomScale).setDuration(zoomDuration)
                    .withEndAction(() -> animate().scaleX(1).scaleY(1).setDuration(zoomDuration));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!ripple.isRunning())
            return;
        float f = ripple.getAnimatedFraction();
        canvas.save();
        canvas.clipRect(ripplePadding, ripplePadding, getWidth() - ripplePadding, getHeight() - ripplePadding);
        paint.setColor(rippleColor);
        paint.setAlpha((int) (90 * (1 - f)));
        canvas.drawCircle(x, y, radius * f, paint);
        // The RippleEffect library also has a rippleType 2 (rectangle). This stub has no case for
        // it, so type 2 draws the same single circle as type 0.
        if (rippleType == 1) {
            paint.setAlpha((int) (60 * (1 - f)));
            canvas.drawCircle(x, y, radius * f * 0.6f, paint);
        }
        canvas.restore();
    }
}
