package com.sylerex.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sylerex.app.entity.ApiurlBean;
import com.sylerex.app.entity.LoginUserInfoBean;
import com.sylerex.app.entity.XmlUrlBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmUtilsTest {

    @Test
    public void loginUserStoredFromServerJsonReadsBackAndUpdateReplacesIt() {
        RealmUtils realmUtils = RealmUtils.getInstance();
        assertNull(realmUtils.selUserInfo(LoginUserInfoBean.class));

        realmUtils.insertUserInfo(LoginUserInfoBean.class,
                "{\"NickName\":\"Reader\",\"AvatarUrl\":\"http://h/a.png\",\"LoginToken\":\"t1\"}");
        LoginUserInfoBean user = realmUtils.selUserInfo(LoginUserInfoBean.class);
        assertEquals("Reader", user.getNickName());
        assertEquals("t1", user.getLoginToken());

        realmUtils.updateUserInfo(LoginUserInfoBean.class, "{\"NickName\":\"Other\",\"LoginToken\":\"t2\"}");
        assertEquals(1, realmUtils.selAllInfo(LoginUserInfoBean.class).size());
        assertEquals("t2", realmUtils.selUserInfo(LoginUserInfoBean.class).getLoginToken());
    }

    @Test
    public void configTreeReadsBackWhole() {
        RealmUtils.getInstance().insertUserInfo(XmlUrlBean.class, "{\"config\":{\"content\":\"c\","
                + "\"apiurl\":{\"homev2\":\"http://h/homev2\",\"vedio_delete\":[{\"content\":\"spam\"},{\"content\":\"rude\"}]},"
                + "\"weburl\":{\"mall_status\":\"1\"},"
                + "\"apkmessage\":{\"versioncode\":\"7\",\"version\":\"1.7\"}}}");

        XmlUrlBean xmlUrlBean = RealmUtils.getInstance().selUserInfo(XmlUrlBean.class);
        ApiurlBean apiurl = xmlUrlBean.getConfig().getApiurl();
        assertEquals("http://h/homev2", apiurl.getHomev2());
        assertEquals(2, apiurl.getVedio_delete().size());
        assertEquals("rude", apiurl.getVedio_delete().get(1).getContent());
        assertEquals("1", xmlUrlBean.getConfig().getWeburl().getMall_status());
        assertEquals("7", xmlUrlBean.getConfig().getApkmessage().getVersioncode());
    }
}
