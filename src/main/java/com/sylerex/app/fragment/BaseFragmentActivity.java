/*
 * Main screen that switches fragments inside one container from a bottom radio group. Home is
 * added at start, and the video and mine tabs are created the first time they are chosen. The mark
 * tab instead opens a web activity, and when that activity returns, home is checked again. A round
 * cover image shows the book reported by the "BOOKINFO" bus event, spins while the "ISPLAY" event
 * says playback is on, and opens that book when tapped. Until the "showApp" preference records
 * that phone-state permission was asked, start-up asks for it; after that, start-up compares the
 * remote config version code with the installed one.
 */
package com.sylerex.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.app.R;
import com.sylerex.app.activity.base.BaseActivity;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.fragment.home.HomeFragment;
import com.sylerex.app.fragment.mine.MinesFragment;
import com.sylerex.app.util.ActivityStackManager;
import com.sylerex.app.util.PlaylistManager;
import com.sylerex.app.util.RealmUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import update.UpdateAppUtils;

public class BaseFragmentActivity extends BaseActivity{

    @BindView(R.id.rg_main)
    RadioGroup mRgroup;

    @BindView(R.id.rb_main_vedio)
    RadioButton mRbVedio;

    @BindView(R.id.rb_main_mark)
    RadioButton mRbMark;

    @BindView(R.id.rb_main_mine)
    RadioButton mRbMine;

    @BindView(R.id.rb_main_home)
    RadioButton mRbHome;

    @BindView(R.id.read_image)
    AppCompatImageView mVRead;


    /**
     * Used only for the first commit that adds HomeFragment; tab switches build their own local
     * transactions.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * These three stay null until first shown or until onAttachFragment captures a reattached
     * instance. hideallFragment skips nulls, so hiding is safe before any tab was opened.
     */
    private HomeFragment mHomeFragment;
    private HomeVedioWebviewFragment mWebFragment;
    private MinesFragment mMineFragment;
    private FragmentManager fm;

    /**
     * Filled only by the BOOKINFO bus event, so they are null before that event arrives, and both
     * the cover load and the tap action depend on them.
     */
    private String BookName,BookId,BookUrl;
    private Animation operatingAnim;
    private XmlUrlBean xmlUrlBean;

