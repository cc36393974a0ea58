/* Stand-in for AndroidVideoCache (com.danikula:videocache:2.7.1), which no registry serves: no proxy and no cache, URLs are played as given. */
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

/**
 * The real server proxies video URLs through a local HTTP server that caches them on disk. This
 * stand-in caches nothing: {@link #getProxyUrl(String)} returns the URL unchanged.
 */
public class HttpProxyCacheServer {

    private final long maxCacheSize;
    private final File cacheRoot;

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context));
    }

    private HttpProxyCacheServer(Builder builder) {
        maxCacheSize = builder.maxCacheSize;
        cacheRoot = builder.cacheRoot;
    }

    /** The URL to hand to the player: here always the original URL. */
    public String getProxyUrl(String url) {
        return url;
    }

    /** Nothing is ever cached here. */
    public boolean isCached(String url) {
        return false;
    }

    public static final class Builder {

        private long maxCacheSize = 512L * 1024 * 1024;
        private File cacheRoot;

        public Builder(Context context) {
            cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
