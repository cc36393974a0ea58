/* Stand-in for UMeng Share (com.umeng.umsdk:share-core / share-board), which no registry serves: callback of the share board. */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/** Called when the user picks a platform on the board opened by ShareAction.open(). */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
