/*
 * Shows a grey progress dialog titled "加载中..." that cannot be cancelled while a server request
 * runs, and closes it afterwards. A lazily created singleton supplies the helper. Every showDialog
 * call builds and shows a new dialog, which the caller must keep and later pass to dismissDialog.
 */
package com.sylerex.app.util;

import android.content.Context;
import android.graphics.Color;

import com.sylerex.app.widgetview.SweetAlertDialog;

/**
 * 请求服务器接口时弹出的dialog
 */
public class RequestServerInterfaceDialogUtil {

    private static RequestServerInterfaceDialogUtil requestServerInterfaceDialogUtil;

    private RequestServerInterfaceDialogUtil(){

    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized RequestServerInterfaceDialogUtil getInstance(){
        if (requestServerInterfaceDialogUtil == null){
            requestServerInterfaceDialogUtil = new RequestServerInterfaceDialogUtil();
        }
        return requestServerInterfaceDialogUtil;
    }

    /**
     *弹出加载的dialog
     *
     */
    public SweetAlertDialog showDialog(Context context){
        SweetAlertDialog requestServerInterfaceDSialogUtil;
        // 5 为进度条类型
        requestServerInterfaceDSialogUtil = new SweetAlertDialog(context,5,false);
        requestServerInterfaceDSialogUtil.getProgressHelper().setBarColor(Color.GRAY);
        requestServerInterfaceDSialogUtil.setTitleText("加载中...");
        // With cancel disabled the back key cannot close the dialog, so it stays until
        // dismissDialog runs.
        requestServerInterfaceDSialogUtil.setCancelable(false);
        requestServerInterfaceDSialogUtil.show();
        return requestServerInterfaceDSialogUtil;
    }

    /**
     * 销毁dialog
     */
    public void dismissDialog(SweetAlertDialog sweetAlertDialog){
        // A null dialog is ignored.
        if (sweetAlertDialog != null){
            sweetAlertDialog.dismiss();
        }
    }
}
