// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.drawable): drawing on a bitmap.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import android.graphics.*;
import java.io.OutputStream;

public class CanvasWrapper {
    private Canvas canvas;
    private Bitmap bitmap;

    public void Initialize2(Bitmap bitmap) {
        // An immutable bitmap is copied here, so the canvas draws on the copy, which getBitmap
        // then returns; B4A draws on the given bitmap itself and needs it to be mutable.
        this.bitmap = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(this.bitmap);
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        if (Color.alpha(color) == 0) p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(rect, p);
    }

    public void ClipPath(Path path) {
        canvas.clipPath(path);
    }

    public void DrawBitmap(Bitmap bitmap, Rect srcRect, Rect destRect) {
        canvas.drawBitmap(bitmap, srcRect, destRect, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper b = new BitmapWrapper();
        b.setObject(bitmap);
        return b;
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap);
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    public static class PathWrapper extends AbsObjectWrapper<Path> {
        public void Initialize(float x, float y) {
            Path p = new Path();
            p.moveTo(x, y);
            setObject(p);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
