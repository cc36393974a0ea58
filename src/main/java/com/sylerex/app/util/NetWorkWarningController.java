/*
 * A video controller with no layout of its own (layout id 0) that only handles the mobile-data
 * prompt. The player asks showNetWarning before it starts; while the answer is true the start
 * waits. The dialog's positive button sets a process-wide flag and starts playback through
 * mControlWrapper.
 */
package com.sylerex.app.util;

import android.app.AlertDialog;
import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the short-video pager: on a mobile network it asks before the first video plays.
 * Once the user agrees, videos play without asking until the app is closed.
 */
public class NetWorkWarningController extends BaseVideoController {

    /**
     * static, so one agreement covers every controller instance until the process ends.
     */
    private static boolean playOnMobileNetwork;

    private AlertDialog warningDialog;

    public NetWorkWarningController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * True (the start is stopped) while on a mobile network and the user has not agreed yet; the
     * dialog's "继续播放" starts the video.
     */
    @Override
    public boolean showNetWarning() {
        if (playOnMobileNetwork || !NetworkUtils.isMobileData()) {
            return false;
        }
        // Built once per controller and then reused, so repeated checks never stack several
        // dialogs.
        if (warningDialog == null) {
            warningDialog = new AlertDialog.Builder(getContext())
                    .setMessage("您正在使用移动网络，继续播放将消耗流量")
                    .setPositiveButton("继续播放", (dialog, which) -> {
                        playOnMobileNetwork = true;
                        mControlWrapper.start();
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
        // A check made while the dialog is already up leaves it as it is and still blocks the
        // start.
        if (!warningDialog.isShowing()) {
            warningDialog.show();
        }
        return true;
    }
}
