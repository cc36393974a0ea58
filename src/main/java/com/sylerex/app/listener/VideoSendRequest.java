/*
 * Actions a video screen hands to its host: register, comment, like, open a user's page and share.
 * The like call also receives an ImageView and a TextView.
 */
package com.sylerex.app.listener;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface VideoSendRequest {

    //注册
    public void sendRegister(String id,LinearLayout includedAll);
    //评论
    public void sendComment(String videoId);
    //点赞
    public void sendZan(String isLike,String videoId,ImageView gifImageView,String responseId,TextView textView) ;
    //看主页
    public void jumpToUserCenter(String userId);
    //分享
    public void Share();

}
