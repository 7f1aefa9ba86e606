// Part of the stand-in backend: the Assistant area's endpoints (sizes, cards, reviews, rates, coupons, themes, batch check).
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

class AssistantApi {
    static void register(MallBackend b) {
        // sizes: categories, their brands, a brand's size table
        b.on("SizeService.asmx/SizeClassOneList", p -> pick(b.list("sizeClasses"), "ID", "Name"));
        b.on("SizeService.asmx/SizeClassTwoList", p -> pick(b.need("sizeClasses", p.str("ClassID"), "分类不存在").getJSONArray("brands"), "ID", "Name"));
        b.on("SizeService.asmx/GetSizeDetails", p -> {
            for (Object c : b.list("sizeClasses")) {
                JSONObject brand = find(((JSONObject) c).getJSONArray("brands"), p.str("ID"));
                if (brand != null) return brand;
            }
            throw new Refusal("品牌不存在");
        });

        // credit cards: banks, a bank's cards by page
        b.on("XinYongKaService.asmx/GetBankList", p -> pick(b.list("banks"), "ID", "Name"));
        b.on("XinYongKaService.asmx/GetCardList", p ->
                MallBackend.page(b.need("banks", p.str("BankID"), "银行不存在").getJSONArray("cards"), p));

        // reviews whose title holds the keyword, by page
        b.on("GongLueService.asmx/GetCePingList", p -> MallBackend.page(matching(b.list("cePing"), "Title", p.str("KeyWord")), p));
        b.on("GongLueService.asmx/GetZhuTiList", p -> b.list("themes"));

        // amounts in CNY converted with the rates of the data (per 1 CNY)
        b.on("CenterService.asmx/HuiLvQuery", p -> {
            JSONObject rates = b.db().getJSONObject("rates");
            if (!"CNY".equals(p.str("CType"))) throw new Refusal("不支持的币种");
            BigDecimal amount;
            try {
                amount = new BigDecimal(p.str("Number").trim());
            } catch (NumberFormatException e) {
                throw new Refusal("请输入正确的金额");
            }
            JSONObject out = new JSONObject(true);
            for (String cur : rates.keySet()) {
                out.put("re" + cur, amount.multiply(rates.getBigDecimal(cur)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
            return out;
        });

        // coupons by page; one coupon with its code
        b.on("QuanService.asmx/YouHuiQuanList", p -> MallBackend.page(pick(b.list("coupons"), "ID", "Pic", "Title", "SubTitle"), p));
        b.on("QuanService.asmx/GetYouHuiQuanDetails", p -> b.need("coupons", p.str("ID"), "优惠券不存在"));

        // batch check: brands by keyword, a batch number looked up and kept in the user's history
        b.on("PiHaoService.asmx/GetPinPaiList", p -> pick(matching(b.list("pinPai"), "Name", p.str("KeyWord")), "ID", "Name"));
        b.on("PiHaoService.asmx/PiHaoQuery", p -> {
            if (!p.has("PinPaiID")) throw new Refusal("请选择品牌");
            if (!p.has("PiHao")) throw new Refusal("请输入批号");
            JSONObject brand = b.need("pinPai", p.str("PinPaiID"), "品牌不存在");
            JSONObject batch = null;
            for (Object o : brand.getJSONArray("batches")) {
                if (((JSONObject) o).getString("PiHao").equalsIgnoreCase(p.str("PiHao"))) batch = (JSONObject) o;
            }
            if (batch == null) throw new Refusal("未查到该批号");
            JSONObject out = new JSONObject(true);
            out.put("PinPaiName", brand.getString("Name"));
            out.putAll(batch);
            if (b.find("users", "userId", p.str("UserID")) != null) {
                JSONObject kept = new JSONObject(true);
                kept.put("userId", p.str("UserID"));
                kept.putAll(out);
                kept.put("time", MallBackend.now());
                b.list("piHaoHistory").add(0, kept);
            }
            return out;
        });
        b.on("PiHaoService.asmx/QueryHistory", p -> {
            String userId = b.user(p).getString("userId");
            JSONArray out = new JSONArray();
            for (Object o : b.list("piHaoHistory")) {
                if (userId.equals(((JSONObject) o).getString("userId"))) out.add(o);
            }
            return out;
        });

        // the query description page
        b.on("page.aspx", p -> {
            String text = b.db().getJSONObject("queryPage").getString(p.str("id"));
            if (text == null) throw new Refusal("页面不存在");
            return new Html("<html><body>" + text + "</body></html>");
        });
    }

    /** The row with this ID, or null. */
    private static JSONObject find(JSONArray rows, String id) {
        for (Object o : rows) {
            if (((JSONObject) o).getString("ID").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /** The rows whose key holds the keyword (all rows for an empty one). */
    private static JSONArray matching(JSONArray rows, String key, String keyword) {
        JSONArray out = new JSONArray();
        for (Object o : rows) {
            if (((JSONObject) o).getString(key).toLowerCase().contains(keyword.trim().toLowerCase())) out.add(o);
        }
        return out;
    }

    /** Copies of the rows with only the given keys. */
    private static JSONArray pick(JSONArray rows, String... keys) {
        JSONArray out = new JSONArray();
        for (Object o : rows) {
            JSONObject r = new JSONObject(true);
            for (String k : keys) r.put(k, ((JSONObject) o).get(k));
            out.add(r);
        }
        return out;
    }
}
