/*
 * Drives the menu activity the way a user would. open starts it and idles, and the helpers reach
 * the header icons, the drawer overlay and its rows, or send touches and back-key presses through
 * the window. Tests follow the first page load revealing the web view, the footer and header
 * actions, each drawer item, the sliding contact panel, and the back-press timing that leads to
 * the exit dialog. Host resets menu's statics before each test, so each first open runs like a
 * fresh launch.
 */
package Dep.Lep;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The menu screen as the app opens it, and the rules it rests on. */
public class MenuTest extends Host {
    /**
     * Set by open; every helper reads it, so open must come first.
     */
    private menu m;

    private menu open() {
        m = start(menu.class);
        idle(100);
        return m;
    }

    private WebView web() { return m._webview1.getObject(); }

    private String url() { return shadowOf(web()).getLastLoadedUrl(); }

    /** The header's icons in the order the app adds them: title, user, settings, logo, menu. */
    private View header(int i) { return ((ViewGroup) m._header.getObject()).getChildAt(i); }

    /** The drawer's overlay, the last view that the drawer added over the content. */
    private View drawer() {
        ViewGroup content = m.findViewById(android.R.id.content);
        // The drawer is expected to be the last child of the content frame, added after the
        // layout.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The drawer's row at an item position (after the account header). */
    private View row(int position) {
        // Goes from the overlay through its first child to the list, then adds 1 to skip the
        // account header at index 0.
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) drawer()).getChildAt(0)).getChildAt(0)).getChildAt(1 + position);
    }

    /** A user's finger on the middle of the view: whatever is on top there gets the touch. */
    private void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates, e.g. a 100x40 view at (20, 600) is touched at (70,
        // 620). Dispatching to the decor view lets whatever is on top take the touch, unlike
        // performClick.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        m.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        m.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(10);
    }

    private void back() {
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(10);
    }

    private static AlertDialog exitDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be an older dismissed one, so only a showing AlertDialog counts.
        return d instanceof AlertDialog a && a.isShowing() ? a : null;
    }

    /** Shows the contact panel from the drawer, as a user does, and lets it slide in. */
    private void contactPanel() {
        header(4).performClick();
        row(2).performClick();
        // 600 ms lets the panel's slide-in finish before its left edge is checked.
        idle(600);
        assertEquals(0, panelLeft());
    }

    private int panelLeft() { return m._panel_call.getLeft(); }

    /** The first view under root whose text contains the words. */
    private static View find(View v, String words) {
        if (v instanceof TextView t && t.getText().toString().contains(words)) return v;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) if (find(g.getChildAt(i), words) != null) return find(g.getChildAt(i), words);
        return null;
    }

    @Test
    public void opensTheShopAndShowsItWhenTheFirstPageFinishes() throws Exception {
        open();
        assertEquals("https://storefront.example", url());
        assertEquals(View.VISIBLE, m._header.getObject().getVisibility());
        assertEquals(m._footer.getObject().getParent(), m._header.getObject().getParent());
        assertNotNull(find(drawer(), "\u062e\u0631\u0648\u062c"));
        assertNotNull(find(drawer(), "\u00ab" + m.getPackageManager().getPackageInfo(m.getPackageName(), 0).versionName + "\u00bb"));
        assertEquals(View.GONE, drawer().getVisibility());
        // The contact panel starts off screen to the right.
        assertTrue(panelLeft() >= m._activity.getWidth());
        // While loading, the web view is out of the layout and only the spinner and label sit in
        // the panel.
        assertNull(web().getParent());
        assertSame(m._panel.getObject(), m._spinner.getObject().getParent());
        assertSame(m._panel.getObject(), m._lblloading.getObject().getParent());
        // the host's part: the page has finished
        shadowOf(web()).getWebViewClient().onPageFinished(web(), url());
        // After the finish event the loading views leave and the web view fills the space between
        // header and footer; the 1-pixel tolerance absorbs rounding.
        idle(50);
        assertNull(m._spinner.getObject().getParent());
        assertNull(m._lblloading.getObject().getParent());
        assertSame(m._panel.getObject(), web().getParent());
        anywheresoftware.b4a.BALayout.LayoutParams at = (anywheresoftware.b4a.BALayout.LayoutParams) web().getLayoutParams();
        assertEquals(m._header.getHeight(), at.top, 1);
        assertEquals(((anywheresoftware.b4a.BALayout.LayoutParams) m._footer.getObject().getLayoutParams()).top, at.top + at.height, 1);
    }

    @Test
    public void aLaterCreateInTheSameProcessLoadsTheShopAgain() {
        // Statics are not reset between these two opens, so the second create must still load the
        // shop and install a new web client.
        open().finish();
        idle(100);
        open();
        assertEquals("https://storefront.example", url());
        assertTrue(shadowOf(web()).getWebViewClient() instanceof uk.co.jalmevik.b4a.webviewextras.MyWebViewClient);
    }

    @Test
    public void footerLoadsHomeAndOrdersAndRunsTheMenuScript() {
        open();
        m._btndownloads.getObject().performClick();
        assertEquals("https://storefront.example/profile/myorders/", url());
        m._lblhome.getObject().performClick();
        assertEquals("https://storefront.example/", url());
        m._lblcategory1.getObject().performClick();
        // The category label runs a script that clicks the page's menu trigger instead of loading
        // a URL.
        assertEquals("document.getElementById('primary-menu-trigger').click();", shadowOf(web()).getLastEvaluatedJavascript());
    }

    @Test
    public void headerOpensTheDrawerTogglesSignupAndShowsTheAboutDialog() {
        open();
        // Index 4 is the menu icon; 300 ms lets the drawer open.
        header(4).performClick();
        idle(300);
        assertEquals(View.VISIBLE, drawer().getVisibility());
        // Clicking the overlay closes the drawer before the logo, index 3, is tried, which is also
        // expected to open it.
        drawer().performClick();
        header(3).performClick();
        assertEquals(View.VISIBLE, drawer().getVisibility());
        drawer().performClick();
        // The user icon toggles the signup button and popup; the third click shows them again so
        // the button can be clicked, which loads the login page and hides it.
        header(1).performClick();
        assertTrue(m._btn_signup.getVisible() && m._pnlpopop.getVisible());
        header(1).performClick();
        assertFalse(m._btn_signup.getVisible());
        header(1).performClick();
        m._btn_signup.getObject().performClick();
        assertEquals("https://storefront.example/users/login-register/", url());
        assertFalse(m._btn_signup.getVisible());
        header(2).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // Dialog buttons are found by their text.
        find(about.getWindow().getDecorView(), "\u0627\u0634\u062a\u0631\u0627\u06a9").performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        find(about.getWindow().getDecorView(), "\u0628\u0633\u062a\u0646").performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void drawerItemsDoWhatTheirIdentifiersSay() throws Exception {
        open();
        // Rows are item positions after the header: 0 shares, 4, 5 and 12 open links, 2 slides in
        // the contact panel and 6 asks to exit.
        row(0).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        row(4).performClick();
        assertEquals("https://t.me/shop_channel", nextStarted().getDataString());
        row(5).performClick();
        assertEquals("http://storefront.example", nextStarted().getDataString());
        row(12).performClick();
        assertEquals("https://studio.example", nextStarted().getDataString());
        assertEquals(R.anim.activity_anim, shadowOf(m).getPendingTransitionEnterAnimationResourceId());
        // Neither row 7 nor row 8 may have a click listener, since performClick returns true only
        // when one ran.
        assertFalse(row(7).performClick() || row(8).performClick());
        assertNull(nextStarted());
        ((View) find(drawer(), m.getString(R.string.app_name)).getParent()).performClick();
        // The toast comes from clicking the row that holds the app name.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Storefront"));
        row(2).performClick();
        idle(600);
        assertEquals(0, panelLeft());
        assertTrue(m._pnl_back.getVisible() && m._pnlpopop.getVisible());
        row(6).performClick();
        assertNotNull(exitDialog());
    }

    @Test
    public void contactButtonsSlideThePanelOutAndStartTheirIntents() {
        open();
        // Per button: a link, an email intent with no data but an address extra (hence the null
        // prefix), SMS and phone.
        String[] expect = {"https://t.me/shop_support_id", "null[info@storefront.example]", "sms:09000000000", "tel:09000000000"};
        for (int i = 0; i < 4; i++) {
            contactPanel();
            // tap instead of performClick, so the touch must really reach the button on top of the
            // panel.
            tap(((ViewGroup) m._panel_call.getObject()).getChildAt(i));
            idle(600);
            Intent in = nextStarted();
            assertEquals(expect[i], in.getDataString() + (i == 1 ? java.util.Arrays.toString(in.getStringArrayExtra(Intent.EXTRA_EMAIL)) : ""));
            // After each action the panel slides back past the right edge and the backdrop hides.
            assertTrue(panelLeft() > m._activity.getWidth());
            assertFalse(m._pnl_back.getVisible());
        }
        contactPanel();
        // A tap on the page area also slides the panel out.
        tap(m._panel.getObject());
        idle(600);
        assertTrue(panelLeft() > m._activity.getWidth() && !m._pnlpopop.getVisible() && !m._pnl_back.getVisible());
        contactPanel();
        m._pnl_back.getObject().performClick();
        idle(600);
        assertTrue(panelLeft() > m._activity.getWidth() && !m._pnlpopop.getVisible() && !m._pnl_back.getVisible());
        assertNull(nextStarted());
    }

    @Test
    public void intentsThatNoAppHandlesShowAToastOrLog() {
        // Unresolved intents now throw, and the app is expected to catch them.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open();
        String[] toast = {null, "\u0627\u06cc\u0645\u06cc\u0644", "\u067e\u06cc\u0627\u0645", "\u062a\u0645\u0627\u0633"};
        for (int i = 0; i < 4; i++) {
            contactPanel();
            ((ViewGroup) m._panel_call.getObject()).getChildAt(i).performClick();
            idle(600);
            // The link button at i = 0 shows no toast, so only three are counted.
            if (i > 0)
                assertTrue(ShadowToast.getTextOfLatestToast().contains(toast[i]));
        }
        assertEquals(3, ShadowToast.shownToastCount());
        row(4).performClick();
        // The link button and row 4 are expected to log ActivityNotFoundException under the B4A
        // tag rather than toast, giving two lines.
        long notFound = ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.contains("ActivityNotFoundException")).count();
        assertEquals(2, notFound);
    }

    @Test
    public void backGoesBackThenASecondPressWithinTheWindowAsksAndYesExits() {
        open();
        shadowOf(web()).setCanGoBack(true); // the host: the user has a page to go back to
        // The first press with history goes back and shows no dialog.
        back();
        assertEquals(1, shadowOf(web()).getGoBackInvocations());
        assertNull(exitDialog());
        idle(900);
        // About 910 ms after the first press, the second one asks to exit even though history
        // remains.
        back();
        exitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(m.isFinishing());
        // Yes finishes the activity and kills the process.
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backOutsideTheWindowGoesBackAgainAndNoStays() {
        open();
        shadowOf(web()).setCanGoBack(true); // the host: the user has a page to go back to
        back();
        idle(1600);
        // About 1610 ms after the first press, the second goes back again. About 1410 ms later,
        // the next press asks, so the window ends somewhere between those gaps.
        back();
        assertEquals(2, shadowOf(web()).getGoBackInvocations());
        assertNull(exitDialog());
        idle(1400);
        back();
        AlertDialog exit = exitDialog();
        // The neutral button dismisses the dialog without finishing.
        exit.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(10);
        assertFalse(exit.isShowing() || m.isFinishing());
    }
}
