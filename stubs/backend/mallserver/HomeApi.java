// Part of the stand-in backend: the Home area's endpoints (channels, discounts, collects, likes, comments,
// search, countries, malls, group buys, strategies).
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class HomeApi {
    // channels of the shared records: strategy 4, discount 5, post 13
    static final String STRATEGY = "4", DISCOUNT = "5";

    static void register(MallBackend b) {
        // channels: the user's own and the ones left to add
        b.on("CenterService.asmx/MyChannelList", p -> channels(b, p, true));
        b.on("CenterService.asmx/MyChannelMoreList", p -> channels(b, p, false));
        b.on("CenterService.asmx/MyChannelAdd", p -> editChannels(b, p, true));
        b.on("CenterService.asmx/MyChannelDelete", p -> editChannels(b, p, false));

        // discounts: banner, headlines, the lists by page, one discount with its neighbours
        b.on("ZheKouService.asmx/GetBanner", p -> b.list("banners"));
        b.on("ZheKouService.asmx/GetTouTiao", p -> b.list("headlines"));
        b.on("ZheKouService.asmx/ZuiXinZheKouList", p -> rows(b, DISCOUNT, MallBackend.page(b.list("discounts"), p)));
        b.on("ZheKouService.asmx/JingXuanZheKouList", p -> discounts(b, p, "JingXuan", "1"));
        b.on("ZheKouService.asmx/FenLeiZheKouList", p -> discounts(b, p, "ClassID", p.str("ClassID")));
        b.on("CountryService.asmx/GetCountryZheKouList", p -> discounts(b, p, "CountryID", p.str("CountryID")));
        b.on("ZheKouService.asmx/GetZheKouDetails", p -> detail(b, p, b.need("discounts", p.str("ZheKouID"), "折扣不存在"), DISCOUNT));
        b.on("ZheKouService.asmx/GetZheKouPrev", p -> neighbour(b, p, -1));
        b.on("ZheKouService.asmx/GetZheKouNext", p -> neighbour(b, p, 1));
        b.on("ZheKouService.asmx/GetZheKouLove", p -> {
            JSONArray out = new JSONArray();
            for (Object o : where(b.list("discounts"), "ClassID", p.str("ClassID"))) {
                if (!p.str("ZheKouID").equals(((JSONObject) o).getString("ID")) && out.size() < 4) out.add(o);
            }
            return out;
        });
        b.on("ZheKou.aspx", p -> page(b.need("discounts", p.str("ID"), "折扣不存在")));
        b.on("GongLue.aspx", p -> page(MallBackend.need(strategy(b, p.str("ID")), "攻略不存在")));

        // collects and likes toggle per user, article and channel
        b.on("CollectService.asmx/CollectAddOrCancel", p -> toggle(b, p, "collects"));
        b.on("ZanService.asmx/DianZanAddOrCancel", p -> toggle(b, p, "likes"));

        // comments of an article, newest first; a new one
        b.on("PingLunService.asmx/ArticlePingLunList", p -> {
            JSONArray out = new JSONArray();
            for (Object o : b.list("comments")) {
                JSONObject c = (JSONObject) o;
                if (!same(c, p.str("ArticleID"), p.str("ChannelID"))) continue;
                JSONObject u = b.find("users", "userId", c.getString("UserID"));
                JSONObject row = (JSONObject) c.clone();
                row.put("NickName", u == null ? "" : u.getString("nickName"));
                row.put("Avatar", u == null ? "" : u.getString("pic"));
                row.put("ZanCount", "0");
                out.add(0, row);
            }
            return MallBackend.page(out, p);
        });
        b.on("PingLunService.asmx/AddPingLun", p -> {
            String userId = b.user(p).getString("userId");
            if (p.str("Contents").trim().isEmpty()) throw new Refusal("请输入评论内容");
            JSONObject c = record(b, userId, p);
            c.put("Contents", p.str("Contents"));
            b.list("comments").add(c);
            return MallBackend.ok(null, "评论成功");
        });

        // search: hot words, the user's recorded searches, discounts whose title holds the keyword
        b.on("SearchService.asmx/GetHotSearchList", p -> b.list("hotSearches"));
        b.on("SearchService.asmx/GetSearchRecord", p -> {
            String userId = b.user(p).getString("userId");
            JSONArray out = new JSONArray();
            for (Object o : b.list("searches")) {
                JSONObject s = (JSONObject) o;
                if (userId.equals(s.getString("UserID")) && out.size() < p.num("Count", 10)) out.add(s);
            }
            return out;
        });
        b.on("SearchService.asmx/GetZheKouSearchResultList", p -> {
            String word = p.str("KeyWord").trim();
            JSONObject u = b.find("users", "userId", p.str("UserID"));
            if (u != null && !word.isEmpty() && p.num("PageIndex", 1) == 1) {
                JSONArray searches = b.list("searches");
                searches.removeIf(o -> u.getString("userId").equals(((JSONObject) o).getString("UserID"))
                        && word.equals(((JSONObject) o).getString("Title")));
                JSONObject s = new JSONObject(true);
                s.put("UserID", u.getString("userId"));
                s.put("Title", word);
                s.put("AddTime", MallBackend.now());
                searches.add(0, s);
            }
            JSONArray found = new JSONArray();
            for (Object o : b.list("discounts")) {
                if (!word.isEmpty() && ((JSONObject) o).getString("Title").contains(word)) found.add(o);
            }
            return rows(b, DISCOUNT, MallBackend.page(found, p));
        });

        // countries and malls
        b.on("CountryService.asmx/GetAllCountryList", p -> b.list("countries"));
        b.on("MallService.asmx/GetAllMallList", p -> MallBackend.page(b.list("malls"), p));
        b.on("GongLueService.asmx/GetMallList", p -> MallBackend.page(b.list("malls"), p));
        b.on("MallService.asmx/GetMallDetails", p -> {
            JSONArray out = new JSONArray();
            out.add(b.need("malls", p.str("MallID"), "商城不存在"));
            return out;
        });
        b.on("MallService.asmx/GetMallGongLueList", p -> {
            JSONArray out = new JSONArray();
            for (Object o : where(b.list("strategies"), "MallID", p.str("MallID"))) {
                if (out.size() < p.num("Count", 3)) out.add(o);
            }
            return out;
        });

        // group buys: the current ones, the past ones by page
        b.on("TuanGouService.asmx/CurrentTuanGouList", p -> where(b.list("groupBuys"), "Past", "0"));
        b.on("TuanGouService.asmx/WangQiTuanGouList", p -> MallBackend.page(where(b.list("groupBuys"), "Past", "1"), p));

        // strategies: novice guides, the articles (of a mall) by page, one article, more articles
        b.on("GongLueService.asmx/XinShouHaiTaoList", p -> b.list("novices"));
        b.on("GongLueService.asmx/GetGongLueList", p -> {
            JSONArray all = p.has("MallID") ? where(b.list("strategies"), "MallID", p.str("MallID")) : b.list("strategies");
            JSONArray out = rows(b, STRATEGY, MallBackend.page(all, p));
            for (Object o : out) ((JSONObject) o).put("recordCount", all.size());
            return out;
        });
        b.on("GongLueService.asmx/GetGongLueDetails", p -> detail(b, p, MallBackend.need(strategy(b, p.str("GongLueID")), "攻略不存在"), STRATEGY));
        b.on("GongLueService.asmx/GetGongLueMore", p -> {
            JSONArray out = new JSONArray();
            for (Object o : b.list("strategies")) {
                if (!p.str("GongLueID").equals(((JSONObject) o).getString("ID")) && out.size() < 4) out.add(o);
            }
            return out;
        });
    }

    private static JSONArray channels(MallBackend b, Params p, boolean own) throws Refusal {
        JSONObject chosen = b.find("userChannels", "UserID", b.user(p).getString("userId"));
        String mine = "," + (chosen == null ? "" : chosen.getString("channels")) + ",";
        JSONArray out = new JSONArray();
        for (Object o : b.list("channels")) {
            if (mine.contains("," + ((JSONObject) o).getString("ID") + ",") == own) out.add(o);
        }
        return out;
    }

    private static Object editChannels(MallBackend b, Params p, boolean add) throws Refusal {
        String userId = b.user(p).getString("userId");
        JSONObject chosen = b.find("userChannels", "UserID", userId);
        if (chosen == null) {
            chosen = new JSONObject();
            chosen.put("UserID", userId);
            b.list("userChannels").add(chosen);
        }
        List<String> ids = new ArrayList<>(Arrays.asList(String.valueOf(chosen.getString("channels")).split(",")));
        ids.removeAll(Arrays.asList("", "null", p.str("ClassID")));
        if (add) ids.add(p.str("ClassID"));
        chosen.put("channels", String.join(",", ids));
        return "";
    }

    private static JSONArray discounts(MallBackend b, Params p, String key, String value) {
        return rows(b, DISCOUNT, MallBackend.page(where(b.list("discounts"), key, value), p));
    }

    /** A strategy or a review (the reviews are articles of the strategy channel, with IDs of their own), or null. */
    static JSONObject strategy(MallBackend b, String id) {
        JSONObject review = b.find("cePing", "ID", id);
        return review != null ? review : b.find("strategies", "ID", id);
    }

    /** Copies of the records with their like, collect and comment counts. */
    private static JSONArray rows(MallBackend b, String channel, JSONArray records) {
        JSONArray out = new JSONArray();
        for (Object o : records) {
            JSONObject r = (JSONObject) ((JSONObject) o).clone();
            String id = r.getString("ID");
            r.put("ZanCount", String.valueOf(b.count("likes", id, channel)));
            r.put("CollectCount", String.valueOf(b.count("collects", id, channel)));
            r.put("PingLunCount", String.valueOf(b.count("comments", id, channel)));
            out.add(r);
        }
        return out;
    }

    /** One article with its counts; a user's first article of the day is that day's reading task. */
    private static JSONObject detail(MallBackend b, Params p, JSONObject record, String channel) {
        String today = MallBackend.now().substring(0, 10);
        // a reader who is no known user, or who has read today already, logs nothing
        boolean skip = b.find("users", "userId", p.str("UserID")) == null;
        for (Object o : b.list("taskLog")) {
            JSONObject t = (JSONObject) o;
            skip |= p.str("UserID").equals(t.getString("UserID")) && "read".equals(t.getString("Task")) && t.getString("AddTime").startsWith(today);
        }
        if (!skip) b.list("taskLog").add(MyApi.obj("UserID", p.str("UserID"), "Task", "read", "AddTime", MallBackend.now()));
        JSONArray one = new JSONArray();
        one.add(record);
        JSONObject r = rows(b, channel, one).getJSONObject(0);
        r.put("Contents", b.baseUrl() + (DISCOUNT.equals(channel) ? "/ZheKou.aspx?ID=" : "/GongLue.aspx?ID=") + r.getString("ID"));
        return r;
    }

    /** The discount before (-1) or after (1) the given one in its class; a refusal when there is none. */
    private static JSONArray neighbour(MallBackend b, Params p, int step) throws Refusal {
        JSONArray same = where(b.list("discounts"), "ClassID", p.str("ClassID"));
        for (int i = 0; i < same.size(); i++) {
            if (same.getJSONObject(i).getString("ID").equals(p.str("ZheKouID")) && i + step >= 0 && i + step < same.size()) {
                JSONArray out = new JSONArray();
                out.add(same.get(i + step));
                return out;
            }
        }
        throw new Refusal(step < 0 ? "没有上一篇了" : "没有下一篇了");
    }

    private static Object toggle(MallBackend b, Params p, String section) throws Refusal {
        String userId = b.user(p).getString("userId");
        JSONArray all = b.list(section);
        for (int i = 0; i < all.size(); i++) {
            JSONObject r = all.getJSONObject(i);
            if (userId.equals(r.getString("UserID")) && same(r, p.str("ArticleID"), p.str("ChannelID"))) {
                all.remove(i);
                return MallBackend.ok(null, "取消成功");
            }
        }
        all.add(record(b, userId, p));
        return MallBackend.ok(null, "添加成功");
    }

    private static JSONObject record(MallBackend b, String userId, Params p) {
        JSONObject r = new JSONObject(true);
        r.put("ID", b.nextId());
        r.put("UserID", userId);
        r.put("ArticleID", p.str("ArticleID"));
        r.put("ChannelID", p.num("ChannelID", 0));
        r.put("AddTime", MallBackend.now());
        return r;
    }

    private static boolean same(JSONObject r, String articleId, String channelId) {
        return articleId.equals(r.getString("ArticleID")) && channelId.equals(r.getString("ChannelID"));
    }


    private static JSONArray where(JSONArray all, String key, String value) {
        JSONArray out = new JSONArray();
        for (Object o : all) if (value.equals(((JSONObject) o).getString(key))) out.add(o);
        return out;
    }


    private static Html page(JSONObject r) {
        return new Html("<html><body><h3>" + r.getString("Title") + "</h3><p>" + r.getString("TuiJianRen") + "</p></body></html>");
    }
}
