// Stand-in for the CircleProgress Master B4A wrapper (circleprogressmasterwrapper): an arc progress view.
package circleprogressmasterwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import anywheresoftware.b4a.objects.ViewWrapper;

public class arcProgressMasterWrapper extends ViewWrapper<arcProgressMasterWrapper.ArcView> {
    @Override
    protected ArcView createView(Context context) {
        return new ArcView(context);
    }

    private ArcView v() {
        ArcView a = getObject();
        a.invalidate();
        return a;
    }

    public void setProgress(int progress) { v().progress = progress; }
    public void setMax(int max) { v().max = max; }
    public void setBottomText(String text) { v().bottomText = text; }
    public void setBottomTextSize(float size) { v().bottomTextSize = size; }
    public void setTextColor(int color) { v().textColor = color; }
    public void setTextSize(float size) { v().textSize = size; }
    public void setUnfinishedStrokeColor(int color) { v().unfinished = color; }
    public void setFinishedStrokeColor(int color) { v().finished = color; }
    public void setStrokeWidth(float width) { v().strokeWidth = width; }
    public void setSuffixText(String text) { v().suffix = text; }
    public void setSuffixTextPadding(float padding) { v().suffixPadding = padding; }
    public void setSuffixTextSize(float size) { v().suffixSize = size; }

    /** A 288° arc open at the bottom: the finished part from the left end, the progress and suffix in the centre, the bottom text in the gap. */
    public static class ArcView extends View {
        private static final float ARC = 288;
        int progress, max = 100, textColor = Color.WHITE, unfinished = Color.LTGRAY, finished = Color.WHITE;
        float textSize = 40, bottomTextSize = 15, suffixSize = 15, suffixPadding = 4, strokeWidth = 8;
        String bottomText = "", suffix = "%";
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ArcView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight(), half = strokeWidth / 2, cx = w / 2;
            RectF r = new RectF(half, half, w - half, h - half);
            float start = 270 - ARC / 2, done = max > 0 ? Math.max(0, Math.min(progress, max)) * ARC / max : 0;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(unfinished);
            canvas.drawArc(r, start + done, ARC - done, false, paint);
            paint.setColor(finished);
            if (done > 0) canvas.drawArc(r, start, done, false, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            String t = String.valueOf(progress);
            paint.setTextSize(suffixSize);
            float sw = paint.measureText(suffix);
            paint.setTextSize(textSize);
            float tw = paint.measureText(t), x = cx - (tw + suffixPadding + sw) / 2, y = h / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(t, x, y, paint);
            paint.setTextSize(suffixSize);
            canvas.drawText(suffix, x + tw + suffixPadding, y, paint);
            paint.setTextSize(bottomTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float gap = (w / 2) * (float) (1 - Math.cos(Math.toRadians((360 - ARC) / 2)));
            canvas.drawText(bottomText, cx, h - gap - (paint.descent() + paint.ascent()) / 2, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }
}
