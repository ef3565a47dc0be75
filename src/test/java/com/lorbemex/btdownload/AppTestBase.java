package com.lorbemex.btdownload;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorbemex.btdownload.db.AppDatabase;
import com.lorbemex.btdownload.ui.activitys.main.MainActivity;
import com.lorbemex.btdownload.ui.activitys.main.SplashActivity;
import com.obsarex.xbqcore.net.common.vo.LoginVO;
import com.obsarex.xbqcore.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The download app under Robolectric with the stand-in server: BasicApp starts as on a device
 * (ARouter, the movie source, the download engine).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * ARouter and EventBus keep their state in static fields, which outlive a test's main looper;
     * the database is one instance for the whole run, so each test starts with empty tables.
     */
    @After
    public void releaseStaticState() throws InterruptedException {
        Thread clear = new Thread(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        clear.join();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Lets the executors answer and the main looper deliver what they posted. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the app (ARouter, through the application) started last, if it is of that class. */
    protected static Intent nextStartedByApp(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(expected.getName()));
        return intent;
    }

    protected static <T extends Activity> T startedByApp(Class<T> expected) {
        return Robolectric.buildActivity(expected, nextStartedByApp(expected)).setup().get();
    }

    /** A launch from the launcher once the agreement was accepted. */
    protected static MainActivity launchToMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit().putBoolean("protocol_agreed", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return startedByApp(MainActivity.class);
    }

    /** A paid user, made by test code alone: the billing stand-in answers every order unpaid. */
    protected static void signInPaid() {
        CacheUtils.setLoginData(new Gson().fromJson("{userName:'paid',userFeatures:[{feature:'BTSEARCH',expireTime:"
                + (System.currentTimeMillis() + 3600000) + "}]}", LoginVO.class));
    }
}
