/*
 * Feeds the home recommendation list, where each RecommendItem becomes one row whose view type is
 * its numeric id. That id picks the layout and holder class in onCreateViewHolder, and the
 * holder's class then picks the bind method in onBindViewHolder. Most bind methods send taps on
 * their tiles, carousels or nested lists to jump, which opens a web page, a book screen or the
 * login screen, or starts a video lookup. Video lookups use the adapter itself as the network
 * callback, so Success opens the player with the reply and Fail shows a toast. Addresses for the
 * header buttons, the video API and the embedded education page come from the XmlUrlBean read from
 * Realm in the constructor.
 */
package com.sylerex.app.activity.adapter.newversionadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.geek.banner.Banner;
import com.geek.banner.loader.BannerEntry;
import com.geek.banner.loader.ImageLoader;
import com.sylerex.app.R;
import com.sylerex.app.activity.adapter.RCSAdapter;
import com.sylerex.app.activity.adapter.RCSBenefitAdapter;
import com.sylerex.app.activity.adapter.viewholder.BaseRecommendVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendAdvOneVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendAdvTwoVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendArtVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendBenefitVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendClassicsVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendEconomicVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendEducationVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendFHVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendGuoFengVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendHeadVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendLifeVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendNewBookVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendPCVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendParentVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendPregnacyVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendReadyVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendSexVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendSpeakVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendStarcelebrityVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendVideoVH;
import com.sylerex.app.activity.adapter.viewholder.RecommendbanTwoVH;
import com.sylerex.app.activity.home.HomeBannerWebviewActivity;
import com.sylerex.app.activity.home.HomeStartReadBookActivity;
import com.sylerex.app.activity.mine.login.AppLogin4InputMobilePhoneNumberActivity;
import com.sylerex.app.activity.video.FindPlayVideoActivity;
import com.sylerex.app.entity.FindVideoUserVideoListInfoBean;
import com.sylerex.app.entity.HomeRecommendBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.NewBookItemBean;
import com.sylerex.app.entity.XmlUrlBean;
import com.sylerex.app.listener.RequestServerCallBack;
import com.sylerex.app.network.ServerRequest;
import com.sylerex.app.util.CustomUtils;
import com.sylerex.app.util.GlideRoundTransform;
import com.sylerex.app.util.RealmUtils;
import com.sylerex.app.util.WebviewUtil;
import com.sylerex.app.widgetview.cardstackview.PokerCardManager;
import com.loopj.android.http.RequestParams;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter for a RecyclerView whose rows use different layouts. It also implements
 * RequestServerCallBack, so the reply to the video-detail request started in getVideoDetail comes
 * back to Success, Fail and Finish in this class.
 */
public class HomeRecommendAdapter extends RecyclerView.Adapter<BaseRecommendVH> implements RequestServerCallBack {

    /**
     * Context used to inflate, to load images with Glide, to build nested adapters and to start
     * every Intent from a tap. It is kept for as long as the adapter lives.
     */
    private Context mContext;

    /**
     * Backing list of rows. It is created empty in the constructor and afterwards only refilled in
     * place by setData, so the same list object serves getItem and getItemCount for the adapter's
     * whole life.
     */
    private List<HomeRecommendBean.RecommendItem> data;

    /**
     * Built once from mContext and reused for every row layout in onCreateViewHolder.
     */
    private LayoutInflater inflater;

    //网址对象
    private XmlUrlBean xmlUrlBean;

