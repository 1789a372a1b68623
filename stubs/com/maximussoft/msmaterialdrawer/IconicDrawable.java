// Stand-in for the B4A MSMaterialDrawer library (com.maximussoft.msmaterialdrawer): an icon drawn from an icon font's glyph.
package com.maximussoft.msmaterialdrawer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class IconicDrawable extends AbsObjectWrapper<Drawable> {
    // Material Icons and FontAwesome 4.7 code points of the names the app uses.
    private static final String GMD = " sync:e627 share:e80d person:e7fd help:e887 headset:e310 language:e894 group:e7ef"
            + " exit_to_app:e879 payment:e8a1 call:e0b0 android:e859 person_add:e7fe home:e88a favorite:e87d"
            + " view_headline:e8ee search:e8b6 shopping_cart:e8cc", FAW = " bullhorn:f0a1";

    public void Initialize(BA ba, String iconName) {
        String n = iconName.replace('-', '_');
        boolean gmd = n.startsWith("gmd_");
        Matcher m = Pattern.compile(" " + Pattern.quote(n.substring(4)) + ":(\\w+)").matcher(gmd ? GMD : FAW);
        // Only the icon names in the GMD and FAW tables above resolve here, and any other name
        // throws. The real MSMaterialDrawer icon set accepts any icon of its fonts.
        if (!(gmd || n.startsWith("faw_")) || !m.find())
            throw new IllegalArgumentException("Unknown icon: " + iconName);
        Typeface tf = gmd ? TypefaceWrapper.getMATERIALICONS() : TypefaceWrapper.getFONTAWESOME();
        setObject(new Glyph(new String(Character.toChars(Integer.parseInt(m.group(1), 16))), tf,
                (int) (24 * ba.context.getResources().getDisplayMetrics().density)));
    }

    public void setColor(int color) {
        ((Glyph) getObject()).paint.setColor(color);
        getObject().invalidateSelf();
    }

    private static class Glyph extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final String text;
        final int size;

        Glyph(String text, Typeface tf, int size) {
            this.text = text;
            this.size = size;
            paint.setTypeface(tf);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF000000);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            paint.setTextSize(Math.min(b.width(), b.height()));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
