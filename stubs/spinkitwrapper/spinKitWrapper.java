// Stand-in for the B4A SpinKit wrapper (spinkitwrapper.spinKitWrapper): a spinning loading indicator in its colour.
package spinkitwrapper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import anywheresoftware.b4a.objects.ViewWrapper;

public class spinKitWrapper extends ViewWrapper<spinKitWrapper.SpinView> {
    @Override
    protected SpinView createView(Context context) {
        return new SpinView(context);
    }

    @Override
    public void setColor(int color) {
        getObject().paint.setColor(color);
        getObject().invalidate();
    }

    public static class SpinView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ObjectAnimator spin = ObjectAnimator.ofFloat(this, View.ROTATION, 0, 360);

        public SpinView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(0xFFFFFFFF);
            spin.setDuration(1000);
            spin.setRepeatCount(ValueAnimator.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Whatever style is asked for, this stub draws one shape: a 270-degree arc whose
            // stroke is a tenth of the view's smaller side, turned by the rotation animator.
            // SpinKit itself offers many animated styles.
            float s = Math.min(getWidth(), getHeight()), w = s / 10, x = (getWidth() - s) / 2, y = (getHeight() - s) / 2;
            paint.setStrokeWidth(w);
            canvas.drawArc(x + w, y + w, x + s - w, y + s - w, 0, 270, false, paint);
        }

        /** Spins only while shown. */
        @Override
        public void onVisibilityAggregated(boolean isVisible) {
            super.onVisibilityAggregated(isVisible);
            if (isVisible && !spin.isStarted())
                spin.start();
            else if (!isVisible)
                spin.cancel();
        }
    }
}
