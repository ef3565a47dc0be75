package com.lorbemex.btdownload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorbemex.btdownload.customize.stacklabelview.StackLabel;
import com.lorbemex.btdownload.ui.activitys.main.MainActivity;
import com.lorbemex.btdownload.ui.activitys.main.SplashActivity;
import com.lorbemex.btdownload.ui.activitys.main.UseProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the download app in its host from its launcher, with the stand-in server, as a user does
 * the first time: the agreement, then the main screen; searchApp does the same for the search app.
 * Prints each screen's text and draws it to target/<screen>.png. Not part of the test run:
 * mvn test -Dtest=StartApp#start or -Dtest=StartApp#searchApp (see README).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        UseProtocolActivity protocol = startedByApp(UseProtocolActivity.class);
        show(protocol, "protocol");
        ((CheckBox) protocol.findViewById(R.id.cb_protocol)).setChecked(true);
        protocol.findViewById(R.id.tv_goon).performClick();
        MainActivity main = startedByApp(MainActivity.class);
        StackLabel popular = main.findViewById(R.id.sl_popular);
        await(() -> popular.getChildCount() > 0);
        show(main, "main");
    }

    /** the search app from its launcher, AppStart: it signs the device in and opens its main screen */
    @Test
    public void searchApp() throws Exception {
        org.branevia.search.AppStart start = Robolectric.buildActivity(org.branevia.search.AppStart.class).setup().get();
        show(start, "search_start");
        await(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return start.isFinishing();
        });
        android.content.Intent main = org.robolectric.Shadows.shadowOf(start).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(org.branevia.search.ui.MainActivity.class, main).setup().get();
        await(() -> ((TextView) screen.findViewById(org.branevia.search.R.id.hot_keyword_6)).getText().length() > 0);
        show(screen, "search_main");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (target/" + name + ".png)");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
