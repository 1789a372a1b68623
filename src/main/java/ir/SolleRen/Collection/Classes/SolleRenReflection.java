package ir.SolleRen.Collection.Classes;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

@BA.ShortName("SolleRenReflection")
public class SolleRenReflection {

    /***********************************************************************************************************/
    /**************************************************[SCROLLVIEW]*********************************************/
    /***********************************************************************************************************/

    /**
     * Allows to setscrollbarfadingenabled.
     * @param sv ScrollView object
     * @param status Boolean
     */
    public void SVsetScrollbarFadingEnabled(android.widget.ScrollView sv,Boolean status) {
        sv.setScrollBarDefaultDelayBeforeFade(50000000);
        sv.setScrollBarSize(30);
        sv.setScrollbarFadingEnabled(status);
    }

    /**
     * Allows to set the verticalscrollbarenabled in ScrollView
     * @param sv ScrollView object
     * @param status Boolean
     */
    public void SVsetVerticalScrollBarEnabled(ScrollView sv, Boolean status) {
        sv.setVerticalScrollBarEnabled(status);
    }

    /**
     * Allows to set the verticalscrollbarposition in ScrollView
     * @param sv ScrollView object
     * @param pos int
     */
    public void SVsetVerticalScrollbarPosition(ScrollView sv, int pos) {
        sv.setVerticalScrollbarPosition(pos);
    }

    /***********************************************************************************************************/
    /**************************************************[LISTVIEW]**********************************************/
    /***********************************************************************************************************/

    /**
     * Allows change the divider drawable of the list view
     * @param lv     listview
     * @param color  divider drawable
     */
    public void LVsetDivider(android.widget.ListView lv,Drawable color) {
        lv.setDivider(color);
    }

    /**
     * Allows change the divider height of the list view
     * @param lv     listview
     * @param size  size
     */
    public void LVsetDividerHeight (android.widget.ListView lv, int size) {
        lv.setDividerHeight(size);
    }

    /**
     * Allows to set the verticalscrollbarposition in ListView
     * @param lv ListView object
     * @param pos int
     */
    public void LVsetVerticalScrollbarPosition (ListView lv, int pos) {
        lv.setVerticalScrollbarPosition(pos);
    }

    /***********************************************************************************************************/
    /**************************************************[TEXTVIEW]**********************************************/
    /***********************************************************************************************************/

    /**
     * Allows to set paddings for TextView/Button/AutoCompleteTextView/Editext/....
     * @param tv TextView object
     * @param Left Left Padding
     * @param Top Top Padding
     * @param Right Right Padding
     * @param Bottom Bottom Padding
     */
    public void setPadding(TextView tv,int Left,int Top,int Right,int Bottom){
        tv.setPadding(Left, Top, Right, Bottom);
    }

    /**
     * Sets the behavior of the text when it exceeds the display width.
     *
     * @param tv TextView object
     *Accepts: NONE,START,MIDDLE,MARQUEE,END
     */
    public void setEllipsize(TextView tv,String Ellip) {
        TextUtils.TruncateAt E=null;
        Ellip=Ellip.toUpperCase();
        switch (Ellip){
        case "NONE":
                break;
        case "START":
            E=TextUtils.TruncateAt.START;
            break;
        case "MIDDLE":
            E=TextUtils.TruncateAt.MIDDLE;
            break;
        case "MARQUEE":
            E=TextUtils.TruncateAt.MARQUEE;
            break;
        case "END":
            E=TextUtils.TruncateAt.END;
            break;
        }
        tv.setEllipsize(E);
    }

    /**
     * Set the number of times to repeat the marquee animation. Only applied if the
     * TextView has marquee enabled. Can be a positive integer or MARQUEE_FOREVER.
     *
     * @param tv TextView object
     * @param repeat How many times to repeat the marquee.
     * @attr ref android.R.styleable#TextView_marqueeRepeatLimit
     */
    public void setMarqueeRepeatLimit(TextView tv,int repeat) {
        tv.setMarqueeRepeatLimit(repeat);
    }

    /**
     * Set the number of lines to display in the TextView.
     *
     * @param tv TextView object
     *@attr ref android.R.styleable#TextView_lines
     */
    public void setLines(TextView tv,int lines) {
        tv.setLines(lines);
    }

