/* Stand-in for UMeng Share (com.umeng.umsdk:share-core / share-board), which no registry serves: an image (here a URL) attached to a share. */
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by URL or path; the stand-in's text share only keeps its address. */
public class UMImage {
    private final String url;

    /**
     * The Context is ignored here; the real UMImage also accepts a File, Bitmap or resource id.
     */
    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
