// Part of the stand-in backend: the My area's endpoints (profile, points, messages, my posts/comments/collects,
// gifts and redemptions, addresses, interests, about us, the sign-in and invite pages).
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

class MyApi {
    static final String[] MSG_TYPES = {"", "系统消息", "积分消息", "活动消息"};
    /** Points of each action; redemptions take their gift's UsePoint. */
    static final int SIGN = 10, COMMENT = 5, POST = 10, TASK = 5;

    static void register(MallBackend b) {
        // ---- profile
        b.on("CenterService.asmx/GetMyInfo", p -> {
            JSONObject u = b.user(p);
            return obj("Pic", u.getString("pic"), "NickName", u.getString("nickName"), "Tel", u.getString("userNo"),
                    "Sex", u.getIntValue("sex"));
        });
        b.on("CenterService.asmx/EditMyInfo", p -> {
            JSONObject u = b.user(p);
            if (!p.str("Sex").matches("[01]")) throw new Refusal("性别有误");
            u.put("sex", Integer.parseInt(p.str("Sex")));
            return MallBackend.ok(null, "修改成功");
        });
        b.on("CenterService.asmx/UploadAvatar", p -> {
            JSONObject u = b.user(p);
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(p.str("pic"));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            if (img.length == 0) throw new Refusal("图片上传失败");
            String url = b.upload("/img/avatar" + u.getString("userId") + "_" + b.nextId() + "." + p.str("ext"), img);
            u.put("pic", url);
            return obj("PicUrl", url);
        });
        b.on("CenterService.asmx/GetWeiXinInfo", p -> b.list("weixin"));
        b.on("CenterService.asmx/AboutUs", p -> b.db().getString("aboutUs"));

        // ---- messages: the user's messages newest first; the messages of one type; clearing a type
        b.on("CenterService.asmx/MessageList", p -> MallBackend.page(messages(b, b.user(p), ""), p));
        b.on("CenterService.asmx/MessageDetails", p -> messages(b, b.user(p), p.str("MsgType")));
        b.on("CenterService.asmx/EmptyMessage", p -> {
            String id = b.user(p).getString("userId");
            b.list("messages").removeIf(o -> id.equals(((JSONObject) o).getString("UserID"))
                    && p.str("MsgType").equals(((JSONObject) o).getString("MsgType")));
            return MallBackend.ok(null, "清空成功");
        });

        // ---- my posts, comments and collects (the shared sections)
        b.on("FaTieService.asmx/MyFaTieList", p -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : mine(b, "posts", b.user(p))) {
                String time = r.getString("AddTime");
                out.add(obj("ID", r.getIntValue("ID"), "Pic", pic(r), "Title", r.getString("Title"),
                        "AddTime", time == null ? "" : time.substring(0, Math.min(10, time.length()))));
            }
            return MallBackend.page(out, p);
        });
        b.on("PingLunService.asmx/MyPingLunList", p -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : mine(b, "comments", b.user(p))) {
                JSONObject a = article(b, r);
                out.add(obj("ID", r.getIntValue("ID"), "ChannelID", r.getIntValue("ChannelID"), "ArticleID", r.getString("ArticleID"),
                        "Pic", pic(a), "Title", a.getString("Title"), "Contents", r.getString("Contents"), "AddTime", r.getString("AddTime")));
            }
            return MallBackend.page(out, p);
        });
        b.on("PingLunService.asmx/DeletePingLun", p -> {
            remove(b, "comments", b.user(p), p.str("PingLunID"), "评论不存在");
            return MallBackend.ok(null, "删除成功");
        });
        // the user's collections; the price without its sign, which the list puts before it
        b.on("CollectService.asmx/CollectList", p -> {
            List<JSONObject> all = mine(b, "collects", b.user(p));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : all) {
                JSONObject a = article(b, r);
                String id = r.getString("ArticleID"), channel = r.getString("ChannelID");
                out.add(obj("ID", r.getIntValue("ID"), "ChannelID", r.getIntValue("ChannelID"), "ArticleID", r.getString("ArticleID"),
                        "MallID", str(a.getString("MallID")), "MallName", str(a.getString("MallName")), "Title", a.getString("Title"),
                        "Pic", pic(a), "CurrentPrice", str(a.getString("CurrentPrice")).replace("¥", ""), "AddTime", r.getString("AddTime"),
                        "ZanCount", String.valueOf(b.count("likes", id, channel)), "CollectCount", String.valueOf(b.count("collects", id, channel)),
                        "recordCount", all.size()));
            }
            return MallBackend.page(out, p);
        });
        b.on("CollectService.asmx/CollectDelete", p -> {
            remove(b, "collects", b.user(p), p.str("ID"), "收藏不存在");
            return MallBackend.ok(null, "删除成功");
        });

        // ---- points: computed from the user's actions and redemptions
        b.on("JiFenService.asmx/GetMyJiFen", p -> obj("Point", String.valueOf(points(b, b.user(p)))));
        b.on("JiFenService.asmx/GetPointLog", p -> MallBackend.page(pointLog(b, b.user(p)), p));
        b.on("JiFenService.asmx/JiFenTaskList", p -> {
            JSONObject u = b.user(p);
            boolean[] done = {!str(u.getString("pic")).isEmpty(), did(b, u, "read"), !mine(b, "duihuan", u).isEmpty(),
                    !mine(b, "comments", u).isEmpty(), did(b, u, "share"), !mine(b, "posts", u).isEmpty()};
            JSONArray a = new JSONArray();
            for (boolean d : done) a.add(obj("Status", d));
            return a;
        });

        // ---- gifts and redemptions
        b.on("JiFenService.asmx/GetLiPinList", p -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : b.list("gifts")) {
                JSONObject g = (JSONObject) o;
                out.add(obj("ID", g.getString("ID"), "Pic", g.getString("Pic"), "Title", g.getString("Title"), "UsePoint", g.getString("UsePoint")));
            }
            return MallBackend.page(out, p);
        });
        b.on("JiFenService.asmx/GetLiPinDetails", p -> b.need("gifts", p.str("LiPinID"), "礼品不存在"));
        b.on("JiFenService.asmx/PointDuiHuanSubmit", p -> {
            JSONObject u = b.user(p);
            JSONObject g = b.need("gifts", p.str("LiPinID"), "礼品不存在");
            JSONObject addr = b.find("addresses", "ID", p.str("AddressID"));
            if (addr == null || !u.getString("userId").equals(addr.getString("UserID"))) throw new Refusal("请选择收货地址");
            if (points(b, u) < g.getIntValue("UsePoint")) throw new Refusal("积分不足");
            b.list("duihuan").add(obj("ID", b.nextId(), "UserID", u.getString("userId"), "LiPinID", g.getString("ID"),
                    "Title", g.getString("Title"), "UsePoint", g.getIntValue("UsePoint"), "AddressID", addr.getString("ID"),
                    "AddTime", MallBackend.now()));
            return MallBackend.ok(null, "兑换成功");
        });
        b.on("JiFenService.asmx/GetDuiHuanList", p -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : mine(b, "duihuan", b.user(p))) {
                out.add(obj("Info", "兑换" + r.getString("Title") + "，消耗" + r.getString("UsePoint") + "积分", "Addtime", r.getString("AddTime")));
            }
            return MallBackend.page(out, p);
        });

        // ---- addresses
        b.on("JiFenService.asmx/GetAddressList", p -> mine(b, "addresses", b.user(p)));
        b.on("JiFenService.asmx/EditAddress", p -> {
            JSONObject u = b.user(p);
            if (!p.has("RealName") || !p.has("Tel") || !p.has("Detail")) throw new Refusal("请填写完整的收货信息");
            JSONObject a;
            if (p.num("ID", 0) > 0) {
                a = b.find("addresses", "ID", p.str("ID"));
                if (a == null || !u.getString("userId").equals(a.getString("UserID"))) throw new Refusal("地址不存在");
            } else {
                a = obj("ID", b.nextId(), "UserID", u.getString("userId"));
                b.list("addresses").add(a);
            }
            for (String k : new String[]{"RealName", "Tel", "ProvName", "CityName", "AreaName", "Detail"}) a.put(k, p.str(k));
            return MallBackend.ok(null, "保存成功");
        });

        // ---- interests: the list with the user's own selected; the selection replaced
        b.on("CenterService.asmx/XingQuFenLeiList", p -> {
            List<String> mine = Arrays.asList(str(b.user(p).getString("xingQu")).split(","));
            JSONArray out = new JSONArray();
            for (Object o : b.list("interests")) {
                JSONObject i = (JSONObject) o;
                out.add(obj("ID", i.getString("ID"), "Pic", i.getString("Pic"), "Name", i.getString("Name"), "Selected", mine.contains(i.getString("ID"))));
            }
            return out;
        });
        b.on("CenterService.asmx/XingQuFenLeiSubmit", p -> {
            JSONObject u = b.user(p);
            String ids = p.str("XingQuIDs");
            if (ids.isEmpty()) throw new Refusal("请选择兴趣");
            for (String id : ids.split(",")) if (b.find("interests", "ID", id) == null) throw new Refusal("兴趣不存在");
            u.put("xingQu", ids);
            return MallBackend.ok(null, "提交成功");
        });

        // ---- pages: the daily sign-in (signs the user in once a day) and the invite ranking
        b.on("sign.aspx", p -> {
            JSONObject u = b.find("users", "userId", p.str("UserID"));
            if (u == null) return page("签到", "<p>请先登录</p>");
            String today = MallBackend.now().substring(0, 10);
            boolean signed = false;
            for (JSONObject s : mine(b, "signs", u)) signed |= s.getString("AddTime").startsWith(today);
            if (!signed) b.list("signs").add(obj("UserID", u.getString("userId"), "AddTime", MallBackend.now()));
            return page("签到", "<p>" + (signed ? "今日已签到" : "签到成功，积分+" + SIGN) + "</p><p>我的积分：" + points(b, u) + "</p>");
        });
        b.on("yaoqing.aspx", p -> {
            JSONObject me = b.find("users", "userId", p.str("UserID"));
            if (me == null) return page("邀请排行榜", "<p>请先登录</p>");
            List<Object[]> rank = new ArrayList<>();
            for (Object o : b.list("users")) {
                JSONObject u = (JSONObject) o;
                int n = 0;
                for (Object x : b.list("users")) n += u.getString("userId").equals(((JSONObject) x).getString("yaoQingCode")) ? 1 : 0;
                rank.add(new Object[]{u.getString("nickName"), n});
            }
            rank.sort(Comparator.comparing(r -> -(int) r[1]));
            StringBuilder html = new StringBuilder("<p>我的邀请码：" + me.getString("userId") + "</p><ol>");
            for (Object[] r : rank) html.append("<li>").append(r[0]).append(" 邀请").append(r[1]).append("人</li>");
            return page("邀请排行榜", html + "</ol>");
        });
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static Html page(String title, String body) {
        return new Html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>");
    }

    /** The user's records of a section, newest first (by AddTime, then by order). */
    static List<JSONObject> mine(MallBackend b, String section, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.list(section)) {
            JSONObject r = (JSONObject) o;
            if (u.getString("userId").equals(r.getString("UserID"))) out.add(0, r);
        }
        out.sort(Comparator.comparing((JSONObject r) -> str(r.getString("AddTime"))).reversed());
        return out;
    }

    static void remove(MallBackend b, String section, JSONObject u, String id, String missing) throws Refusal {
        JSONObject r = b.find(section, "ID", id);
        if (r == null || !u.getString("userId").equals(r.getString("UserID"))) throw new Refusal(missing);
        b.list(section).remove(r);
    }

    static List<JSONObject> messages(MallBackend b, JSONObject u, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : mine(b, "messages", u)) {
            int t = m.getIntValue("MsgType");
            if (type.isEmpty() || type.equals(String.valueOf(t))) {
                out.add(obj("MsgType", t, "MsgTypeTitle", MSG_TYPES[t], "Pic", "/img/msg" + t + ".png",
                        "AddTime", m.getString("AddTime"), "Contents", m.getString("Contents")));
            }
        }
        return out;
    }

    /** The discount (ChannelID 5), strategy or review (4) or post (13) a record names; an empty one when unknown. */
    static JSONObject article(MallBackend b, JSONObject r) {
        String id = r.getString("ArticleID");
        int channel = r.getIntValue("ChannelID");
        JSONObject a = channel == 4 ? HomeApi.strategy(b, id) : b.find(channel == 5 ? "discounts" : "posts", "ID", id);
        return a == null ? new JSONObject() : a;
    }

    static String pic(JSONObject r) {
        return str(r.getString("Pic"));
    }


    static boolean did(MallBackend b, JSONObject u, String task) {
        for (JSONObject t : mine(b, "taskLog", u)) if (task.equals(t.getString("Task"))) return true;
        return false;
    }


    /** Every point change of the user, newest first; the first row of each month carries PointMonth. */
    static List<JSONObject> pointLog(MallBackend b, JSONObject u) {
        List<JSONObject> log = new ArrayList<>();
        for (JSONObject r : mine(b, "signs", u)) log.add(entry("每日签到", r, SIGN));
        for (JSONObject r : mine(b, "comments", u)) log.add(entry("发表评论", r, COMMENT));
        for (JSONObject r : mine(b, "posts", u)) log.add(entry("发布帖子", r, POST));
        for (JSONObject r : mine(b, "taskLog", u)) log.add(entry("read".equals(r.getString("Task")) ? "阅读文章" : "分享文章", r, TASK));
        for (JSONObject r : mine(b, "duihuan", u)) log.add(entry("兑换" + r.getString("Title"), r, -r.getIntValue("UsePoint")));
        log.sort(Comparator.comparing((JSONObject r) -> r.getString("Addtime")).reversed());
        String month = "";
        for (JSONObject r : log) {
            String t = r.getString("Addtime"), m = t.length() < 7 ? "" : t.substring(0, 7);
            r.put("PointMonth", m.equals(month) ? "" : m.replace("-", "年") + "月");
            month = m;
        }
        return log;
    }

    static JSONObject entry(String info, JSONObject r, int points) {
        return obj("Info", info, "Addtime", str(r.getString("AddTime")), "JiFen", (points > 0 ? "+" : "") + points, "Points", points);
    }

    static int points(MallBackend b, JSONObject u) {
        int sum = 0;
        for (JSONObject r : pointLog(b, u)) sum += r.getIntValue("Points");
        return sum;
    }
}
