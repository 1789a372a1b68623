// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ImageViewWrapper): an image view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(Context context) { return new ImageView(context); }

    public void setBitmap(Bitmap bitmap) { getObject().setImageBitmap(bitmap); }

    /** B4A gravity: FILL (119) stretches the bitmap to the view, CENTER (17) centres it unscaled, else fit inside. */
    public void setGravity(int gravity) {
        getObject().setScaleType(gravity == 119 ? ImageView.ScaleType.FIT_XY : gravity == 17 ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
    }
}
