/*
 * A single Robolectric test that drives the launch path end to end against a test backend, waits
 * for the main screen's content, then prints its visible texts and renders it to a PNG. The
 * Backend rule starts the server and publishes its address before the test runs. The launch
 * activity starts first, and its next intent starts the main activity. The texts helper serves
 * both the wait condition and the printout.
 */
package com.beltalia.mall.cn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.login.LaunchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host would: the stand-in backend, the splash, then the main screen until the Home list
 * has loaded; prints what the screen shows and saves it as target/screens/main.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        System.out.println("stand-in backend at " + System.getProperty("mall.api"));
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        // Advances the looper's virtual clock three seconds, so delayed work posted by the launch
        // screen runs and the screen asks for the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(launch).getNextStartedActivity();
        HaiTaoMainActivity main = Robolectric.buildActivity(HaiTaoMainActivity.class, next).setup().visible().get();
        View screen = main.getWindow().getDecorView();
        // Loading is judged by count: more than 20 visible texts means the list has arrived.
        backend.await(() -> texts(screen, new ArrayList<>()).size() > 20);
        // One more second lets posted follow-up work finish before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("The main screen shows:");
        for (String text : texts(screen, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        // The bitmap matches the decor view's laid-out size; native graphics mode makes drawing
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        // Creates target/screens if it is missing; the stream then overwrites any earlier image.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("saved " + out.getAbsolutePath());
    }

    private static List<String> texts(View view, List<String> out) {
        // A hidden or gone view prunes its whole subtree, and empty texts are skipped; the walk is
        // depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
