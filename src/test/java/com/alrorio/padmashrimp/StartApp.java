/*
 * Runs the app by hand against a local server. start() opens the server on the port in the port
 * system property (8080 if unset), points the two URL properties at it, then steps through the
 * splash, the activity the splash starts, and a filled-in login form. snapshot renders an
 * activity's window to a PNG and prints its visible texts through collectTexts. The server is
 * stopped in a finally block whichever step fails.
 */
package com.alrorio.padmashrimp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import backend.BackendServer;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the backend replacement with its
 * seed, starts the app from its launcher activity under Robolectric, and saves a PNG of each
 * screen it reaches under target/screens, printing the texts each shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static void snapshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Lays out views that were just shown, such as a loading view while a request is on its way.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // Bitmap.createBitmap rejects a zero width or height, so a window that is not yet laid out
        // still gives a 1×1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A second snapshot with the same name overwrites the earlier file.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + name + " (" + file + "):" + texts);
    }

    static void collectTexts(View view, StringBuilder texts) {
        // A view that is INVISIBLE or GONE skips its whole subtree, so nothing inside a hidden
        // container is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // An empty field falls back to its hint, so an unfilled email box still shows what it
            // asks for. A view with neither text nor hint adds no line.
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.append("\n  ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("port", 8080), new File("stubs/seed.json").toPath());
        System.setProperty("padmashrimp.api.url", "http://localhost:" + server.port() + "/");
        System.setProperty("padmashrimp.weather.url", "http://localhost:" + server.port() + "/data/2.5/");
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            snapshot(splash, "1-splash");
            // Two seconds of looper time lets the splash's delayed start fire, the same window
            // that SplashScreenActivityTest checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Builds whichever activity the splash asked for, from the class name in its intent
            // and with that intent. It is then used as the login screen, which
            // SplashScreenActivityTest shows holds when no user ID is stored.
            Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            snapshot(login, "2-login");
            ((TextView) login.findViewById(R.id.edtUserEmail)).setText("farmer@example.com");
            ((TextView) login.findViewById(R.id.edtPassword)).setText("secret");
            login.findViewById(R.id.btnLoginIn).performClick();
            // The snapshot is taken right after the click, without idling the looper, so the image
            // shows the screen while the sign-in is still under way.
            snapshot(login, "3-signing-in");
        } finally {
            server.stop();
        }
    }
}
