// Replacement for the app's backend (a stand-in in stubs/, not the real server): its web pages.
// Plain HTML for the config's weburl entries. Pages talk to the app only through links it handles
// (api.md §4.3): ly://OpenBookDetail?id=, ly://OpenWeiVedioDetail?id=, ly://LoginAndToWebView, ly://OpenVipBuy,
// ly://OpenShare?…, ly://OpenSignIn, ly://OpenInvite, ly://Wxpay?…, ly://Alipay?…, ly://CloseNow…, tel:, and
// <url>?newActivity=1. Each page carries only the links that the wrapper showing it handles, and only
// CustromRefreshWebView's pages have the title "<name>?isRefresh=1" (its screens read the flag and show the
// name). Pages read the loginToken cookie the app sends, and never set cookies. No page marks an order paid.
package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Pages {

    /** Shown by plain WebViews (the login's agreements, the VIP centre), which take no app command. */
    private static final Set<String> PLAIN_PAGES = Set.of("service_agreement_url", "privacy_agreement_url", "membership_center");
    /** Shown by the pay screen (HomeStartReadBookWebViewPay), which takes only the pay, close and login commands. */
    private static final Set<String> PAY_PAGES = Set.of("order_pay", "pay_result");
    private static final Pattern LINK = Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>.*?</a>");

    private final Store store;

    Pages(Store store) {
        this.store = store;
    }

    /** The page for /web/<key>, or null if there is none. Called under the store's lock. */
    String render(String key, BackendServer.Params p, Map<String, String> cookies) {
        Store.User u = store.userByToken(cookies.get("loginToken"));
        switch (key) {
            case "book_list": {
                String name = p.str("name");
                List<Store.Book> found = store.searchBooks(name);
                String head = name.isEmpty() ? "<p>全部书籍</p>" : "<p>搜索“" + esc(name) + "”：找到 " + found.size() + " 本</p>";
                return page(key, "搜索结果", u, head + (found.isEmpty() ? "<p class=empty>没有找到相关书籍</p>" : books(found)));
            }
            case "vedio_list":
                return page(key, title(key), u, "<p><a href=\"" + esc(store.pageUrl("my_vedio")
                        + (u == null ? "?" : "?uid=" + u.id + "&") + "newActivity=1") + "\">我的视频</a></p>"
                        + videos(store.visibleVideos()));
            case "my_vedio": {
                Store.User owner = store.users.containsKey(p.str("uid")) ? store.users.get(p.str("uid")) : u;
                if (owner == null) {
                    return page(key, title(key), null, "<p>请先登录后查看自己的视频。</p>");
                }
                List<Store.Video> list = store.videosOf(owner.id);
                return page(key, owner.nickName + "的视频", u, "<div class=card><img class=avatar src=\"" + esc(store.url(owner.avatar))
                        + "\"><b>" + esc(owner.nickName) + "</b><p>" + esc(owner.mood) + "</p><small>作品 " + list.size()
                        + " · 粉丝 " + store.following.values().stream().filter(s -> s.contains(owner.id)).count()
                        + "</small></div>" + (list.isEmpty() ? "<p class=empty>还没有发布视频</p>" : videos(list)));
            }
            case "quanquan":
                return page(key, title(key), u, text(key) + "<h2>热门视频</h2>" + videos(store.visibleVideos().stream().limit(4)
                        .collect(Collectors.toList())) + "<h2>推荐书籍</h2>" + books(hot(4)));
            case "ranking_list":
                return page(key, title(key), u, text(key) + books(hot(20)));
            case "section": {
                Store.Section s = store.section(parseInt(p.str("id")));
                if (s == null) {
                    return page(key, "栏目", u, "<p class=empty>栏目不存在</p>");
                }
                StringBuilder sb = new StringBuilder("<p>" + esc(s.title) + "</p><div class=list>");
                for (Map<String, Object> item : store.sectionItems(s)) {
                    String type = String.valueOf(item.get("Type"));
                    String link = !String.valueOf(item.get("LinkUrl")).isEmpty() ? item.get("LinkUrl") + sep(item.get("LinkUrl")) + "newActivity=1"
                            : "1".equals(type) ? "ly://OpenBookDetail?id=" + item.get("RelatedId")
                            : "ly://OpenWeiVedioDetail?id=" + item.get("RelatedId");
                    sb.append(item(link, String.valueOf(item.get("Image")), String.valueOf(item.get("Name")),
                            String.valueOf(item.get("Info")), ""));
                }
                return page(key, s.name, u, sb.append("</div>").toString());
            }
            case "author": {
                Store.Author a = store.authors.get(p.str("id"));
                if (a == null) {
                    return page(key, "作者", u, "<p class=empty>作者不存在</p>");
                }
                List<Store.Book> list = store.books.values().stream().filter(b -> store.authorsOf(b).contains(a))
                        .collect(Collectors.toList());
                return page(key, a.name, u, "<div class=card><img class=avatar src=\"" + esc(store.url(a.image)) + "\"><b>"
                        + esc(a.name) + "</b> " + esc(a.title) + "<p>" + esc(a.intro) + "</p></div>" + books(list));
            }
            case "vedio_share": {
                Store.Video v = store.videos.get(p.str("id"));
                if (v == null || !"1".equals(v.status)) {
                    return page(key, "视频", u, "<p class=empty>视频不存在或已删除</p>");
                }
                return page(key, "视频分享", u, "<video controls width=100% poster=\"" + esc(store.url(v.image)) + "\" src=\""
                        + esc(store.url(v.vedio)) + "\"></video><p>" + esc(v.intro) + "</p><p><a class=btn href=\""
                        + esc("ly://OpenWeiVedioDetail?id=" + v.id) + "\">在 App 中观看</a></p>");
            }
            case "order_pay":
                return page(key, "订单支付", u, order(store.orders.get(p.str("orderNum"))));
            case "pay_result": {
                Store.Order o = store.orders.get(p.str("orderNum"));
                String status = o == null ? "订单不存在" : o.paid ? "支付成功" : "未支付（本服务器不收款，订单保持未支付）";
                return page(key, "支付结果", u, "<p class=status>" + esc(status) + "</p>" + (o == null ? "" : orderTable(o))
                        + "<p><a class=btn href=\"ly://CloseNowPageRefreshPrevPage\">返回</a> "
                        + "<a href=\"ly://CloseNowPageToHomePage\">回到首页</a></p>");
            }
            case "pay_balance": {
                if (u == null) {
                    return page(key, title(key), null, "<p>请先登录后充值。</p>");
                }
                StringBuilder sb = new StringBuilder("<p>当前阅读币：" + Store.money(u.readingCoin) + "</p><div class=list>");
                for (int amount : new int[]{6, 30, 68, 128}) {
                    sb.append("<a class=btn href=\"").append(esc(store.pageUrl("recharge") + "?amount=" + amount))
                            .append("\">充值 ").append(amount).append(" 元</a> ");
                }
                return page(key, title(key), u, sb.append("</div>").toString());
            }
            case "recharge": {
                int amount = parseInt(p.str("amount"));
                if (u == null) {
                    return page(key, "充值", null, "<p>请先登录后充值。</p>");
                }
                if (amount <= 0 || amount > 10000) {
                    return page(key, "充值", u, "<p class=empty>充值金额无效</p>");
                }
                return page(key, "充值", u, order(store.unpaidOrder(u, "recharge", "coin", amount, "充值 " + amount + " 阅读币")));
            }
            case "my_orders": {
                if (u == null) {
                    return page(key, title(key), null, "<p>请先登录后查看订单。</p>");
                }
                List<Store.Order> list = store.ordersOf(u);
                StringBuilder sb = new StringBuilder(list.isEmpty() ? "<p class=empty>暂无订单</p>" : "<table><tr><th>订单</th><th>金额</th><th>状态</th></tr>");
                for (Store.Order o : list) {
                    sb.append("<tr><td>").append(esc(o.content)).append("<br><small>").append(esc(o.orderNum)).append(' ')
                            .append(esc(o.addTime)).append("</small></td><td>￥").append(Store.money(o.amount)).append("</td><td>")
                            .append(o.paid ? "已支付" : "<a href=\"" + esc(store.pageUrl("order_pay") + "?orderNum=" + o.orderNum
                                    + "&newActivity=1") + "\">待支付</a>").append("</td></tr>");
                }
                return page(key, title(key), u, sb.append(list.isEmpty() ? "" : "</table>").toString());
            }
            case "mall_index_url":
                return page(key, title(key), u, (u == null ? "" : "<p>我的积分：<b>" + u.points + "</b></p>") + text(key)
                        + "<ul><li>有声书兑换券 · 500 积分</li><li>7天会员体验 · 1000 积分</li><li>定制书签 · 300 积分</li></ul>"
                        + "<p><a class=btn href=\"ly://OpenSignIn\">去签到赚积分</a></p>");
            case "supper_vip":
            case "vip_exchange":
            case "membership_center": {
                StringBuilder sb = new StringBuilder(u == null ? "" : store.isVip(u) ? "<p>会员有效期至 " + esc(u.vipEndTime) + "</p>"
                        : "<p>您还不是会员</p>");
                sb.append(text(key)).append("<ul>");
                for (Store.VipPlan v : store.vipPlans.values()) {
                    sb.append("<li>").append(esc(v.name)).append(" · ").append(v.vipDay).append("天 · ￥").append(v.price)
                            .append("<br><small>").append(esc(v.bookVipTitle)).append("</small></li>");
                }
                return page(key, title(key), u, sb.append("</ul><p><a class=btn href=\"ly://OpenVipBuy\">立即开通</a></p>")
                        .append(books(store.books.values().stream().filter(b -> "1".equals(b.vipFree)).limit(6)
                                .collect(Collectors.toList()))).toString());
            }
            case "invitation_record": {
                if (u == null) {
                    return page(key, title(key), null, "<p>请先登录。</p>");
                }
                List<Store.User> invited = store.users.values().stream().filter(x -> u.id.equals(x.pid)).collect(Collectors.toList());
                StringBuilder sb = new StringBuilder("<p>已邀请 " + invited.size() + " 人</p><ul>");
                invited.forEach(x -> sb.append("<li>").append(esc(x.nickName)).append(' ').append(Store.maskMobile(x.mobile))
                        .append(' ').append(esc(x.addTime)).append("</li>"));
                return page(key, title(key), u, sb.append("</ul><p><a class=btn href=\"ly://OpenInvite\">邀请好友</a></p>").toString());
            }
            case "signin_rule_url":
            case "service_agreement_url":
            case "privacy_agreement_url":
            case "aboutus":
                return page(key, title(key), u, text(key) + "<p><a href=\"ly://CloseNowPageRefreshPrevPage\">返回</a></p>");
            default:
                if (!BackendServer.WEB_KEYS.contains(key)) {
                    return null;
                }
                return page(key, title(key), u, text(key) + "<h2>推荐</h2>" + books(hot(3))
                        + videos(store.visibleVideos().stream().limit(2).collect(Collectors.toList())));
        }
    }

    /** The server's own start page (not used by the app). */
    String index(String configUrl) {
        StringBuilder sb = new StringBuilder("<p>这是应用后台的替代服务器（stubs/backend）。</p><p>配置：<a href=\"")
                .append(esc(configUrl)).append("\">").append(esc(configUrl)).append("</a></p><ul>");
        for (String key : BackendServer.WEB_KEYS) {
            sb.append("<li><a href=\"").append(esc(store.pageUrl(key))).append("\">").append(esc(title(key))).append("</a></li>");
        }
        return html("替代服务器", sb.append("</ul>").toString());
    }

    // ------------------------------------------------------------------ pieces

    private String page(String key, String title, Store.User u, String body) {
        String bar = u == null ? "<div class=bar>未登录 · <a href=\"ly://LoginAndToWebView\">登录</a></div>"
                : "<div class=bar>" + esc(u.nickName) + (store.isVip(u) ? " · 会员" : "") + " · 积分 " + u.points + "</div>";
        boolean refresh = !Store.BOOK_HOST_PAGES.contains(key) && !PLAIN_PAGES.contains(key) && !PAY_PAGES.contains(key);
        return html(refresh ? title + "?isRefresh=1" : title, LINK.matcher(bar + "<h1>" + esc(title) + "</h1>" + body
                + links(key, title)).replaceAll(a -> handles(key, a.group(1)) ? Matcher.quoteReplacement(a.group()) : ""));
    }

    /** Whether the wrapper that shows the page handles that link (api.md §4.3); a link it does not is left out. */
    private static boolean handles(String key, String href) {
        if (Store.BOOK_HOST_PAGES.contains(key)) { // CustromWebView fetches any other address as a page
            return !href.matches("tel:.*|ly://(OpenVipBuy|OpenSignIn|OpenInvite|OpenShare|CloseNow)\\b.*");
        }
        if (PAY_PAGES.contains(key)) {
            return href.matches("ly://(Alipay|Wxpay|CloseNowPageToHomePage|CloseNowPageRefreshPrevPage|LoginAndToWebView)\\b.*");
        }
        if ("quanquan".equals(key)) { // also shown inline in the home feed, whose client takes only these
            return href.matches("ly://(OpenBookDetail|OpenWeiVedioDetail)\\b.*") || href.contains("newActivity=1");
        }
        return !PLAIN_PAGES.contains(key) || href.startsWith("http");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px;color:#333}"
                + "a{color:#e8553e;text-decoration:none}.bar{font-size:12px;color:#888}.item{display:flex;gap:10px;margin:8px 0;color:#333}"
                + ".item img{width:64px;height:64px;border-radius:6px}.item p{margin:2px 0;font-size:13px;color:#666}"
                + ".avatar{width:48px;height:48px;border-radius:24px}.btn{display:inline-block;padding:6px 14px;margin:4px 0;"
                + "background:#e8553e;color:#fff;border-radius:16px}.empty{color:#999}.links a{margin-right:10px}"
                + "table{width:100%;border-collapse:collapse}td,th{border-bottom:1px solid #eee;padding:6px;text-align:left}</style>"
                + "</head><body>" + body + "</body></html>";
    }

    /** The app commands every page offers. */
    private String links(String key, String title) {
        String share = "ly://OpenShare?url=" + enc(store.pageUrl(key)) + "&title=" + enc(title) + "&content=" + enc(title(key))
                + "&image=" + enc(store.url("qrcode.png")) + "&sharemsg=" + enc(key + ",2");
        return "<hr><p class=links><a href=\"ly://OpenVipBuy\">开通会员</a><a href=\"ly://OpenSignIn\">签到</a>"
                + "<a href=\"ly://OpenInvite\">邀请好友</a><a href=\"" + esc(share) + "\">分享</a>"
                + "<a href=\"" + esc(store.pageUrl("ranking_list") + "?newActivity=1") + "\">排行榜</a>"
                + "<a href=\"" + esc(store.pageUrl("help_center") + "?newActivity=1") + "\">帮助</a>"
                + "<a href=\"tel:10086\">客服</a><a href=\"ly://CloseNow\">关闭</a></p>";
    }

    private String order(Store.Order o) {
        if (o == null) {
            return "<p class=empty>订单不存在</p>";
        }
        if (o.paid) {
            return orderTable(o) + "<p class=status>已支付</p><p><a class=btn href=\"ly://CloseNowPageRefreshPrevPage\">返回</a></p>";
        }
        String result = store.pageUrl("pay_result") + "?orderNum=" + o.orderNum;
        String wx = "ly://Wxpay?appid=wxstub&package=" + enc("Sign=WXPay") + "&noncestr=" + o.orderNum.hashCode()
                + "&partnerid=stub&prepayid=" + o.orderNum + "&timestamp=" + o.addTime.replaceAll("\\D", "")
                + "&sign=stub&success_url=" + enc(result) + "&iu=" + enc(result + "&cancel=1");
        String ali = "ly://Alipay?out_trade_no=" + o.orderNum + "&total_amount=" + Store.money(o.amount) + "&subject="
                + enc(o.content) + "&success_url=" + enc(result) + "&iu=" + enc(result + "&cancel=1");
        return orderTable(o) + "<p class=status>待支付</p><p><a class=btn href=\"" + esc(wx) + "\">微信支付</a> <a class=btn href=\""
                + esc(ali) + "\">支付宝支付</a></p><p><a href=\"ly://CloseNowPageRefreshPrevPage\">稍后支付</a></p>";
    }

    private static String orderTable(Store.Order o) {
        return "<table><tr><td>订单号</td><td>" + esc(o.orderNum) + "</td></tr><tr><td>内容</td><td>" + esc(o.content)
                + "</td></tr><tr><td>金额</td><td>￥" + Store.money(o.amount) + "</td></tr><tr><td>下单时间</td><td>"
                + esc(o.addTime) + "</td></tr><tr><td>状态</td><td>" + (o.paid ? "已支付 " + esc(o.paidTime) : "未支付") + "</td></tr></table>";
    }

    private String books(List<Store.Book> list) {
        StringBuilder sb = new StringBuilder("<div class=list>");
        for (Store.Book b : list) {
            sb.append(item("ly://OpenBookDetail?id=" + b.id, store.url(b.image), b.name, b.intro,
                    "播放 " + b.playNum + (b.price > 0 ? " · ￥" + Store.money(b.price) : " · 免费")));
        }
        return sb.append("</div>").toString();
    }

    private String videos(List<Store.Video> list) {
        StringBuilder sb = new StringBuilder("<div class=list>");
        for (Store.Video v : list) {
            Store.User owner = store.users.get(v.userId);
            sb.append(item("ly://OpenWeiVedioDetail?id=" + v.id, store.url(v.image), v.intro,
                    owner == null ? "" : owner.nickName, "赞 " + (v.likeNum + v.likers.size())));
        }
        return sb.append("</div>").toString();
    }

    private static String item(String href, String image, String name, String text, String small) {
        return "<a class=item href=\"" + esc(href) + "\"><img src=\"" + esc(image) + "\"><div><b>" + esc(name) + "</b><p>"
                + esc(text) + "</p><small>" + esc(small) + "</small></div></a>";
    }

    private List<Store.Book> hot(int n) {
        return store.books.values().stream().sorted((a, b) -> b.playNum - a.playNum).limit(n).collect(Collectors.toList());
    }

    private String title(String key) {
        return store.pageTitle(key);
    }

    private String text(String key) {
        Store.PageInfo info = store.seed.pages.get(key);
        return info == null || info.text.isEmpty() ? "" : "<p>" + esc(info.text).replace("\n", "<br>") + "</p>";
    }

    private static String sep(Object url) {
        return String.valueOf(url).contains("?") ? "&" : "?";
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
