/*
 * Each video URL gets one PreloadTask, kept in preloadTasks under its raw URL and run on a single
 * background thread, so preloads run one after another in the order they were added. A task opens
 * the proxy URL and reads and discards up to PRELOAD_LENGTH bytes, and the proxy stores what
 * passes through. removePreloadTask and getPlayUrl stop a task through its volatile flag, which
 * the read loop checks before each read. Only the caller's thread touches the map; the tasks never
 * do.
 */
package com.sylerex.app.util.cache;

import android.content.Context;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads the videos of the pages near the one playing: the start of each video is read through
 * the cache proxy, so it is in the cache when its page plays. Called from the main thread.
 */
public class PreloadManager {

    /**
     * How much of each video is read ahead.
     */
    private static final int PRELOAD_LENGTH = 512 * 1024;

    private static PreloadManager preloadManager;

    private final HttpProxyCacheServer cacheServer;
    /**
     * A single thread, so a queued task waits until the one before it finishes or is cancelled.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Keyed by raw URL. An entry stays until removePreloadTask, so a URL is queued at most once
     * while its page is tracked.
     */
    private final Map<String, PreloadTask> preloadTasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        cacheServer = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (preloadManager == null) {
            // The application context is kept, so the singleton holds no activity.
            preloadManager = new PreloadManager(context.getApplicationContext());
        }
        return preloadManager;
    }

    /**
     * Queues the preload of a page's video (page position); nothing happens when it is queued
     * already or cached.
     */
    public void addPreloadTask(String rawUrl, int position) {
        if (TextUtils.isEmpty(rawUrl) || preloadTasks.containsKey(rawUrl) || cacheServer.isCached(rawUrl)) {
            return;
        }
        // The task reads through the proxy URL, so the bytes it reads end up in the cache.
        PreloadTask task = new PreloadTask(cacheServer.getProxyUrl(rawUrl));
        preloadTasks.put(rawUrl, task);
        // Queued, not run at once: a cancel that comes before its turn makes run return at its
        // first check.
        executorService.execute(task);
    }

    /**
     * The page left the screen: its preload stops.
     */
    public void removePreloadTask(String rawUrl) {
        // Removing the entry also lets the same URL be queued again later.
        PreloadTask task = preloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * The URL to play: the proxy's, so what was preloaded is used. Its preload stops, the player
     * reads the rest.
     */
    public String getPlayUrl(String rawUrl) {
        PreloadTask task = preloadTasks.get(rawUrl);
        if (task != null) {
            // The task is cancelled but its entry stays, so addPreloadTask does not queue this URL
            // again while its page plays.
            task.cancel();
        }
        return cacheServer.getProxyUrl(rawUrl);
    }

    private static class PreloadTask implements Runnable {

        private final String proxyUrl;
        private volatile boolean canceled;

        PreloadTask(String proxyUrl) {
            this.proxyUrl = proxyUrl;
        }

        void cancel() {
            canceled = true;
        }

        @Override
        public void run() {
            // A task cancelled while it was still waiting in the queue opens no connection.
            if (canceled) {
                return;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(proxyUrl).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[8 * 1024];
                int total = 0;
                int read;
                // The limit is checked before each read, so total can exceed PRELOAD_LENGTH by
                // less than one buffer of 8 KiB.
                while (!canceled && total < PRELOAD_LENGTH && (read = in.read(buffer)) != -1) {
                    total += read;
                }
                in.close();
            } catch (IOException ignored) {
                // Not preloaded: the video is fetched when it plays.
            } finally {
                if (connection != null) {
                    // Called on success, failure and cancel alike, so no connection is left open.
                    connection.disconnect();
                }
            }
        }
    }
}
