// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ViewWrapper): the base of the view wrappers.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;
    private ValueAnimator anim;

    /** Creates the view (when not yet set) and raises eventName_click on clicks when that sub exists (lists take no click listener). */
    public void Initialize(BA ba, String eventName) {
        if (!IsInitialized()) setObject(createView(context(ba)));
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        String ev = this.eventName + "_click";
        // Only eventName_click is wired here, whereas B4A also raises LongClick and other view
        // events when those subs exist.
        if (!this.eventName.isEmpty() && !(getObject() instanceof AdapterView) && ba.subExists(ev)) getObject().setOnClickListener(v -> ba.raiseEvent(v, ev));
    }

    protected T createView(Context context) {
        throw new UnsupportedOperationException(getClass().getName() + " cannot create its view");
    }

    /** The current activity when there is one (views want its theme), else the BA's context. */
    private static Context context(BA ba) {
        if (ba.activity != null) return ba.activity;
        BA a = ba.sharedProcessBA == null || ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return a != null && a.activity != null ? a.activity : ba.context;
    }

    private ViewGroup.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null ? p : new BALayout.LayoutParams();
    }

    private void place(int left, int top, int width, int height) {
        BALayout.LayoutParams p = (BALayout.LayoutParams) lp();
        p.left = left; p.top = top; p.width = width; p.height = height;
        getObject().setLayoutParams(p);
    }

    public void setLeft(int value) { BALayout.LayoutParams p = (BALayout.LayoutParams) lp(); p.left = value; getObject().setLayoutParams(p); }
    public int getLeft() { return ((BALayout.LayoutParams) lp()).left; }
    public void setTop(int value) { BALayout.LayoutParams p = (BALayout.LayoutParams) lp(); p.top = value; getObject().setLayoutParams(p); }
    public void setWidth(int value) { ViewGroup.LayoutParams p = lp(); p.width = value; getObject().setLayoutParams(p); }
    public int getWidth() { return lp().width; }
    public void setHeight(int value) { ViewGroup.LayoutParams p = lp(); p.height = value; getObject().setLayoutParams(p); }
    public int getHeight() { return lp().height; }

    public void setVisible(boolean value) { getObject().setVisibility(value ? View.VISIBLE : View.GONE); }
    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setEnabled(boolean value) { getObject().setEnabled(value); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public void setElevation(float value) { getObject().setElevation(value); }
    public void setPadding(int[] padding) { getObject().setPadding(padding[0], padding[1], padding[2], padding[3]); }
    public void setBackground(Drawable drawable) { getObject().setBackground(drawable); }
    public Object getParent() { return getObject().getParent(); }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup g) g.removeView(getObject());
    }

    /** Moves and resizes the view over duration ms; it ends exactly at the target (at once when duration is 0). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        if (anim != null) anim.cancel();
        anim = null;
        if (duration <= 0) { place(left, top, width, height); return; }
        BALayout.LayoutParams p = (BALayout.LayoutParams) lp();
        int l0 = p.left, t0 = p.top, w0 = p.width < 0 ? getObject().getWidth() : p.width, h0 = p.height < 0 ? getObject().getHeight() : p.height;
        anim = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        anim.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            place(l0 + Math.round((left - l0) * f), t0 + Math.round((top - t0) * f), w0 + Math.round((width - w0) * f), h0 + Math.round((height - h0) * f));
        });
        anim.start();
    }
}
