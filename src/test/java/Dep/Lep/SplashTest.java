/*
 * Drives the launcher activity main under Robolectric and checks the splash, intro-page, offline
 * and update flows by their visible effects: view visibility, toasts, dialogs, started intents and
 * files in the app's files dir. Each test sets up state first (a version string passed to serve,
 * files such as sms.txt or mojavezenasb, network info, install permission), then starts main and
 * moves the main-looper clock with idle or until. The helpers read the arc's private progress
 * field, find dialog views by exact text and look at the next started activity without consuming
 * it.
 */
package Dep.Lep;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen, through the launcher activity main. */
public class SplashTest extends Host {
    /**
     * Exact toast text that the offline test compares with ShadowToast's latest toast, so any
     * change to the app's wording must be made here too.
     */
    static final String OFFLINE = "خطا در اتصال به اینترنت! لطفا اینترنت خود را بررسی کنید ...";

    /**
     * Names resolve in the application's files dir, the same dir the tests seed with sms.txt or
     * mojavezenasb and where downloads such as client.apk and downloadversionname end up.
     */
    static File file(String name) { return new File(RuntimeEnvironment.getApplication().getFilesDir(), name); }
    static void write(String name, String text) throws Exception { Files.writeString(file(name).toPath(), text); }
    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE views both read as hidden.
     */
    static boolean shown(anywheresoftware.b4a.objects.ViewWrapper<?> v) { return v.getObject().getVisibility() == View.VISIBLE; }
    /**
     * performClick returns true only when a click listener ran, so this also fails if the view has
     * no handler attached.
     */
    static void click(anywheresoftware.b4a.objects.ViewWrapper<?> v) { assertTrue(v.getObject().performClick()); }

    /** Advances the clock until the condition holds (downloads run on their own threads). */
    static void until(BooleanSupplier done) {
        // At most 300 steps of 100 ms, about 30 seconds of clock time; the final assert fails the
        // test when the condition still does not hold after that.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle(100);
        assertTrue(done.getAsBoolean());
    }

    /**
     * Peeks without removing the intent, so repeated calls see the same started activity until
     * something consumes it.
     */
    static Intent peek() { return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity(); }

    static Dialog update() {
        // Waits until the newest dialog is showing, then the view lookup asserts it carries the
        // expected text, which tells the update dialog apart from other dialogs.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        view(d, "نسخه جدید");
        return d;
    }

    /** The view of the dialog whose text is exactly text. */
    static TextView view(Dialog d, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches by case-insensitive containment, so the loop keeps only a view
        // whose whole text is equal; each match is cast to TextView.
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (((TextView) v).getText().toString().equals(text)) return (TextView) v;
        throw new AssertionError("no " + text);
    }

    static int arc(main a) throws Exception {
        // The arc's progress is a private field of the wrapped view, so it is read by reflection;
        // the tests use it only as 0, 100 or strictly between.
        java.lang.reflect.Field f = a._apm1.getObject().getClass().getDeclaredField("progress");
        f.setAccessible(true);
        return f.getInt(a._apm1.getObject());
    }

    @Test
    public void startShowsTheSplashWithTheArcHiddenAndChecksTheNetwork() throws Exception {
        serve("1.0");
        main a = start(main.class);
        assertTrue(shown(a._img_splash));
        assertFalse(shown(a._apm1));
        assertFalse(shown(a._pnl_disconnect));
        assertNotNull(((android.widget.ImageView) a._disconnect_gif.getObject()).getDrawable());
        assertTrue(main._conectvalue);
        // After 2000 ms of splash the arc becomes visible while the slogan label stays hidden.
        idle(2000);
        assertTrue(shown(a._apm1));
        assertFalse(shown(a._lbl_logan));
    }

