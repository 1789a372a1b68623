// Stand-in for the hitexroid StartViewPager B4A library (b4a.hitexroid.b4a): an intro pager of pages with a circled picture, title and text, dot indicators and a next button.
package b4a.hitexroid.b4a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class startviewpager {
    public boolean _ripple;
    private BA ba;
    private PanelWrapper parent;
    private String event, btnText = "", btnFont = "", titleFont = "", textFont = "";
    private int count, btnColor = Color.WHITE, btnSize = 16, btnBack, selected = Color.WHITE, unselected = Color.GRAY,
            titleColor = Color.BLACK, titleSize = 24, textColor = Color.DKGRAY, textSize = 14, width, height;
    private java.util.List<Object> circles = new ArrayList<>(), pages = new ArrayList<>(), titles = new ArrayList<>(),
            texts = new ArrayList<>(), pictures = new ArrayList<>();
    private FrameLayout root;
    private ViewPager pager;
    private LinearLayout dots;

    /** callback is the module of the events, which ba raises. */
    public void _initialize(BA ba, PanelWrapper parent, Object callback, String eventName, int pageCount) {
        this.ba = ba;
        this.parent = parent;
        event = eventName.toLowerCase(BA.cul);
        count = pageCount;
    }

    public void _circlecolors(List colors) { circles = colors.getObject(); }
    public void _pagecolors(List colors) { pages = colors.getObject(); }
    public void _indicatorscolor(int selected, int unselected) { this.selected = selected; this.unselected = unselected; }

    public void _buttonsetting(String text, int textColor, int textSize, int backColor, String font) {
        btnText = text; btnColor = textColor; btnSize = textSize; btnBack = backColor; btnFont = font;
    }

    public void _addtext_and_pictures(List titles, List texts, List pictures) {
        this.titles = titles.getObject(); this.texts = texts.getObject(); this.pictures = pictures.getObject();
    }

    public void _textsetting(int titleColor, int titleSize, String titleFont, int textColor, int textSize, String textFont) {
        this.titleColor = titleColor; this.titleSize = titleSize; this.titleFont = titleFont;
        this.textColor = textColor; this.textSize = textSize; this.textFont = textFont;
    }

    /** Adds the pager, hidden, over the whole parent; _getallviewsrecursive shows it. */
    public void _build() {
        Context c = ba.context;
        ViewGroup p = parent.getObject();
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        width = p.getWidth() > 0 ? p.getWidth() : dm.widthPixels;
        height = p.getHeight() > 0 ? p.getHeight() : dm.heightPixels;
        root = new FrameLayout(c);
        root.addView(pager = new ViewPager(c));
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return count; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup g, int i) { View v = page(c, i); g.addView(v); return v; }
            public void destroyItem(ViewGroup g, int i, Object o) { g.removeView((View) o); }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                dots();
                ba.raiseEvent(startviewpager.this, event + "_pagechanged", position);
            }
        });
        dots = new LinearLayout(c);
        dots.setGravity(Gravity.CENTER);
        int d = height / 80;
        for (int i = 0; i < count; i++) {
            View dot = new View(c);
            dot.setBackground(oval(unselected));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(d, d);
            lp.setMargins(d / 2, 0, d / 2, 0);
            dots.addView(dot, lp);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
        lp.bottomMargin = height / 10;
        root.addView(dots, lp);
        TextView next = new TextView(c);
        style(next, btnText, btnColor, btnSize, btnFont);
        Drawable back = new ColorDrawable(btnBack);
        next.setBackground(_ripple ? new RippleDrawable(ColorStateList.valueOf(0x40FFFFFF), back, null) : back);
        next.setOnClickListener(v -> _gotopage((_currentpage() + 1) % count, true));
        root.addView(next, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        root.setVisibility(View.INVISIBLE);
        parent.AddView(root, 0, 0, width, height);
        dots();
    }

    private View page(Context c, int i) {
        LinearLayout l = new LinearLayout(c);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setGravity(Gravity.CENTER_HORIZONTAL);
        l.setBackgroundColor(color(pages, i, Color.WHITE));
        int d = Math.min(width, height) / 2, pad = width / 12;
        l.setPadding(pad, height * 15 / 100, pad, 0);
        ImageView im = new ImageView(c);
        im.setBackground(oval(color(circles, i, Color.LTGRAY)));
        im.setClipToOutline(true);
        im.setPadding(d / 8, d / 8, d / 8, d / 8);
        im.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (i < pictures.size()) try (InputStream in = c.getAssets().open(String.valueOf(pictures.get(i)))) {
            im.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            BA.LogInfo("startviewpager: " + e);
        }
        l.addView(im, d, d);
        TextView t = new TextView(c), s = new TextView(c);
        style(t, i < titles.size() ? titles.get(i) : "", opaque(titleColor), titleSize, titleFont);
        style(s, i < texts.size() ? texts.get(i) : "", opaque(textColor), textSize, textFont);
        t.setPadding(0, pad, 0, pad / 2);
        l.addView(t);
        l.addView(s);
        return l;
    }

    private static void style(TextView v, Object text, int color, int size, String font) {
        v.setText(String.valueOf(text));
        v.setTextColor(opaque(color));
        v.setTextSize(size);
        v.setGravity(Gravity.CENTER);
        if (font != null && !font.isEmpty()) v.setTypeface(Typeface.createFromAsset(v.getContext().getAssets(), font));
    }

    /** Colours given as 0xRRGGBB (no alpha byte) are taken as opaque. */
    private static int opaque(int c) {
        return (c >>> 24) == 0 ? c | 0xFF000000 : c;
    }

    private static int color(java.util.List<Object> l, int i, int def) {
        return i < l.size() ? opaque(((Number) l.get(i)).intValue()) : def;
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.OVAL);
        g.setColor(color);
        return g;
    }

    private void dots() {
        for (int i = 0; i < dots.getChildCount(); i++)
            ((GradientDrawable) dots.getChildAt(i).getBackground()).setColor(i == _currentpage() ? selected : unselected);
    }

    public int _currentpage() {
        return pager.getCurrentItem();
    }

    public void _gotopage(int page, boolean animate) {
        pager.setCurrentItem(page, animate);
    }

    /** Every view of the pager, each made visible: the intro shows under the splash layout's views. */
    public List _getallviewsrecursive() {
        java.util.List<Object> all = new ArrayList<>();
        collect(root, all);
        List l = new List();
        l.setObject(all);
        return l;
    }

    private static void collect(View v, java.util.List<Object> all) {
        v.setVisibility(View.VISIBLE);
        all.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), all);
    }
}
