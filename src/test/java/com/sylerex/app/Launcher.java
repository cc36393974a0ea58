package com.sylerex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sylerex.app.fragment.BaseFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its host does: the launcher the manifest names, then the screen it opens. */
public final class Launcher {

    private Launcher() {
    }

    public static BaseFragmentActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcherClass = Class.forName(launcher.getComponent().getClassName());
        Robolectric.buildActivity(launcherClass.asSubclass(Activity.class), launcher).setup();
        Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Waits until the main screen shows the home tabs and the feed. */
    public static void awaitHome(BaseFragmentActivity main) throws InterruptedException {
        TabLayout tabs = main.findViewById(R.id.tl_home_top_bar);
        Idle.until(() -> {
            RecyclerView feed = main.findViewById(R.id.rv);
            return tabs.getTabCount() > 0 && feed != null && feed.getAdapter() != null
                    && feed.getAdapter().getItemCount() > 0;
        });
    }
}
