// Stand-in for the B4A MaterialDialogs wrapper (de.donmanfred.MaterialDialogBuilder): a material-style dialog built on android.app.AlertDialog.
package de.donmanfred;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.widget.Button;

import anywheresoftware.b4a.BA;

/**
 * Material Dialogs draws its own material layout. This stub instead shows a platform AlertDialog,
 * styled through text spans, a rounded inset window background and restyled buttons, so the device
 * theme still shapes the rest of the dialog.
 */
public class MaterialDialogBuilder {
    private BA ba;
    private String eventName;
    private CharSequence title, content, positive, neutral;
    private int titleColor = 0xDE000000, contentColor = 0x8A000000, background = 0xFFFFFFFF, ripple = 0x1F000000;
    private Integer positiveColor, neutralColor;
    private boolean cancelable = true, outside = true, limitIcon;
    private Typeface medium, regular;
    private Drawable icon;
    private AlertDialog dialog;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public MaterialDialogBuilder title(CharSequence title) { this.title = title; return this; }
    public MaterialDialogBuilder titleColor(int color) { titleColor = color; return this; }
    public MaterialDialogBuilder content(CharSequence content) { this.content = content; return this; }
    public MaterialDialogBuilder contentColor(int color) { contentColor = color; return this; }
    public MaterialDialogBuilder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
    public MaterialDialogBuilder positiveText(CharSequence text) { positive = text; return this; }
    public MaterialDialogBuilder positiveColor(int color) { positiveColor = color; return this; }
    public MaterialDialogBuilder neutralText(CharSequence text) { neutral = text; return this; }
    public MaterialDialogBuilder neutralColor(int color) { neutralColor = color; return this; }
    public MaterialDialogBuilder canceledOnTouchOutside(boolean value) { outside = value; return this; }
    /** medium: title and buttons; regular: content. */
    public MaterialDialogBuilder typeface(Typeface medium, Typeface regular) { this.medium = medium; this.regular = regular; return this; }
    public MaterialDialogBuilder icon(Drawable icon) { this.icon = icon; return this; }
    public MaterialDialogBuilder limitIconToDefaultSize() { limitIcon = true; return this; }
    public MaterialDialogBuilder backgroundColor(int color) { background = color; return this; }
    public MaterialDialogBuilder buttonRippleColor(int color) { ripple = color; return this; }

    public void build() {
        Context c = ba.activity != null ? ba.activity : ba.context;
        float d = c.getResources().getDisplayMetrics().density;
        AlertDialog.Builder b = new AlertDialog.Builder(c).setCancelable(cancelable);
        if (title != null)
            b.setTitle(span(title, titleColor, medium));
        if (content != null)
            b.setMessage(span(content, contentColor, regular));
        if (icon != null) {
            int max = (int) (48 * d);
            if (limitIcon && (icon.getIntrinsicWidth() > max || icon.getIntrinsicHeight() > max)) {
                Bitmap bmp = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
                icon.setBounds(0, 0, max, max);
                icon.draw(new Canvas(bmp));
                icon = new BitmapDrawable(c.getResources(), bmp);
            }
            b.setIcon(icon);
        }
        if (positive != null)
            b.setPositiveButton(positive, (di, w) -> ba.raiseEvent(this, eventName + "_onany", "POSITIVE"));
        if (neutral != null)
            b.setNeutralButton(neutral, (di, w) -> ba.raiseEvent(this, eventName + "_onany", "NEUTRAL"));
        dialog = b.create();
        dialog.setCanceledOnTouchOutside(outside);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(background);
        bg.setCornerRadius(2 * d);
        dialog.getWindow().setBackgroundDrawable(new InsetDrawable(bg, (int) (16 * d)));
    }

    public void show() {
        if (dialog == null)
            build();
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveColor);
        style(dialog.getButton(DialogInterface.BUTTON_NEUTRAL), neutralColor);
    }

    private void style(Button b, Integer color) {
        if (b == null)
            return;
        if (color != null)
            b.setTextColor(color);
        if (medium != null)
            b.setTypeface(medium);
        b.setBackground(new RippleDrawable(ColorStateList.valueOf(ripple), null, new ColorDrawable(0xFFFFFFFF)));
    }

    private static CharSequence span(CharSequence text, int color, Typeface tf) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
        if (tf != null)
            s.setSpan(new TypefaceSpan(tf), 0, s.length(), 0);
        return s;
    }
}