    @Test
    public void returningOnlineCountsToHundredThenOpensMenu() throws Exception {
        serve("1.0");
        write("sms.txt", "75439");
        main a = start(main.class);
        idle(2000);
        // At 2000 ms nothing has been started yet; 100 ms later the arc is part-way, between 0 and
        // 100 exclusive, before menu opens.
        assertEquals(null, peek());
        idle(100);
        assertTrue(shown(a._apm1) && arc(a) > 0 && arc(a) < 100);
        until(() -> peek() != null);
        assertEquals(menu.class.getName(), peek().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void returningOfflineShowsToastThenDisconnectPanel() throws Exception {
        // No serve call here, so the network check fails and main takes the offline path.
        write("sms.txt", "75439");
        main a = start(main.class);
        idle(2000);
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        // Clock at 21000 ms (2000 + 19000) the panel is still hidden; at 22500 ms (after 1500
        // more) it is shown.
        idle(19000);
        assertFalse(shown(a._pnl_disconnect));
        idle(1500);
        assertTrue(shown(a._pnl_disconnect));
        assertFalse(shown(a._apm1));
        assertNull(peek());
        assertFalse(a.isFinishing());
    }

    @Test
    public void firstRunIntroPagesThenStartOpensMenu() throws Exception {
        serve("1.0");
        main a = start(main.class);
        // No sms.txt is written in this test, so main shows the intro pages instead of going
        // straight on.
        until(() -> shown(a._btn_next));
        assertFalse(shown(a._img_splash));
        assertTrue(shown(a._img_slide1) && shown(a._lbl_logan));
        assertEquals("سبد خریدت رو کامل کن!!!!", a._lbl_logan.getObject().getText().toString());
        click(a._btn_next);
        assertEquals(1, a._start._currentpage());
        assertTrue(shown(a._img_slide2) && !shown(a._img_slide1));
        assertEquals("بصورت آنلاین پرداخت کن", a._lbl_logan.getObject().getText().toString());
        click(a._btn_next);
        assertTrue(shown(a._img_slide3) && shown(a._btn_intro) && !shown(a._btn_next) && !shown(a._btn_skip));
        assertEquals("سفارشت رو درب منزل تحویل بگیر", a._lbl_logan.getObject().getText().toString());
        // Waiting for the stored version file first means the version fetch has finished, so the
        // null dialog check proves that version 1.0 raised no update dialog.
        until(() -> file("downloadversionname").exists());
        assertNull(ShadowDialog.getLatestDialog());
        click(a._btn_intro);
        assertTrue(file("sms.txt").exists());
        assertEquals(menu.class.getName(), peek().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void nextOnTheLastPageGoesBackToTheFirst() throws Exception {
        serve("1.0");
        main a = start(main.class);
        until(() -> shown(a._btn_next));
        click(a._btn_next);
        click(a._btn_next);
        assertFalse(shown(a._btn_next));
        // performClick still works on the hidden button, and this third click wraps back to page
        // 0.
        click(a._btn_next);
        assertEquals(0, a._start._currentpage());
        assertTrue(shown(a._img_slide1) && shown(a._btn_next) && shown(a._btn_skip) && !shown(a._btn_intro));
    }

    @Test
    public void skipOfflineWritesSmsAndShowsDisconnectPanel() throws Exception {
        main a = start(main.class);
        // 22500 ms is the same point at which the offline test sees the disconnect panel.
        idle(22500);
        assertTrue(shown(a._btn_skip));
        click(a._btn_skip);
        assertTrue(file("sms.txt").exists());
        assertTrue(shown(a._pnl_disconnect) && !shown(a._btn_skip) && !shown(a._btn_next));
        assertNull(peek());
    }

    @Test
    public void retryOnTheDisconnectPanelChecksAgainAndGoesOn() throws Exception {
        serve("1.0");
        write("sms.txt", "75439");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so it can be restored before the retry click.
        android.net.NetworkInfo ni = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        main a = start(main.class);
        idle(22500);
        assertTrue(shown(a._pnl_disconnect));
        shadowOf(cm).setActiveNetworkInfo(ni);
        click(a._pnl_disconnect);
        assertFalse(shown(a._pnl_disconnect));
        assertTrue(shown(a._apm1));
        until(() -> peek() != null);
        assertEquals(menu.class.getName(), peek().getComponent().getClassName());
    }

    @Test
    public void anotherVersionOkDownloadsOnTheArcAndOpensTheInstallPage() throws Exception {
        serve("2.0");
        // Presetting mojavezenasb and install permission lets OK download at once, unlike the test
        // below, where the first OK asks for permission.
        write("mojavezenasb", "true");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        main a = start(main.class);
        Dialog d = update();
        assertEquals("2.0", Files.readString(file("downloadversionname").toPath()));
        assertTrue(view(d, "تایید").performClick());
        assertFalse(d.isShowing());
        // The arc is reset to 0 as the download starts.
        assertEquals(0, arc(a));
        until(() -> peek() != null);
        assertEquals("android.intent.action.INSTALL_PACKAGE", peek().getAction());
        assertTrue(shown(a._apm1) && arc(a) == 100);
        assertTrue(file("client.apk").length() > 0);
    }

    @Test
    public void cancelOnTheUpdateDialogExits() throws Exception {
        serve("2.0");
        main a = start(main.class);
        assertTrue(view(update(), "لغو").performClick());
        assertTrue(a.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void firstOkAsksForInstallsOnceAndBackFromSettingsTheNextOkDownloadsAndInstalls() throws Exception {
        serve("2.0");
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The controller is kept so pause and resume can mimic returning from the settings screen.
        org.robolectric.android.controller.ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        Dialog d = update();
        assertTrue(view(d, "تایید").performClick());
        assertTrue(file("mojavezenasb").exists());
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick());
        idle(100);
        Intent settings = nextStarted();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:Dep.Lep", settings.getDataString());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Pause then resume stands for coming back from settings; the dialog must be showing again
        // with nothing downloaded yet.
        c.pause().resume();
        idle(1000);
        assertTrue(d.isShowing());
        assertNull(peek());
        assertFalse(file("client.apk").exists());
        assertTrue(view(d, "تایید").performClick());
        assertFalse(d.isShowing());
        until(() -> peek() != null);
        assertEquals("android.intent.action.INSTALL_PACKAGE", peek().getAction());
        // The downloaded file must hold exactly 500 repetitions of the text, 4500 characters.
        assertEquals("apk-bytes".repeat(500), Files.readString(file("client.apk").toPath()));
    }

    @Test
    public void downloadErrorShowsAToast() throws Exception {
        serve("2.0");
        write("mojavezenasb", "true");
        start(main.class);
        Dialog d = update();
        // Stopping the server before OK makes the download connection fail, which should end in
        // the error toast.
        server.stop(0);
        assertTrue(view(d, "تایید").performClick());
        until(() -> "در دانلود به روز رسانی مشکلی پیش امده لطفا دوباره امتحان کنید".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(peek());
    }

    @Test
    public void failedVersionFetchCountsAsOffline() throws Exception {
        serve("2.0");
        // The version request gets a 404 with no body (length -1).
        server.createContext("/app/version.txt", ex -> { ex.sendResponseHeaders(404, -1); ex.close(); });
        main a = start(main.class);
        // The flag is true right after start and only turns false once the failed fetch is
        // handled.
        assertTrue(main._conectvalue);
        until(() -> shown(a._btn_next) && !main._conectvalue);
        click(a._btn_next);
        assertTrue(shown(a._pnl_disconnect));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterCreateWithTheSameStoredVersionGoesStraightToMenu() throws Exception {
        serve("1.0");
        main a = start(main.class);
        until(() -> shown(a._btn_next) && file("downloadversionname").exists());
        click(a._btn_skip);
        assertNotNull(nextStarted());
        // sms.txt, written by skip, and the stored version equal to the served one send a second
        // start straight to menu.
        main b = start(main.class);
        assertEquals(menu.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }
}
