/* Stand-in for UpdateAppUtils (com.teprinciple:updateapputils), which no registry serves: shows the "new version" dialog and hands the APK download to Android's DownloadManager. */
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * App update: {@code UpdateAppUtils.getInstance().apkUrl(url).updateTitle(t).updateContent(c).update()}
 * shows an android.app.AlertDialog with that title and content over the top Activity (found with
 * utilcode's ActivityUtils.getTopActivity()). "立即更新" hands the APK URL to Android's
 * DownloadManager (saved in the app's external Downloads folder, with a notification to open it
 * when done); if that is impossible (no DownloadManager, not an http(s) URL) the URL is opened with
 * ACTION_VIEW instead. "以后再说" just closes the dialog. With no Activity shown, or no URL, nothing
 * is shown (logged).
 */
public class UpdateAppUtils {

    private static final String TAG = "UpdateAppUtils";
    private static UpdateAppUtils instance;

    private String apkUrl;
    private String updateTitle = "发现新版本";
    private String updateContent = "";

    private UpdateAppUtils() {
    }

    public static synchronized UpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    /** Shows the update dialog; see the class comment. */
    public void update() {
        final String url = apkUrl;
        final String title = updateTitle;
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "update() without an apkUrl: nothing to download");
            return;
        }
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w(TAG, "update() with no Activity shown: dialog not shown for " + url);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(updateContent)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, url, title))
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static void download(Activity activity, String url, String title) {
        Context app = activity.getApplicationContext();
        try {
            DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager == null) {
                throw new IllegalStateException("no DownloadManager");
            }
            Uri uri = Uri.parse(url);
            String name = uri.getLastPathSegment();
            if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
                name = "update.apk";
            }
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(title);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, name);
            // The download is only queued, and nothing here installs the APK when it finishes,
            // unlike UpdateAppUtils, which starts the install itself.
            manager.enqueue(request);
            Toast.makeText(app, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            Log.w(TAG, "DownloadManager cannot take " + url + ", opening it instead: " + e);
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException notFound) {
                Toast.makeText(app, "无法下载新版本", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
