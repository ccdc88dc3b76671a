/*
 * Drives the app from its launcher activity, through the user agreement, to the screen that
 * follows, and prints each screen's visible texts and saves a PNG of it. start builds an AppHost,
 * launches, and calls show for screen 1. If a dialog is up, it taps the dialog's right-hand
 * button, idles, follows the activity the launcher asked to start, and shows that as screen 2.
 * show looks up the current dialog itself, so it reflects whatever is showing when it is called.
 */
package cn.cylatix.move.customer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README: "Start the program"), not a test: starts the backend stand-in, runs the
 * manifest's launcher in Robolectric, prints what the screen shows and writes target/start-1.png; then
 * agrees to the user agreement and does the same for the main screen (target/start-2.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        Activity launcher = host.launch().get();
        show(1, launcher);
        Dialog agreement = AppHost.dialog();
        if (agreement != null) {
            agreement.findViewById(R.id.rightBtn).performClick();
            // Idles for 5000 on the host so the agreement click's work can start the next screen
            // before follow looks for it.
            AppHost.idleFor(5000);
            Activity main = AppHost.follow(launcher);
            AppHost.idleFor(5000);
            // When the launcher started no activity, it is captured again as screen 2.
            show(2, main != null ? main : launcher);
        }
        host.stop();
    }

    private static void show(int n, Activity activity) throws Exception {
        Dialog dialog = AppHost.dialog();
        System.out.println("== screen " + n + ": " + activity.getClass().getSimpleName()
                + (dialog != null ? " with a dialog" : ""));
        for (String t : AppHost.texts(activity.getWindow().getDecorView())) System.out.println("  " + t);
        if (dialog != null) for (String t : AppHost.texts(dialog.getWindow().getDecorView())) System.out.println("  [dialog] " + t);
        View decor = activity.getWindow().getDecorView();
        // A decor that is not laid out yet has width or height 0, and Bitmap.createBitmap rejects
        // sizes of 0, so each side is clamped to at least 1.
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // The dialog's window is not part of the activity's decor, so it is painted by hand:
            // first a translucent black wash, then the dialog centred. For example, a 1080-wide
            // screen and a 900-wide dialog give an x offset of 90.
            canvas.drawColor(0x66000000);
            // save and restore keep the translation from leaking past the dialog drawing.
            canvas.save();
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // The relative path resolves against the working directory, so target must already exist
        // or FileOutputStream throws.
        File out = new File("target/start-" + n + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  screenshot: " + out.getAbsolutePath());
    }
}
