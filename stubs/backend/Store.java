// Replacement for the app's backend (a stand-in in stubs/, not the real server): its data and logic.
// State lives in memory, loaded from seed.json at start; every /api/<key> endpoint is a method here
// that reads or changes that state. The JSON keys are the PascalCase names the app's beans read
// (shared/notes/api.md §2). All public entry points run under this object's lock.
package backend;

import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ORDER_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final int PAGE_SIZE = 10;
    /** CustromWebView pages: they get the login cookie only on hosts under .bookapp.example (api.md §4.2). */
    static final Set<String> BOOK_HOST_PAGES = Set.of("pay_balance", "signin_rule_url", "recharge");

    /** An app-level failure: sent as HTTP 200 with {code, msg}. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ------------------------------------------------------------------ data model (seed.json shape)

    static final class User {
        String id, mobile, password, nickName, avatar, mood = "", email = "", vipEndTime = "", pid = "", addTime, diyImage = "";
        double balance, readingCoin;
        int points;
    }

    static final class Category {
        String id, name, title = "";
    }

    static final class Author {
        String id, name, title = "", intro = "", image, addTime;
    }

    static final class Book {
        String id, name, intro = "", categoryId, authorIds = "", keyWords = "", image, image3, audio, content = "",
                conclusion = "", worth = "", receive = "", recommendWords = "", mindMapping = "", bookVipTitle = "",
                vipFree = "0", addTime;
        double price;
        int audioSeconds = 3, playNum, likeNum, collectionNum, hasTopic;
        Set<String> likers = new LinkedHashSet<>();
        Map<String, String> collectors = new LinkedHashMap<>();   // userId → time
    }

    static final class Video {
        String id, userId, image, vedio, intro = "", des = "", remark = "", status = "1", addTime;
        int likeNum, viewNum, shareNum;
        Set<String> likers = new LinkedHashSet<>();
    }

    static final class Comment {
        String id, targetId, userId, parentId = "0", content, addTime;
        int likeNum, isTop;
        Set<String> likers = new LinkedHashSet<>();
    }

    static final class VipPlan {
        String id, name, bookVipTitle = "", isDefault = "0", directAmount = "0", indirectAmount = "0", addTime = "";
        int vipDay, price, sort;
    }

    static final class Tab {
        String name, icon, iconSelected, page = "";
    }

    static final class Link {
        String page, image;
    }

    static final class Section {
        int id, count;
        String name, title = "", more = "section", source = "books", categoryId = "", sort = "", filter = "";
        List<Link> links = new ArrayList<>();
    }

    static final class Promote {
        String guide = "", qrcode = "qrcode.png";
        List<String> bgImages = new ArrayList<>(), images = new ArrayList<>();
        List<Map<String, String>> words = new ArrayList<>();
    }

    static final class PageInfo {
        String title, text = "";
    }

    static final class Follow {
        String from, to;
    }

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Author> authors = new ArrayList<>();
        List<Book> books = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        List<Comment> bookComments = new ArrayList<>(), videoComments = new ArrayList<>();
        List<Follow> follows = new ArrayList<>();
        List<VipPlan> vipPlans = new ArrayList<>();
        List<Tab> tabs = new ArrayList<>();
        List<Section> sections = new ArrayList<>();
        Promote promote = new Promote();
        Map<String, PageInfo> pages = new LinkedHashMap<>();
    }

    static final class History {
        String id, userId, bookId, schedule, over, updateTime;
        long seq;
    }

    static final class Order {
        String orderNum, userId, kind, targetId, content, addTime, paidTime = "";
        double amount;
        boolean paid;
    }

    static final class Points {
        String id, userId, type, content, addTime;
        int integral;
    }

    private static final class Sms {
        String code;
        LocalDateTime expires;
    }

    // ------------------------------------------------------------------ state

    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Author> authors = new LinkedHashMap<>();
    final Map<String, Book> books = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, Comment> bookComments = new LinkedHashMap<>();
    final Map<String, Comment> videoComments = new LinkedHashMap<>();
    final Map<String, Set<String>> following = new HashMap<>();     // userId → followed userIds
    final Map<String, VipPlan> vipPlans = new LinkedHashMap<>();
    final List<History> history = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Set<String> purchases = new LinkedHashSet<>();            // userId + "/" + bookId
    final List<Points> points = new ArrayList<>();
    final Map<String, TreeSet<LocalDate>> signIns = new HashMap<>();
    final List<String[]> shares = new ArrayList<>();                 // {userId, sharemsg, time}
    final Map<String, String> sessions = new HashMap<>();           // token → userId
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Function<BackendServer.Params, Object>> api = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Media media;
    private Clock clock = Clock.systemDefaultZone();
    private long seq = 1000;
    private String base = "";
    private String bookBase = "";

    Store(Seed seed, Media media) {
        this.seed = seed;
        this.media = media;
        seed.users.forEach(u -> users.put(u.id, u));
        seed.categories.forEach(c -> categories.put(c.id, c));
        seed.authors.forEach(a -> authors.put(a.id, a));
        seed.books.forEach(b -> books.put(b.id, b));
        seed.videos.forEach(v -> videos.put(v.id, v));
        seed.bookComments.forEach(c -> bookComments.put(c.id, c));
        seed.videoComments.forEach(c -> videoComments.put(c.id, c));
        seed.vipPlans.forEach(p -> vipPlans.put(p.id, p));
        seed.follows.forEach(f -> following.computeIfAbsent(f.from, k -> new LinkedHashSet<>()).add(f.to));
        for (User u : users.values()) {
            if (u.points > 0) {
                points.add(newPoints(u.id, "1", "新用户奖励", u.points, u.addTime));
            }
            media.ensure(u.avatar);
        }
        authors.values().forEach(a -> media.ensure(a.image));
        books.values().forEach(b -> {
            media.ensure(b.image);
            media.ensure(b.image3);
            media.ensure(b.audio);
        });
        videos.values().forEach(v -> {
            media.ensure(v.image);
            media.ensure(v.vedio);
        });
        seed.tabs.forEach(t -> {
            media.ensure(t.icon);
            media.ensure(t.iconSelected);
        });
        seed.sections.forEach(s -> s.links.forEach(l -> media.ensure(l.image)));
        seed.promote.bgImages.forEach(media::ensure);
        seed.promote.images.forEach(media::ensure);
        media.ensure(seed.promote.qrcode);
        media.ensure("avatar-default.png");
        media.ensure("video-cover-default.png");
        media.ensure("app.apk");
        registerEndpoints();
    }

    synchronized void setUrls(String base, String bookBase) {
        this.base = base;
        this.bookBase = bookBase;
    }

    synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    synchronized boolean hasEndpoint(String key) {
        return api.containsKey(key);
    }

    synchronized Object call(String key, BackendServer.Params p) {
        Function<BackendServer.Params, Object> f = api.get(key);
        if (f == null) {
            throw new ApiException(404, "接口未实现：" + key);
        }
        return f.apply(p);
    }

    private void registerEndpoints() {
        api.put("common_headericon", p -> tabs());
        api.put("homev2", p -> homev2());
        api.put("home", p -> home());
        api.put("book_detail", this::bookDetail);
        api.put("book_collection", this::bookCollection);
        api.put("book_like", this::bookLike);
        api.put("book_play", this::bookPlay);
        api.put("book_order", this::bookOrder);
        api.put("book_list", this::bookList);
        api.put("recommend_book_list", this::recommendBookList);
        api.put("author_list", this::authorList);
        api.put("book_category", p -> categories.values().stream().map(c -> m("Id", c.id, "Name", c.name, "Title", c.title,
                "BookNum", String.valueOf(books.values().stream().filter(b -> c.id.equals(b.categoryId)).count())))
                .collect(Collectors.toList()));
        api.put("book_comment_list", this::bookCommentList);
        api.put("book_comment", this::bookComment);
        api.put("book_comment_delete", this::bookCommentDelete);
        api.put("book_comment_like", p -> commentLike(p, bookComments));
        api.put("member_book_comment_list", this::memberBookCommentList);
        api.put("book_play_list", this::bookPlayList);
        api.put("book_play_delete", this::bookPlayDelete);
        api.put("book_play_clear", this::bookPlayClear);
        api.put("password_login", this::passwordLogin);
        api.put("sms_code", this::smsCode);
        api.put("sms_login", this::smsLogin);
        api.put("reset_password", this::resetPassword);
        api.put("logout", this::logout);
        api.put("member_index", this::memberIndex);
        api.put("member_signin", this::memberSignin);
        api.put("member_signin_info", this::memberSigninInfo);
        api.put("member_integral_detail", this::memberIntegralDetail);
        api.put("member_book_collection_list", this::memberBookCollectionList);
        api.put("member_balance_detail", this::memberBalanceDetail);
        api.put("member_invite_user_list", this::memberInviteUserList);
        api.put("member_promote_image_list", this::memberPromoteImageList);
        api.put("buy_vip_info", this::buyVipInfo);
        api.put("book_vip_order", this::bookVipOrder);
        api.put("book_order_list", p -> ordersOf(auth(p)).stream().map(this::orderRow).collect(Collectors.toList()));
        api.put("index_vedio_list", this::indexVedioList);
        api.put("vedio_detail", this::vedioDetail);
        api.put("vedio_like", this::vedioLike);
        api.put("vedio_comment_list", this::vedioCommentList);
        api.put("vedio_comment_detail", this::vedioCommentDetail);
        api.put("vedio_comment", this::vedioComment);
        api.put("vedio_comment_like", p -> commentLike(p, videoComments));
        api.put("vedio_add", this::vedioAdd);
        api.put("vedio_delete", this::vedioDelete);
        api.put("vedio_user_home", this::vedioUserHome);
        api.put("user_follow", this::userFollow);
        api.put("user_vedio_list", this::userVedioList);
        api.put("share_notice", this::shareNotice);
        for (String pay : List.of("wxpay_book_order", "wxpay_vip_order", "alipay_book_order", "alipay_vip_order")) {
            api.put(pay, p -> {
                auth(p);
                throw new ApiException(1, "支付通道未开通：订单保持未支付");
            });
        }
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return map;
    }

    static ApiException fail(String msg) {
        return new ApiException(1, msg);
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    String ts() {
        return now().format(TIME);
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    /** URL of a media file name (names already holding a URL are kept). */
    String url(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.contains("://") ? name : base + "/media/" + name;
    }

    String pageUrl(String key) {
        return (BOOK_HOST_PAGES.contains(key) ? bookBase : base) + "/web/" + key;
    }

    String apiUrl(String key) {
        return base + "/api/" + key;
    }

    /** Replaces {media} and {base} in seed HTML. */
    private String expand(String html) {
        return html == null ? "" : html.replace("{media}", base + "/media").replace("{base}", base);
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    private static int toInt(String s, int def) {
        try {
            return s == null || s.trim().isEmpty() ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The logged-in user, or a failure the screen toasts. */
    User auth(BackendServer.Params p) {
        String token = p.str("loginToken");
        if (token.isEmpty()) {
            throw new ApiException(401, "请先登录");
        }
        User u = userByToken(token);
        if (u == null) {
            throw new ApiException(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The logged-in user if a valid token came, else null (guests). */
    User viewer(BackendServer.Params p) {
        return userByToken(p.str("loginToken"));
    }

    User userByToken(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    boolean isVip(User u) {
        if (u == null || u.vipEndTime == null || u.vipEndTime.isEmpty()) {
            return false;
        }
        return LocalDateTime.parse(u.vipEndTime, TIME).isAfter(now());
    }

    private Book book(String id) {
        Book b = books.get(id);
        if (b == null) {
            throw fail("书籍不存在");
        }
        return b;
    }

    private Video video(String id) {
        Video v = videos.get(id);
        if (v == null || !"1".equals(v.status)) {
            throw fail("视频不存在或已删除");
        }
        return v;
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    /** {Page, Total, MaxPage, DataList} of one page (1-based, 10 a page). */
    private <T> Map<String, Object> paged(List<T> all, int page, Function<T, Object> fn) {
        int p = Math.max(1, page);
        int maxPage = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        List<Object> rows = all.stream().skip((long) (p - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(fn).collect(Collectors.toList());
        return m("Page", p, "Total", String.valueOf(all.size()), "MaxPage", maxPage, "DataList", rows);
    }

    private String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private Points newPoints(String userId, String type, String content, int integral, String time) {
        Points r = new Points();
        r.id = nextId();
        r.userId = userId;
        r.type = type;
        r.content = content;
        r.integral = integral;
        r.addTime = time;
        return r;
    }

    private void award(User u, int integral, String content) {
        u.points += integral;
        points.add(newPoints(u.id, "1", content, integral, ts()));
    }

    // ------------------------------------------------------------------ JSON shapes

    Map<String, Object> bookItem(Book b) {
        return m("Id", b.id, "Name", b.name, "Image", url(b.image), "Intro", b.intro, "PlayNum", String.valueOf(b.playNum),
                "CategoryId", b.categoryId, "Tag", "", "Price", money(b.price), "AddTime", b.addTime);
    }

    private Map<String, Object> bookFull(Book b) {
        return m("Id", b.id, "Name", b.name, "CategoryId", b.categoryId, "KeyWords", b.keyWords, "Image", url(b.image),
                "Intro", b.intro, "AuthorIds", b.authorIds, "AceIds", "", "Price", money(b.price), "VipFree", b.vipFree,
                "Status", "1", "Sort", "0", "Isvalid", "1", "AddTime", b.addTime, "UpdateTime", b.addTime,
                "PlayNum", String.valueOf(b.playNum), "CollectionNum", String.valueOf(collectionNum(b)),
                "LikeNum", String.valueOf(b.likeNum + b.likers.size()), "CommentNum", String.valueOf(commentNum(b)),
                "TopicNum", String.valueOf(b.hasTopic));
    }

    int collectionNum(Book b) {
        return b.collectionNum + b.collectors.size();
    }

    int commentNum(Book b) {
        return (int) bookComments.values().stream().filter(c -> c.targetId.equals(b.id)).count();
    }

    List<Author> authorsOf(Book b) {
        List<Author> list = new ArrayList<>();
        for (String id : b.authorIds.split(",")) {
            Author a = authors.get(id.trim());
            if (a != null) {
                list.add(a);
            }
        }
        return list;
    }

    boolean needBuy(Book b, User u) {
        if (b.price <= 0) {
            return false;
        }
        if (u == null) {
            return true;
        }
        return !purchases.contains(u.id + "/" + b.id) && !("1".equals(b.vipFree) && isVip(u));
    }

    Map<String, Object> videoItem(Video v, User viewer) {
        User owner = users.get(v.userId);
        return m("Id", v.id, "UserId", v.userId, "Image", url(v.image), "Vedio", url(v.vedio), "Intro", v.intro,
                "Status", v.status, "Remark", v.remark, "Isvalid", "1", "AddTime", v.addTime, "UpdateTime", v.addTime,
                "NickName", owner == null ? "" : owner.nickName, "AvatarUrl", owner == null ? "" : url(owner.avatar),
                "LikeNum", String.valueOf(v.likeNum + v.likers.size()),
                "CommentNum", String.valueOf(videoComments.values().stream().filter(c -> c.targetId.equals(v.id)).count()),
                "Liked", viewer != null && v.likers.contains(viewer.id) ? 1 : 0,
                "WebUrl", pageUrl("vedio_share") + "?id=" + v.id, "Des", v.des.isEmpty() ? v.intro : v.des,
                "ViewNum", String.valueOf(v.viewNum), "ShareNum", String.valueOf(v.shareNum));
    }

    List<Video> visibleVideos() {
        List<Video> list = videos.values().stream().filter(v -> "1".equals(v.status)).collect(Collectors.toList());
        list.sort(Comparator.comparing((Video v) -> v.addTime).thenComparing(v -> Long.parseLong(v.id)).reversed());
        return list;
    }

    private Map<String, Object> commentItem(Comment c, User viewer, Map<String, Comment> all) {
        User u = users.get(c.userId);
        long replies = all.values().stream().filter(r -> c.id.equals(r.parentId)).count();
        Map<String, Object> row = m("Id", c.id, "UserId", toInt(c.userId, 0), "Content", c.content, "FromId", c.parentId,
                "LikeNum", String.valueOf(c.likeNum + c.likers.size()), "ReplyNum", String.valueOf(replies),
                "AddTime", c.addTime, "NickName", u == null ? "" : u.nickName, "AvatarUrl", u == null ? "" : url(u.avatar),
                "IsSelf", viewer != null && viewer.id.equals(c.userId) ? 1 : 0,
                "IsLike", viewer != null && c.likers.contains(viewer.id) ? 1 : 0);
        Comment parent = all.get(c.parentId);
        User pu = parent == null ? null : users.get(parent.userId);
        row.put("ReplyNickName", pu == null ? "" : pu.nickName);
        return row;
    }

    /** Comments newest first. */
    private List<Comment> comments(Map<String, Comment> all, Predicate<Comment> filter) {
        List<Comment> list = all.values().stream().filter(filter).collect(Collectors.toList());
        list.sort(Comparator.comparing((Comment c) -> c.addTime).thenComparing(c -> Long.parseLong(c.id)).reversed());
        return list;
    }

    // ------------------------------------------------------------------ home

    private List<Object> tabs() {
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (Tab t : seed.tabs) {
            String link = t.page.isEmpty() ? "" : pageUrl(t.page);
            list.add(m("Id", String.valueOf(++i), "Name", t.name, "AndroidImg", url(t.icon), "AndroidImgSelected", url(t.iconSelected),
                    "LinkUrl", link, "name", t.name, "androidImg", url(t.icon), "androidImgSelected", url(t.iconSelected),
                    "linkUrl", link));
        }
        return list;
    }

    /** The feed: the sections with their items computed from the books, videos and authors. */
    private List<Object> homev2() {
        List<Object> list = new ArrayList<>();
        for (Section s : seed.sections) {
            String more = s.more.isEmpty() ? "" : "section".equals(s.more) ? pageUrl("section") + "?id=" + s.id : pageUrl(s.more);
            list.add(m("Id", String.valueOf(s.id), "Name", s.name, "Title", s.title, "MoreLink", more, "DataList", sectionItems(s)));
        }
        return list;
    }

    Section section(int id) {
        return seed.sections.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    List<Map<String, Object>> sectionItems(Section s) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Link l : s.links) {
            items.add(m("Image", url(l.image), "RelatedId", "", "Type", "3", "UseType", "2", "LinkUrl", pageUrl(l.page),
                    "Info", pageTitle(l.page), "Name", pageTitle(l.page), "Title", ""));
        }
        int want = Math.max(s.count, items.size());
        if ("videos".equals(s.source)) {
            for (Video v : visibleVideos()) {
                if (items.size() >= want) {
                    break;
                }
                items.add(m("Image", url(v.image), "RelatedId", v.id, "Type", "2", "UseType", "1", "LinkUrl", "",
                        "Info", v.intro, "Name", v.intro, "Title", ""));
            }
        } else if ("authors".equals(s.source)) {
            for (Author a : authors.values()) {
                if (items.size() >= want) {
                    break;
                }
                items.add(m("Image", url(a.image), "RelatedId", a.id, "Type", "3", "UseType", "1",
                        "LinkUrl", pageUrl("author") + "?id=" + a.id, "Info", a.title, "Name", a.name, "Title", a.title));
            }
        } else if ("books".equals(s.source)) {
            for (Book b : sectionBooks(s, want - items.size())) {
                items.add(m("Image", url(b.image), "RelatedId", b.id, "Type", "1", "UseType", "1", "LinkUrl", "",
                        "Info", b.intro, "Name", b.name, "Title", b.intro));
            }
        }
        return items;
    }

    /** The section's matching books first, then other books, so a section always gets `count` items. */
    private List<Book> sectionBooks(Section s, int count) {
        Comparator<Book> order = "new".equals(s.sort) ? Comparator.comparing((Book b) -> b.addTime).reversed()
                : "hot".equals(s.sort) ? Comparator.comparingInt((Book b) -> b.playNum).reversed()
                : Comparator.comparingInt((Book b) -> toInt(b.id, 0));
        Predicate<Book> match = b -> (s.categoryId.isEmpty() || s.categoryId.equals(b.categoryId))
                && (!"vip".equals(s.filter) || "1".equals(b.vipFree)) && (!"free".equals(s.filter) || b.price <= 0);
        List<Book> first = books.values().stream().filter(match).sorted(order).collect(Collectors.toList());
        List<Book> rest = books.values().stream().filter(match.negate()).sorted(order).collect(Collectors.toList());
        first.addAll(rest);
        return first.subList(0, Math.min(count, first.size()));
    }

    String pageTitle(String key) {
        PageInfo info = seed.pages.get(key);
        return info == null ? key : info.title;
    }

    /** The old home screen (HomeIndexInfoBean), built from the same data. */
    private Map<String, Object> home() {
        Function<Map<String, Object>, Object> banner = i -> m("Type", i.get("Type"), "Id", i.get("RelatedId"),
                "LinkUrl", i.get("LinkUrl"), "Image", i.get("Image"));
        List<Category> cats = new ArrayList<>(categories.values());
        Category c1 = cats.get(0);
        Category c2 = cats.size() > 1 ? cats.get(1) : c1;
        Function<Book, Object> small = b -> m("Id", b.id, "Name", b.name, "Image", url(b.image), "Intro", b.intro,
                "PlayNum", String.valueOf(b.playNum));
        List<Book> newest = books.values().stream().sorted(Comparator.comparing((Book b) -> b.addTime).reversed())
                .limit(6).collect(Collectors.toList());
        List<Object> newRows = new ArrayList<>();
        for (int i = 0; i < newest.size(); i += 3) {
            newRows.add(newest.subList(i, Math.min(i + 3, newest.size())).stream().map(small).collect(Collectors.toList()));
        }
        return m("CarouselList", sectionItems(section(35)).stream().map(banner).collect(Collectors.toList()),
                "BannerList", sectionItems(section(121)).stream().map(banner).collect(Collectors.toList()),
                "ThirdAdList", sectionItems(section(36)).stream().map(banner).collect(Collectors.toList()),
                "FirstRecommendBookList", m("Id", c1.id, "Name", c1.name, "Title", c1.title, "BookList",
                        books.values().stream().filter(b -> c1.id.equals(b.categoryId)).map(small).collect(Collectors.toList())),
                "SecondRecommendBookList", m("Id", c2.id, "Name", c2.name, "Title", c2.title),
                "FreeBookList", m("Title", "免费畅听", "DataList",
                        books.values().stream().filter(b -> b.price <= 0).map(small).collect(Collectors.toList())),
                "NewBookList", m("Title", "新书速听", "DataList", newRows),
                "CategoryBookList", cats.stream().map(c -> m("Id", c.id, "Name", c.name, "Title", c.title)).collect(Collectors.toList()),
                "AuthorlList", m("Title", "大咖解读", "DataList", authors.values().stream()
                        .map(a -> m("Id", a.id, "Name", a.name, "Image", url(a.image), "Title", a.title, "Intro", a.intro))
                        .collect(Collectors.toList())));
    }

    // ------------------------------------------------------------------ books

    private Map<String, Object> bookDetail(BackendServer.Params p) {
        Book b = book(p.str("id"));
        User u = viewer(p);
        History h = u == null ? null : historyOf(u.id, b.id);
        boolean vip = isVip(u);
        List<Object> authorList = authorsOf(b).stream().map(a -> m("Name", a.name, "Intro", a.intro, "AuthorTitle", a.title,
                "Image", url(a.image))).collect(Collectors.toList());
        return m("Id", b.id, "Name", b.name, "Image", url(b.image), "Image3", url(b.image3), "AuthorIds", b.authorIds,
                "AddTime", b.addTime, "Price", b.price, "PlayNum", String.valueOf(b.playNum),
                "CollectionNum", String.valueOf(collectionNum(b)), "LikeNum", String.valueOf(b.likeNum + b.likers.size()),
                "CommentNum", String.valueOf(commentNum(b)), "ShareImage", url(b.image),
                "Schedule", h == null ? 0 : toInt(h.schedule, 0), "ShowType", 0, "VipFree", b.vipFree,
                "IsLogin", u == null ? 0 : 1, "IsVip", vip ? 1 : 0, "NeedBuy", needBuy(b, u) ? 1 : 0,
                "IsLike", u != null && b.likers.contains(u.id) ? 1 : 0,
                "IsCollection", u != null && b.collectors.containsKey(u.id) ? 1 : 0,
                "HasTopic", b.hasTopic, "MindMapping", b.mindMapping, "BookVipTitle", b.bookVipTitle,
                "FullListenTips", needBuy(b, u) ? "购买后可收听完整内容" : "",
                "VipButtonType", vip ? 0 : 1, "VipButtonTitle", vip ? "会员有效期至 " + u.vipEndTime : "开通会员",
                "VipButtonText", vip ? "已开通" : "立即开通", "VipButtonContent", vip ? "" : "会员免费听全部会员书籍",
                "Conclusion", b.conclusion, "Content", expand(b.content), "Audio", url(b.audio),
                "Directory", "", "SelectFragment", "", "Think", "", "Worth", b.worth, "RecommendWords", b.recommendWords,
                "Receive", b.receive, "Status", "1", "Isvalid", "1", "AuthorList", authorList,
                "AudioTime", audioTime(b));
    }

    static String audioTime(Book b) {
        return String.format("%02d:%02d", b.audioSeconds / 60, b.audioSeconds % 60);
    }

    private Map<String, Object> bookCollection(BackendServer.Params p) {
        User u = auth(p);
        Book b = book(p.str("id"));
        if ("1".equals(p.str("type"))) {
            b.collectors.putIfAbsent(u.id, ts());
        } else {
            b.collectors.remove(u.id);
        }
        return m("IsCollection", b.collectors.containsKey(u.id) ? 1 : 0, "CollectionNum", String.valueOf(collectionNum(b)));
    }

    private Map<String, Object> bookLike(BackendServer.Params p) {
        User u = auth(p);
        Book b = book(p.str("id"));
        if ("1".equals(p.str("type"))) {
            b.likers.add(u.id);
        } else {
            b.likers.remove(u.id);
        }
        return m("IsLike", b.likers.contains(u.id) ? 1 : 0, "LikeNum", String.valueOf(b.likeNum + b.likers.size()));
    }

    private History historyOf(String userId, String bookId) {
        return history.stream().filter(h -> h.userId.equals(userId) && h.bookId.equals(bookId)).findFirst().orElse(null);
    }

    private Map<String, Object> bookPlay(BackendServer.Params p) {
        Book b = book(p.str("id"));
        User u = viewer(p);
        if (!p.str("loginToken").isEmpty() && u == null) {
            throw new ApiException(401, "登录已失效，请重新登录");
        }
        b.playNum++;
        if (u == null) {
            return m("PlayNum", String.valueOf(b.playNum));
        }
        History h = historyOf(u.id, b.id);
        if (h == null) {
            h = new History();
            h.id = nextId();
            h.userId = u.id;
            h.bookId = b.id;
            history.add(h);
        }
        h.schedule = String.valueOf(toInt(p.str("schedule"), 0));
        h.over = "1".equals(p.str("over")) ? "1" : "2";
        h.updateTime = ts();
        h.seq = ++seq;
        return m("Id", h.id, "PlayNum", String.valueOf(b.playNum));
    }

    private Map<String, Object> bookOrder(BackendServer.Params p) {
        User u = auth(p);
        Book b = book(p.str("id"));
        if (!needBuy(b, u)) {
            throw fail(b.price <= 0 ? "本书免费，无需购买" : "您已拥有本书，无需重复购买");
        }
        return m("OrderNum", unpaidOrder(u, "book", b.id, b.price, "购买《" + b.name + "》").orderNum);
    }

    /** The user's unpaid order for that item, or a new one. */
    Order unpaidOrder(User u, String kind, String targetId, double amount, String content) {
        for (Order o : orders.values()) {
            if (!o.paid && o.userId.equals(u.id) && o.kind.equals(kind) && o.targetId.equals(targetId) && o.amount == amount) {
                return o;
            }
        }
        Order o = new Order();
        o.orderNum = Character.toUpperCase(kind.charAt(0)) + now().format(ORDER_TIME) + (++seq);
        o.userId = u.id;
        o.kind = kind;
        o.targetId = targetId;
        o.amount = amount;
        o.content = content;
        o.addTime = ts();
        orders.put(o.orderNum, o);
        return o;
    }

    /** Search by name: exact matches when a book has exactly that name, else name/intro/keyword/author contains. */
    List<Book> searchBooks(String name) {
        String q = name.trim();
        List<Book> exact = books.values().stream().filter(b -> b.name.equals(q)).collect(Collectors.toList());
        if (!exact.isEmpty() || q.isEmpty()) {
            return q.isEmpty() ? new ArrayList<>(books.values()) : exact;
        }
        String lq = q.toLowerCase(Locale.ROOT);
        return books.values().stream().filter(b -> b.name.toLowerCase(Locale.ROOT).contains(lq)
                || b.intro.toLowerCase(Locale.ROOT).contains(lq) || b.keyWords.toLowerCase(Locale.ROOT).contains(lq)
                || authorsOf(b).stream().anyMatch(a -> a.name.toLowerCase(Locale.ROOT).contains(lq)))
                .collect(Collectors.toList());
    }

    private Map<String, Object> bookList(BackendServer.Params p) {
        List<Book> list;
        if (p.has("name")) {
            list = searchBooks(p.str("name"));
        } else {
            String cat = p.str("categoryId");
            String author = p.str("authorId");
            list = books.values().stream().filter(b -> cat.isEmpty() || cat.equals(b.categoryId))
                    .filter(b -> author.isEmpty() || authorsOf(b).stream().anyMatch(a -> a.id.equals(author)))
                    .collect(Collectors.toList());
        }
        User u = viewer(p);
        int read = toInt(p.str("read"), 0);
        if (u != null && read != 0) {
            list = list.stream().filter(b -> (historyOf(u.id, b.id) != null) == (read == 1)).collect(Collectors.toList());
        }
        switch (p.str("sort")) {
            case "1":
                list.sort(Comparator.comparing((Book b) -> b.addTime));
                break;
            case "2":
                list.sort(Comparator.comparing((Book b) -> b.addTime).reversed());
                break;
            case "3":
                list.sort(Comparator.comparingInt((Book b) -> b.playNum).reversed());
                break;
            default:
                break;
        }
        return paged(list, toInt(p.str("page"), 1), this::bookItem);
    }

    private Map<String, Object> recommendBookList(BackendServer.Params p) {
        String cat = p.str("categoryId");
        List<Book> list = books.values().stream().filter(b -> cat.isEmpty() || cat.equals(b.categoryId))
                .sorted(Comparator.comparingInt((Book b) -> b.playNum + b.likers.size() * 10).reversed())
                .collect(Collectors.toList());
        return paged(list, toInt(p.str("page"), 1), this::bookItem);
    }

    private Map<String, Object> authorList(BackendServer.Params p) {
        List<Author> list = new ArrayList<>(authors.values());
        Function<Author, Integer> heat = a -> books.values().stream()
                .filter(b -> authorsOf(b).contains(a)).mapToInt(b -> b.playNum).sum();
        switch (p.str("sort")) {
            case "1":
                list.sort(Comparator.comparing((Author a) -> a.addTime));
                break;
            case "2":
                list.sort(Comparator.comparing((Author a) -> a.addTime).reversed());
                break;
            case "3":
                list.sort(Comparator.comparing(heat).reversed());
                break;
            default:
                break;
        }
        return paged(list, toInt(p.str("page"), 1), a -> m("Id", a.id, "Name", a.name, "Image", url(a.image),
                "Intro", a.intro, "Title", a.title, "AddTime", a.addTime, "PlayNum", String.valueOf(heat.apply(a)),
                "BookNum", String.valueOf(books.values().stream().filter(b -> authorsOf(b).contains(a)).count())));
    }

    // ------------------------------------------------------------------ book comments

    private Map<String, Object> bookCommentList(BackendServer.Params p) {
        Book b = book(p.str("bookId"));
        User u = viewer(p);
        List<Comment> top = comments(bookComments, c -> c.targetId.equals(b.id) && "0".equals(c.parentId));
        Map<String, Object> page = paged(top, toInt(p.str("page"), 1), c -> commentItem(c, u, bookComments));
        page.put("TopList", top.stream().filter(c -> c.isTop == 1).map(c -> commentItem(c, u, bookComments))
                .collect(Collectors.toList()));
        return page;
    }

    private Map<String, Object> bookComment(BackendServer.Params p) {
        User u = auth(p);
        Book b = book(p.str("bookId"));
        String content = p.str("content").trim();
        if (content.isEmpty()) {
            throw fail("请输入评论内容");
        }
        String parent = p.str("commentId").isEmpty() ? "0" : p.str("commentId");
        if (!"0".equals(parent) && (!bookComments.containsKey(parent) || !bookComments.get(parent).targetId.equals(b.id))) {
            throw fail("回复的评论不存在");
        }
        Comment c = newComment(b.id, u, parent, content);
        bookComments.put(c.id, c);
        return m("Id", c.id, "CommentNum", String.valueOf(commentNum(b)));
    }

    private Comment newComment(String targetId, User u, String parent, String content) {
        Comment c = new Comment();
        c.id = nextId();
        c.targetId = targetId;
        c.userId = u.id;
        c.parentId = parent;
        c.content = content;
        c.addTime = ts();
        return c;
    }

    private Map<String, Object> bookCommentDelete(BackendServer.Params p) {
        User u = auth(p);
        Comment c = bookComments.get(p.str("commentId"));
        if (c == null) {
            throw fail("评论不存在或已删除");
        }
        if (!c.userId.equals(u.id)) {
            throw fail("只能删除自己的评论");
        }
        bookComments.values().removeIf(r -> r.id.equals(c.id) || r.parentId.equals(c.id));
        return m();
    }

    private Map<String, Object> commentLike(BackendServer.Params p, Map<String, Comment> all) {
        User u = auth(p);
        Comment c = all.get(p.any("commentId", "id"));
        if (c == null) {
            throw fail("评论不存在或已删除");
        }
        if ("1".equals(p.str("type"))) {
            c.likers.add(u.id);
        } else {
            c.likers.remove(u.id);
        }
        return m("IsLike", c.likers.contains(u.id) ? 1 : 0, "LikeNum", String.valueOf(c.likeNum + c.likers.size()));
    }

    private Map<String, Object> memberBookCommentList(BackendServer.Params p) {
        User u = auth(p);
        List<Comment> mine = comments(bookComments, c -> c.userId.equals(u.id) && books.containsKey(c.targetId));
        Map<String, Object> page = paged(mine, toInt(p.str("page"), 1), c -> m(
                "Comment", m("Id", c.id, "BookId", c.targetId, "Content", c.content,
                        "LikeNum", String.valueOf(c.likeNum + c.likers.size()),
                        "ReplyNum", String.valueOf(bookComments.values().stream().filter(r -> c.id.equals(r.parentId)).count()),
                        "IsLike", c.likers.contains(u.id) ? 1 : 0, "AddTime", c.addTime),
                "Book", bookFull(books.get(c.targetId))));
        page.put("NickName", u.nickName);
        page.put("AvatarUrl", url(u.avatar));
        return page;
    }

    // ------------------------------------------------------------------ listening history

    private Map<String, Object> bookPlayList(BackendServer.Params p) {
        User u = auth(p);
        List<History> mine = history.stream().filter(h -> h.userId.equals(u.id) && books.containsKey(h.bookId))
                .sorted(Comparator.comparingLong((History h) -> h.seq).reversed()).collect(Collectors.toList());
        return paged(mine, toInt(p.str("page"), 1), h -> {
            Book b = books.get(h.bookId);
            Category c = categories.get(b.categoryId);
            return m("Id", h.id, "BookId", b.id, "BookName", b.name, "Name", b.name, "Intro", b.intro,
                    "CategoryName", c == null ? "" : c.name, "Image", url(b.image), "AudioTime", audioTime(b),
                    "UpdateTime", h.updateTime, "Schedule", h.schedule, "Over", h.over);
        });
    }

    private Map<String, Object> bookPlayDelete(BackendServer.Params p) {
        User u = auth(p);
        String id = p.str("id");
        if (!history.removeIf(h -> h.id.equals(id) && h.userId.equals(u.id))) {
            throw fail("记录不存在或已删除");
        }
        return m();
    }

    private Map<String, Object> bookPlayClear(BackendServer.Params p) {
        User u = auth(p);
        history.removeIf(h -> h.userId.equals(u.id));
        return m();
    }

    // ------------------------------------------------------------------ login

    private Map<String, Object> login(User u) {
        String token = token();
        sessions.put(token, u.id);
        return m("LoginToken", token, "NickName", u.nickName, "AvatarUrl", url(u.avatar));
    }

    private User userByMobile(String mobile) {
        return users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private Map<String, Object> passwordLogin(BackendServer.Params p) {
        String mobile = p.str("mobile").trim();
        String password = p.str("password").trim();
        if (mobile.isEmpty() || password.isEmpty()) {
            throw fail("请输入手机号和密码");
        }
        User u = userByMobile(mobile);
        if (u == null || u.password == null || u.password.isEmpty() || !u.password.equals(password)) {
            throw fail("手机号或密码错误");
        }
        return login(u);
    }

    private String mobileParam(BackendServer.Params p) {
        String mobile = p.str("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return mobile;
    }

    private Map<String, Object> smsCode(BackendServer.Params p) {
        String mobile = mobileParam(p);
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.expires = now().plusMinutes(10);
        sms.put(mobile, s);
        lastSms.put(mobile, s.code);
        System.out.println("[backend] SMS code for " + mobile + ": " + s.code);
        return m("Mobile", mobile, "ExpireSeconds", 600);
    }

    /** Checks and uses up the code sent to that mobile. */
    private void useSmsCode(String mobile, String code) {
        Sms s = sms.get(mobile);
        if (code.isEmpty()) {
            throw fail("请输入验证码");
        }
        if (s == null || !s.code.equals(code) || now().isAfter(s.expires)) {
            throw fail("验证码错误或已过期");
        }
        sms.remove(mobile);
    }

    private Map<String, Object> smsLogin(BackendServer.Params p) {
        String mobile = mobileParam(p);
        useSmsCode(mobile, p.str("code").trim());
        User u = userByMobile(mobile);
        if (u == null) {
            u = new User();
            u.id = nextId();
            u.mobile = mobile;
            u.password = "";
            u.nickName = "用户" + mobile.substring(7);
            u.avatar = "avatar-default.png";
            u.addTime = ts();
            String pid = p.str("pid");
            u.pid = users.containsKey(pid) ? pid : "";
            users.put(u.id, u);
        }
        return login(u);
    }

    private Map<String, Object> resetPassword(BackendServer.Params p) {
        String mobile = mobileParam(p);
        String password = p.str("password").trim();
        User u = userByMobile(mobile);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (password.length() < 6) {
            throw fail("密码至少6位");
        }
        useSmsCode(mobile, p.str("code").trim());
        u.password = password;
        return m();
    }

    private Map<String, Object> logout(BackendServer.Params p) {
        sessions.remove(p.str("loginToken"));
        return m();
    }

    // ------------------------------------------------------------------ member

    private boolean signedToday(User u) {
        TreeSet<LocalDate> days = signIns.get(u.id);
        return days != null && days.contains(now().toLocalDate());
    }

    /** Consecutive sign-in days ending today (or yesterday when not yet signed today). */
    private int streak(User u) {
        TreeSet<LocalDate> days = signIns.getOrDefault(u.id, new TreeSet<>());
        LocalDate d = now().toLocalDate();
        if (!days.contains(d)) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private static int signInPoints(int day) {
        return 5 * (((day - 1) % 7) + 1);
    }

    Map<String, Object> memberIndex(BackendServer.Params p) {
        return memberInfo(auth(p));
    }

    Map<String, Object> memberInfo(User u) {
        boolean vip = isVip(u);
        return m("No", String.valueOf(100000 + toInt(u.id, 0)), "NickName", u.nickName, "AvatarUrl", url(u.avatar),
                "Balance", u.balance, "ReadingCoin", u.readingCoin, "WithdrawMinAmount", 100,
                "WithdrawMinAmountTips", "满100元可提现", "IsVip", vip ? 1 : 0, "IsShowInvite", 1,
                "VipEndTime", vip ? u.vipEndTime : "", "VipButtonType", vip ? 0 : 1,
                "VipButtonTitle", vip ? "尊贵会员" : "开通会员", "VipButtonText", vip ? "续费" : "立即开通",
                "VipButtonContent", vip ? "会员有效期至 " + u.vipEndTime : "会员书籍免费听", "SignIn", signedToday(u) ? 1 : 0,
                "Integral", String.valueOf(u.points), "Mobile", u.mobile);
    }

    private Map<String, Object> memberSignin(BackendServer.Params p) {
        User u = auth(p);
        if (signedToday(u)) {
            throw fail("今日已签到");
        }
        signIns.computeIfAbsent(u.id, k -> new TreeSet<>()).add(now().toLocalDate());
        int day = streak(u);
        int got = signInPoints(day);
        award(u, got, "签到奖励（连续" + day + "天）");
        return m("Integral", String.valueOf(got), "SignInCount", String.valueOf(day), "TotalIntegral", String.valueOf(u.points));
    }

    private Map<String, Object> memberSigninInfo(BackendServer.Params p) {
        User u = auth(p);
        int s = streak(u);
        LocalDate last = signedToday(u) ? now().toLocalDate() : now().toLocalDate().minusDays(1);
        LocalDate start = s == 0 ? now().toLocalDate() : last.minusDays((s - 1) % 7);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            days.add(m("Date", d.toString(), "Integral", String.valueOf(signInPoints(i + 1)),
                    "IsSignIn", signIns.getOrDefault(u.id, new TreeSet<>()).contains(d) ? 1 : 0));
        }
        return m("AvatarUrl", url(u.avatar), "Integral", String.valueOf(u.points), "SignInCount", String.valueOf(s),
                "SignInMaxStep", "7", "SignInMaxNum", String.valueOf(signInPoints(7)),
                "SignInRule", pageUrl("signin_rule_url"), "SignIn", signedToday(u) ? 1 : 0, "EveryDayData", days);
    }

    private Map<String, Object> memberIntegralDetail(BackendServer.Params p) {
        User u = auth(p);
        List<Points> mine = points.stream().filter(r -> r.userId.equals(u.id))
                .sorted(Comparator.comparing((Points r) -> r.addTime).thenComparing(r -> Long.parseLong(r.id)).reversed())
                .collect(Collectors.toList());
        Map<String, Object> page = paged(mine, toInt(p.str("page"), 1), r -> m("Id", r.id, "Type", r.type,
                "Content", r.content, "Integral", String.valueOf(r.integral), "AddTime", r.addTime));
        page.put("Integral", String.valueOf(u.points));
        return page;
    }

    private Map<String, Object> memberBookCollectionList(BackendServer.Params p) {
        User u = auth(p);
        List<Book> mine = books.values().stream().filter(b -> b.collectors.containsKey(u.id))
                .sorted(Comparator.comparing((Book b) -> b.collectors.get(u.id)).reversed()).collect(Collectors.toList());
        return paged(mine, toInt(p.str("page"), 1), b -> {
            Map<String, Object> row = bookItem(b);
            row.put("CollectionTime", b.collectors.get(u.id));
            return row;
        });
    }

    List<Order> ordersOf(User u) {
        List<Order> list = orders.values().stream().filter(o -> o.userId.equals(u.id)).collect(Collectors.toList());
        list.sort(Comparator.comparing((Order o) -> o.addTime).reversed());
        return list;
    }

    Map<String, Object> orderRow(Order o) {
        return m("OrderNum", o.orderNum, "Type", "book".equals(o.kind) ? "1" : "vip".equals(o.kind) ? "2" : "3",
                "Content", o.content, "Balance", money(o.amount), "Amount", money(o.amount), "Status", o.paid ? "1" : "0",
                "AddTime", o.paid ? o.paidTime : o.addTime, "CreateTime", o.addTime);
    }

    private Map<String, Object> memberBalanceDetail(BackendServer.Params p) {
        User u = auth(p);
        List<Order> paid = ordersOf(u).stream().filter(o -> o.paid).collect(Collectors.toList());
        switch (p.str("sort")) {
            case "1":
                paid.sort(Comparator.comparing((Order o) -> o.paidTime).reversed());
                break;
            case "2":
                paid.sort(Comparator.comparingDouble((Order o) -> o.amount));
                break;
            case "3":
                paid.sort(Comparator.comparingDouble((Order o) -> o.amount).reversed());
                break;
            default:
                paid.sort(Comparator.comparing((Order o) -> o.paidTime));
                break;
        }
        Map<String, Object> page = paged(paid, toInt(p.str("page"), 1), this::orderRow);
        page.put("Balance", money(u.balance));
        return page;
    }

    static String maskMobile(String mobile) {
        return mobile == null || mobile.length() < 11 ? "" : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private Map<String, Object> memberInviteUserList(BackendServer.Params p) {
        User u = auth(p);
        int page = toInt(p.str("page"), 1);
        List<User> invited = users.values().stream().filter(x -> u.id.equals(x.pid)).collect(Collectors.toList());
        if ("2".equals(p.str("type"))) {
            List<Order> paid = orders.values().stream().filter(o -> o.paid && invited.stream().anyMatch(x -> x.id.equals(o.userId)))
                    .sorted(Comparator.comparing((Order o) -> o.paidTime).reversed()).collect(Collectors.toList());
            return paged(paid, page, o -> {
                User x = users.get(o.userId);
                return m("Mobile", maskMobile(x.mobile), "NickName", x.nickName, "AvatarUrl", url(x.avatar),
                        "AddTime", o.paidTime, "Content", o.content, "Amount", money(o.amount));
            });
        }
        invited.sort(Comparator.comparing((User x) -> x.addTime).reversed());
        return paged(invited, page, x -> m("Mobile", maskMobile(x.mobile), "NickName", x.nickName,
                "AvatarUrl", url(x.avatar), "AddTime", x.addTime));
    }

    private Map<String, Object> memberPromoteImageList(BackendServer.Params p) {
        User u = auth(p);
        Promote pr = seed.promote;
        List<Object> bg = new ArrayList<>();
        for (int i = 0; i < pr.bgImages.size(); i++) {
            bg.add(m("Id", String.valueOf(i + 1), "Image", url(pr.bgImages.get(i)), "UpdateTime", u.addTime));
        }
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < pr.images.size(); i++) {
            images.add(m("Id", String.valueOf(i + 1), "Image", url(pr.images.get(i)), "UpdateTime", u.addTime,
                    "OriginalImage", url(pr.images.get(i))));
        }
        List<Object> words = pr.words.stream().map(w -> m("Words", w.get("words"), "Source", w.get("source")))
                .collect(Collectors.toList());
        return m("NickName", u.nickName, "AvatarUrl", url(u.avatar), "QrcodeImage", url(pr.qrcode),
                "DiyImageUrl", u.diyImage, "PromoteGuide", pr.guide, "Pid", u.id, "BgImageList", bg,
                "ImageList", images, "PromoteWords", words);
    }

    Map<String, Object> promoteDiy(BackendServer.Params p) {
        User u = auth(p);
        String image = p.str("image").trim();
        if (image.isEmpty()) {
            throw fail("请先上传海报图片");
        }
        u.diyImage = image;
        return m("DiyImageUrl", image);
    }

    VipPlan defaultPlan() {
        return vipPlans.values().stream().filter(v -> "1".equals(v.isDefault)).findFirst()
                .orElse(vipPlans.values().iterator().next());
    }

    private Map<String, Object> buyVipInfo(BackendServer.Params p) {
        User u = auth(p);
        VipPlan v = defaultPlan();
        boolean vip = isVip(u);
        return m("Id", v.id, "Name", v.name, "VipDay", String.valueOf(v.vipDay), "Price", v.price,
                "DirectAmount", v.directAmount, "IndirectAmount", v.indirectAmount, "IsDefault", v.isDefault,
                "Status", "1", "Sort", String.valueOf(v.sort), "Isvalid", "1", "AddTime", v.addTime, "UpdateTime", v.addTime,
                "BookVipTitle", v.bookVipTitle, "NickName", u.nickName, "AvatarUrl", url(u.avatar), "IsVip", vip ? 1 : 0,
                "VipEndTime", vip ? u.vipEndTime : "");
    }

    private Map<String, Object> bookVipOrder(BackendServer.Params p) {
        User u = auth(p);
        VipPlan v = vipPlans.get(p.str("id"));
        if (v == null) {
            throw fail("会员套餐不存在");
        }
        return m("OrderNum", unpaidOrder(u, "vip", v.id, v.price, "开通" + v.name).orderNum);
    }

    /** Test hook only (never reached over HTTP): marks an order paid and applies what it buys. */
    synchronized boolean markOrderPaid(String orderNum) {
        Order o = orders.get(orderNum);
        if (o == null) {
            throw new IllegalArgumentException("no such order: " + orderNum);
        }
        if (o.paid) {
            return false;
        }
        o.paid = true;
        o.paidTime = ts();
        User u = users.get(o.userId);
        if ("book".equals(o.kind)) {
            purchases.add(u.id + "/" + o.targetId);
        } else if ("vip".equals(o.kind)) {
            VipPlan v = vipPlans.get(o.targetId);
            LocalDateTime from = isVip(u) ? LocalDateTime.parse(u.vipEndTime, TIME) : now();
            u.vipEndTime = from.plusDays(v.vipDay).format(TIME);
            User inviter = users.get(u.pid);
            if (inviter != null) {
                inviter.balance += toInt(v.directAmount, 0);
            }
        } else if ("recharge".equals(o.kind)) {
            u.readingCoin += o.amount;
        }
        return true;
    }

    synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    // ------------------------------------------------------------------ videos

    private Map<String, Object> indexVedioList(BackendServer.Params p) {
        User u = viewer(p);
        List<Video> list = visibleVideos();
        String first = p.any("vedioId", "id");
        if (!first.isEmpty()) {
            Video v = video(first);
            list.remove(v);
            list.add(0, v);
        }
        return paged(list, toInt(p.str("page"), 1), v -> videoItem(v, u));
    }

    private Map<String, Object> vedioDetail(BackendServer.Params p) {
        Video v = video(p.any("id", "vedioId"));
        v.viewNum++;
        return videoItem(v, viewer(p));
    }

    private Map<String, Object> vedioLike(BackendServer.Params p) {
        User u = auth(p);
        Video v = video(p.str("id"));
        if ("1".equals(p.str("type"))) {
            v.likers.add(u.id);
        } else {
            v.likers.remove(u.id);
        }
        return m("Liked", v.likers.contains(u.id) ? 1 : 0, "LikeNum", String.valueOf(v.likeNum + v.likers.size()));
    }

    private Map<String, Object> vedioCommentList(BackendServer.Params p) {
        Video v = video(p.any("vedioId", "id"));
        User u = viewer(p);
        List<Comment> top = comments(videoComments, c -> c.targetId.equals(v.id) && "0".equals(c.parentId));
        Map<String, Object> page = paged(top, 1, c -> commentItem(c, u, videoComments));
        page.put("DataList", top.stream().map(c -> commentItem(c, u, videoComments)).collect(Collectors.toList()));
        page.put("MaxPage", 1);
        return page;
    }

    private Map<String, Object> vedioCommentDetail(BackendServer.Params p) {
        Comment parent = videoComments.get(p.any("commentId", "id"));
        if (parent == null) {
            throw fail("评论不存在或已删除");
        }
        User u = viewer(p);
        // replies to the comment and to its replies, oldest first
        Set<String> thread = new LinkedHashSet<>();
        thread.add(parent.id);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (Comment c : videoComments.values()) {
                if (thread.contains(c.parentId) && thread.add(c.id)) {
                    grown = true;
                }
            }
        }
        List<Comment> replies = comments(videoComments, c -> !c.id.equals(parent.id) && thread.contains(c.id));
        java.util.Collections.reverse(replies);
        Map<String, Object> page = paged(replies, 1, c -> commentItem(c, u, videoComments));
        page.put("DataList", replies.stream().map(c -> commentItem(c, u, videoComments)).collect(Collectors.toList()));
        page.put("MaxPage", 1);
        page.put("Comment", commentItem(parent, u, videoComments));
        return page;
    }

    private Map<String, Object> vedioComment(BackendServer.Params p) {
        User u = auth(p);
        Video v = video(p.any("vedioId", "id"));
        String content = p.str("content").trim();
        if (content.isEmpty()) {
            throw fail("请输入评论内容");
        }
        String parent = p.str("commentId").trim();
        if (parent.isEmpty()) {
            parent = "0";
        }
        if (!"0".equals(parent) && (!videoComments.containsKey(parent) || !videoComments.get(parent).targetId.equals(v.id))) {
            throw fail("回复的评论不存在");
        }
        Comment c = newComment(v.id, u, parent, content);
        videoComments.put(c.id, c);
        return m("Id", c.id);
    }

    private Map<String, Object> vedioAdd(BackendServer.Params p) {
        User u = auth(p);
        String vedio = p.str("vedio").trim();
        if (vedio.isEmpty()) {
            throw fail("请先上传视频");
        }
        Video v = new Video();
        v.id = nextId();
        v.userId = u.id;
        v.vedio = vedio;
        v.image = p.str("image").trim().isEmpty() ? "video-cover-default.png" : p.str("image").trim();
        v.intro = p.str("intro").trim();
        v.des = v.intro;
        v.addTime = ts();
        videos.put(v.id, v);
        return m("Id", v.id);
    }

    private Map<String, Object> vedioDelete(BackendServer.Params p) {
        User u = auth(p);
        Video v = video(p.any("id", "vedioId"));
        if (!v.userId.equals(u.id)) {
            throw fail("只能删除自己的视频");
        }
        v.status = "0";
        return m();
    }

    private Map<String, Object> vedioUserHome(BackendServer.Params p) {
        User x = user(p.any("id", "uid", "userId"));
        User u = viewer(p);
        long fans = following.values().stream().filter(s -> s.contains(x.id)).count();
        int liked = videos.values().stream().filter(v -> v.userId.equals(x.id) && "1".equals(v.status))
                .mapToInt(v -> v.likeNum + v.likers.size()).sum();
        return m("UserId", x.id, "NickName", x.nickName, "AvatarUrl", url(x.avatar), "Email", x.email,
                "PartnerUserId", "", "Gid", "", "Pid", x.pid, "PidLine", x.pid, "AgentId", "", "Mood", x.mood,
                "FansNum", String.valueOf(fans), "FollowNum", String.valueOf(following.getOrDefault(x.id, Set.of()).size()),
                "LikedNum", String.valueOf(liked), "Status", "1", "AddTime", x.addTime, "AgentTime", "", "UpdateTime", x.addTime,
                "Followed", u != null && following.getOrDefault(u.id, Set.of()).contains(x.id) ? 1 : 0);
    }

    private Map<String, Object> userFollow(BackendServer.Params p) {
        User u = auth(p);
        User x = user(p.any("id", "userId"));
        if (x.id.equals(u.id)) {
            throw fail("不能关注自己");
        }
        Set<String> mine = following.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        if ("1".equals(p.str("type"))) {
            mine.add(x.id);
        } else {
            mine.remove(x.id);
        }
        return m("Followed", mine.contains(x.id) ? 1 : 0,
                "FansNum", String.valueOf(following.values().stream().filter(s -> s.contains(x.id)).count()));
    }

    List<Video> videosOf(String userId) {
        return visibleVideos().stream().filter(v -> v.userId.equals(userId)).collect(Collectors.toList());
    }

    private Map<String, Object> userVedioList(BackendServer.Params p) {
        User x = user(p.any("id", "uid", "userId"));
        User u = viewer(p);
        return paged(videosOf(x.id), toInt(p.str("page"), 1), v -> videoItem(v, u));
    }

    private Map<String, Object> shareNotice(BackendServer.Params p) {
        User u = auth(p);
        String msg = p.str("sharemsg");
        String[] parts = msg.split(",");
        if (parts.length == 2 && "1".equals(parts[1].trim()) && videos.containsKey(parts[0].trim())) {
            videos.get(parts[0].trim()).shareNum++;
        }
        String today = now().toLocalDate().toString();
        boolean first = shares.stream().noneMatch(s -> s[0].equals(u.id) && s[2].startsWith(today));
        shares.add(new String[]{u.id, msg, ts()});
        if (first) {
            award(u, 2, "每日分享奖励");
        }
        return m("Integral", first ? "2" : "0");
    }
}
