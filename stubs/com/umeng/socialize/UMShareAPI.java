/* Stand-in for UMeng Share (com.umeng.umsdk:share-core / share-board), which no registry serves: the share entry point that activity results are forwarded to. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Entry point the app forwards its activity results to. The stand-in shares through Android's
 * ACTION_SEND chooser, which is started without waiting for a result, so there is nothing to handle.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Accepts any result; no share started by the stand-in waits for one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
