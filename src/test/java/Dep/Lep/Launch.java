/*
 * Launches the app through its launcher intent under Robolectric and keeps following it like a
 * host would. Each step advances the main looper by 100 ms and sleeps briefly. It then starts
 * every activity the app asked for inside its own package and prints intents aimed elsewhere.
 * After the last step it draws the current activity's window, with any still-showing dialog
 * centred on top, into a bitmap and saves it as target/screenshot.png.
 */
package Dep.Lep;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The start: plays the host's part for the app (run with mvn -q test -Dtest=Launch). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so the test follows whatever activity the app declares as
        // its entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(launcher);
        // The default of 150 steps of 100 ms gives 15 s of app time; the launch.steps system
        // property changes it.
        for (int step = 0; step < Integer.getInteger("launch.steps", 150); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real sleep so background threads get time between looper advances.
            Thread.sleep(10);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Only intents naming a component in this package are built; chooser, browser or
                // other-package intents are only printed.
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName()))
                    current = start(next);
                else
                    System.out.println("Started: " + next);
            }
        }
        View root = current.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dismissed dialog, so it is drawn only while it is still
        // showing.
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // Centres the dialog window on the screen bitmap, e.g. a 480-pixel-wide dialog on the
            // 540-pixel hdpi screen is shifted 30 pixels right.
            canvas.translate((shot.getWidth() - d.getWidth()) / 2f, (shot.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + current.getClass().getName() + "; screenshot saved to " + file);
    }

    private static Activity start(Intent intent) throws Exception {
        System.out.println("Starting " + intent.getComponent().getClassName());
        // The intent is passed as the launch intent, so the new activity sees its extras.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
