// Stand-in for the B4A MSMaterialDrawer library (com.maximussoft.msmaterialdrawer): builds the drawer's account header.
package com.maximussoft.msmaterialdrawer;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import anywheresoftware.b4a.BA;

/**
 * The header always shows the app's label under a generic person icon, whereas the library's
 * account header shows the profiles added to it, each with its own name and picture.
 */
public class MSAccountHeaderBuilder {
    private BA ba;
    private String eventName;
    private Drawable background;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void withHeaderBackground(Drawable background) {
        this.background = background;
    }

    /** The header: the background and a row with the profile (the app's label); a click on the row raises _profileclicked. */
    public Object build() {
        Context c = ba.activity != null ? ba.activity : ba.context;
        float d = c.getResources().getDisplayMetrics().density;
        FrameLayout header = new FrameLayout(c);
        ImageView bg = new ImageView(c);
        bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bg.setImageDrawable(background);
        header.addView(bg, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * d), (int) (8 * d), (int) (16 * d), (int) (16 * d));
        IconicDrawable icon = new IconicDrawable();
        icon.Initialize(ba, "gmd_person");
        icon.setColor(0xFFFFFFFF);
        ImageView avatar = new ImageView(c);
        avatar.setImageDrawable(icon.getObject());
        avatar.setPadding((int) (8 * d), (int) (8 * d), (int) (8 * d), (int) (8 * d));
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(0x66000000);
        avatar.setBackground(oval);
        row.addView(avatar, new LinearLayout.LayoutParams((int) (48 * d), (int) (48 * d)));
        TextView name = new TextView(c);
        String label = c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
        name.setText(label);
        name.setTextColor(0xFFFFFFFF);
        name.setTextSize(14);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setShadowLayer(2 * d, 0, d, 0x99000000);
        name.setPadding((int) (12 * d), 0, 0, 0);
        row.addView(name);
        MSProfile profile = new MSProfile();
        profile.setObject(label);
        row.setOnClickListener(v -> ba.raiseEvent(profile, eventName + "_profileclicked", profile));
        header.addView(row, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        return new AccountHeader.Result(header);
    }
}
