// Stand-in for the B4A MSMaterialDrawer library (com.maximussoft.msmaterialdrawer): the side drawer, an overlay panel over the activity's content.
package com.maximussoft.msmaterialdrawer;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.List;

import anywheresoftware.b4a.BA;

/**
 * MaterialDrawer places its drawer in a DrawerLayout that also opens with an edge swipe and slides
 * shut. This stub instead adds a full-screen overlay that opens only through OpenDrawer. It hides
 * at once, with no slide, when the scrim or an enabled item is tapped.
 */
public class MSMaterialDrawer {
    private BA ba;
    private String eventName;
    private List<IDrawerItem> items;
    private FrameLayout overlay;
    private ScrollView panel;
    private LinearLayout list;
    private int first, side;

    void attach(BA ba, String eventName, List<IDrawerItem> items, AccountHeader.Result header, int gravity) {
        this.ba = ba;
        this.eventName = eventName;
        this.items = items;
        Activity a = ba.activity;
        float d = a.getResources().getDisplayMetrics().density;
        overlay = new FrameLayout(a);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(v -> close());
        panel = new ScrollView(a);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setElevation(16 * d);
        panel.setClickable(true);
        list = new LinearLayout(a);
        list.setOrientation(LinearLayout.VERTICAL);
        panel.addView(list);
        if (header != null) {
            list.addView(header.getView(), new LinearLayout.LayoutParams(-1, (int) (168 * d)));
            first = 1;
        }
        for (int i = 0; i < items.size(); i++)
            list.addView(row(i));
        int w = (int) Math.min(a.getResources().getDisplayMetrics().widthPixels - 56 * d, 320 * d);
        int g = Gravity.getAbsoluteGravity(gravity, a.getResources().getConfiguration().getLayoutDirection());
        side = (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? 1 : -1;
        overlay.addView(panel, new FrameLayout.LayoutParams(w, -1, side == 1 ? Gravity.RIGHT : Gravity.LEFT));
        a.addContentView(overlay, new ViewGroup.LayoutParams(-1, -1));
    }

    private View row(int position) {
        IDrawerItem item = items.get(position);
        View v = item.generateView(list.getContext());
        if (item.isEnabled()) {
            v.setBackground(new RippleDrawable(ColorStateList.valueOf(0x1F000000), null, new ColorDrawable(0xFFFFFFFF)));
            v.setOnClickListener(x -> {
                close();
                ba.raiseEvent(this, eventName + "_itemclick", position, item.getIdentifier());
            });
        }
        return v;
    }

    private void close() {
        overlay.setVisibility(View.GONE);
    }

    /** Shows the drawer on top and slides its panel in from its side. */
    public void OpenDrawer() {
        overlay.setVisibility(View.VISIBLE);
        overlay.bringToFront();
        panel.setTranslationX(side * panel.getLayoutParams().width);
        panel.animate().translationX(0).setDuration(250).start();
    }

    public void updateBadge(int position, String badge) {
        if (items.get(position) instanceof BaseDrawerItem) {
            ((BaseDrawerItem) items.get(position)).badge = badge;
            list.removeViewAt(first + position);
            list.addView(row(position), first + position);
        }
    }
}
