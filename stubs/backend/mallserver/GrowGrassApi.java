// Part of the stand-in backend: the GrowGrass area's endpoints (post classes, posts, picture upload, publish).
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class GrowGrassApi {
    /** Posts are channel 13 in the shared likes, collects and comments. */
    static final String CHANNEL = "13";

    static void register(MallBackend b) {
        b.on("FaTieService.asmx/GetFaTieClass", p -> b.list("postClasses"));

        b.on("FaTieService.asmx/GetFaTieList", p -> {
            List<Object> all = new ArrayList<>();
            for (Object o : b.list("posts")) {
                if (p.str("ClassID").equals(((JSONObject) o).getString("ClassID"))) all.add(o);
            }
            return MallBackend.page(all, p);
        });

        b.on("FaTieService.asmx/GetCePingDetails", p -> {
            JSONObject post = b.find("posts", "ID", p.str("FaTieID"));
            if (post == null) throw new Refusal("帖子不存在");
            JSONObject d = (JSONObject) post.clone();
            d.put("ZanCount", b.count("likes", p.str("FaTieID"), CHANNEL));
            d.put("CollectCount", b.count("collects", p.str("FaTieID"), CHANNEL));
            d.put("PingLunCount", b.count("comments", p.str("FaTieID"), CHANNEL));
            return d;
        });

        // Keeps each picture's bytes in "uploads" and replies with their URLs, comma-joined.
        b.on("FaTieService.asmx/UploadPics", p -> {
            b.user(p);
            JSONArray pics = JSON.parseArray(p.str("param"));
            if (pics == null || pics.isEmpty()) throw new Refusal("请选择图片");
            List<String> urls = new ArrayList<>();
            for (Object o : pics) {
                JSONObject pic = (JSONObject) o;
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(pic.getString("pic").replaceAll("\\s", ""));
                } catch (RuntimeException e) {
                    throw new Refusal("图片格式错误");
                }
                urls.add(b.baseUrl() + b.upload("/img/post" + b.nextId() + "." + pic.getString("ext"), bytes));
            }
            JSONObject d = new JSONObject();
            d.put("PicUrl", String.join(",", urls));
            return d;
        });

        // The new post goes first in its class and in the user's posts; its cover is its first picture.
        b.on("FaTieService.asmx/UserFaTie", p -> {
            JSONObject u = b.user(p);
            if (b.find("postClasses", "ID", p.str("TagID")) == null) throw new Refusal("请选择发帖标签");
            String pics = p.str("PicList").replace(b.baseUrl(), "");
            JSONObject post = new JSONObject(true);
            post.put("ID", b.nextId());
            post.put("ClassID", p.str("TagID"));
            post.put("UserID", u.getString("userId"));
            post.put("Author", u.getString("nickName"));
            post.put("Title", p.str("Title"));
            post.put("Contents", p.str("Contents"));
            post.put("Style", p.str("Style"));
            post.put("PicList", pics);
            post.put("Pic", pics.split(",")[0]);
            post.put("AddTime", MallBackend.now());
            b.list("posts").add(0, post);
            return MallBackend.ok(null, "发布成功");
        });
    }
}
