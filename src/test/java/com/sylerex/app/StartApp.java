/*
 * Runs the app end to end once on a fixed 360x640dp xhdpi configuration. It starts the local
 * server, launches the app, waits for home, then prints every visible non-empty text in the
 * window. In native graphics mode it also renders the decor view into a PNG. The server is stopped
 * in finally, so port 8080 is freed even when launching or waiting fails.
 */
package com.sylerex.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylerex.app.fragment.BaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (README), not a test: starts the replacement backend, lets Robolectric create the
 * Application and the launcher, waits for the main screen, prints its texts and, with native graphics
 * (x86_64), saves target/start-screen.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(8080);
        try {
            BaseFragmentActivity main = Launcher.launch();
            Launcher.awaitHome(main);
            View root = main.getWindow().getDecorView();
            System.out.println("=== " + main.getClass().getSimpleName() + " ===");
            printTexts(root);
            // Only Robolectric's native graphics mode draws real pixels, so the screenshot step is
            // skipped in any other mode.
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File png = new File("target/start-screen.png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Screen saved to " + png.getAbsolutePath());
            }
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
