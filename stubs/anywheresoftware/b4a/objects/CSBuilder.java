// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.CSBuilder): styled text built from nested spans.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<CharSequence> {
    private SpannableStringBuilder sb;
    private final ArrayList<Object> spans = new ArrayList<>();
    private final ArrayList<Integer> starts = new ArrayList<>();

    public CSBuilder Initialize() {
        sb = new SpannableStringBuilder();
        spans.clear();
        starts.clear();
        setObject(sb);
        return this;
    }

    private CSBuilder open(Object span) {
        spans.add(span);
        starts.add(sb.length());
        return this;
    }

    public CSBuilder Color(int color) {
        return open(new ForegroundColorSpan(color));
    }

    public CSBuilder Size(int size) {
        return open(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Typeface(android.graphics.Typeface typeface) {
        return open(new TypefaceSpan(typeface));
    }

    public CSBuilder Append(CharSequence text) {
        sb.append(text);
        return this;
    }

    public CSBuilder Pop() {
        int last = spans.size() - 1;
        Object span = spans.remove(last);
        int start = starts.remove(last);
        if (start < sb.length()) sb.setSpan(span, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Returns nothing here; in B4A PopAll returns the builder, so a chain ending in PopAll can be
     * used as the text.
     */
    public void PopAll() {
        while (!spans.isEmpty())
            Pop();
    }
}
