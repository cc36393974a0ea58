/*
 * Writes location, OS and login data into the WebView cookie store. setWebCookie enables cookies
 * and hands the coordinates to setCookie, which builds name=value strings and adds a login token
 * only when a logged-in user is stored. syncCookie appends the stored web domain and root path to
 * each string, sets them for the URL and persists the store. getLocation instead feeds cookies
 * from repeated AMap location fixes, and removeAllCookie clears every cookie.
 */
package com.sylerex.app.util;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;

import java.util.ArrayList;
import java.util.List;

/**
 * webview工具类
 */
public class WebviewUtil {


    /**
     * 设置webview内的cookies
     *
     * @param context 上下文对象
     * @param url     要同步的url
     */
    public static void setWebCookie(Context context, String url,double longitude,double latitude) {
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        // Coordinates pass as longitude then latitude, matching setCookie's parameter order.
        setCookie(context, url, longitude, latitude);

    }

    private static void getLocation(Context context, final String url) {
        final AMapLocationClient mLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Only fixes with error code 0 rewrite the cookies; each later fix, about every 2000 ms,
        // overwrites lat and lng again.
        mLocationClient.setLocationListener(aMapLocation -> {
            if (null != aMapLocation&&aMapLocation.getErrorCode() == 0) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();

                setCookie(context, url, longitude, latitude);
            }
        });

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        mLocationClient.startLocation();
    }

    private static void setCookie(Context context, String url, double longitude, double latitude) {
        List<String> Cookie = new ArrayList<>();
        Cookie.add("lat=" + latitude);
        Cookie.add("lng=" + longitude);
        // Sends the API level, for example "os=Android29" on API 29.
        Cookie.add("os=Android" + android.os.Build.VERSION.SDK_INT);
        // The login token cookie is only added when a stored user exists, since getLoginToken does not
        // check for null.
        if (RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class)!=null) {
            Cookie.add("loginToken=" + getLoginToken());
        }
        syncCookie(context, url, Cookie);
    }

    /**
     * 同步cookie
     *
     * @param context 上下文对象
     * @param url     要同步的url
     */
    private static void syncCookie(Context context, String url, List<String> cookieList) {

        //版本小于L的只能用CookieSyncManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // A stored XmlUrlBean with a web URL config must exist here; it is read without a null
        // check.
        XmlUrlBean xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        // Domain and Path are appended as attributes to each value cookie.
        String attributes = "; Domain=." + xmlUrlBean.getConfig().getWeburl().getDomain() + "; Path=/";
        if (cookieList != null) {
            for (String cookie : cookieList) {
                cookieManager.setCookie(url, cookie + attributes);
            }
        }
        // API 22 and above persist with flush; older versions sync through CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }


    }

    private static String getLoginToken(){
        LoginUserInfoBean loginUserInfoBean = RealmUtils.getInstance().selUserInfo(LoginUserInfoBean.class);
        return loginUserInfoBean.getLoginToken();
    }

    /**
     * 移除cookie
     *
     * @param context 上下文对象
     */
    public static void removeAllCookie(Context context) {
        // createInstance must run before CookieSyncManager.getInstance, which throws if no
        // instance exists.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
