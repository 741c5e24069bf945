// Stands in for the forum backend's data and rules (served over HTTP by ForumServer): users and
// sessions, SMS codes, posts / news / announcements, comments, likes, follows, circles, mentions,
// growth sign-in and uploads, all kept in memory for the run. Behaviour follows the app's callers
// of utils/net/AppApi (request fields sent, response fields read). Issuing a user's IM sig imports
// their name and avatar into the IM stand-in, the IM service of the process.
package com.obvitec.wefunbbs.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class Forum {

    static final class Part {
        final String name, filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    static final class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An answer with a code other than 200 (and data null). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        String uid, uUid, account, phone, password, name, head, cover, bio, sex = "0", birthday, location, ipLocation;
        int growth;
        LocalDate since = LocalDate.now();
        final Set<LocalDate> signed = new HashSet<>();
    }

    /** An announcement (type "1"), news item ("2") or post ("3"). */
    static final class Content {
        String id, type, author, title, desc, location, parent, son, sourceName, sourceHead;
        List<String> images = new ArrayList<>();
        List<Map<String, String>> topics = new ArrayList<>();
        long time;
        int browse;
        boolean top;
    }

    /** A follow, like, comment, mention or circle membership: actor acts on recipient / content. */
    static final class Event {
        String id, actor, recipient, contentId, type, parent = "0", desc, location;
        long time;
        boolean unread;
    }

    static final class Circle {
        String id, name, head, parent, category;
    }

    static final class Growth {
        String id, user, type;
        LocalDate date;
        int num, total;
        long time;
    }

    private interface Api {
        Object call(Req r);
    }

    private static final class Route {
        final boolean login;
        final Api api;

        Route(boolean login, Api api) {
            this.login = login;
            this.api = api;
        }
    }

    final class Req {
        final JsonObject in;
        final List<Part> parts;
        final User me;
        final boolean staleToken;
        String message = "success";

        Req(JsonObject in, List<Part> parts, User me, boolean staleToken) {
            this.in = in;
            this.parts = parts;
            this.me = me;
            this.staleToken = staleToken;
        }

        /** The field as text; null when absent, null or "". */
        String s(String key) {
            JsonElement e = in.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return v.isEmpty() ? null : v;
        }

        long n(String key, long fallback) {
            try {
                return Long.parseLong(s(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        User me() {
            if (me == null) {
                throw new Fail(401, "请先登录");
            }
            return me;
        }
    }

    private static final String LOCAL = "本地";
    private static final int[] SIGN_NUMS = {1, 5, 1, 10, 1, 15, 30};
    private static final int POST_GROWTH = 5, COMMENT_GROWTH = 2;
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Gson envelope = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final Map<String, Route> routes = new HashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Set<String> resetVerified = new HashSet<>();
    private final Map<String, Content> contents = new LinkedHashMap<>();
    private final Map<String, Circle> circles = new LinkedHashMap<>();
    private final List<String> categories = new ArrayList<>();
    private final Map<String, String> topics = new LinkedHashMap<>();
    private final List<Event> follows = new ArrayList<>(), likes = new ArrayList<>(), comments = new ArrayList<>(),
            reminds = new ArrayList<>(), members = new ArrayList<>();
    private final List<Growth> growths = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, Blob> files = new HashMap<>();
    private int nextId = 1000, nextUid = 10000;

    Forum(String base) {
        this.base = base;
        pub("/login/account", this::loginAccount);
        pub("/login/phone", this::loginPhone);
        pub("/code/get", this::sendCode);
        pub("/user/forgetPwd", this::forgetPassword);
        auth("/IM/index", this::imLogin);
        pub("/users/getDetailInfo", this::userInfo);
        auth("/users/updExtend", this::updateUser);
        auth("/users/feedback", this::addFeedback);
        pub("/users/list", this::userList);
        auth("/file/uploadFile", this::upload);
        pub("/config", r -> config());
        pub("/banner/list", r -> banners());
        pub("/index", r -> feed(r, null, null));
        pub("/post/list", r -> feed(r, "3", "p_id"));
        pub("/consult/list", r -> feed(r, "2", "con_id"));
        pub("/proclamation/list", r -> feed(r, "1", "pro_id"));
        auth("/attention/listPost", this::followedPosts);
        auth("/post/add", this::addPost);
        pub("/browse/add", this::browse);
        auth("/comment/add", this::addComment);
        pub("/comment/listAll", this::commentList);
        pub("/comment/sonListAll", this::replyList);
        auth("/comment/all", r -> inbox(r, comments, "c_id"));
        auth("/like/add", this::addLike);
        auth("/like/del", this::delLike);
        auth("/like/listAll", r -> inbox(r, likes, "l_id"));
        auth("/attention/add", this::follow);
        auth("/attention/del", this::unfollow);
        auth("/attention/list", this::followList);
        auth("/remind/listAll", r -> inbox(r, reminds, "r_id"));
        auth("/look/list", this::unreadCounts);
        auth("/look/del", this::markRead);
        pub("/group/level", this::circleLevels);
        pub("/group/list", this::circleList);
        auth("/userGroup/list", this::myCircles);
        auth("/userGroup/add", this::joinCircle);
        auth("/userGroup/unFollow", this::leaveCircle);
        pub("/topic/list", r -> topicList(r));
        auth("/growth/add", this::growthAdd);
        auth("/growth/list", this::growthRecords);
        auth("/growth/infoList", this::signWindow);
        seed();
    }

    private void pub(String path, Api api) {
        routes.put(path, new Route(false, api));
    }

    private void auth(String path, Api api) {
        routes.put(path, new Route(true, api));
    }

    /** Runs one POST and returns the envelope {"code","message","data"}. */
    synchronized String call(String path, String token, String json, List<Part> parts) {
        int code = 200;
        String message;
        JsonElement data = JsonNull.INSTANCE;
        try {
            Route route = routes.get(path);
            if (route == null) {
                throw new Fail(404, "接口不存在: " + path);
            }
            JsonObject in = new JsonObject();
            if (json != null && !json.trim().isEmpty()) {
                JsonElement e = JsonParser.parseString(json);
                if (e.isJsonObject()) {
                    in = e.getAsJsonObject();
                }
            }
            boolean hasToken = token != null && !token.isEmpty();
            String uid = hasToken ? sessions.get(token) : null;
            Req r = new Req(in, parts, uid == null ? null : users.get(uid), hasToken && uid == null);
            if (route.login) {
                r.me();
            }
            data = gson.toJsonTree(route.api.call(r));
            message = r.message;
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NullPointerException e) {
            System.err.println("[ForumServer] malformed request to " + path + ": " + e);
            code = 400;
            message = "请求格式错误";
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.add("data", data);
        return envelope.toJson(env);
    }

    synchronized Blob file(String path) {
        return files.get(path);
    }

    synchronized String smsCode(String phone) {
        return lastCodes.get(phone);
    }

    synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    synchronized void addSubCircle(String id, String name, String parent) {
        Circle p = circles.get(parent);
        circle(id, name, parent, p.category, p.head);
    }

    // ---- accounts

    private Object loginAccount(Req r) {
        String name = r.s("username");
        User u = first(users.values(), x -> name != null && (name.equals(x.account) || name.equals(x.phone)));
        if (u == null || u.password == null || !u.password.equals(r.s("password"))) {
            throw new Fail(400, "账号或密码错误");
        }
        r.message = "登录成功";
        return session(u);
    }

    private Map<String, Object> session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.uid);
        u.ipLocation = LOCAL;
        return map("token", token, "uid", u.uid, "u_uid", u.uUid, "password", String.valueOf(u.password != null));
    }

    private User byPhone(String phone) {
        return first(users.values(), u -> phone != null && phone.equals(u.phone));
    }

    private Object sendCode(Req r) {
        String phone = r.s("phone"), behavior = r.s("behavior");
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new Fail(400, "手机号格式错误");
        }
        if (("3".equals(behavior) || "4".equals(behavior)) && byPhone(phone) == null) {
            throw new Fail(400, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[ForumServer] SMS code for " + phone + ": " + code);
        r.message = "验证码已发送";
        return list();
    }

    /** behavior "1" logs in (registering a new phone), "3" verifies for a reset, "4" for a change. */
    private Object loginPhone(Req r) {
        String phone = r.s("phone"), behavior = r.s("behavior"), code = phone == null ? null : codes.get(phone);
        if (code == null || !code.equals(r.s("code"))) {
            throw new Fail(400, "验证码错误");
        }
        User u = byPhone(phone);
        if (!"1".equals(behavior) && u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        codes.remove(phone);
        if ("1".equals(behavior)) {
            if (u == null) {
                u = newUser("用户" + phone.substring(7));
                u.phone = phone;
            }
            r.message = "登录成功";
            return session(u);
        }
        if ("3".equals(behavior)) {
            resetVerified.add(phone);
        }
        r.message = "验证成功";
        return map();
    }

    private Object forgetPassword(Req r) {
        String phone = r.s("account"), password = r.s("password");
        if (password == null) {
            throw new Fail(400, "密码不能为空");
        }
        User u = byPhone(phone);
        if (u == null || !resetVerified.remove(phone)) {
            throw new Fail(400, "请先验证手机号");
        }
        u.password = password;
        r.message = "密码设置成功";
        return list();
    }

    private Object imLogin(Req r) {
        User me = r.me();
        if (r.s("u_uid") != null && !me.uid.equals(r.s("u_uid"))) {
            throw new Fail(403, "用户不匹配");
        }
        // As a forum backend imports the account into its IM service: here the IM stand-in of the
        // process, where the app runs too.
        V2TIMManager.getInstance().importAccount(me.uid, me.name, me.head);
        return map("userSig", "sig-" + me.uid + "-" + UUID.randomUUID());
    }

    /** Anyone's profile by u_id, or the viewer's own; a token that is no longer valid answers 401. */
    private Object userInfo(Req r) {
        if (r.staleToken) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        String id = r.s("u_id");
        User u = id != null ? users.get(id) : r.me();
        if (u == null) {
            throw new Fail(404, "用户不存在");
        }
        Map<String, Object> m = map("u_id", u.uid, "u_uid", u.uUid, "e_id", u.uid, "e_name", u.name,
                "head_url", u.head, "cover_url", u.cover, "bio", u.bio, "sex", u.sex, "birthday", u.birthday,
                "ip_location", u.location, "real_time_ip_location", u.ipLocation, "growth_num", u.growth,
                "like_num", count(likes, e -> e.recipient.equals(u.uid)),
                "post_count", count(contents.values(), c -> c.type.equals("3") && c.author.equals(u.uid)),
                "attention_num", count(follows, e -> e.actor.equals(u.uid)),
                "fans_num", count(follows, e -> e.recipient.equals(u.uid)),
                "attention_status", status(followOf(r.me, u) != null), "password", String.valueOf(u.password != null));
        if (u == r.me) {
            m.put("e_phone", u.phone);
        }
        return list(m);
    }

    /** A password (the original must match when one is set) or profile fields; "" keeps a field. */
    private Object updateUser(Req r) {
        User me = r.me();
        if (r.s("e_id") != null && !r.s("e_id").equals(me.uid)) {
            throw new Fail(403, "无权修改该用户");
        }
        if (r.s("password") != null) {
            if (me.password != null && !me.password.equals(r.s("original_password"))) {
                throw new Fail(400, "原密码错误");
            }
            me.password = r.s("password");
            r.message = "密码修改成功";
            return list();
        }
        me.name = or(r.s("name"), me.name);
        me.sex = or(r.s("sex"), me.sex);
        me.birthday = or(r.s("birthday"), me.birthday);
        me.location = or(r.s("location"), me.location);
        me.bio = or(r.s("bio"), me.bio);
        me.head = or(r.s("head_url"), me.head);
        me.cover = or(r.s("cover_url"), me.cover);
        r.message = "修改成功";
        return list();
    }

    private Object addFeedback(Req r) {
        if (r.s("desc") == null) {
            throw new Fail(400, "反馈内容不能为空");
        }
        feedback.add(r.s("desc"));
        System.out.println("[ForumServer] feedback from " + r.me().uid + ": " + r.s("desc"));
        r.message = "反馈成功";
        return list();
    }

    private Object userList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (User u : users.values()) {
            if (matches(r.s("like"), u.name)) {
                rows.add(map("u_id", u.uid, "u_uid", u.uUid, "name", u.name, "head_url", u.head, "e_bio", u.bio,
                        "attention_status", status(followOf(r.me, u) != null)));
            }
        }
        return page(r, rows);
    }

    // ---- files and config

    private Object upload(Req r) {
        String dir = "misc";
        List<Object> urls = new ArrayList<>();
        List<Part> parts = r.parts == null ? Collections.emptyList() : r.parts;
        for (Part p : parts) {
            if (p.name.equals("dir_name")) {
                String text = new String(p.bytes, StandardCharsets.UTF_8).trim();
                try {
                    dir = JsonParser.parseString(text).getAsJsonObject().get("dir_name").getAsString();
                } catch (RuntimeException e) {
                    dir = text;
                }
            }
        }
        dir = dir.replaceAll("[^A-Za-z0-9_]", "");
        for (Part p : parts) {
            if (p.name.startsWith("upload_file") && p.bytes.length > 0) {
                String ext = p.filename != null && p.filename.matches(".*\\.[A-Za-z0-9]{1,5}")
                        ? p.filename.substring(p.filename.lastIndexOf('.') + 1).toLowerCase() : "jpg";
                String path = "/files/" + (dir.isEmpty() ? "misc" : dir) + "/" + id() + "." + ext;
                files.put(path, new Blob(mime(ext), p.bytes));
                urls.add(map("file_url", base + path.substring(1)));
            }
        }
        if (urls.isEmpty()) {
            throw new Fail(400, "没有上传文件");
        }
        r.message = "上传成功";
        return urls;
    }

    private static String mime(String ext) {
        switch (ext) {
            case "png":
            case "gif":
            case "webp":
                return "image/" + ext;
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            default:
                return "application/octet-stream";
        }
    }

    private Object config() {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < SIGN_NUMS.length; i++) {
            days.append(i == 0 ? "" : "，").append("第").append(i + 1).append("天+").append(SIGN_NUMS[i]);
        }
        Blob update = files.get("/download/wefunbbs-1.2.0.apk");
        return map("versions", map("new_version", "1.2.0", "current_version", "1.1.0", "release_time", "2024-06-01",
                        "download_size", (update.bytes.length / 1024) + "KB", "update_log", "1. 修复已知问题\n2. 优化签到体验",
                        "download_apk", base + "download/wefunbbs-1.2.0.apk"),
                "new_privacy_policy", base + "pages/privacy.html",
                "new_user_agreement", base + "pages/agreement.html",
                "growth_type", list(
                        map("name", "每日签到", "list", list(
                                map("title", "连续签到", "desc", "每7天为一轮：" + days),
                                map("title", "补签", "desc", "观看视频可补签本轮中漏签的日子，成长值同当天"))),
                        map("name", "社区互动", "list", list(
                                map("title", "发布帖子", "desc", "每发布一篇帖子+" + POST_GROWTH),
                                map("title", "发表评论", "desc", "每发表一条评论+" + COMMENT_GROWTH)))));
    }

    // ---- content

    private Content find(String type, String id) {
        Content c = id == null ? null : contents.get(id);
        if (c == null || !c.type.equals(type)) {
            throw new Fail(404, "内容不存在");
        }
        return c;
    }

    /** One item by idKey, or a page of type (null = every type), newest first, filtered. */
    private Object feed(Req r, String type, String idKey) {
        if (idKey != null && r.s(idKey) != null) {
            return list(item(find(type, r.s(idKey)), r.me));
        }
        String circle = r.s("group_parent_id"), author = r.s("u_id"), like = r.s("like");
        List<Object> rows = new ArrayList<>();
        for (Content c : newest(contents.values())) {
            if ((type == null || c.type.equals(type)) && (circle == null || circle.equals(c.parent) || circle.equals(c.son))
                    && (author == null || author.equals(c.author)) && matches(like, c.title, c.desc)) {
                rows.add(item(c, r.me));
            }
        }
        return page(r, rows);
    }

    /** The announcements, newest first, each shown by its first image. */
    private Object banners() {
        List<Object> rows = new ArrayList<>();
        for (Content c : newest(contents.values())) {
            if (c.type.equals("1")) {
                rows.add(map("file_url", c.images.isEmpty() ? null : c.images.get(0), "browse_id", c.id));
            }
        }
        return rows;
    }

    private Object followedPosts(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Content c : newest(contents.values())) {
            if (c.type.equals("3") && followOf(r.me, users.get(c.author)) != null) {
                rows.add(item(c, r.me));
            }
        }
        return page(r, rows);
    }

    /** A feed row: unprefixed fields for every type, plus pro_* (1), con_* (2) or post fields (3). */
    private Map<String, Object> item(Content c, User viewer) {
        User a = users.get(c.author);
        Event like = likeOf(viewer, c);
        Map<String, Object> m = map("id", c.id, "type", c.type, "title", c.title, "desc", c.desc,
                "resource_url", gson.toJson(c.images), "like_num", count(likes, e -> e.contentId.equals(c.id)),
                "browse_num", String.valueOf(c.browse), "comment_num", count(comments, e -> e.contentId.equals(c.id)),
                "create_time", c.time, "location", c.location, "like_status", status(like != null),
                "like_id", like == null ? null : like.id, "attention_status", status(followOf(viewer, a) != null),
                "u_id", a.uid, "u_uid", a.uUid, "u_name", a.name, "u_head_url", a.head, "head_url", a.head);
        if (c.type.equals("3")) {
            Circle parent = circles.get(c.parent), son = c.son == null ? null : circles.get(c.son);
            m.putAll(map("post_id", c.id, "group_parent_id", c.parent, "group_name", parent.name, "parent_name", parent.name,
                    "group_son_id", c.son, "son_name", son == null ? "" : son.name,
                    "group_head_url", (son == null ? parent : son).head, "topic_json", gson.toJson(c.topics)));
        } else {
            String prefix = c.type.equals("1") ? "pro_" : "con_";
            for (String key : new String[]{"id", "title", "desc", "like_num", "browse_num", "comment_num", "create_time", "location", "resource_url"}) {
                m.put(prefix + key, m.get(key));
            }
            m.putAll(map("admin_id", a.uid, "admin_name", a.name, "source_name", c.sourceName, "source_head", c.sourceHead,
                    "con_source_name", c.sourceName, "con_source_head", c.sourceHead));
        }
        return m;
    }

    private Object browse(Req r) {
        find(r.s("type"), r.s("by_id")).browse++;
        return list();
    }

    private Object addPost(Req r) {
        User me = r.me();
        if (r.s("title") == null || r.s("desc") == null) {
            throw new Fail(400, "标题和内容不能为空");
        }
        Circle parent = circles.get(r.s("group_parent_id")), son = circles.get(r.s("group_son"));
        if (parent != null && !parent.parent.equals("0") && son == null) {
            son = parent;
            parent = circles.get(son.parent);
        }
        if (parent == null) {
            throw new Fail(400, "请选择圈子");
        }
        if (r.s("group_son") != null && son == null || son != null && !son.parent.equals(parent.id)) {
            throw new Fail(400, "子圈子不存在");
        }
        List<Map<String, String>> topicRefs = new ArrayList<>();
        JsonElement topic = r.in.get("topic");
        if (topic != null && topic.isJsonArray()) {
            for (JsonElement t : topic.getAsJsonArray()) {
                JsonObject o = t.getAsJsonObject();
                topicRefs.add(topicRef(o.get("id").getAsString(), o.get("name").getAsString()));
            }
        }
        List<User> mentioned = new ArrayList<>();
        if ("1".equals(r.s("remind_type"))) {
            for (JsonElement e : JsonParser.parseString(r.s("remind_json")).getAsJsonArray()) {
                User to = users.get(e.getAsJsonObject().get("by_uid").getAsString());
                if (to != null && to != me && !mentioned.contains(to)) {
                    mentioned.add(to);
                }
            }
        }
        Content c = content(id(), "3", me, r.s("title"), r.s("desc"), strings(r.s("resource_url")), now());
        c.parent = parent.id;
        c.son = son == null ? null : son.id;
        c.topics = topicRefs;
        for (User to : mentioned) {
            event(reminds, me, to.uid, c.id, null);
        }
        grow(me, "2", LocalDate.now(), POST_GROWTH);
        r.message = "发布成功";
        return map();
    }

    private List<String> strings(String json) {
        List<String> out = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                out.add(e.getAsString());
            }
        } catch (RuntimeException ignored) {
            // no images
        }
        return out;
    }

    // ---- comments

    private Object addComment(Req r) {
        User me = r.me();
        boolean reply = "4".equals(r.s("type"));
        Content c = find(reply ? r.s("main_type") : r.s("type"), r.s("by_id"));
        if (r.s("desc") == null || r.s("desc").trim().isEmpty()) {
            throw new Fail(400, "评论内容不能为空");
        }
        Event parent = null;
        if (r.s("parent_id") != null && !r.s("parent_id").equals("0")) {
            parent = first(comments, e -> e.id.equals(r.s("parent_id")) && e.contentId.equals(c.id));
            if (parent == null) {
                throw new Fail(404, "评论不存在");
            }
            if (!parent.parent.equals("0")) {
                String top = parent.parent;
                parent = first(comments, e -> e.id.equals(top));
            }
        }
        String target = parent == null ? c.author : users.containsKey(r.s("by_uid")) ? r.s("by_uid") : parent.actor;
        Event e = event(comments, me, target, c.id, r.s("desc"));
        e.parent = parent == null ? "0" : parent.id;
        grow(me, "3", LocalDate.now(), COMMENT_GROWTH);
        r.message = "评论成功";
        return list();
    }

    private Map<String, Object> commentRow(Event e) {
        User a = users.get(e.actor), t = users.get(e.recipient);
        return map("c_id", e.id, "by_id", e.contentId, "by_type", e.type, "c_parent_id", e.parent,
                "u_id", a.uid, "u_name", a.name, "head_url", a.head, "c_desc", e.desc, "c_create_time", e.time,
                "u_location", e.location, "like_num", "0", "comment_num", count(comments, x -> x.parent.equals(e.id)),
                "by_uid", t.uid, "by_u_id", t.uid, "by_name", t.name, "by_uname", t.name);
    }

    /** Top-level comments of one content, newest first, each with its replies oldest first. */
    private Object commentList(Req r) {
        String content = r.s("by_id"), type = r.s("by_type");
        List<Object> rows = new ArrayList<>();
        for (Event e : newest(comments)) {
            if (e.contentId.equals(content) && e.parent.equals("0") && (type == null || type.equals(e.type))) {
                List<Object> replies = new ArrayList<>();
                for (Event x : comments) {
                    if (x.parent.equals(e.id)) {
                        replies.add(commentRow(x));
                    }
                }
                Map<String, Object> row = commentRow(e);
                row.put("son_comment_list", replies);
                rows.add(row);
            }
        }
        return page(r, rows);
    }

    private Object replyList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Event e : newest(comments)) {
            if (e.parent.equals(r.s("parent_id")) && (r.s("by_id") == null || e.contentId.equals(r.s("by_id")))) {
                rows.add(commentRow(e));
            }
        }
        return page(r, rows);
    }

    // ---- likes, follows, mentions, unread

    private Event likeOf(User u, Content c) {
        return u == null ? null : first(likes, e -> e.actor.equals(u.uid) && e.contentId.equals(c.id));
    }

    private Event followOf(User from, User to) {
        return from == null || to == null ? null : first(follows, e -> e.actor.equals(from.uid) && e.recipient.equals(to.uid));
    }

    private Object addLike(Req r) {
        Content c = find(r.s("type"), r.s("by_id"));
        if (likeOf(r.me, c) != null) {
            throw new Fail(400, "已经点过赞了");
        }
        r.message = "点赞成功";
        return map("l_id", event(likes, r.me, c.author, c.id, null).id);
    }

    /** By l_id, or by type + by_id for the viewer. */
    private Object delLike(Req r) {
        String id = r.s("l_id");
        Event like = first(likes, e -> e.actor.equals(r.me.uid)
                && (id != null ? e.id.equals(id) : e.contentId.equals(r.s("by_id")) && e.type.equals(r.s("type"))));
        if (like == null) {
            throw new Fail(404, "还没有点赞");
        }
        likes.remove(like);
        r.message = "已取消点赞";
        return list();
    }

    /** to_uid (the follower) is the viewer; by_uid is the user followed. */
    private Object follow(Req r) {
        User to = users.get(r.s("by_uid"));
        if (to == null) {
            throw new Fail(404, "用户不存在");
        }
        if (to == r.me) {
            throw new Fail(400, "不能关注自己");
        }
        if (followOf(r.me, to) != null) {
            throw new Fail(400, "已关注该用户");
        }
        event(follows, r.me, to.uid, null, null);
        r.message = "关注成功";
        return list();
    }

    private Object unfollow(Req r) {
        Event f = followOf(r.me, users.get(r.s("by_uid")));
        if (f == null) {
            throw new Fail(400, "未关注该用户");
        }
        follows.remove(f);
        r.message = "已取消关注";
        return list();
    }

    /** to_uid: whom that user follows; by_uid: that user's followers. */
    private Object followList(Req r) {
        String follower = r.s("to_uid"), followed = r.s("by_uid");
        if (follower == null && followed == null) {
            throw new Fail(400, "缺少用户");
        }
        List<Object> rows = new ArrayList<>();
        for (Event f : newest(follows)) {
            if (follower != null ? f.actor.equals(follower) : f.recipient.equals(followed)) {
                User a = users.get(f.actor), b = users.get(f.recipient), person = follower != null ? b : a;
                rows.add(map("a_id", f.id, "to_uid", a.uid, "to_uname", a.name, "by_uid", b.uid, "by_uname", b.name,
                        "u_id", person.uid, "u_uid", person.uUid, "name", person.name, "head_url", person.head,
                        "e_bio", person.bio, "attention_status", status(followOf(r.me, person) != null),
                        "is_look", f.unread ? "2" : "1", "create_time", f.time));
            }
        }
        return page(r, rows);
    }

    /** What others did to the viewer (likes on, comments to, mentions of), newest first. */
    private Object inbox(Req r, List<Event> events, String idKey) {
        List<Object> rows = new ArrayList<>();
        for (Event e : newest(events)) {
            if (e.recipient.equals(r.me.uid) && !e.actor.equals(r.me.uid)) {
                rows.add(about(e, idKey));
            }
        }
        return page(r, rows);
    }

    private Map<String, Object> about(Event e, String idKey) {
        User a = users.get(e.actor);
        Content c = contents.get(e.contentId);
        return map(idKey, e.id, "is_look", e.unread ? "2" : "1", "u_id", a.uid, "u_uid", a.uUid, "name", a.name,
                "u_name", a.name, "head_url", a.head, "e_bio", a.bio, "create_time", e.time,
                "by_id", c.id, "by_type", c.type, "status", "1", "title", c.title,
                "desc", e.desc != null ? e.desc : c.desc, "c_desc", e.desc);
    }

    private Object unreadCounts(Req r) {
        String me = r.me.uid;
        return map("attention_num", count(follows, e -> e.recipient.equals(me) && e.unread),
                "like_num", count(likes, e -> e.recipient.equals(me) && e.unread),
                "comment_num", count(comments, e -> e.recipient.equals(me) && e.unread),
                "remind_num", count(reminds, e -> e.recipient.equals(me) && e.unread));
    }

    /** type "1" follows, "2" mentions, "3" comments, "4" likes; by_id the ids to mark read. */
    private Object markRead(Req r) {
        List<Event> events = "1".equals(r.s("type")) ? follows : "2".equals(r.s("type")) ? reminds
                : "3".equals(r.s("type")) ? comments : "4".equals(r.s("type")) ? likes : null;
        JsonElement ids = r.in.get("by_id");
        if (events == null || ids == null || !ids.isJsonArray()) {
            throw new Fail(400, "参数错误");
        }
        Set<String> wanted = new HashSet<>();
        ids.getAsJsonArray().forEach(id -> wanted.add(id.getAsString()));
        for (Event e : events) {
            if (e.recipient.equals(r.me.uid) && wanted.contains(e.id)) {
                e.unread = false;
            }
        }
        return "ok";
    }

    // ---- circles and topics

    private Map<String, Object> circleRow(Circle g, User viewer) {
        Event m = viewer == null ? null : first(members, e -> e.actor.equals(viewer.uid) && e.contentId.equals(g.id));
        List<Object> tops = new ArrayList<>();
        for (Content c : newest(contents.values())) {
            if (c.top && (g.id.equals(c.parent) || g.id.equals(c.son))) {
                tops.add(map("p_id", c.id, "title", c.title, "u_id", c.author));
            }
        }
        return map("g_id", g.id, "name", g.name, "head_url", g.head, "parent_id", Integer.valueOf(g.parent),
                "hot", hot(g), "num", count(members, e -> e.contentId.equals(g.id)), "ug_status", status(m != null),
                "ug_id", m == null ? null : m.id, "post_top_list", tops);
    }

    /** Heat: the circle's members plus its posts. */
    private int hot(Circle g) {
        return Integer.parseInt(count(members, e -> e.contentId.equals(g.id)))
                + Integer.parseInt(count(contents.values(), c -> g.id.equals(c.parent) || g.id.equals(c.son)));
    }

    private Object circleLevels(Req r) {
        List<Object> out = new ArrayList<>();
        for (String category : categories) {
            List<Object> groups = new ArrayList<>();
            for (Circle g : circles.values()) {
                if (category.equals(g.category) && g.parent.equals("0")) {
                    Map<String, Object> row = circleRow(g, r.me);
                    List<Object> sons = new ArrayList<>();
                    for (Circle s : circles.values()) {
                        if (s.parent.equals(g.id)) {
                            sons.add(circleRow(s, r.me));
                        }
                    }
                    row.put("son_data", sons);
                    groups.add(row);
                }
            }
            out.add(map("type_name", category, "group_data", groups));
        }
        return out;
    }

    /** {g_id}: that circle; {parent_id}: its sub-circles; otherwise every circle, by name. */
    private Object circleList(Req r) {
        if (r.s("g_id") != null) {
            Circle g = circles.get(r.s("g_id"));
            if (g == null) {
                throw new Fail(404, "圈子不存在");
            }
            return list(circleRow(g, r.me));
        }
        List<Object> rows = new ArrayList<>();
        for (Circle g : circles.values()) {
            if ((r.s("parent_id") == null || r.s("parent_id").equals(g.parent)) && matches(r.s("name"), g.name)) {
                rows.add(circleRow(g, r.me));
            }
        }
        return page(r, rows);
    }

    private Object myCircles(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Event m : newest(members)) {
            if (m.actor.equals(r.me.uid)) {
                Circle g = circles.get(m.contentId);
                rows.add(map("ug_id", m.id, "g_id", g.id, "g_name", g.name, "g_head_url", g.head, "g_hot", hot(g),
                        "name", g.name, "head_url", g.head, "hot", hot(g)));
            }
        }
        return page(r, rows);
    }

    private Object joinCircle(Req r) {
        Circle g = circles.get(r.s("g_id"));
        if (g == null) {
            throw new Fail(404, "圈子不存在");
        }
        if (first(members, e -> e.actor.equals(r.me.uid) && e.contentId.equals(g.id)) != null) {
            throw new Fail(400, "已加入该圈子");
        }
        r.message = "加入成功";
        return map("ug_id", member(r.me, g).id);
    }

    private Object leaveCircle(Req r) {
        Event m = first(members, e -> e.actor.equals(r.me.uid) && e.id.equals(r.s("ug_id")));
        if (m == null) {
            throw new Fail(404, "未加入该圈子");
        }
        members.remove(m);
        r.message = "已退出圈子";
        return list();
    }

    private Object topicList(Req r) {
        List<Object> rows = new ArrayList<>();
        topics.forEach((id, name) -> {
            if (matches(r.s("name"), name)) {
                rows.add(map("id", id, "name", name));
            }
        });
        return page(r, rows);
    }

    // ---- growth

    /** Sign-in runs in 7-day rounds counted from the day the user joined. */
    private static LocalDate roundStart(User u) {
        LocalDate today = LocalDate.now();
        return today.minusDays(ChronoUnit.DAYS.between(u.since, today) % 7);
    }

    /** The current round up to today, newest first: {date yyyyMMdd, status 1 signed / 2 not}. */
    private Object signWindow(Req r) {
        List<Object> rows = new ArrayList<>();
        LocalDate start = roundStart(r.me);
        for (LocalDate d = LocalDate.now(); !d.isBefore(start); d = d.minusDays(1)) {
            rows.add(map("date", d.format(YMD), "status", r.me.signed.contains(d) ? 1 : 2));
        }
        return rows;
    }

    /** type "1": sign today; "6" + else_type "1" + date: make up a missed day of this round; "6": add num. */
    private Object growthAdd(Req r) {
        User me = r.me();
        LocalDate today = LocalDate.now(), start = roundStart(me);
        int num;
        if ("1".equals(r.s("type")) || ("6".equals(r.s("type")) && "1".equals(r.s("else_type")))) {
            boolean makeUp = !"1".equals(r.s("type"));
            long date = r.n("date", -1);
            if (makeUp && date < 0) {
                throw new Fail(400, "缺少补签日期");
            }
            LocalDate day = makeUp ? Instant.ofEpochSecond(date).atZone(ZoneId.systemDefault()).toLocalDate() : today;
            if (day.isBefore(start) || day.isAfter(today) || makeUp && day.equals(today)) {
                throw new Fail(400, "该日期不能补签");
            }
            if (me.signed.contains(day)) {
                throw new Fail(400, makeUp ? "该日期已签到" : "今天已经签到过了");
            }
            num = SIGN_NUMS[(int) ChronoUnit.DAYS.between(start, day)];
            me.signed.add(day);
            grow(me, "1", day, num);
            r.message = makeUp ? "补签成功" : "签到成功";
        } else if ("6".equals(r.s("type"))) {
            num = (int) r.n("num", 0);
            if (num <= 0) {
                throw new Fail(400, "成长值无效");
            }
            grow(me, "6", today, num);
        } else {
            throw new Fail(400, "不支持的类型");
        }
        return map("num", String.valueOf(num));
    }

    private void grow(User u, String type, LocalDate date, int num) {
        Growth g = new Growth();
        g.id = id();
        g.user = u.uid;
        g.type = type;
        g.date = date;
        g.num = num;
        u.growth += num;
        g.total = u.growth;
        g.time = now();
        growths.add(g);
    }

    private Object growthRecords(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Growth g : newest(growths)) {
            if (g.user.equals(r.me.uid)) {
                rows.add(map("growth_id", g.id, "u_id", g.user, "growth_type", g.type, "growth_date", g.date.format(YMD),
                        "growth_num", String.valueOf(g.num), "growth_count", String.valueOf(g.total),
                        "growth_create_time", String.valueOf(g.time), "growth_update_time", g.time));
            }
        }
        return page(r, rows);
    }

    // ---- helpers

    private String id() {
        return String.valueOf(++nextId);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String or(String value, String fallback) {
        return value != null ? value : fallback;
    }

    private static String status(boolean yes) {
        return yes ? "1" : "2";
    }

    private static boolean matches(String like, String... texts) {
        if (like == null) {
            return true;
        }
        for (String t : texts) {
            if (t != null && t.contains(like)) {
                return true;
            }
        }
        return false;
    }

    private static <T> T first(Collection<T> all, Predicate<T> test) {
        for (T t : all) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    /** A count as the app reads it: a numeric string. */
    private static <T> String count(Collection<T> all, Predicate<T> test) {
        return String.valueOf(all.stream().filter(test).count());
    }

    private static <T> List<T> newest(Collection<T> all) {
        List<T> list = new ArrayList<>(all);
        Collections.reverse(list);
        return list;
    }

    /** offset is a 1-based page number, limit the rows per page; no limit = every row. */
    private static List<Object> page(Req r, List<Object> rows) {
        long limit = r.n("limit", 0), offset = Math.max(1, r.n("offset", 1));
        if (limit <= 0) {
            return rows;
        }
        int from = (int) Math.min(rows.size(), (offset - 1) * limit);
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), from + limit)));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static Map<String, String> topicRef(String id, String name) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    private Event event(List<Event> list, User actor, String recipient, String contentId, String desc) {
        Event e = new Event();
        e.id = id();
        e.actor = actor.uid;
        e.recipient = recipient;
        e.contentId = contentId;
        Content c = contentId == null ? null : contents.get(contentId);
        e.type = c == null ? null : c.type;
        e.desc = desc;
        e.location = actor.ipLocation;
        e.time = now();
        e.unread = !recipient.equals(actor.uid);
        list.add(e);
        return e;
    }

    private Event member(User u, Circle g) {
        Event e = new Event();
        e.id = id();
        e.actor = u.uid;
        e.contentId = g.id;
        members.add(e);
        return e;
    }

    private User newUser(String name) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.uUid = String.valueOf(20000000 + Integer.parseInt(u.uid));
        u.name = name;
        users.put(u.uid, u);
        return u;
    }

    private Content content(String id, String type, User author, String title, String desc, List<String> images, long time) {
        Content c = new Content();
        c.id = id;
        c.type = type;
        c.author = author.uid;
        c.title = title;
        c.desc = desc;
        c.images = images;
        c.location = author.ipLocation == null ? LOCAL : author.ipLocation;
        c.time = time;
        contents.put(c.id, c);
        return c;
    }

    // ---- seed data

    private String image(String name, int rgb) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.put("/files/seed/" + name + ".png", new Blob("image/png", out.toByteArray()));
        return base + "files/seed/" + name + ".png";
    }

    private void html(String name, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        files.put("/pages/" + name, new Blob("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)));
    }

    private Circle circle(String id, String name, String parent, String category, String head) {
        Circle g = new Circle();
        g.id = id;
        g.name = name;
        g.parent = parent;
        g.category = category;
        g.head = head;
        circles.put(id, g);
        return g;
    }

    private void seed() {
        long now = now(), day = 86400;
        LocalDate today = LocalDate.now();

        User admin = newUser("唯趣官方");
        admin.head = image("admin", 0x40AEF8);
        admin.bio = "唯趣社区官方账号";
        admin.ipLocation = "广东";
        User alice = newUser("Alice");
        alice.account = "alice";
        alice.phone = "13800000001";
        alice.password = "abc123!";
        alice.head = image("alice", 0xE57373);
        alice.bio = "潜水表爱好者";
        alice.sex = "2";
        alice.location = alice.ipLocation = "广东";
        User bob = newUser("Bob");
        bob.account = "bob";
        bob.phone = "13800000002";
        bob.password = "abc123!";
        bob.head = image("bob", 0x81C784);
        bob.sex = "1";
        bob.location = bob.ipLocation = "上海";
        User carol = newUser("Carol");
        carol.account = "carol";
        carol.phone = "13800000003";
        carol.location = carol.ipLocation = "北京";

        // Bob joined 4 days ago and signed the first two days of his round: yesterday is open
        // for a make-up sign-in.
        bob.since = today.minusDays(4);
        for (int i = 4; i >= 3; i--) {
            bob.signed.add(today.minusDays(i));
            grow(bob, "1", today.minusDays(i), SIGN_NUMS[4 - i]);
        }

        categories.addAll(Arrays.asList("我的圈子", "品牌圈", "交流圈"));
        String rolex = image("circle_rolex", 0x2E7D32), omega = image("circle_omega", 0x1565C0), talk = image("circle_talk", 0xF9A825);
        circle("1", "劳力士", "0", "品牌圈", rolex);
        circle("11", "潜航者", "1", "品牌圈", rolex);
        circle("12", "日志型", "1", "品牌圈", rolex);
        circle("2", "欧米茄", "0", "品牌圈", omega);
        circle("21", "海马", "2", "品牌圈", omega);
        circle("3", "玩表交流", "0", "交流圈", talk);
        circle("31", "新手问答", "3", "交流圈", talk);
        topics.put("1", "开箱");
        topics.put("2", "保养");
        topics.put("3", "求助");

        Content notice = content("101", "1", admin, "唯趣社区公告", "欢迎来到唯趣社区！[img_0.png]发帖前请阅读社区规范，文明交流。",
                Arrays.asList(image("notice", 0xFFB74D)), now - 3 * day);
        notice.browse = 12;
        Content news = content("201", "2", admin, "新款潜航者发布", "今年的新款潜航者正式发布。[img_0.png]更多细节敬请期待。",
                Arrays.asList(image("news", 0x4DB6AC)), now - 2 * day);
        news.sourceName = "唯趣资讯";
        news.sourceHead = image("source", 0x9575CD);
        Content first = content("301", "3", alice, "我的第一块潜航者", "分享一下刚入手的潜航者，夜光很亮。",
                Arrays.asList(image("post", 0x90A4AE)), now - 2 * day);
        first.parent = "1";
        first.son = "11";
        first.top = true;
        first.topics.add(topicRef("1", "开箱"));
        Content care = content("302", "3", bob, "劳力士保养周期多久？", "大家多久保养一次？@Alice 你的呢？",
                Collections.emptyList(), now - day);
        care.parent = "1";
        care.topics.add(topicRef("2", "保养"));
        Content ask = content("303", "3", alice, "新手求推荐", "预算一万，求推荐入门表。", Collections.emptyList(), now - day / 2);
        ask.parent = "3";
        ask.son = "31";
        ask.topics.add(topicRef("3", "求助"));

        member(alice, circles.get("1"));
        event(follows, bob, alice.uid, null, null);
        event(likes, bob, alice.uid, "301", null);
        Event comment = event(comments, bob, alice.uid, "301", "恭喜入手！");
        event(comments, alice, bob.uid, "301", "谢谢！").parent = comment.id;
        event(reminds, bob, alice.uid, "302", null);

        html("privacy.html", "唯趣社区隐私政策", "<p>我们只在提供服务所需的范围内收集和使用您的信息，不会向第三方出售。</p>");
        html("agreement.html", "唯趣社区用户协议", "<p>使用唯趣社区即表示您同意遵守社区规范，文明发言，尊重他人。</p>");
        byte[] update = new byte[24 * 1024];
        byte[] line = "WeFunBBS update package 1.2.0\n".getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < update.length; i++) {
            update[i] = line[i % line.length];
        }
        files.put("/download/wefunbbs-1.2.0.apk", new Blob("application/vnd.android.package-archive", update));
    }
}
