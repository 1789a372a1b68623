// Stand-in for com.mikepenz.materialdrawer (MaterialDrawer): what primary and secondary items share.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public abstract class BaseDrawerItem implements IDrawerItem {
    public String name = "", description = "", badge = "";
    public Drawable icon, selectedIcon;
    public Typeface typeface;
    public boolean enabled = true;
    public int identifier = -1;
    final int textSize, textColor;

    BaseDrawerItem(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    /**
     * The icon is only stored. This stub has no selection state, and generateView never draws this
     * icon, whereas MaterialDrawer shows the selected icon on the selected item.
     */
    public BaseDrawerItem withSelectedIcon(Drawable icon) {
        selectedIcon = icon;
        return this;
    }

    public BaseDrawerItem withTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public int getIdentifier() {
        return identifier;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public View generateView(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight((int) (48 * d));
        row.setPadding((int) (16 * d), (int) (4 * d), (int) (16 * d), (int) (4 * d));
        if (icon != null) {
            ImageView iv = new ImageView(context);
            iv.setImageDrawable(icon);
            row.addView(iv, new LinearLayout.LayoutParams((int) (24 * d), (int) (24 * d)));
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding((int) (16 * d), 0, (int) (8 * d), 0);
        texts.addView(text(context, name, textSize, textColor));
        if (description.length() > 0)
            texts.addView(text(context, description, 12, 0x8A000000));
        row.addView(texts, new LinearLayout.LayoutParams(0, -2, 1));
        if (badge.length() > 0) {
            TextView b = text(context, badge, 12, Color.WHITE);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFE53935);
            bg.setCornerRadius(12 * d);
            b.setBackground(bg);
            b.setPadding((int) (8 * d), (int) (2 * d), (int) (8 * d), (int) (2 * d));
            row.addView(b);
        }
        row.setAlpha(enabled ? 1f : 0.5f);
        return row;
    }

    TextView text(Context context, String s, int size, int color) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(size);
        t.setTextColor(color);
        if (typeface != null)
            t.setTypeface(typeface);
        return t;
    }
}
