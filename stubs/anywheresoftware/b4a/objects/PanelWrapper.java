// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.PanelWrapper): a panel that places its children.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(Context context) { return new BALayout(context); }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }
    public int getSize() { return getObject().getChildCount(); }
    public Object Get(int index) { return getObject().getChildAt(index); }
}
