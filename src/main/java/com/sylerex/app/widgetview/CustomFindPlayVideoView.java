/*
 * A video-player control overlay, plugged into the VideoView through IControlComponent, that shows
 * a thumbnail, play button, author avatar, nickname, intro and like and comment counts over the
 * video. One of three setPlayVideoInfoBean overloads fills the views from a data bean and records
 * in classType which bean is current. onViewClicked then reads user and video ids from that same
 * bean and hands each action to the VideoSendRequest listener. onViewClicked uses mControlWrapper
 * and sendRequest directly, so attach and setSendRequest need to run before taps arrive.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.sylerex.app.R;
import com.sylerex.app.entity.FindVideoUserVideoListInfoBean;
import com.sylerex.app.entity.HomeAdVideoDetailInfoBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.PlayVideoInfoBean;
import com.sylerex.app.listener.VideoSendRequest;
import com.sylerex.app.util.RealmUtils;

/**
 * 功能描述: 自定义视频播放控制器<br>
 */
public class CustomFindPlayVideoView extends FrameLayout implements IControlComponent {

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.img_profile_header)
    ImageView imgProfileHeader;
    @BindView(R.id.tv_profile_intro_detail)
    TextView tvProfileIntroDetail;
    @BindView(R.id.ll_account_img_tag)
    LinearLayout llAccountImgTag;
    @BindView(R.id.img_find_video_zan)
    ImageView imgFindVideoZan;
    @BindView(R.id.tv_find_video_zan)
    TextView tvFindVideoZan;
    @BindView(R.id.ll_find_video_zan)
    LinearLayout llFindVideoZan;
    @BindView(R.id.tv_find_video_ping_lun)
    TextView tvFindVideoPingLun;
    @BindView(R.id.ll_find_video_pinglun)
    LinearLayout llFindVideoPinglun;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_find_video_register)
    LinearLayout llFindVideoRegister;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_find_video_share)
    LinearLayout llFindVideoShare;
    /**
     * Receives every user action that onViewClicked forwards.
     */
    private VideoSendRequest sendRequest;

    public void setSendRequest(VideoSendRequest sendRequest) {
        this.sendRequest = sendRequest;
    }

    private Context context;
    /**
     * Touch-down point, compared with the lift point in onTouchEvent to tell a tap from a drag.
     */
    private int mStartX, mStartY;
    /**
     * Platform touch slop in pixels, read once in init; movement below it on both axes counts as a
     * tap.
     */
    private int mScaledTouchSlop;
    /**
     * Supplied by the player through attach and used to toggle play and pause when rlRoot is
     * tapped.
     */
    private ControlWrapper mControlWrapper;
    @BindView(R.id.tv_profile_nick_name)
    TextView tvProfileNickName;
    /**
     * Only the bean that matches classType is read in onViewClicked; the other two keep whatever
     * an earlier setter stored.
     */
    private PlayVideoInfoBean.DataListBean playVideoInfoBean;
    private FindVideoUserVideoListInfoBean.DataListBean dataListBean;
    private HomeAdVideoDetailInfoBean homeAdVideoDetailInfoBean;
    /**
     * 1 means playVideoInfoBean, 2 dataListBean and 3 homeAdVideoDetailInfoBean. It stays 0 until
     * a setter runs, and then the id-based click actions match no branch and do nothing.
     */
    private int classType;

    public CustomFindPlayVideoView(Context context) {
        super(context);
        init(context);
    }

    public CustomFindPlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFindPlayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation with attachToRoot true must come before ButterKnife.bind, since binding looks up
     * the inflated children by id under this view.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.activity_find_play_video_view_controller, this, true);
        ButterKnife.bind(this);
        // The stored login user is checked once, at construction. When one exists, the register
        // entry is hidden; a later login does not hide it.
        LoginUserInfoBean userInfo = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        if (userInfo != null) {
            llFindVideoRegister.setVisibility(GONE);
        }
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Returning true on ACTION_DOWN claims the gesture so the later events come here too. On
     * ACTION_UP, performClick runs only when the finger moved less than the slop on both axes.
     * With slop 16 and a down at (100,200), an up at (110,190) is a tap but an up at (130,200) is
     * not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                return false;
            default:
                break;
        }
        return false;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    /**
     * Idle shows the thumbnail. Playing hides both the thumbnail and the play button. Paused hides
     * the thumbnail and shows the play button. Error only shows a toast, and prepared or any other
     * state changes nothing.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                ivThumb.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                break;
            case VideoView.STATE_PLAYING:
                ivThumb.setVisibility(View.GONE);
                playBtn.setVisibility(View.GONE);
                break;
            case VideoView.STATE_PAUSED:
                ivThumb.setVisibility(View.GONE);
                playBtn.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_ERROR:
                ToastUtils.showLong("出了点小问题，请稍后重试");
                break;
        }
    }

    /**
     * The remaining IControlComponent callbacks are empty, so player mode, progress, lock and
     * visibility changes do not affect this overlay.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * 设置播放视图
     */
    public void setPlayVideoInfoBean(HomeAdVideoDetailInfoBean playVideoInfoBean) {
        // Marks the home ad bean as current and hides share. A liked value of 1 selects the like
        // icon; any other value deselects it. Glide crops the avatar to a circle and shows the
        // same drawable while loading, for a null image and on failure.
        classType = 3;
        this.homeAdVideoDetailInfoBean = playVideoInfoBean;
        llFindVideoShare.setVisibility(View.GONE);
        tvProfileNickName.setText(playVideoInfoBean.getNickName());
        tvProfileIntroDetail.setText(playVideoInfoBean.getIntro());
        tvFindVideoZan.setText(playVideoInfoBean.getLikeNum());
        tvFindVideoPingLun.setText(playVideoInfoBean.getCommentNum());
        if (playVideoInfoBean.getLiked() == 1) {
            imgFindVideoZan.setSelected(true);
        } else {
            imgFindVideoZan.setSelected(false);
        }
        Glide.with(context)
                .load(playVideoInfoBean.getImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg)
                .into(imgProfileHeader);
    }

    /**
     * 设置播放视图
     */
    public void setPlayVideoInfoBean(PlayVideoInfoBean.DataListBean playVideoInfoBean) {
        // Same fill as the ad overload, but for classType 1; share is hidden here as well.
        classType = 1;
        this.playVideoInfoBean = playVideoInfoBean;
        llFindVideoShare.setVisibility(View.GONE);
        tvProfileNickName.setText(playVideoInfoBean.getNickName());
        tvProfileIntroDetail.setText(playVideoInfoBean.getIntro());
        tvFindVideoZan.setText(playVideoInfoBean.getLikeNum());
        tvFindVideoPingLun.setText(playVideoInfoBean.getCommentNum());
        if (playVideoInfoBean.getLiked() == 1) {
            imgFindVideoZan.setSelected(true);
        } else {
            imgFindVideoZan.setSelected(false);
        }
        Glide.with(context)
                .load(playVideoInfoBean.getImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg)
                .into(imgProfileHeader);
    }

    /**
     * 设置播放视图
     */
    public void setPlayVideoInfoBean(FindVideoUserVideoListInfoBean.DataListBean dataListBean) {
        // Same fill for classType 2, the only overload that shows the share entry.
        classType = 2;
        this.dataListBean = dataListBean;
        llFindVideoShare.setVisibility(View.VISIBLE);
        tvProfileNickName.setText(dataListBean.getNickName());
        tvProfileIntroDetail.setText(dataListBean.getIntro());
        tvFindVideoZan.setText(dataListBean.getLikeNum());
        tvFindVideoPingLun.setText(dataListBean.getCommentNum());
        if (dataListBean.getLiked() == 1) {
            imgFindVideoZan.setSelected(true);
        } else {
            imgFindVideoZan.setSelected(false);
        }
        Glide.with(context)
                .load(dataListBean.getImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.corner_img_bg)
                .fallback(R.drawable.corner_img_bg)
                .error(R.drawable.corner_img_bg)
                .into(imgProfileHeader);
    }

    /**
     * Handles the six views bound for clicks. For each id-based action, classType picks which bean
     * supplies the user or video id.
     */
    @OnClick({R.id.img_profile_header, R.id.ll_find_video_zan, R.id.ll_find_video_pinglun, R.id.rl_root, R.id.ll_find_video_share, R.id.ll_find_video_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_find_video_register:
                if (classType == 1) {
                    // The register view is passed along so the listener can change it after the
                    // request.
                    sendRequest.sendRegister(playVideoInfoBean.getUserId(), llFindVideoRegister);
                } else if (classType == 2) {
                    sendRequest.sendRegister(dataListBean.getUserId(), llFindVideoRegister);
                } else if (classType == 3) {
                    sendRequest.sendRegister(homeAdVideoDetailInfoBean.getUserId(), llFindVideoRegister);
                }
                break;
            case R.id.ll_find_video_share:
                // Share carries no bean data; its entry is visible only after the classType 2
                // setter.
                sendRequest.Share();
                break;
            case R.id.rl_root:
                mControlWrapper.togglePlay();
                break;
            case R.id.img_profile_header:
                if (classType == 1) {
                    sendRequest.jumpToUserCenter(playVideoInfoBean.getUserId());
                } else if (classType == 2) {
                    sendRequest.jumpToUserCenter(dataListBean.getUserId());
                } else if (classType == 3) {
                    sendRequest.jumpToUserCenter(homeAdVideoDetailInfoBean.getUserId());
                }
                break;
            case R.id.ll_find_video_zan:
                // The like icon's current selected state chooses the action: unselected sends "1"
                // and selected sends "2". The icon and count view are passed so the listener can
                // update them.
                if (!imgFindVideoZan.isSelected()) {
                    if (classType == 1) {
                        sendRequest.sendZan(playVideoInfoBean.getId(), "1", imgFindVideoZan, "点赞", tvFindVideoZan);
                    } else if (classType == 2) {
                        sendRequest.sendZan(dataListBean.getId(), "1", imgFindVideoZan, "点赞", tvFindVideoZan);
                    } else if (classType == 3) {
                        sendRequest.sendZan(homeAdVideoDetailInfoBean.getId(), "1", imgFindVideoZan, "点赞", tvFindVideoZan);
                    }
                } else {
                    if (classType == 1) {
                        sendRequest.sendZan(playVideoInfoBean.getId(), "2", imgFindVideoZan, "点赞", tvFindVideoZan);
                    } else if (classType == 2) {
                        sendRequest.sendZan(dataListBean.getId(), "2", imgFindVideoZan, "点赞", tvFindVideoZan);
                    } else if (classType == 3) {
                        sendRequest.sendZan(homeAdVideoDetailInfoBean.getId(), "2", imgFindVideoZan, "点赞", tvFindVideoZan);
                    }
                }
                break;
            case R.id.ll_find_video_pinglun:
                if (classType == 1) {
                    sendRequest.sendComment(playVideoInfoBean.getId());
                } else if (classType == 2) {
                    sendRequest.sendComment(dataListBean.getId());
                } else if (classType == 3) {
                    sendRequest.sendComment(homeAdVideoDetailInfoBean.getId());
                }
                break;
        }
    }
}
