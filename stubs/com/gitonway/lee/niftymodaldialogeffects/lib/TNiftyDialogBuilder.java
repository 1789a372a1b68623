// Stand-in for NiftyDialogEffects' TNiftyDialogBuilder (com.gitonway.lee.niftymodaldialogeffects.lib): a dialog with icon, title, divider, message, custom view, two buttons and an entry effect.
package com.gitonway.lee.niftymodaldialogeffects.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TNiftyDialogBuilder extends Dialog {
    private static TNiftyDialogBuilder instance;
    private final Context owner;
    private final LinearLayout box;
    private final TextView title, message;
    private final View divider;
    private final ImageView icon;
    private final FrameLayout custom;
    private final Button b1, b2;
    private final GradientDrawable background = new GradientDrawable();
    private int duration;
    private Effectstype effect;

    /** One dialog per context: the same context gets the same builder. */
    public static TNiftyDialogBuilder getInstance(Context context) {
        if (instance == null || instance.owner != context) instance = new TNiftyDialogBuilder(context);
        return instance;
    }


    private TNiftyDialogBuilder(Context c) {
        super(c);
        owner = c;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int p = dp(16);
        box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(p, p, p, p);
        background.setCornerRadius(dp(6));
        box.setBackground(background);
        LinearLayout head = new LinearLayout(c);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.addView(icon = new ImageView(c), dp(32), dp(32));
        head.addView(title = new TextView(c));
        title.setTextSize(20);
        title.setPadding(p / 2, 0, p / 2, 0);
        box.addView(head);
        box.addView(divider = new View(c), new LinearLayout.LayoutParams(-1, dp(1)));
        ((LinearLayout.LayoutParams) divider.getLayoutParams()).setMargins(0, p / 2, 0, p / 2);
        box.addView(message = new TextView(c));
        message.setTextSize(16);
        box.addView(custom = new FrameLayout(c));
        LinearLayout row = new LinearLayout(c);
        row.setPadding(0, p, 0, 0);
        row.addView(b1 = new Button(c), new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(b2 = new Button(c), new LinearLayout.LayoutParams(0, -2, 1));
        box.addView(row);
        setContentView(box);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        toDefault();
    }

    private int dp(int n) {
        return Math.round(n * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * .85), ViewGroup.LayoutParams.WRAP_CONTENT);
        effect.animator(box, duration).start();
    }

    public void toDefault() {
        withTitleColor(Color.BLACK);
        withMessageColor(Color.DKGRAY);
        withDividerColor(Color.LTGRAY);
        withDialogColor(Color.WHITE);
        withButtonsColor(Color.LTGRAY, Color.LTGRAY);
        withIcon(null);
        setCustomView(null, null);
        duration = 700;
        effect = Effectstype.Slidetop;
    }

    public TNiftyDialogBuilder withDuration(int duration) { this.duration = duration; return this; }
    public TNiftyDialogBuilder withEffect(Effectstype effect) { if (effect != null) this.effect = effect; return this; }
    public TNiftyDialogBuilder withDividerColor(int color) { divider.setBackgroundColor(color); return this; }
    public TNiftyDialogBuilder withDialogColor(int color) { background.setColor(color); return this; }
    public TNiftyDialogBuilder withMessageColor(int color) { message.setTextColor(color); return this; }
    public TNiftyDialogBuilder withTitleColor(int color) { title.setTextColor(color); return this; }

    public TNiftyDialogBuilder withIcon(Drawable d) {
        icon.setImageDrawable(d);
        icon.setVisibility(d == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** color1 for button 1, color2 for button 2 (their backgrounds). */
    public TNiftyDialogBuilder withButtonsColor(int color1, int color2) {
        b1.setBackgroundColor(color1);
        b2.setBackgroundColor(color2);
        return this;
    }

    public TNiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) { setCanceledOnTouchOutside(cancelable); return this; }
    public TNiftyDialogBuilder isCancelable(boolean cancelable) { setCancelable(cancelable); return this; }

    public TNiftyDialogBuilder setCustomView(View view, Context context) {
        custom.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup g) g.removeView(view);
            custom.addView(view);
        }
        return this;
    }

    public TNiftyDialogBuilder SetTypeFace(Typeface t) {
        for (TextView v : new TextView[]{title, message, b1, b2}) v.setTypeface(t);
        return this;
    }

    public TNiftyDialogBuilder withTitle(CharSequence text) { return text(title, text); }
    public TNiftyDialogBuilder withMessage(CharSequence text) { return text(message, text); }
    public TNiftyDialogBuilder withButton1Text(CharSequence text) { return text(b1, text); }
    public TNiftyDialogBuilder withButton2Text(CharSequence text) { return text(b2, text); }
    public TNiftyDialogBuilder setButton1Click(View.OnClickListener l) { b1.setOnClickListener(l); return this; }
    public TNiftyDialogBuilder setButton2Click(View.OnClickListener l) { b2.setOnClickListener(l); return this; }

    private TNiftyDialogBuilder text(TextView v, CharSequence text) {
        v.setText(text);
        v.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }
}
