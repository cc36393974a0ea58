/* Stand-in for AndroidVideoCache (com.danikula:videocache:2.7.1), which no registry serves: no proxy and no cache, URLs are played as given. */
package com.danikula.videocache;

import android.content.Context;

/**
 * The real server proxies video URLs through a local HTTP server that caches them on disk. This
 * stand-in caches nothing: {@link #getProxyUrl(String)} returns the URL unchanged.
 */
public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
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

        /**
         * The context is ignored here; the library's builder uses it to choose the cache
         * directory.
         */
        public Builder(Context context) {
        }

        /** Nothing is cached, so the size changes nothing. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
