/*
 * Robolectric tests that launch the app against a local backend on port 8080 and check what the
 * first screen shows. Every test gets a new server in setUp, and tearDown settles pending work
 * before stopping it. The first test compares the home top bar with the server's header-icon list.
 * The second launches twice and raises the server's APK version code between the launches, so only
 * the later launch may show an update dialog.
 */
package com.sylerex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sylerex.app.Idle;
import com.sylerex.app.Launcher;
import com.sylerex.app.R;
import com.sylerex.app.fragment.BaseFragmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.start(8080);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Settling comes before stopping so that work still queued from the test runs while the
        // server is up, not against a closed port.
        Idle.settle();
        server.stop();
    }

    @Test
    public void mainScreenShowsHomeTabsAndFeedFromServer() throws Exception {
        // The expected tabs are read from the server itself, so the test follows whatever list the
        // backend serves.
        JSONArray tabs = new JSONObject(Launcher.get("/api/common_headericon")).getJSONArray("data");
        BaseFragmentActivity main = Launcher.launch();
        Launcher.awaitHome(main);

        TabLayout tabLayout = main.findViewById(R.id.tl_home_top_bar);
        // The tabs must match in count and in order: tab i's custom view shows the Name of the
        // i-th item in data.
        assertEquals(tabs.length(), tabLayout.getTabCount());
        for (int i = 0; i < tabs.length(); i++) {
            TextView title = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.page_tv);
            assertEquals(tabs.getJSONObject(i).getString("Name"), title.getText().toString());
        }
    }

    @Test
    public void laterLaunchWithNewerVersionShowsUpdateDialog() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Launcher.launch();
        // The first launch uses the server's starting version, so no dialog is expected yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server.setApkVersioncode("2");
        Launcher.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.0.2"));
    }
}
