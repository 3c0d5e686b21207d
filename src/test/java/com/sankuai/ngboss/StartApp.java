/*
 * Starts the app for viewing rather than for checking. It points the sign-in host at the shared
 * server and launches the splash activity. It gives it about a second to settle, then prints the
 * visible text of its window and of any dialog shown over it. Finally it draws both into a PNG
 * under target.
 */
package com.sankuai.ngboss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.app.SplashActivity;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (not a test): runs the server stand-in, launches the launcher activity under
 * Robolectric, lets it settle, then prints the text of the screen it shows (its window and any
 * dialog over it) and writes target/start-screen.png.
 *
 *     mvn -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.shared();
        // The property is set before the activity starts, so everything started with it sees the
        // server's URL.
        System.setProperty("epassport.host", server.url());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This loop waits 50 rounds of 20 ms, about one second in all, and idles the main looper
        // each round so that work posted back from other threads runs.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latest dialog may already have been dismissed, so it counts as the screen only while
        // it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        // The activity's text is always printed first, and the dialog's text is added after it
        // only when a dialog is the screen, so nothing prints twice.
        collectText(activity.getWindow().getDecorView(), text);
        if (screen != activity.getWindow().getDecorView()) {
            collectText(screen, text);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:\n" + text);
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            draw(activity.getWindow().getDecorView(), screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    private static void collectText(View view, StringBuilder text) {
        // A view that is gone or invisible is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A text view with empty text adds no blank line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    /** The activity's window with the dialog's window drawn over its centre. */
    private static Bitmap draw(View window, View dialog) {
        // createBitmap rejects a zero size, so a window not yet laid out still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        if (dialog != window) {
            // A half-opaque black fill dims the window under the dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            // This centres the dialog: with a 1080x1920 window and a 900x600 dialog, it shifts by
            // 90 and 660.
            canvas.translate((window.getWidth() - dialog.getWidth()) / 2f, (window.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        return bitmap;
    }
}
