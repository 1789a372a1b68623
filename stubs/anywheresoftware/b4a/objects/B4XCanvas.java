// Stand-in for the B4A runtime's XUI (anywheresoftware.b4a.objects.B4XCanvas): drawing into a bitmap the size of a view.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import android.graphics.*;
import android.view.View;
import android.view.ViewGroup;

public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;

    /**
     * The drawing goes into a private bitmap that is never shown on the view, unlike B4A, where a
     * B4XCanvas initialized with a view draws on that view. The bitmap takes the view's current
     * size, or its layout-param size before layout, and is at least 1×1 pixel.
     */
    public void Initialize(B4XViewWrapper view) {
        View v = (View) view.getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int w = v.getWidth() > 0 ? v.getWidth() : lp != null ? lp.width : 0;
        int h = v.getHeight() > 0 ? v.getHeight() : lp != null ? lp.height : 0;
        bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    private static Paint paint(B4XViewWrapper.B4XFont font) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.typeface);
        p.setTextSize(font.size * BA.applicationContext.getResources().getDisplayMetrics().density);
        return p;
    }

    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect r = new Rect();
        paint(font).getTextBounds(text, 0, text.length(), r);
        return new B4XRect(r.left, r.top, r.right, r.bottom);
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align alignment) {
        Paint p = paint(font);
        p.setColor(color);
        p.setTextAlign(alignment);
        canvas.drawText(text, x, y, p);
    }

    public B4XRect getTargetRect() {
        return new B4XRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return b;
    }

    public void Release() {
        canvas = null;
        bitmap = null;
    }

    public static class B4XRect {
        private final float left, top, right, bottom;

        private B4XRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float getCenterX() {
            return (left + right) / 2;
        }

        public float getCenterY() {
            return (top + bottom) / 2;
        }

        public float getHeight() {
            return bottom - top;
        }

        public float getTop() {
            return top;
        }
    }
}
