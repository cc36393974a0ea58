package com.sylerex.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.blankj.utilcode.util.ThreadUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.sylerex.app.network.HttpUtil;

import java.time.Duration;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Runs what background threads post to the main looper until the condition holds; the looper's clock
 * moves on with the wait, so delayed posts run too.
 */
public final class Idle {

    private Idle() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        long start = System.currentTimeMillis();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() - start > 15_000) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Lets the app's requests still under way finish and their answers run, so that none reaches the
     * next test (and ButterKnife takes clicks again); a test calls it before it stops the server.
     */
    public static void settle() throws Exception {
        Field client = HttpUtil.class.getDeclaredField("asyncHttpClient");
        client.setAccessible(true);
        ThreadPoolExecutor http = (ThreadPoolExecutor) ((AsyncHttpClient) client.get(HttpUtil.getInstance())).getThreadPool();
        ThreadPoolExecutor pages = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        ThreadPoolExecutor checks = (ThreadPoolExecutor) ThreadUtils.getCachedPool(); // the network check before a request
        BooleanSupplier busy = () -> http.getActiveCount() + pages.getActiveCount() + checks.getActiveCount() > 0;
        do { // an answer may send the next request
            until(() -> !busy.getAsBoolean());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (busy.getAsBoolean() || !shadowOf(Looper.getMainLooper()).isIdle());
    }
}
