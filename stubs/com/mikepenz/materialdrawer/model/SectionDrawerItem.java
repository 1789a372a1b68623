// Stand-in for com.mikepenz.materialdrawer (MaterialDrawer): a section heading, with an optional divider above it.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class SectionDrawerItem implements IDrawerItem {
    private String name = "";
    private boolean divider = true;
    private Typeface typeface;

    public void setName(String name) {
        this.name = name;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public SectionDrawerItem withTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public int getIdentifier() {
        return -1;
    }

    public boolean isEnabled() {
        return false;
    }

    public View generateView(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        if (divider) {
            View line = new View(context);
            line.setBackgroundColor(0x1F000000);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, Math.max(1, (int) d));
            lp.topMargin = lp.bottomMargin = (int) (8 * d);
            box.addView(line, lp);
        }
        TextView t = new TextView(context);
        t.setText(name);
        t.setTextSize(14);
        t.setTextColor(0x8A000000);
        if (typeface != null)
            t.setTypeface(typeface);
        t.setPadding((int) (16 * d), (int) (4 * d), (int) (16 * d), (int) (4 * d));
        box.addView(t);
        return box;
    }
}
