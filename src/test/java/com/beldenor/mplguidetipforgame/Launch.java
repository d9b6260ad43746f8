/*
 * Boots the app's launcher screen under Robolectric, then taps the list rows named in the "rows"
 * property one after another. Each screen passes through show(), which runs the activity's full
 * lifecycle and walks its views with texts() to print every visible text. show() then draws the
 * decor view into a PNG. A null from show() means the app ended its own process, and the run stops
 * there.
 */
package com.beldenor.mplguidetipforgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.FileOutputStream;

/**
 * Starts the app as a phone would, with Robolectric as its host: not one of the tests, run it with
 * mvn -q test -Dtest=Launch -Drows=1,3
 * It prints the texts that show, taps the given rows of the list and saves each screen as target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // Sends Log output to stdout, so the app's logs, such as the interstitial's, appear among
        // the printed texts.
        ShadowLog.stream = System.out;
        Activity home = show(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), "main");
        if (home == null) {
            return;
        }
        // A dialog has its own window, not a view under the activity's decor, so its texts are
        // walked apart.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            texts(dialog.getWindow().getDecorView());
        }
        ListView list = home.findViewById(R.id.listView);
        // With -Drows=1,3 this gives "1" and "3"; an unset property splits to one empty string,
        // which is skipped.
        for (String row : System.getProperty("rows", "").split(",")) {
            if (row.trim().isEmpty()) {
                continue;
            }
            int position = Integer.parseInt(row.trim());
            System.out.println("== tap row " + position);
            list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
            // Runs the work the click posted, so a started activity is recorded before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Each call consumes one recorded intent, and a tap that starts nothing yields null,
            // so the loop moves on.
            Intent started = shadowOf(home).getNextStartedActivity();
            // Later screens are named after their row, so tapping row 3 saves target/row3.png.
            if (started != null && show(started, "row" + position) == null) {
                return;
            }
        }
    }

    /** Starts the screen that the intent names, prints its texts and saves its PNG; null when the app ended its process. */
    private Activity show(Intent intent, String name) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start and resume, so the views are laid out and have sizes for
        // the bitmap.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Checked right after setup, since the screen may end the process while it starts.
        if (ShadowProcess.wasKilled(Process.myPid())) {
            System.out.println("The app ended its process.");
            return null;
        }
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + screen.getSimpleName() + ")");
        texts(decor);
        // The bitmap takes the decor's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name + ".png");
        return activity;
    }

    /**
     * Prints depth first, and a hidden view's whole subtree is skipped.
     */
    private void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
