/*
 * Two permission dialogs for PermissionUtils flows, each built on whatever activity ActivityUtils
 * reports as on top when it is called. The rationale dialog passes the user's answer back through
 * ShouldRequest.again: true asks the system again, false stops. The settings dialog opens this
 * app's details page. Both are not cancelable, so back presses and taps outside cannot close them
 * without a choice.
 */
package com.sylerex.app.widgetview;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * 权限申请时的提示对话框, shown over the activity on top of the stack.
 */
public class DialogHelper {

    /**
     * Explains why the permissions are asked for; the request goes on only if the user agrees.
     */
    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Needs a live top activity, since the dialog window is attached to it.
        new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setTitle("提示")
                .setMessage("使用此功能需要开启相关权限，是否继续申请？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // true lets PermissionUtils go on with the system request.
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every way out of this dialog goes through one of the two buttons, so the
                        // pending request always gets an answer.
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * For permissions denied for good: offers to open this app's settings page to grant them there.
     */
    public static void showOpenAppSettingDialog() {
        new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setTitle("提示")
                .setMessage("相关权限已被拒绝，请到应用设置中开启权限")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only opens the settings page; no result from it is waited for here.
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }
}
