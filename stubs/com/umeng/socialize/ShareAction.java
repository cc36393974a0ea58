/* Stand-in for UMeng Share (com.umeng.umsdk:share-core / share-board), which no registry serves: shows a simple share board and hands the share to Android's ACTION_SEND chooser. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * One share. Two uses, as in the app:
 * <ul>
 * <li>{@code setDisplayList(...).setShareboardclickCallback(l).open()}: shows a list dialog of the
 * given platforms (android.app.AlertDialog); the tapped one is passed to {@code l.onclick(...)}.
 * With a single platform the listener is called at once; dismissing the dialog calls nothing.
 * Without a board listener the tapped platform is shared directly as by {@link #share()}.</li>
 * <li>{@code setPlatform(p).withMedia(web).setCallback(cb).share()}: calls {@code cb.onStart(p)},
 * then starts Android's ACTION_SEND chooser with text/plain "title\ndescription\nurl" (subject =
 * title) and calls {@code cb.onResult(p)} once the chooser was started, or
 * {@code cb.onError(p, throwable)} when no installed app can take ACTION_SEND text/plain (or the
 * start failed). {@code onCancel} is never called: the chooser does not tell.</li>
 * </ul>
 * All callbacks run on the calling thread, which should be the main thread.
 */
public class ShareAction {

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList.clear();
        if (list != null) {
            for (SHARE_MEDIA media : list) {
                if (media != null && !displayList.contains(media)) {
                    displayList.add(media);
                }
            }
        }
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the share board of the display list (all platforms when none was set). */
    public void open() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List<SHARE_MEDIA> shown = new ArrayList<>(displayList);
        if (shown.isEmpty()) {
            for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
                shown.add(media);
            }
        }
        if (shown.size() == 1) {
            picked(shown.get(0));
            return;
        }
        CharSequence[] labels = new CharSequence[shown.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = shown.get(i).getShowWord();
        }
        // The library shows its own share board panel with platform icons; this stub shows a plain
        // list dialog instead.
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, (dialog, which) -> {
                    dialog.dismiss();
                    picked(shown.get(which));
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void picked(SHARE_MEDIA media) {
        if (boardListener != null) {
            boardListener.onclick(new SnsPlatform(media.getShowWord(), media), media);
        } else {
            platform = media;
            share();
        }
    }

    /** Shares the media through the ACTION_SEND chooser; see the class comment. */
    public void share() {
        // Unlike UMeng, which shares through the chosen platform's app or SDK and reports the real
        // outcome afterwards, this stub uses the platform only for the chooser title, and onResult
        // just means the chooser was started.
        UMShareListener cb = callback;
        SHARE_MEDIA media = platform;
        if (cb != null) {
            cb.onStart(media);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (web != null && !TextUtils.isEmpty(web.getTitle())) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        send.putExtra(Intent.EXTRA_TEXT, shareText());
        if (activity == null || send.resolveActivity(activity.getPackageManager()) == null) {
            if (cb != null) {
                cb.onError(media, new IllegalStateException("没有可以分享的应用 (no app handles ACTION_SEND text/plain)"));
            }
            return;
        }
        String title = media == null ? "分享" : "分享到" + media.getShowWord();
        try {
            activity.startActivity(Intent.createChooser(send, title));
        } catch (RuntimeException e) {
            if (cb != null) {
                cb.onError(media, e);
            }
            return;
        }
        if (cb != null) {
            cb.onResult(media);
        }
    }

    private String shareText() {
        StringBuilder text = new StringBuilder();
        if (web != null) {
            append(text, web.getTitle());
            append(text, web.getDescription());
            append(text, web.toUrl());
        }
        return text.toString();
    }

    private static void append(StringBuilder text, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(part);
        }
    }
}