    SPUtils spUtils;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_base_fragment);
        ButterKnife.bind(this);
        // A linear interpolator keeps the spin at constant speed, without easing at the start and
        // end of each cycle.
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.read_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        // Remote config stored in Realm; the update check and the video and mark tabs read URLs
        // and version data from it.
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        // The stack manager holds this activity through a WeakReference, so listing it does not
        // keep it from being collected.
        ActivityStackManager.getInstance().addActivity(new WeakReference<>(this));
        fm = getSupportFragmentManager();
        // Loads the round-cropped cover only if a BOOKINFO event already set BookUrl; otherwise
        // the image is left for CheckPlay to fill.
        if (!TextUtils.isEmpty(BookUrl)){
            Glide.with(this).load(BookUrl).apply(RequestOptions.circleCropTransform()).into(mVRead);
        }
        // If onAttachFragment already captured a HomeFragment restored by the fragment manager,
        // this skips adding a second one to the container.
        if (mHomeFragment == null) {
            fragmentTransaction = fm.beginTransaction();
            mHomeFragment=new HomeFragment();
            fragmentTransaction.add(R.id.framelayout, mHomeFragment).commit();
        }
        spUtils = SPUtils.getInstance("showApp");
        // A stored 0, the default, means phone-state permission has not been asked; either
        // permission callback stores 1. The version check therefore runs only on later launches.
        // For example, remote "12" against installed 11 shows the update dialog, while 11 against
        // 11 does nothing. A non-numeric version code makes parseInt throw.
        switch ( spUtils.getInt("isShow",0)){
            case 0:
                getPhoneStats();
                break;
            default:
                if (Integer.parseInt(xmlUrlBean.getConfig().getApkmessage().getVersioncode())> AppUtils.getAppVersionCode()){
                    checkUpdate();
                }
                break;
        }

    }

    /**
     * Builds the update dialog from the config: download URL, a title with the version name, and a
     * description in which each literal backslash-n sequence becomes a real line break.
     */
    private void checkUpdate() {
        UpdateAppUtils.getInstance()
                .apkUrl(xmlUrlBean.getConfig().getApkmessage().getDownloadurl())
                .updateTitle("发现新版本("+xmlUrlBean.getConfig().getApkmessage().getVersion()+")")
                .updateContent(xmlUrlBean.getConfig().getApkmessage().getNewversiondes().replaceAll("\\\\n","\n"))
                .update();
    }

    /**
     * Both callbacks store isShow=1, so the request is made on one run only, whether the user
     * grants or denies it.
     */
    private void getPhoneStats() {
        PermissionUtils.permission("android.permission.READ_PHONE_STATE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        spUtils.put("isShow",1);
                    }
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        spUtils.put("isShow",1);
                    }
                }).request();

    }

    /**
     * Reloads the cover on each event, because BookUrl may have changed through BOOKINFO since the
     * last load. It then starts the spin when playing and clears it when not.
     */
    @BusUtils.Bus(tag = "ISPLAY")
    public void CheckPlay(boolean isPlay){
        Glide.with(this).load(BookUrl).apply(RequestOptions.circleCropTransform()).into(mVRead);
        if (isPlay){
            mVRead.startAnimation(operatingAnim);
        }else {
            mVRead.clearAnimation();
        }
    }

    /**
     * Only records the current playlist item's name, id and thumbnail. The image itself is
     * refreshed on the next ISPLAY event or the next setContentView.
     */
    @BusUtils.Bus(tag = "BOOKINFO")
    public void getBookInfo(PlaylistManager playlistManager){
        BookName = playlistManager.getCurrentItem().getBookName();
        BookId = playlistManager.getCurrentItem().getBookId();
        BookUrl = playlistManager.getCurrentItem().getThumbnailUrl();
    }


    /**
     * Captures fragments that the fragment manager attaches, for example after recreation. Tab
     * switches then show those instances instead of adding duplicates. Each field is taken only
     * while it is still null.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (mHomeFragment==null && fragment instanceof HomeFragment){
            mHomeFragment = (HomeFragment) fragment;
        }else if (mMineFragment==null && fragment instanceof MinesFragment) {
            mMineFragment = (MinesFragment) fragment;
        }else if (mWebFragment==null && fragment instanceof HomeVedioWebviewFragment) {
            mWebFragment = (HomeVedioWebviewFragment) fragment;
        }
    }

    @Override
    protected void initView() {
        mVRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until BOOKINFO has supplied a book id.
                if (!TextUtils.isEmpty(BookId)){
                    startActivity(new Intent(BaseFragmentActivity.this, HomeStartReadBookActivity.class) .putExtra("bookId",BookId) .putExtra("bookName",BookName));
                }
            }
        });
        mRgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // One transaction per check change: hide every known fragment, then add or show
                // the chosen one, then commit.
                FragmentTransaction transaction = fm.beginTransaction();
                hideallFragment(transaction);
                switch (checkedId){
                    case R.id.rb_main_vedio:
                        if (mWebFragment == null) {
                            mWebFragment=new HomeVedioWebviewFragment();
                            transaction.add(R.id.framelayout, mWebFragment);
                        }else{
                            transaction.show(mWebFragment);
                        }
                        // The video list URL from config is set as the "url" argument each time
                        // this tab is chosen, after the fragment is added or shown.
                        Bundle bundle = new Bundle();
                        bundle.putString("url",xmlUrlBean.getConfig().getWeburl().getVedio_list());
                        mWebFragment.setArguments(bundle);
                        break;
                    // All fragments are already hidden in this transaction, so the container is
                    // empty behind the web activity. Request code 1 is matched in
                    // onActivityResult.
                    case R.id.rb_main_mark:
                        Intent intent = new Intent(BaseFragmentActivity.this, HomeBannerWebviewActivity.class);
                        intent.putExtra("url",xmlUrlBean.getConfig().getWeburl().getMall_index_url());
                        intent.putExtra("positon",1);
                        startActivityForResult(intent,1);
                        break;
                    case R.id.rb_main_mine:
                        if (mMineFragment == null) {
                            mMineFragment=new MinesFragment();
                            transaction.add(R.id.framelayout, mMineFragment);
                        }else{
                            transaction.show(mMineFragment);
                        }
                        break;
                    case R.id.rb_main_home:
                        if (mHomeFragment == null) {
                            mHomeFragment=new HomeFragment();
                            transaction.add(R.id.framelayout, mHomeFragment);
                        }else{
                            transaction.show(mHomeFragment);
                        }
                        break;
                    default:
                        break;
                }
                //Fragment提交
                transaction.commit();
            }
        });
    }

    /**
     * Coming back from request 1 checks the home button. That fires the checked-change listener
     * again, which hides everything and shows HomeFragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1){
            mRbHome.setChecked(true);
        }
    }

    /**
     * Adds a hide step for one fragment to the caller's transaction, skipping null; the caller
     * commits.
     */
    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment !=null) {
            transaction.hide(fragment);
        }
    }
    /**
     * Only queues hide steps for fragments already created; the caller must commit the
     * transaction.
     */
    private void hideallFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }

        if (mWebFragment != null) {
            transaction.hide(mWebFragment);
        }
    }
}
