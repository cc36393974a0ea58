/*
 * Creates the shared HttpProxyCacheServer lazily, under a lock, with the application context and a
 * 512 MiB disk cache, and returns that same instance to every caller, PreloadManager included.
 */
package com.sylerex.app.util.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The app's one video cache proxy: videos played through its URLs are cached on disk.
 */
public class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sharedProxy;

    private ProxyVideoCacheManager() {

    }

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            sharedProxy = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                    .maxCacheSize(512L * 1024 * 1024)
                    .build();
        }
        return sharedProxy;
    }
}
