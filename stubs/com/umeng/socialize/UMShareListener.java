/* Stand-in for UMeng Share (com.umeng.umsdk:share-core / share-board), which no registry serves: callbacks of one share. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Outcome of ShareAction.share(), called on the thread that called share(). */
public interface UMShareListener {
    void onStart(SHARE_MEDIA share_media);

    void onResult(SHARE_MEDIA share_media);

    void onError(SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media);
}
