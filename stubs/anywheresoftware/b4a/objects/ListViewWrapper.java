// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ListViewWrapper): a list view and its item layout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;

    @Override
    protected ListView createView(Context context) { return new ListView(context); }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        if (twoLinesAndBitmap == null) twoLinesAndBitmap = new TwoLinesAndBitmapLayout(getObject().getContext());
        return twoLinesAndBitmap;
    }

    /** The item layout: a bitmap at the left and a label beside it, in rows of itemHeight pixels. */
    public static class TwoLinesAndBitmapLayout {
        public ImageViewWrapper ImageView = new ImageViewWrapper();
        public LabelWrapper Label = new LabelWrapper();
        private int itemHeight;

        TwoLinesAndBitmapLayout(Context context) {
            setItemHeight(Math.round(60 * context.getResources().getDisplayMetrics().density));
            ImageView.setObject(new ImageView(context));
            ImageView.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, itemHeight, itemHeight));
            Label.setObject(new TextView(context));
            Label.getObject().setLayoutParams(new BALayout.LayoutParams(itemHeight, 0, BALayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        public void setItemHeight(int height) { itemHeight = height; }
    }
}
