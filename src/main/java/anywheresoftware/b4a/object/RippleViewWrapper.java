/*
 * Wraps an existing view in a RippleView so it can show a ripple or zoom effect. Initialize must
 * be called first; it builds the RippleView and moves the child into it. After that, Ripple and
 * Zoom set fields on that RippleView, and getView returns the wrapped child.
 */
package anywheresoftware.b4a.object;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.andexert.library.RippleView;

@BA.ShortName("RippleView")
@BA.Version(1.3f)
public class RippleViewWrapper extends ViewWrapper<RippleView>{

    public void Initialize(BA ba, ConcreteViewWrapper childView, int rippleType, int zoomDuration, boolean calculateParent){
        // A second call throws instead of replacing the RippleView.
        if (IsInitialized())
            throw new RuntimeException("Already initialized");
        setObject(new RippleView(ba.context, rippleType, zoomDuration, calculateParent));
        setB4AView(childView);
    }
    /**
     * Wraps the child view inside the RippleView, taking over the child's place in its parent if it has one.
     */
    private void setB4AView(ConcreteViewWrapper childView){
        getObject().setChildView(childView);
        View v = childView.getObject();
        if (v.getParent() == null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            getObject().addView(v, 0, lp);
        } else {
            // The child is removed from its old parent before being added to the ripple, since an
            // Android view can have only one parent at a time.
            ViewGroup parent = (ViewGroup) v.getParent();
            parent.removeView(v);
            // The cast requires the old parent to use BALayout layout params. The ripple is then
            // added with those same params, so it takes the child's former spot.
            BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
            getObject().addView(v, 0, new ViewGroup.LayoutParams(lp.width, lp.height));
            parent.addView(getObject(), lp);
            // Only after the move is the child stretched to fill the ripple.
            childView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            childView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
    /**
     * rippleTypeZero selects rippleType 0; otherwise rippleType 1 is used.
     */
    public void Ripple(boolean rippleTypeZero, int rippleColor, int rippleDuration, boolean isCentered, int ripplePadding){
    	getObject().rippleType = rippleTypeZero ? 0 : 1;
    	getObject().rippleColor = rippleColor;
    	getObject().DURATION = rippleDuration;
    	getObject().isCentered = isCentered;
    	getObject().ripplePadding = ripplePadding;
  
    }
    public void Zoom(int zoomDuration, float zoomScale){
    	getObject().zoomDuration = zoomDuration;
    	getObject().zoomScale = zoomScale;
    	// Zoom is turned on only for a positive duration, so 0 disables it.
    	getObject().hasToZoom = zoomDuration > 0;
    }
    public ConcreteViewWrapper getView() {
        return (ConcreteViewWrapper) getObject().getChildView();
    }
}
