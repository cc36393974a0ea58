/*
 * Exposes methods to JavaScript in a WebView so that a page can send results and image URLs back
 * to the hosting Activity. receiveResult parses a JSON reply and posts a message to
 * saveGoodsHandlerWebView. That handler then either closes th_activity or shows the reply text as
 * a toast. receivePic downloads each listed image through getImageStream on the calling thread and
 * decodes it into a bitmap. It then starts one thread per bitmap, which wraps the bitmap in a
 * Message tagged with its 1-based position.
 */
package com.sylerex.app.activity.mine.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LifeInterfaceWebView {


    /**
     * Set once in the constructor; the handler closes this Activity or uses it as the toast
     * context.
     */
    Activity th_activity;

    public LifeInterfaceWebView(Activity th_activity) {
        this.th_activity=th_activity;
    }

    @JavascriptInterface
    public void oAuth() {

    }

    @JavascriptInterface
    public void receivePic(final String urls) {
        List<Bitmap> bitmapList = new ArrayList<>();
        // Drops the final character before splitting, so "a.png,b.png," yields two URLs; an empty
        // string makes substring throw before any download.
        String [] urlArray = urls.substring(0,urls.length()-1).split(",");
        for (String url : urlArray) {
            try {
                InputStream inputStream = getImageStream(url);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                bitmapList.add(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (final Bitmap bitmap : bitmapList) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        Message msg = Message.obtain();
                        msg.obj = bitmap;
                        // 1-based position in bitmapList, e.g. the second decoded image gets 2.
                        msg.arg1 = bitmapList.indexOf(bitmap)+1;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        }
    }

    //根据URL获取输入流
    public InputStream getImageStream(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //访问超时
        conn.setConnectTimeout(5000);
        //请求方式
        conn.setRequestMethod("GET");
        // Any status other than 200 gives null instead of a stream, and the caller passes that
        // straight to decodeStream.
        if (conn.getResponseCode() == 200) {// 获取数据成功
            return conn.getInputStream();
        }
        return null;
    }
    @JavascriptInterface
    public void receiveResult(String msg){
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Code 1 closes the activity; any other code shows the reply's msg text. Malformed
            // JSON or a missing key is only logged, and no message is sent.
            if(jsonObject.getInt("code")==1){
                Message msgSend2 = Message.obtain();
                msgSend2.what = 1;
                saveGoodsHandlerWebView.sendMessage(msgSend2);
            }else{
                Message msgSend1 = Message.obtain();
                msgSend1.what = 2;
                msgSend1.obj = jsonObject.getString("msg");
                saveGoodsHandlerWebView.sendMessage(msgSend1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A Handler built without a Looper binds to the thread that creates this object, so finish and
     * Toast run there rather than on the JavaScript bridge thread that calls receiveResult.
     */
    @SuppressLint("HandlerLeak")
    private Handler  saveGoodsHandlerWebView = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    th_activity.finish();
                    break;
                case 2:
                    Toast.makeText(th_activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();

                    break;

            }
        }
    };




}