    /**
     * Get the number of lines of text in the TextView.
     *
     * @param tv TextView object
     */
    public int getLinesCount(TextView tv) {
        return tv.getLineCount();
    }

    /**
     * Set single line for TextView and inherited objects
     * @param tv TextView object
     * @param status Boolean
     *@attr ref android.R.styleable#TextView_singleLine
     */
    public void setSingleLine(TextView tv,Boolean status) {
        tv.setSingleLine(status);
    }

    /**
     * Sets the line spacing for TextView and inherited objects
     *
     * @param tv TextView object
     * @param spacing size
     * @attr ref android.R.styleable#TextView_lineSpacingMultiplier
     */
    public void setLineSpacing(TextView tv, Float spacing) {
        tv.setLineSpacing(0,spacing);
    }

    /**
     * Return the line spacing for TextView and inherited objects
     * @param tv TextView object
     * @attr ref android.R.styleable#TextView_lineSpacingMultiplier
     */
    public static Float getLineSpacing(TextView tv) {
        return tv.getLineSpacingMultiplier();
    }

    /**
     * Sets text letter spacing.  The value is in ems, that is a value of
     * 1.0 corresponds to an average character width and negative values
     * corresponds to less average character width.
     *
     * @param tv TextView object
     * @attr ref android.R.styleable#TextView_letterSpacing
     */
    public void setLetterSpacing(TextView tv, Float space) {
        tv.setLetterSpacing(space);
    }

    /**
     * Gets text letter spacing.
     *
     * @param tv TextView object
     */
    public Float getLetterSpacing(TextView tv) {
        return tv.getLetterSpacing();
    }

    /**
     * Sets whether the soft input method will be made visible when this
     * TextView gets focused for editing. The default is true, meaning
     * it will always be made visible. If this is set to false, the
     * input method will not be made visible except when it was previously
     * explicitly shown by calling InputMethodManager#showSoftInput
     * or a parent container being restored with a widget ID specified.
     *
     * @param tv TextView object
     */
    public void setShowSoftInputOnFocus(TextView tv, Boolean status) {
        tv. setShowSoftInputOnFocus(status);
    }

    public void setText(TextView tv,String txt){
        tv.setText(txt);
    }

    public String getText(TextView tv){
        return tv.getText().toString();
    }


    /**
     * Return the pixel-width of the view's text given it's font size.
     * @param tv TextView object
     * @param font Text font
     * @param size Text size
     *@attr ref android.R.styleable#TextView_textSize
     */
    public float getTextWidth(BA ba,TextView tv,Typeface font,float size) {
        final Paint p = new Paint();
        Rect bounds = new Rect();
        p.setTypeface(font);
        p.setTextSize(size);
        String txt=tv.getText().toString();
        p.getTextBounds(txt,0,txt.length(), bounds);
        int pWidth = bounds.right - bounds.left ;
        float realWidth = pWidth * ba.context.getResources().getDisplayMetrics().xdpi / 160.0f;

        return realWidth;
    }

    /**
     * Return the pixel-height of the view's text .
     * @param tv TextView object
     *@attr ref android.R.styleable#TextView_textSize
     */
    public int getTextHeight(TextView tv) {
        StaticLayout textLayout = new StaticLayout(tv.getText().toString(), tv.getPaint(), (tv.getLayoutParams().width >= 0 ? tv.getLayoutParams().width : tv.getWidth()) - tv.getPaddingLeft() - tv.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        return textLayout.getLineTop(textLayout.getLineCount());
    }

    /**
     * Return the pixel-height of the view's text with one line.
     * @param tv TextView object
     * @attr ref android.R.styleable#TextView_lineSpacingMultiplier
     * @attr ref android.R.styleable#TextView_textSize
     */
    public static int getSigleLineTextHeight(TextView tv){
        return tv.getLineHeight();
    }

    public int getLineStart(TextView tv,int line)
    {
        return tv.getLayout().getLineStart(line);
    }

    public int getLineEnd(TextView tv,int line){
        return tv.getLayout().getLineEnd(line);
    }

    /**
     *
     * 	Return whether the specified line has a TAB.
     */
    public boolean getLineContainsTab(TextView tv,int line)
    {
        return tv.getLayout().getLineContainsTab(line);
    }
    
}
