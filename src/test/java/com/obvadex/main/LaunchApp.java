/*
 * Launches MainActivity under Robolectric with native graphics and runs the main looper for 30
 * steps of 100 ms, 3 s of clock. It then walks every window root, printing its visible non-empty
 * texts and drawing it into one 480 by 800 bitmap, measured to fit and centred. The bitmap is
 * saved as a PNG.
 */
package com.obvadex.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.obvadex.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test: the app's start under Robolectric (see README). Launches MainActivity, lets the main
 * looper run for a few seconds, prints the texts on the screen and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        // The activity's window first, then the windows over it (dialogs), each drawn centred.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            printTexts(root);
            // The decor view and full-width windows are measured exactly to 480 by 800; other
            // windows, such as wrap-content dialogs, get AT_MOST and keep their own size.
            boolean full = root == activity.getWindow().getDecorView()
                    || root.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
            int mode = full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
            root.measure(View.MeasureSpec.makeMeasureSpec(480, mode), View.MeasureSpec.makeMeasureSpec(800, mode));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            canvas.save();
            // Centring offset: a dialog measured 400 by 300 is moved by (40, 250), while a
            // full-size root is not moved.
            canvas.translate((480 - root.getMeasuredWidth()) / 2f, (800 - root.getMeasuredHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit texts are TextView subclasses, so their texts print too; children print
        // depth first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