    /**
     * Reads the stored URL configuration before any row can be bound, because header taps, video
     * requests and the education page all read addresses from xmlUrlBean. The row list starts
     * empty, so the adapter can be attached before data arrives and reports zero rows until then.
     */
    public HomeRecommendAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        data = new ArrayList<>();
    }

    /**
     * Replaces all rows with the given ones and redraws the whole list. A null or empty argument
     * returns at once, so this method cannot clear the list: the previous rows stay on screen. The
     * items are copied into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter until setData is called again.
     */
    public void setData(List<HomeRecommendBean.RecommendItem> data) {
        if (data == null || data.isEmpty()) return;
        if (this.data != null) {
            this.data.clear();
            this.data.addAll(data);
            // notifyDataSetChanged rebinds every visible row. That rebuilds the nested adapters
            // and layout managers of those rows and reloads the education row's web page.
            notifyDataSetChanged();
        }
    }

    /**
     * The view type is the item's id read as a decimal integer. For example, id "42" gives view
     * type 42, which onCreateViewHolder turns into the new-book layout and holder. A null or
     * non-numeric id makes Integer.parseInt throw NumberFormatException, so each id must be an
     * integer string.
     */
    @Override
    public int getItemViewType(int position) {
        HomeRecommendBean.RecommendItem recommendItem = getItem(position);
        return Integer.parseInt(recommendItem.getId());
    }

    /**
     * Returns the row at position straight from the backing list. An index outside 0 to size minus
     * 1 throws IndexOutOfBoundsException.
     */
    public HomeRecommendBean.RecommendItem getItem(int position) {
        return data.get(position);
    }

    /**
     * Maps each view type, which is the item id, to one layout and one holder class. Any id
     * outside the listed cases leaves holder null, and null is returned as is.
     */
    @Override
    public BaseRecommendVH onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecommendVH holder = null;
        View view = null;
        // The cases up to id 40 inflate with a null root, so the root view's layout_width and
        // layout_height from XML are not resolved against a parent. From id 41 onward parent is
        // passed with attachToRoot false, so those attributes are applied and RecyclerView still
        // does the attaching itself.
        switch (viewType) {
            case 34://头部
                view = inflater.inflate(R.layout.item_recommned_head, null, false);
                holder = new RecommendHeadVH(view);
                break;
            // Ids 35, 121, 122 and 123 share one carousel layout and holder, so each of them is
            // bound by bindAdvbanData.
            case 35://轮播多个广告页
            case 121://轮播多个广告页
            case 122://轮播多个广告页
            case 123://轮播多个广告页
                view = inflater.inflate(R.layout.item_recommend_ban_two, null, false);
                holder = new RecommendbanTwoVH(view);
                break;
            case 36://两个广告
                view = inflater.inflate(R.layout.item_recommend_adv_two, null, false);
                holder = new RecommendAdvTwoVH(view);
                break;
            case 37://20超级会员
                view = inflater.inflate(R.layout.item_recommend_parent, null, false);
                holder = new RecommendParentVH(view);
                break;
            case 38://21快速听书
                view = inflater.inflate(R.layout.item_recommend_speak, null, false);
                holder = new RecommendSpeakVH(view);
                break;
            case 39://22有书准备听
                view = inflater.inflate(R.layout.item_recommend_ready, null, false);
                holder = new RecommendReadyVH(view);
                break;
            case 40://24夸克视频
                view = inflater.inflate(R.layout.item_recommend_video, null, false);
                holder = new RecommendVideoVH(view);
                break;
            case 41://25明星声优
                view = inflater.inflate(R.layout.item_recommend_tarcelebrity, parent, false);
                holder = new RecommendStarcelebrityVH(view);
                break;
            case 42://26新书速听
                view = inflater.inflate(R.layout.item_recommend_new_book, parent, false);
                holder = new RecommendNewBookVH(view);
                break;
            case 43://总29女生/经典
                view = inflater.inflate(R.layout.item_recommend_classics, parent, false);
                holder = new RecommendClassicsVH(view);
                break;
            case 44://总32教育/少儿
                view = inflater.inflate(R.layout.item_recommend_education, parent, false);
                holder = new RecommendEducationVH(view);
                break;
            case 45://总27亲子
                view = inflater.inflate(R.layout.item_recommend_qz, parent, false);
                holder = new RecommendPCVH(view);
                break;
            case 46://总34孕婴
                view = inflater.inflate(R.layout.item_recommend_pregnancy2, parent, false);
                holder = new RecommendPregnacyVH(view);
                break;
            case 47://总33情感
                view = inflater.inflate(R.layout.item_recommend_sex, parent, false);
                holder = new RecommendSexVH(view);
                break;
            case 48://总30国风
                view = inflater.inflate(R.layout.item_recommend_guofeng, parent, false);
                holder = new RecommendGuoFengVH(view);
                break;
            case 49://总26家庭/健康
                view = inflater.inflate(R.layout.item_recommend_family_health, parent, false);
                holder = new RecommendFHVH(view);
                break;
            case 50://总31人文
                view = inflater.inflate(R.layout.item_recommend_life, parent, false);
                holder = new RecommendLifeVH(view);
                break;
            case 51://总28艺术
                view = inflater.inflate(R.layout.item_recommend_art, parent, false);
                holder = new RecommendArtVH(view);
                break;
            case 52://总25商业/经济
                view = inflater.inflate(R.layout.item_recommend_economic, parent, false);
                holder = new RecommendEconomicVH(view);
                break;
            case 53://福利
                view = inflater.inflate(R.layout.item_recommend_benefit, parent, false);
                holder = new RecommendBenefitVH(view);
                break;
        }
        return holder;
    }

    /**
     * Chooses the binder by the holder's runtime class, not by the view type, so the class chosen
     * in onCreateViewHolder decides which binder runs. Holders are recycled between rows of the
     * same type, and the binders set their images, nested adapters and listeners again on each
     * call instead of relying on what the holder showed before.
     */
    @Override
    public void onBindViewHolder(BaseRecommendVH holder, int position) {
        HomeRecommendBean.RecommendItem dataBean = getItem(position);
        if (holder instanceof RecommendHeadVH) {
            bindHeadData(holder, dataBean);
        }
        if (holder instanceof RecommendAdvOneVH) {
            bindAdvOneData(holder, dataBean);
        }
        if (holder instanceof RecommendAdvTwoVH) {
            bindAdvTwoData(holder, dataBean);
        }
        if (holder instanceof RecommendbanTwoVH) {
            bindAdvbanData(holder, dataBean);
        }
        if (holder instanceof RecommendParentVH) {
            bindParentData(holder, dataBean);
        } else if (holder instanceof RecommendSpeakVH) {
            bindSpeakData(holder, dataBean);
        } else if (holder instanceof RecommendReadyVH) {
            bindReadyData(holder, dataBean);
        } else if (holder instanceof RecommendVideoVH) {
            bindVideoData(holder, dataBean);
        } else if (holder instanceof RecommendStarcelebrityVH) {
            bindStarcelebrityData(holder, dataBean);
        } else if (holder instanceof RecommendNewBookVH) {
            bindNewBookData(holder, dataBean);
        } else if (holder instanceof RecommendClassicsVH) {
            bindClassicsData(holder, dataBean);
        } else if (holder instanceof RecommendEducationVH) {
            bindEducationData(holder, dataBean);
        } else if (holder instanceof RecommendPCVH) {
            bindParentChildData(holder, dataBean);
        }
        if (holder instanceof RecommendPregnacyVH) {
            bindPregnancyData(holder, dataBean);
        }
        if (holder instanceof RecommendSexVH) {
            bindSexData(holder, dataBean);
        }
        if (holder instanceof RecommendGuoFengVH) {
            binGuoFengData(holder, dataBean);
        }
        if (holder instanceof RecommendFHVH) {
            bindFamilyHealthData(holder, dataBean);
        }
        if (holder instanceof RecommendLifeVH) {
            bindLifeData(holder, dataBean);
        }
        if (holder instanceof RecommendArtVH) {
            bindArtData(holder, dataBean);
        }
        if (holder instanceof RecommendEconomicVH) {
            bindEconomicData(holder, dataBean);
        }
        if (holder instanceof RecommendBenefitVH) {
            bindBenefitData(holder, dataBean);
        }
    }

    /**
     * Wires the header row. Eight fixed buttons each open HomeBannerWebviewActivity with one
     * address from the web URL configuration, and the image carousel sends taps through jump.
     */
    private void bindHeadData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        RecommendHeadVH headVH = (RecommendHeadVH) holder;
        // Each address is read from xmlUrlBean inside onClick, so it is looked up at tap time and
        // not at bind time. The seven buttons below follow the same pattern, each with its own
        // getter on getWeburl().
        headVH.ivReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getReadguid()));
            }
        });
        headVH.commentTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getViptask()));
            }
        });
        headVH.commentSun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getDaily_sunshine()));
            }
        });
        headVH.commentForum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getForum()));
            }
        });
        headVH.llRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getRanking_list()));
            }
        });
        headVH.llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getTime_capsule()));
            }
        });
        headVH.llMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getRuntorun()));
            }
        });
        headVH.llMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", xmlUrlBean.getConfig().getWeburl().getSupper_vip()));
            }
        });
        // The carousel's click listener captures this list, so a tap on page p reads
        // dataList.get(p). The carousel shows this same list, which keeps page index and list
        // index aligned.
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        headVH.banner.setBannerLoader(new ImageLoader() {
            @Override
            public void loadView(Context context, BannerEntry bannerEntry, int position, View imageView) {
                // Glide loads each page from its getBannerPath value and applies
                // GlideRoundTransform, built with mContext and 10. corner_img_bg is shown while
                // loading, for a null path and on error.
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new GlideRoundTransform(mContext, 10));
                Glide.with(context).load(bannerEntry.getBannerPath())
                        .placeholder(R.drawable.corner_img_bg)
                        .fallback(R.drawable.corner_img_bg)
                        .error(R.drawable.corner_img_bg)
                        .apply(requestOptions)
                        .into((ImageView) imageView);
            }
        });
        headVH.banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                // position is the carousel page index. It is used directly as an index into the
                // captured dataList and passes that child's type, related id and link to jump.
                jump(dataList.get(position).getType(), dataList.get(position).getRelatedId(), dataList.get(position).getLinkUrl());
            }
        });
        // The page-change listener does nothing, so only taps cause navigation from the carousel.
        headVH.banner.setBannerPagerChangedListener(new Banner.OnBannerSimplePagerListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
        // Hands the carousel the same dataList that the click listener indexes into.
        headVH.banner.loadImagePaths(dataList);
    }

    /**
     * Routing for any recommended item. A non-empty url of any type but "3" opens the web page, and
     * then type and id are ignored. Otherwise the type string decides: "1" opens a book, "2" and
     * "4" open a video, and "3" opens its link. Any other type does nothing. A null bannerType
     * throws in the string switch, but only when url is empty.
     */
    private void jump(String bannerType, String id, String url) {
        // Because the url test comes first, a type "1" item that also has a link opens the page
        // and not the book. A type "3" item with a link goes on to the switch instead, and so must
        // pass the login check in case 3. Example: type "3" with a non-empty link and no stored
        // login opens the phone-number login screen, while type "2" with the same link opens the
        // page directly.
        if (!TextUtils.isEmpty(url) && !"3".equals(bannerType)) {
            //链接不能为空才跳转
            ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", url));
            return;
        }


        //点击广告跳转事件
        int jumpType = -1;
        //跳转类型 -1 = 暂无跳转
        switch (bannerType) {
            case "1":
                jumpType = 0;
                break;
            case "2":
                jumpType = 1;
                break;
            case "4":
                jumpType = 2;
                break;
            case "3":
                jumpType = 3;
                break;
        }
        switch (jumpType) {
            // Book items pass id as the bookId extra. Unlike the video and link cases, no login is
            // checked here.
            case 0:
                //书籍详情
                ActivityUtils.startActivity(new Intent(mContext, HomeStartReadBookActivity.class).putExtra("bookId", id));
                break;
            // Both video types take one path. A LoginUserInfoBean stored in Realm counts as logged
            // in. Without one, the login screen opens and no request is sent. Otherwise the id
            // goes to getVideoDetail, and the player opens later from Success.
            case 1:
            case 2:
                //视频
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    ActivityUtils.startActivity(new Intent(mContext, AppLogin4InputMobilePhoneNumberActivity.class));
                    return;
                }
                getVideoDetail(id);
                break;
            // Reached only for type "3", whatever the url is. A logged-in user gets the web page
            // with url passed as given. This path runs when the first check held back a type "3"
            // link, or when url was empty.
            case 3:
                //链接
                if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                    ActivityUtils.startActivity(new Intent(mContext, AppLogin4InputMobilePhoneNumberActivity.class));
                    return;
                }
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", url));
                break;
        }
    }

    /**
     * 视频
     *
     * @param relatedId
     */
    private void getVideoDetail(String relatedId) {
        // Sends a GET to the index_vedio_list API with relatedId under the key vedioId, with no
        // progress dialog. The reply arrives later in Success or Fail because the adapter
        // registers itself as the callback, and nothing is returned here. Both jump and webViewUrl
        // start video playback through this method.
        RequestParams requestParams = new RequestParams();
        requestParams.put("vedioId", relatedId);
        ServerRequest loadData = new ServerRequest(requestParams, xmlUrlBean.getConfig().getApiurl().getIndex_vedio_list(), mContext);
        loadData.setInterfaceCode(this);
        loadData.setShowDialog(false);
        loadData.request4Get();
    }

    /**
     * Only msg is shown, as a long toast. errorCode is accepted alongside it.
     */
    private void detailErrorMessage(String errorCode, String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * Any failed request that names this adapter as its callback ends here, and the user sees only
     * the server message.
     */
    @Override
    public void Fail(String code, String message, String requestId) {
        detailErrorMessage(code, message);
    }

    /**
     * Parses the reply as a FindVideoUserVideoListInfoBean and opens FindPlayVideoActivity with
     * its whole DataListBean list and position 0, so playback starts at the first entry of the
     * returned list. getVideoDetail is the only place in this class that registers the adapter as
     * a callback, so each success here is handled as a video list.
     */
    @Override
    public void Success(String data) {
        FindVideoUserVideoListInfoBean loginUserInfo = GsonUtils.fromJson(data, FindVideoUserVideoListInfoBean.class);
        ArrayList<FindVideoUserVideoListInfoBean.DataListBean> dataListBeans = loginUserInfo.getDataList();
        ActivityUtils.startActivity(new Intent(mContext, FindPlayVideoActivity.class)
                .putExtra("dataListBean", dataListBeans)
                .putExtra("position", 0));
    }

    /**
     * Nothing runs when a request ends, whether it succeeded or failed.
     */
    @Override
    public void Finish() {

    }

    //单个广告
    private void bindAdvOneData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // Only the first child is shown and tapped. A null or empty list returns before the holder
        // is touched, so the image keeps whatever it showed before.
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        if (dataList == null || dataList.isEmpty()) return;
        RecommendAdvOneVH headVH = (RecommendAdvOneVH) holder;
        Glide.with(mContext).load(dataList.get(0).getImage()).into(headVH.imageView);
        headVH.imageView.setOnClickListener(v -> {
            jump(dataList.get(0).getType(), dataList.get(0).getRelatedId(), dataList.get(0).getLinkUrl());
        });
    }

    //广告轮播
    private void bindAdvbanData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // The carousel gets the children as its models. The loader below casts each model back to
        // ChildItem and loads its image with Glide, and a tap on page p routes dataList.get(p)
        // through jump.
        RecommendbanTwoVH advTwoVH = (RecommendbanTwoVH) holder;
        advTwoVH.xbannerCopy.setData(dataBean.getDataList(), null);
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        advTwoVH.xbannerCopy.loadImage((XBanner.XBannerAdapter) (banner, model, view, position) -> {
            HomeRecommendBean.RecommendItem.ChildItem childItem = (HomeRecommendBean.RecommendItem.ChildItem) model;
            String image = childItem.getImage();
            // Uses mContext for Glide, not a context taken from the banner, and applies no
            // placeholder or rounding, unlike the header carousel.
            Glide.with(mContext).load(image).into((ImageView) view);
        });
        advTwoVH.xbannerCopy.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                jump(dataList.get(position).getType(), dataList.get(position).getRelatedId(), dataList.get(position).getLinkUrl());
            }
        });
    }

    //两个广告
    private void bindAdvTwoData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // A new horizontal list and adapter are built on each bind. The tap handler re-reads
        // dataBean.getDataList() at tap time, so position p maps to the p-th child of the item
        // bound to this row most recently.
        RecommendAdvTwoVH advTwoVH = (RecommendAdvTwoVH) holder;
        RecommendAdvAdapter recommendAdvAdapter = new RecommendAdvAdapter(dataBean.getDataList());
        advTwoVH.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        advTwoVH.recycler.setAdapter(recommendAdvAdapter);
        recommendAdvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                jump(dataBean.getDataList().get(position).getType(), dataBean.getDataList().get(position).getRelatedId(), dataBean.getDataList().get(position).getLinkUrl());
            }
        });
    }

    //20超级会员
    private void bindParentData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // The header's more button opens this row's moreLink in the web activity. The horizontal
        // list shows the children, and taps go through jump by position in the same child list.
        RecommendParentVH parentVH = (RecommendParentVH) holder;
        parentVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        parentVH.rvParent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        RecommendParentAdapter recommendAdvAdapter = new RecommendParentAdapter(dataBean.getDataList());
        parentVH.rvParent.setAdapter(recommendAdvAdapter);
        recommendAdvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                jump(dataBean.getDataList().get(position).getType(), dataBean.getDataList().get(position).getRelatedId(), dataBean.getDataList().get(position).getLinkUrl());
            }
        });
    }

    //21快速听书
    private void bindSpeakData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // No layout manager is set on rvSpeak here, so it must already have one from its holder or
        // layout XML, because a RecyclerView lays out no items without one.
        RecommendSpeakVH speakVH = (RecommendSpeakVH) holder;
        speakVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // RecommendSpeakAdapter reports taps through its own position callback and not through
        // BaseQuickAdapter child clicks. The position indexes the same child list that the adapter
        // was given.
        RecommendSpeakAdapter mAdapter = new RecommendSpeakAdapter(mContext, dataBean.getDataList());
        mAdapter.setOnBannerItemClickListener(position -> {
            jump(dataBean.getDataList().get(position).getType(), dataBean.getDataList().get(position).getRelatedId(), dataBean.getDataList().get(position).getLinkUrl());
        });
        speakVH.rvSpeak.setAdapter(mAdapter);
    }

    //22有书准备听
    private void bindReadyData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // The more button is wired before the size check below, so it still works when the six
        // tiles are skipped.
        RecommendReadyVH readyVH = (RecommendReadyVH) holder;
        readyVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // The ready-to-listen block shows exactly six tiles from indexes 0 to 5. With fewer than
        // six items, the tiles keep whatever they showed before and only the more button is
        // rewired.
        List<HomeRecommendBean.RecommendItem.ChildItem> data = dataBean.getDataList();
        //组装数据
        if (data == null || data.size() < 6) return;
        // Indexes 0 to 2 fill ivLeftBig, ivRightOne and ivRightTwo, and indexes 3 to 5 fill
        // ivLeftOne, ivLeftTwo and ivRightBig. Each click listener below uses the same index as
        // its image, so reordering one block means reordering the other.
        Glide.with(mContext).load(data.get(0).getImage()).into(readyVH.ivLeftBig);
        Glide.with(mContext).load(data.get(1).getImage()).into(readyVH.ivRightOne);
        Glide.with(mContext).load(data.get(2).getImage()).into(readyVH.ivRightTwo);
        Glide.with(mContext).load(data.get(3).getImage()).into(readyVH.ivLeftOne);
        Glide.with(mContext).load(data.get(4).getImage()).into(readyVH.ivLeftTwo);
        Glide.with(mContext).load(data.get(5).getImage()).into(readyVH.ivRightBig);
        readyVH.ivLeftBig.setOnClickListener(v -> {
            jump(data.get(0).getType(), data.get(0).getRelatedId(), data.get(0).getLinkUrl());
        });
        readyVH.ivRightOne.setOnClickListener(v -> {
            jump(data.get(1).getType(), data.get(1).getRelatedId(), data.get(1).getLinkUrl());
        });
        readyVH.ivRightTwo.setOnClickListener(v -> {
            jump(data.get(2).getType(), data.get(2).getRelatedId(), data.get(2).getLinkUrl());
        });
        readyVH.ivLeftOne.setOnClickListener(v -> {
            jump(data.get(3).getType(), data.get(3).getRelatedId(), data.get(3).getLinkUrl());
        });
        readyVH.ivLeftTwo.setOnClickListener(v -> {
            jump(data.get(4).getType(), data.get(4).getRelatedId(), data.get(4).getLinkUrl());
        });
        readyVH.ivRightBig.setOnClickListener(v -> {
            jump(data.get(5).getType(), data.get(5).getRelatedId(), data.get(5).getLinkUrl());
        });
    }

    //24 夸克视频
    private void bindVideoData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // The adapter and the tap handler share the dataList captured here, so adapter position p
        // is child p.
        RecommendVideoVH videoVH = (RecommendVideoVH) holder;
        videoVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // Horizontal list rebuilt on each bind, with a new layout manager and adapter.
        videoVH.rvVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        RecommendVideoAdapter recommendVideoAdapter = new RecommendVideoAdapter(dataList);
        videoVH.rvVideo.setAdapter(recommendVideoAdapter);
        recommendVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                jump(dataList.get(position).getType(), dataList.get(position).getRelatedId(), dataList.get(position).getLinkUrl());
            }
        });
    }

    //25 明星声优
    private void bindStarcelebrityData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // As with the speak row, no layout manager is set on rvStarcelebrity here, so the view
        // must already carry one.
        RecommendStarcelebrityVH celebrityVH = (RecommendStarcelebrityVH) holder;
        celebrityVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // RecommendStarceleAdapter reports taps by position, and the handler reads that index from
        // dataBean.getDataList() at tap time.
        RecommendStarceleAdapter starceleAdapter = new RecommendStarceleAdapter(mContext, dataBean.getDataList());
        starceleAdapter.setOnBannerItemClickListener(position -> {
            jump(dataBean.getDataList().get(position).getType(), dataBean.getDataList().get(position).getRelatedId(), dataBean.getDataList().get(position).getLinkUrl());
        });
        celebrityVH.rvStarcelebrity.setAdapter(starceleAdapter);
    }

    //26新书速听
    private void bindNewBookData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        RecommendNewBookVH newBookVH = (RecommendNewBookVH) holder;
        newBookVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // createNewBookData reads at most indexes 0 to 6 and stops at the end of a shorter list.
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        if (dataList == null || dataList.isEmpty()) return;
        // Three columns. With the span rule below, cell 0 (type 1) spans all three and cells 1 to
        // 6 (type 2) take one column each, so seven children give one wide row followed by two
        // rows of three.
        GridLayoutManager newBookManager = new GridLayoutManager(mContext, 3);
        newBookManager.setOrientation(LinearLayoutManager.VERTICAL);
        newBookVH.rvNewBook.setLayoutManager(newBookManager);
        RecommendNewBookAdapter recommendNewBookAdapter = new RecommendNewBookAdapter(createNewBookData(dataList));
        // 类型2以外的Item占满一行
        recommendNewBookAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            // getItem returns the NewBookItemBean built by createNewBookData, so the span follows
            // the type set there and not the child's own data.
            if (recommendNewBookAdapter.getItem(position).getItemType() == 2) {
                return 1;
            }
            return 3;
        });
        newBookVH.rvNewBook.setAdapter(recommendNewBookAdapter);
        recommendNewBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Adapter position equals the child index, because createNewBookData keeps list
                // order and makes one cell per child.
                jump(dataList.get(position).getType(), dataList.get(position).getRelatedId(), dataList.get(position).getLinkUrl());
            }
        });
    }

    // 总29女生/经典
    private void bindClassicsData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // Six fixed indexes are read below, so a list with fewer than six items is skipped.
        List<HomeRecommendBean.RecommendItem.ChildItem> data = dataBean.getDataList();
        if (data == null || data.size() < 6) return;
        RecommendClassicsVH classicsVH = (RecommendClassicsVH) holder;
        // The more button is wired only after the size check, so with fewer than six children this
        // row keeps any listener set on an earlier bind.
        classicsVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // Index 4 goes to ivRightThree and index 5 to ivBottomBig. Each click listener below uses
        // the same index as its image.
        Glide.with(mContext).load(data.get(0).getImage()).into(classicsVH.ivLeftBig);
        Glide.with(mContext).load(data.get(1).getImage()).into(classicsVH.ivRightOne);
        Glide.with(mContext).load(data.get(2).getImage()).into(classicsVH.ivRightTwo);
        Glide.with(mContext).load(data.get(3).getImage()).into(classicsVH.ivLeftOne);
        Glide.with(mContext).load(data.get(4).getImage()).into(classicsVH.ivRightThree);
        Glide.with(mContext).load(data.get(5).getImage()).into(classicsVH.ivBottomBig);
        classicsVH.ivLeftBig.setOnClickListener(v -> {
            jump(data.get(0).getType(), data.get(0).getRelatedId(), data.get(0).getLinkUrl());
        });
        classicsVH.ivRightOne.setOnClickListener(v -> {
            jump(data.get(1).getType(), data.get(1).getRelatedId(), data.get(1).getLinkUrl());
        });
        classicsVH.ivRightTwo.setOnClickListener(v -> {
            jump(data.get(2).getType(), data.get(2).getRelatedId(), data.get(2).getLinkUrl());
        });
        classicsVH.ivLeftOne.setOnClickListener(v -> {
            jump(data.get(3).getType(), data.get(3).getRelatedId(), data.get(3).getLinkUrl());
        });
        classicsVH.ivRightThree.setOnClickListener(v -> {
            jump(data.get(4).getType(), data.get(4).getRelatedId(), data.get(4).getLinkUrl());
        });
        classicsVH.ivBottomBig.setOnClickListener(v -> {
            jump(data.get(5).getType(), data.get(5).getRelatedId(), data.get(5).getLinkUrl());
        });

    }

    //总32教育/少儿
    private void bindEducationData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // This row shows a web page instead of native tiles. The WebView is configured, given a
        // cookie for the page address and loaded, and each bind applies the settings again and
        // reloads the page.
        RecommendEducationVH educationVH = (RecommendEducationVH) holder;
        educationVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        WebView mWebview = educationVH.mWebview;
        WebSettings mWebSetting = mWebview.getSettings();
        // SINGLE_COLUMN asks WebView to fit the content to the view width. utf-8 is used only for
        // pages that declare no charset.
        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSetting.setDefaultTextEncodingName("utf-8");
        //不加载缓存内容
        mWebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // DOM storage is on for pages that use localStorage, while LOAD_NO_CACHE above keeps HTTP
        // responses from being served out of cache.
        mWebSetting.setDomStorageEnabled(true);
        mWebSetting.setAppCacheEnabled(true);
        // The user agent keeps the WebView default and appends the app's version name and app
        // name, giving a form like "<default> Version:<versionName>; Name:<appName>;".
        mWebSetting.setUserAgentString(mWebSetting.getUserAgentString() + " Version:" + AppUtils.getAppVersionName()
                + "; Name:" + AppUtils.getAppName() + ";");
        //缩放
        mWebSetting.setSupportZoom(true);
        mWebSetting.setBuiltInZoomControls(true);
        //JS
        mWebSetting.setJavaScriptEnabled(true);
        // useWideViewPort lets the page's viewport meta tag set its layout width instead of the
        // view width.
        mWebSetting.setUseWideViewPort(true);
        //加载网络图片
        mWebSetting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0网络开始禁止http和https混合，这里开启兼容模式
            mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A plain WebChromeClient is set, and CustomWebViewClient takes over link handling.
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.setWebViewClient(new CustomWebViewClient());
        // The cookie is set for the same quanquan address before loadUrl is called. The two zeros
        // are passed to WebviewUtil unchanged.
        WebviewUtil.setWebCookie(mContext, xmlUrlBean.getConfig().getWeburl().getQuanquan(), 0, 0);
        mWebview.loadUrl(xmlUrlBean.getConfig().getWeburl().getQuanquan());
    }

    /**
     * WebViewClient for the education row. It sends every link in the page through the app's own
     * routing in webViewUrl.
     */
    private class CustomWebViewClient extends WebViewClient {

        /**
         * onPageStarted and onPageFinished only call the default WebViewClient behaviour.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Returns true for every request, so the WebView itself never follows a link from this
         * client. webViewUrl decides whether the link opens a book, a video or a new web activity;
         * otherwise nothing happens and the current page stays.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String url = uri.toString();
            webViewUrl(view, url);
            return true;
        }

        /**
         * Cancels on any SSL error, so a page or resource whose certificate check fails is not
         * loaded.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    private void webViewUrl(WebView view, String url) {
        if (url.contains("ly://OpenBookDetail")) {
            Map<String, String> map = CustomUtils.urlStringToMap(url);
            // When the parsed map has no id entry, null is passed on as the bookId extra.
            String ids = map.get("id");
            ActivityUtils.startActivity(new Intent(mContext, HomeStartReadBookActivity.class).putExtra("bookId", ids));
        } else if (url.contains("OpenWeiVedioDetail")) {
            Map<String, String> map = CustomUtils.urlStringToMap(url);
            String ids = map.get("id");
            if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class) == null) {
                ActivityUtils.startActivity(new Intent(mContext, AppLogin4InputMobilePhoneNumberActivity.class));
                return;
            }
            getVideoDetail(ids);
        } else {
            Map<String, String> map = CustomUtils.urlStringToMap(url);
            String newActivity = map.get("newActivity");
            // A link without a newActivity value is dropped. Since shouldOverrideUrlLoading
            // already returned true, the WebView stays on the page it had.
            if (newActivity == null) return;
            if (newActivity.equals("1")) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", url));
            }
        }
    }

    //总27亲子
    private void bindParentChildData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // createParentChildData reads at most indexes 0 to 8, one cell per available item.
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        if (dataList == null || dataList.isEmpty()) return;
        RecommendPCVH pcVH = (RecommendPCVH) holder;
        // The more button is wired only after the empty check, so an empty list leaves this row
        // exactly as it was.
        pcVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // A three-column grid where type-2 cells take one span. All items built here are type
        // 2, so nine of them form three full rows.
        GridLayoutManager pcManager = new GridLayoutManager(mContext, 3);
        pcManager.setOrientation(LinearLayoutManager.VERTICAL);
        pcVH.rvQz.setLayoutManager(pcManager);
        // createParentChildData keeps list order and makes one cell per child, so adapter position
        // p is child p when the tap handler below looks it up.
        RecommendParentChildAdapter pcAdapter = new RecommendParentChildAdapter(createParentChildData(dataList));
        // 类型2以外的Item占满一行
        pcAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            if (pcAdapter.getItem(position).getItemType() == 2) {
                return 1;
            }
            return 3;
        });
        pcVH.rvQz.setAdapter(pcAdapter);
        pcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                jump(dataList.get(position).getType(), dataList.get(position).getRelatedId(), dataList.get(position).getLinkUrl());
            }
        });
    }

    // 总34孕婴
    private void bindPregnancyData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // Shows up to eight fixed images, one per child in list order, in image1 to image8.
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        if (dataList == null || dataList.isEmpty()) return;
        RecommendPregnacyVH pVH = (RecommendPregnacyVH) holder;
        pVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // All eight images are hidden first, so a recycled holder that showed more children
        // earlier does not keep extra tiles. The loop then reveals one image per child. Example:
        // three children make image1 to image3 visible and leave image4 to image8 gone.
        pVH.image1.setVisibility(View.GONE);
        pVH.image2.setVisibility(View.GONE);
        pVH.image3.setVisibility(View.GONE);
        pVH.image4.setVisibility(View.GONE);
        pVH.image5.setVisibility(View.GONE);
        pVH.image6.setVisibility(View.GONE);
        pVH.image7.setVisibility(View.GONE);
        pVH.image8.setVisibility(View.GONE);
        // Children past the eighth match no case in the switch and are not shown.
        for (int i = 0; i < dataList.size(); i++) {
            switch (i) {
                case 0:
                    Glide.with(mContext).load(dataList.get(0).getImage()).into(pVH.image1);
                    pVH.image1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    Glide.with(mContext).load(dataList.get(1).getImage()).into(pVH.image2);
                    pVH.image2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Glide.with(mContext).load(dataList.get(2).getImage()).into(pVH.image3);
                    pVH.image3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    Glide.with(mContext).load(dataList.get(3).getImage()).into(pVH.image4);
                    pVH.image4.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    Glide.with(mContext).load(dataList.get(4).getImage()).into(pVH.image5);
                    pVH.image5.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    Glide.with(mContext).load(dataList.get(5).getImage()).into(pVH.image6);
                    pVH.image6.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    Glide.with(mContext).load(dataList.get(6).getImage()).into(pVH.image7);
                    pVH.image7.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    Glide.with(mContext).load(dataList.get(7).getImage()).into(pVH.image8);
                    pVH.image8.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Listeners are set on all eight images, but a view left GONE cannot be tapped. So only
        // the visible images, whose index exists in dataList, can reach jump.
        pVH.image1.setOnClickListener(v -> {
            jump(dataList.get(0).getType(), dataList.get(0).getRelatedId(), dataList.get(0).getLinkUrl());
        });
        pVH.image2.setOnClickListener(v -> {
            jump(dataList.get(1).getType(), dataList.get(1).getRelatedId(), dataList.get(1).getLinkUrl());
        });
        pVH.image3.setOnClickListener(v -> {
            jump(dataList.get(2).getType(), dataList.get(2).getRelatedId(), dataList.get(2).getLinkUrl());
        });
        pVH.image4.setOnClickListener(v -> {
            jump(dataList.get(3).getType(), dataList.get(3).getRelatedId(), dataList.get(3).getLinkUrl());
        });
        pVH.image5.setOnClickListener(v -> {
            jump(dataList.get(4).getType(), dataList.get(4).getRelatedId(), dataList.get(4).getLinkUrl());
        });
        pVH.image6.setOnClickListener(v -> {
            jump(dataList.get(5).getType(), dataList.get(5).getRelatedId(), dataList.get(5).getLinkUrl());
        });
        pVH.image7.setOnClickListener(v -> {
            jump(dataList.get(6).getType(), dataList.get(6).getRelatedId(), dataList.get(6).getLinkUrl());
        });
        pVH.image8.setOnClickListener(v -> {
            jump(dataList.get(7).getType(), dataList.get(7).getRelatedId(), dataList.get(7).getLinkUrl());
        });
    }

    ///////////////////总33情感
    private void bindSexData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        // Needs at least six children to match the six fixed tiles below. With fewer, the holder
        // is left exactly as it was, more button included.
        if (dataList == null || dataList.size() < 6) return;
        RecommendSexVH sexVH = (RecommendSexVH) holder;
        sexVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // Reads six fixed indexes, so a list with fewer than six items is skipped above.
        Glide.with(mContext).load(dataList.get(0).getImage()).into(sexVH.ivLeftOne);
        // Children fill the tiles in pairs, left then right, row by row, and each click listener
        // below uses the same index as its image.
        Glide.with(mContext).load(dataList.get(1).getImage()).into(sexVH.ivRightOne);
        Glide.with(mContext).load(dataList.get(2).getImage()).into(sexVH.ivLeftTwo);
        Glide.with(mContext).load(dataList.get(3).getImage()).into(sexVH.ivRightTwo);
        Glide.with(mContext).load(dataList.get(4).getImage()).into(sexVH.ivLeftThree);
        Glide.with(mContext).load(dataList.get(5).getImage()).into(sexVH.ivRightThree);
        sexVH.ivLeftOne.setOnClickListener(v -> {
            jump(dataList.get(0).getType(), dataList.get(0).getRelatedId(), dataList.get(0).getLinkUrl());
        });
        sexVH.ivRightOne.setOnClickListener(v -> {
            jump(dataList.get(1).getType(), dataList.get(1).getRelatedId(), dataList.get(1).getLinkUrl());
        });
        sexVH.ivLeftTwo.setOnClickListener(v -> {
            jump(dataList.get(2).getType(), dataList.get(2).getRelatedId(), dataList.get(2).getLinkUrl());
        });
        sexVH.ivRightTwo.setOnClickListener(v -> {
            jump(dataList.get(3).getType(), dataList.get(3).getRelatedId(), dataList.get(3).getLinkUrl());
        });
        sexVH.ivLeftThree.setOnClickListener(v -> {
            jump(dataList.get(4).getType(), dataList.get(4).getRelatedId(), dataList.get(4).getLinkUrl());
        });
        sexVH.ivRightThree.setOnClickListener(v -> {
            jump(dataList.get(5).getType(), dataList.get(5).getRelatedId(), dataList.get(5).getLinkUrl());
        });
    }

    //总30国风
    private void binGuoFengData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        // The five tiles need five children. A shorter list returns before anything is set, and
        // children past the fifth are not shown.
        if (dataList == null || dataList.size() < 5) return;
        RecommendGuoFengVH gfVH = (RecommendGuoFengVH) holder;
        gfVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // Index 2 fills ivRightTwo and index 3 fills ivLeftTwo. The click listeners below keep the
        // same pairing even though they are set in a different order.
        Glide.with(mContext).load(dataList.get(0).getImage()).into(gfVH.ivLeftOne);
        Glide.with(mContext).load(dataList.get(1).getImage()).into(gfVH.ivRightOne);
        Glide.with(mContext).load(dataList.get(2).getImage()).into(gfVH.ivRightTwo);
        Glide.with(mContext).load(dataList.get(3).getImage()).into(gfVH.ivLeftTwo);
        Glide.with(mContext).load(dataList.get(4).getImage()).into(gfVH.ivRightThree);
        gfVH.ivLeftOne.setOnClickListener(v -> {
            jump(dataList.get(0).getType(), dataList.get(0).getRelatedId(), dataList.get(0).getLinkUrl());
        });
        gfVH.ivRightOne.setOnClickListener(v -> {
            jump(dataList.get(1).getType(), dataList.get(1).getRelatedId(), dataList.get(1).getLinkUrl());
        });
        gfVH.ivLeftTwo.setOnClickListener(v -> {
            jump(dataList.get(3).getType(), dataList.get(3).getRelatedId(), dataList.get(3).getLinkUrl());
        });
        gfVH.ivRightTwo.setOnClickListener(v -> {
            jump(dataList.get(2).getType(), dataList.get(2).getRelatedId(), dataList.get(2).getLinkUrl());
        });
        gfVH.ivRightThree.setOnClickListener(v -> {
            jump(dataList.get(4).getType(), dataList.get(4).getRelatedId(), dataList.get(4).getLinkUrl());
        });
    }

    // 总26家庭/健康
    private void bindFamilyHealthData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        if (dataList == null || dataList.isEmpty()) return;
        RecommendFHVH fhVH = (RecommendFHVH) holder;
        fhVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // Same layout as the parent-child section. createFHData reads at most nine items.
        GridLayoutManager fhManager = new GridLayoutManager(mContext, 3);
        fhManager.setOrientation(LinearLayoutManager.VERTICAL);
        fhVH.rvFh.setLayoutManager(fhManager);
        // createFHData keeps list order and makes one cell per child, so adapter position p is
        // child p for the tap handler below.
        RecommendFHAdapter fhAdapter = new RecommendFHAdapter(createFHData(dataList));
        // 类型2以外的Item占满一行
        fhAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            if (fhAdapter.getItem(position).getItemType() == 2) {
                return 1;
            }
            return 3;
        });
        fhVH.rvFh.setAdapter(fhAdapter);
        fhAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                jump(dataList.get(position).getType(), dataList.get(position).getRelatedId(), dataList.get(position).getLinkUrl());
            }
        });
    }


    // 总31人文
    private void bindLifeData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // Unlike most rows there is no empty check here, and the more link is opened by tapping
        // lifeVH.imageView rather than an itemHead.
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        RecommendLifeVH lifeVH = (RecommendLifeVH) holder;
        lifeVH.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // Horizontal list. The adapter gets dataBean.getDataList(), and the tap handler indexes
        // that same list through dataList.
        LinearLayoutManager lifeManager = new LinearLayoutManager(mContext);
        lifeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lifeVH.rvLife.setLayoutManager(lifeManager);
        RecommendLifeAdapter lifeAdapter = new RecommendLifeAdapter(dataBean.getDataList());
        lifeVH.rvLife.setAdapter(lifeAdapter);
        lifeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                jump(dataList.get(position).getType(), dataList.get(position).getRelatedId(), dataList.get(position).getLinkUrl());
            }
        });
    }

    // 总28艺术
    private void bindArtData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        if (dataList == null || dataList.isEmpty()) return;
        RecommendArtVH artVH = (RecommendArtVH) holder;
        artVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // Two columns. The span rule below gives type-2 cells one column and all other cells both.
        // Six children from createArtData become a full row for index 0, indexes 1 and 2 side by
        // side, a full row for index 3, then 4 and 5 side by side, which is four rows in all.
        GridLayoutManager artManager = new GridLayoutManager(mContext, 2);
        artManager.setOrientation(LinearLayoutManager.VERTICAL);
        artVH.rvArt.setLayoutManager(artManager);
        // createArtData reads at most indexes 0 to 5.
        RecommendArtAdapter artAdapter = new RecommendArtAdapter(createArtData(dataList));
        // 设置大Item占两格
        artAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            if (artAdapter.getItem(position).getItemType() == 2) {
                return 1;
            }
            return 2;
        });
        artVH.rvArt.setAdapter(artAdapter);
        artAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // createArtData keeps list order, so adapter position p is child p.
                jump(dataList.get(position).getType(), dataList.get(position).getRelatedId(), dataList.get(position).getLinkUrl());
            }
        });
    }

    // 总25商业/经济
    private void bindEconomicData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        if (dataList == null || dataList.isEmpty()) return;
        RecommendEconomicVH economicVH = (RecommendEconomicVH) holder;
        economicVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        // The children are laid out by PokerCardManager, which is given cardRecyclerView, a card
        // offset of 25 and a card elevation of 50.
        PokerCardManager economicManager = new PokerCardManager(mContext, economicVH.cardRecyclerView);
        economicManager.setCardOffset(25);
        //Z轴阴影
        economicManager.setCardElevation(50);
        economicVH.cardRecyclerView.setLayoutManager(economicManager);
        // RCSAdapter gets the children through addData and reports taps with a plain position. The
        // handler maps that position back to dataList, so the two stay in the same order.
        RCSAdapter economicAdapter = new RCSAdapter(mContext);
        economicAdapter.addData(dataList);
        economicVH.cardRecyclerView.setAdapter(economicAdapter);
        economicAdapter.setOnItemClickListener(new RCSAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                jump(dataList.get(position).getType(), dataList.get(position).getRelatedId(), dataList.get(position).getLinkUrl());
            }
        });
    }

    // 福利
    private void bindBenefitData(BaseRecommendVH holder, HomeRecommendBean.RecommendItem dataBean) {
        // Same card layout as the economic row, using RCSBenefitAdapter. Here the more button is
        // wired before the empty check, so it works even when no cards are shown.
        RecommendBenefitVH benefitVH = (RecommendBenefitVH) holder;
        benefitVH.itemHead.setMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, HomeBannerWebviewActivity.class).putExtra("url", dataBean.getMoreLink()));
            }
        });
        List<HomeRecommendBean.RecommendItem.ChildItem> dataList = dataBean.getDataList();
        if (dataList == null || dataList.isEmpty()) return;
        PokerCardManager benefitManager = new PokerCardManager(mContext, benefitVH.cardRecyclerView);
        benefitManager.setCardOffset(25);
        //Z轴阴影
        benefitManager.setCardElevation(50);
        benefitVH.cardRecyclerView.setLayoutManager(benefitManager);
        RCSBenefitAdapter benefitAdapter = new RCSBenefitAdapter(mContext);
        benefitAdapter.addData(dataList);
        benefitVH.cardRecyclerView.setAdapter(benefitAdapter);
        benefitAdapter.setOnItemClickListener(new RCSBenefitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                jump(dataList.get(position).getType(), dataList.get(position).getRelatedId(), dataList.get(position).getLinkUrl());
            }
        });
    }

    /**
     * Row count is the size of the backing list, which stays zero until the first non-empty
     * setData.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Builds up to seven cells from indexes 0 to 6. Index 0 is type 1, a full-width row, and the
     * rest are type 2. The i == 7 branch is never reached with this loop bound, so no type-3 item
     * is ever made. A source list shorter than seven gives one cell per item.
     */
    private List<NewBookItemBean> createNewBookData(List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        List<NewBookItemBean> result = new ArrayList<>();
        // i <= 6 caps the result at seven cells, and i < data.size() stops early on a shorter
        // list. For example, four children give cells 0 to 3, with cell 0 full width.
        for (int i = 0; i <= 6 && i < data.size(); i++) {
            NewBookItemBean newBookItemBean = new NewBookItemBean();
            // Type 2 is set first and then overridden for index 0, so every other cell stays type
            // 2.
            newBookItemBean.setItemType(2);
            if (i == 0)
                newBookItemBean.setItemType(1);
            if (i == 7)
                newBookItemBean.setItemType(3);
            // Each cell wraps its child in order, which keeps the cell order equal to the child
            // order that the tap handler indexes.
            newBookItemBean.setChildItem(data.get(i));
            result.add(newBookItemBean);
        }
        return result;
    }

    /**
     * Builds up to nine type-2 cells from indexes 0 to 8. The i == 9 branch cannot run inside this loop.
     * A list with fewer than nine items gives one cell per item.
     */
    private List<NewBookItemBean> createParentChildData(List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        List<NewBookItemBean> result = new ArrayList<>();
        // With fifteen children only the first nine become cells, and children from index 9 onward
        // are not shown.
        for (int i = 0; i <= 8 && i < data.size(); i++) {
            NewBookItemBean itemBean = new NewBookItemBean();
            itemBean.setItemType(2);
            if (i == 9)
                itemBean.setItemType(3);
            itemBean.setChildItem(data.get(i));
            result.add(itemBean);
        }
        return result;
    }

    /**
     * Same as createParentChildData: up to nine type-2 cells from indexes 0 to 8, one per
     * available item.
     */
    private List<NewBookItemBean> createFHData(List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        List<NewBookItemBean> result = new ArrayList<>();
        // Ten children give nine cells, which make three full rows in the three-column grid. The
        // tenth child is not shown.
        for (int i = 0; i <= 8 && i < data.size(); i++) {
            NewBookItemBean itemBean = new NewBookItemBean();
            itemBean.setItemType(2);
            if (i == 9)
                itemBean.setItemType(3);
            itemBean.setChildItem(data.get(i));
            result.add(itemBean);
        }
        return result;
    }

    /**
     * Builds up to six cells. When i % 3 == 0, at i = 0 and i = 3, the cell is type 1, a full-width
     * cell. The others are type 2. A shorter list gives one cell per item.
     */
    private List<NewBookItemBean> createArtData(List<HomeRecommendBean.RecommendItem.ChildItem> data) {
        List<NewBookItemBean> result = new ArrayList<>();
        // Example: five children give types 1, 2, 2, 1 and 2, so the last row holds one half-width
        // cell and leaves the second column empty.
        for (int i = 0; i <= 5 && i < data.size(); i++) {
            NewBookItemBean itemBean = new NewBookItemBean();
            itemBean.setItemType(2);
            if (i % 3 == 0)
                itemBean.setItemType(1);
            itemBean.setChildItem(data.get(i));
            result.add(itemBean);
        }
        return result;
    }
}
