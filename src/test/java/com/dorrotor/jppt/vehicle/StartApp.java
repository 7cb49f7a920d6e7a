package com.dorrotor.jppt.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotor.jppt.vehicle.ui.activity.TruckSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric starts TruckApplication from the manifest and the
 * launcher activity from its intent (TruckApplication pointed at the server stand-in, see
 * HostedTruckApplication), follows the screens it opens, then prints the activity on screen and
 * its visible texts and writes a PNG of the screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The component is set by name, so the intent names the splash directly.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dorrotor.jppt.vehicle", TruckSplashActivity.class.getName());
        Activity current = Robolectric.buildActivity(TruckSplashActivity.class, launch).setup().get();
        Intent next;
        // The loop builds each screen the current one starts. It ends at the first screen that
        // starts nothing within three seconds.
        while ((next = nextStarted(current)) != null) {
            // asSubclass throws if the started component is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
        }
        System.out.println("On screen: " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        print(root);
        try {
            // The tree is measured and laid out by hand at 1080×1920, the same size as the bitmap
            // drawn below.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            root.getViewTreeObserver().dispatchOnPreDraw(); // inputs lay out their hints and values here
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // This path is relative to the working directory. If target/ is missing, the stream
            // throws and only the PNG is skipped.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getPath());
        } catch (Throwable noNativeGraphics) {
            System.out.println("No PNG: " + noNativeGraphics);
        }
    }

    /** The screen the current one opens within three seconds, or null when it waits for the user. */
    private static Intent nextStarted(Activity activity) {
        try {
            // The timeout of waitFor (an AssertionError) is read as "this screen waits for the
            // user".
            HostedTruckApplication.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 3_000);
        } catch (AssertionError waitsForUser) {
            return null;
        }
        // The intent is taken off the queue here, not just peeked at.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static void print(View view) {
        // GONE and INVISIBLE views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
