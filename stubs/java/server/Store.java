// Stand-in for the company's server: the in-memory state (accounts, orders, routes, couriers,
// versions) seeded from seed.json, and every endpoint's answer computed from the request and it.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {

    /** A business refusal: answered in the envelope with this code and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success with its own message (plain return values get "请求成功"). */
    static final class Ok {
        final String message;
        final Object data;

        Ok(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    interface Api {
        Object call(Map<String, String> p, JsonObject user);
    }

    // Field names of the app's beans; each payload is cut to exactly one of these lists.
    static final String ORDER_GOODS = "masterOrderId,subOrderId,orderGoodsId,goodsId,goodsSkuId,goodsThumbnail,name,skuName,skuCode,goodsCode,goodsNum,upcCode,sorterType,sorterId,sorterName,isPickUp,isMissing,missingRemark";
    static final String MORE_LESS_GOODS = "goodsId,goodsNum,goodsThumbnail,id,initiativeRefundStatus,isPickUp,name,orderMasterId,skuName,specification,spreadAmount,spreadStatus";
    static final String GOODS_ITEM = "id,name,goodsThumbnail,skuName,purchasePrice,allAmount,goodsNum,spreadAmount,isPickUp,spreadStatus,spreadRemark,operateName";
    static final String SORTING_ROW = "shelfRegionName,deliveryType,accountType,shelfLot,routeTag,shelfId,shelfCode,staySortingNum,goodsNum,goodsSpecies,distributionMode,expectedDeliveryTime";
    static final String DELIVERY_ROW = "accountType,address,deliveryType,deliveryman,distributionMode,expectedDeliveryTime,goodsNum,goodsSpecies,isMakeUp,isMoreAndLessOrder,isReturnPrice,latitude,longitude,makeUpPrice,makeUpStatus,phone,remarkAnomaly,returnPrice,routeTag,shelfCode,shelfLot,shelfRegionName,shopName,status,statusText,userName";
    static final String MORE_LESS_ROW = "id,shelfId,shelfNum,shelfContent,isMoreAndLessOrder,isReturnPrice,returnPrice,isMakeUp,makeUpPrice,isPickUp,makeUpStatus,goodsNum,goodsKindNum";
    static final String SPREAD_DETAIL = "shelfCode,shelfId,shelfRegionName,isReturnPrice,isMakeUp,isMoreAndLess,returnPrice,makeUpPrice,makeUpStatus,totalMoreTotal";
    static final String DETAIL = "address,distributionMode,latitude,longitude,phone,shelfLot,userName";
    static final String LOGIN = "enterpriseId,enterpriseSn,enterpriseName,authentication,userId,userName,userAccount,avatar";
    static final String VERSION = "audit,createTime,downloadAddress,forceUpdate,id,system,systemName,type,versionDescription,versionNum";
    static final String TRACE = "deliveryType,expressCompany,expressCompanySn,logistics,sender,trackingNumber";

    static final List<Integer> SORTING = Arrays.asList(1, 2), DELIVERY = Arrays.asList(3, 4, 5, 6);
    static final String[] CITY_TEXT = {"", "待拣货", "部分拣货", "待取货", "待配送", "配送中", "已送达"};
    static final String[] SHIP_TEXT = {"", "待拣货", "部分拣货", "待取货", "待发货", "已发货", "已完成"};
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "api/login/loginPassword", "api/login/getPhoneCode", "api/login/login", "api/common/appVersion"));

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final List<JsonObject> accounts = new ArrayList<>(), orders = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, Api> routes = new LinkedHashMap<>();
    private String base = "";

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
        Map<String, JsonObject> catalog = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("catalog")) catalog.put(s(e.getAsJsonObject(), "goodsId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            days(o, "day", "doneDay", "shipDay");
            if (o.has("logistics")) for (JsonElement t : o.getAsJsonArray("logistics")) {
                String[] f = s(t.getAsJsonObject(), "ftime").split(" ", 2);
                t.getAsJsonObject().addProperty("ftime", day(Integer.parseInt(f[0])) + " " + f[1]);
            }
            JsonArray goods = new JsonArray();
            for (JsonElement g : o.getAsJsonArray("goods")) {
                JsonObject line = g.getAsJsonObject(), x = catalog.get(s(line, "g")).deepCopy();
                x.addProperty("id", s(o, "shelfLot") + "-" + (goods.size() + 1));
                x.addProperty("goodsNum", i(line, "num"));
                x.addProperty("isPickUp", i(line, "picked"));
                x.addProperty("spreadStatus", i(line, "spreadStatus"));
                x.addProperty("spreadAmount", d(line, "spreadAmount"));
                x.addProperty("spreadRemark", s(line, "spreadRemark"));
                x.addProperty("operateName", s(line, "operateName"));
                x.addProperty("initiativeRefundStatus", 0);
                x.addProperty("isMissing", 0);
                if (line.has("by")) picked(x, account(i(line, "by")), day(i(line, "pickDay")));
                goods.add(x);
            }
            o.add("goods", goods);
            orders.add(o);
        }
        registerRoutes();
    }

    static JsonObject loadSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/resources/server/seed.json"));
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    String issuedCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Answers one API call as the JSON envelope; base is the address images are served under. */
    String call(String path, Map<String, String> p, String token, String base) {
        this.base = base;
        JsonObject reply = new JsonObject();
        Object data = null;
        String message = "请求成功";
        int code = 200;
        try {
            Api api = routes.get(path);
            if (api == null) throw new Fail(404, "接口不存在：" + path);
            JsonObject user = token == null ? null : tokens.get(token);
            if (user == null && !PUBLIC.contains(path)) throw new Fail(401, "请先登录");
            Object out = api.call(p, user);
            if (out instanceof Ok) {
                message = ((Ok) out).message;
                out = ((Ok) out).data;
            }
            data = out;
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
        }
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", gson.toJsonTree(data));
        return gson.toJson(reply);
    }

    private void registerRoutes() {
        // Login and account.
        routes.put("api/login/loginPassword", (p, u) -> {
            JsonObject a = account(need(p, "enterpriseSn", "请输入企业编号"), need(p, "phone", "请输入手机号"));
            if (!s(a, "password").equals(need(p, "password", "请输入密码"))) throw new Fail(500, "密码错误");
            return new Ok("登录成功", session(a));
        });
        routes.put("api/login/getPhoneCode", (p, u) -> {
            String phone = need(p, "phone", "请输入手机号");
            if (accounts.stream().noneMatch(a -> s(a, "phone").equals(phone))) throw new Fail(500, "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone, code);
            lastCodes.put(phone, code);
            // No text message is sent here. The code is only printed and kept for issuedCode,
            // where a real SMS endpoint would send it to the phone.
            System.out.println("[SMS] " + phone + " 验证码 " + code);
            return new Ok("验证码已发送", null);
        });
        routes.put("api/login/login", (p, u) -> {
            JsonObject a = account(need(p, "enterpriseSn", "请输入企业编号"), need(p, "phone", "请输入手机号"));
            if (!need(p, "smsCode", "请输入验证码").equals(codes.get(s(a, "phone")))) throw new Fail(500, "验证码错误");
            codes.remove(s(a, "phone"));
            return new Ok("登录成功", session(a));
        });
        routes.put("code/get", routes.get("api/login/getPhoneCode"));
        routes.put("code/checkout", (p, u) -> {
            if (!q(p, "code").equals(codes.get(q(p, "phone")))) throw new Fail(500, "验证码错误");
            return new Ok("验证通过", null);
        });
        routes.put("api/common/appVersion", (p, u) -> {
            JsonObject best = null;
            for (JsonElement e : seed.getAsJsonArray("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (!q(p, "systemType").isEmpty() && !q(p, "systemType").equals(s(v, "system"))) continue;
                if (best == null || compareVersions(s(v, "versionNum"), s(best, "versionNum")) > 0) best = v;
            }
            if (best == null) throw new Fail(500, "暂无版本信息");
            return pick(best, VERSION);
        });
        routes.put("api/settings/settings", (p, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("username", s(u, "userName"));
            o.addProperty("phonenumber", s(u, "phone"));
            return o;
        });
        routes.put("api/settings/performance", (p, u) -> {
            String type = q(p, "type"), today = day(0);
            Predicate<String> in = d -> !d.isEmpty() && ("3".equals(type) || ("2".equals(type) ? d.substring(0, 7).equals(today.substring(0, 7)) : d.equals(today)));
            int picks = 0, city = 0, ship = 0;
            for (JsonObject o : orders) {
                for (JsonObject g : goods(o)) if (i(g, "sorterId") == i(u, "userId") && in.test(s(g, "pickDay"))) picks++;
                if (i(o, "by") != i(u, "userId")) continue;
                if (i(o, "distributionMode") == 1 && i(o, "status") == 6 && in.test(s(o, "doneDay"))) city++;
                if (i(o, "distributionMode") == 2 && i(o, "status") >= 5 && in.test(s(o, "shipDay"))) ship++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("pickNum", picks);
            r.addProperty("destributionNum", city);
            r.addProperty("deliverNum", ship);
            return r;
        });
        routes.put("api/settings/realTimeData", (p, u) -> {
            int[] n = new int[8];
            for (JsonObject o : orders) {
                int st = i(o, "status"), mode = i(o, "distributionMode");
                n[0] += st == 1 ? 1 : 0;
                n[1] += st == 2 ? 1 : 0;
                n[2] += st == 3 ? 1 : 0;
                n[3] += mode == 1 && st == 4 ? 1 : 0;
                n[4] += mode == 1 && st == 5 ? 1 : 0;
                n[5] += mode == 2 && st == 4 ? 1 : 0;
                n[6] += s(o, "day").equals(day(0)) ? 1 : 0;
                n[7]++;
            }
            JsonObject r = new JsonObject();
            String[] names = {"daiJianHuo", "buFenJianHuo", "daiQuHuo", "daiPeiSong", "peiSongZhong", "daiFaHuo", "todayCount", "historyCount"};
            for (int k = 0; k < names.length; k++) r.addProperty(names[k], n[k]);
            return r;
        });

        // Sorting (分拣): orders in status 1 (待拣货) and 2 (部分拣货).
        routes.put("api/sorting/tab", (p, u) -> statusTabs(p, SORTING, new String[][]{{"全部", "0"}, {"待拣货", "1"}, {"部分拣货", "2"}}));
        routes.put("api/sorting/preOrderTab", (p, u) -> dateTabs(SORTING, SORTING, 0));
        routes.put("api/sorting/deliveryTabCount", (p, u) -> typeCounts(SORTING, 0));
        routes.put("api/sorting/getRouteList", (p, u) -> seed.getAsJsonArray("routes"));
        routes.put("api/sorting/starSortingList", (p, u) -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : page(p, find(p, SORTING))) {
                JsonObject row = pick(view(o), SORTING_ROW);
                row.add("goodsList", goodsList(o, ORDER_GOODS, g -> true));
                rows.add(row);
            }
            return rows;
        });
        routes.put("api/sorting/scanCode", (p, u) -> {
            Object[] og = goodsById(need(p, "orderGoodsId", "请选择商品"));
            JsonObject o = (JsonObject) og[0], g = (JsonObject) og[1];
            if (!SORTING.contains(i(o, "status"))) throw new Fail(500, "该订单已完成拣货");
            if (i(g, "isPickUp") == 1) throw new Fail(500, "该商品已拣货");
            checkShelf(o, need(p, "shelfCode", "请输入货架码"), 33333);
            picked(g, u, day(0));
            settle(o);
            return new Ok("拣货成功", null);
        });
        routes.put("api/sorting/starSortingOrderGoods", (p, u) -> {
            JsonObject o = order(need(p, "shelfLot", "缺少订单批次"));
            if (!SORTING.contains(i(o, "status"))) throw new Fail(500, "该订单已完成拣货");
            checkShelf(o, need(p, "shelfCode", "请输入货架码"), 33333);
            return goodsList(o, ORDER_GOODS, g -> i(g, "isPickUp") == 0);
        });
        routes.put("api/sorting/commonSortingOrderGoods", (p, u) -> {
            String code = need(p, "shelfCode", "请输入货架码");
            if (orders.stream().noneMatch(o -> s(o, "shelfCode").equals(code))) throw new Fail(33333, "货架码" + code + "不存在，请扫描正确的货架");
            JsonArray out = new JsonArray();
            for (JsonObject o : orders)
                if (s(o, "shelfCode").equals(code) && SORTING.contains(i(o, "status"))) out.addAll(goodsList(o, ORDER_GOODS, g -> i(g, "isPickUp") == 0));
            if (out.size() == 0) throw new Fail(33333, "该货架暂无待拣货商品");
            return out;
        });
        routes.put("api/sorting/batchSortingGoods", (p, u) -> {
            List<Object[]> picks = new ArrayList<>();
            for (String id : need(p, "orderGoodsIds", "请先选择需要拣货的商品").split(",")) {
                if (id.trim().isEmpty()) continue;
                Object[] og = goodsById(id.trim());
                if (!SORTING.contains(i((JsonObject) og[0], "status")) || i((JsonObject) og[1], "isPickUp") == 1)
                    throw new Fail(500, s((JsonObject) og[1], "name") + "已拣货");
                picks.add(og);
            }
            for (Object[] og : picks) {
                picked((JsonObject) og[1], u, day(0));
                settle((JsonObject) og[0]);
            }
            return new Ok("拣货成功，共" + picks.size() + "种商品", null);
        });

        // Delivery (同城配送 type 1, 物流配送 type 2): orders in status 3..6.
        routes.put("api/delivery/tab", (p, u) -> statusTabs(p, DELIVERY, "2".equals(q(p, "type"))
                ? new String[][]{{"全部", "0"}, {"待取货", "3"}, {"待发货", "4"}, {"已发货", "5"}, {"已完成", "6"}}
                : new String[][]{{"全部", "0"}, {"待取货", "3"}, {"待配送", "4"}, {"配送中", "5"}, {"已送达", "6"}}));
        routes.put("api/delivery/preOrderTab", (p, u) -> dateTabs(DELIVERY, Arrays.asList(3, 4, 5), 1));
        routes.put("api/delivery/deliveryTabCount", (p, u) -> typeCounts(Arrays.asList(3, 4, 5), 1));
        routes.put("api/delivery/getRouteList", routes.get("api/sorting/getRouteList"));
        routes.put("api/delivery/logisticsList", (p, u) -> seed.getAsJsonArray("couriers"));
        routes.put("api/delivery/list", (p, u) -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : page(p, find(p, DELIVERY))) rows.add(pick(view(o), DELIVERY_ROW));
            return rows;
        });
        routes.put("api/delivery/details", (p, u) -> {
            JsonObject o = order(need(p, "shelfLot", "缺少订单批次")), r = pick(view(o), DETAIL);
            r.add("goodsList", goodsList(o, ORDER_GOODS, g -> true));
            return r;
        });
        routes.put("api/delivery/goodsList", (p, u) -> goodsList(order(need(p, "shelfLot", "缺少订单批次")), ORDER_GOODS, g -> true));
        routes.put("api/delivery/makeUpAndReturnRefundDetail", (p, u) -> goodsList(order(need(p, "shelfLot", "缺少订单批次")), GOODS_ITEM, g -> true));
        routes.put("api/delivery/scanCodePickUp", (p, u) -> {
            JsonObject o = order(need(p, "shelfLot", "缺少订单批次"));
            if (i(o, "status") != 3) throw new Fail(500, "该订单不是待取货状态");
            checkShelf(o, need(p, "shelfCode", "请输入货架码"), 500);
            return goodsList(o, ORDER_GOODS, g -> true);
        });
        routes.put("api/delivery/confirmPickUp", (p, u) -> {
            JsonObject o = move(p, 0, 3, 4);
            o.addProperty("by", i(u, "userId"));
            return new Ok("取货成功", null);
        });
        routes.put("api/delivery/startDelivery", (p, u) -> {
            move(p, 1, 4, 5);
            return new Ok("已开始配送", null);
        });
        routes.put("api/delivery/serve", (p, u) -> {
            JsonObject o = order(need(p, "shelfLot", "缺少订单批次"));
            if (i(o, "distributionMode") == 1 && i(o, "status") == 5 && spread(o, 1) > 0 && i(o, "makeUpStatus") != 1)
                throw new Fail(500, "采购商还未补齐差价，不能确认送达");
            move(p, 1, 5, 6).addProperty("doneDay", day(0));
            return new Ok("已确认送达", null);
        });
        routes.put("api/delivery/hair", (p, u) -> {
            String number = need(p, "trackingNumber", "请输入快递单号"), sn = q(p, "expressCompanySn"), name = q(p, "expressCompany");
            JsonObject courier = null;
            for (JsonElement e : seed.getAsJsonArray("couriers"))
                if (s(e.getAsJsonObject(), "code").equals(sn) || (sn.isEmpty() && s(e.getAsJsonObject(), "name").equals(name))) courier = e.getAsJsonObject();
            if (courier == null) throw new Fail(500, "请选择物流公司");
            JsonObject o = move(p, 2, 4, 5);
            o.addProperty("trackingNumber", number);
            o.addProperty("expressCompany", s(courier, "name"));
            o.addProperty("expressCompanySn", s(courier, "code"));
            o.addProperty("sender", s(u, "userName"));
            o.addProperty("by", i(u, "userId"));
            o.addProperty("shipDay", day(0));
            JsonObject t = new JsonObject();
            t.addProperty("status", "已揽收");
            t.addProperty("context", s(courier, "name") + " 已揽收，运单号 " + number);
            t.addProperty("ftime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            JsonArray trace = new JsonArray();
            trace.add(t);
            o.add("logistics", trace);
            return new Ok("发货成功", null);
        });
        routes.put("api/delivery/checkLogistics", (p, u) -> {
            JsonObject o = order(need(p, "shelfLot", "缺少订单批次"));
            if (s(o, "trackingNumber").isEmpty()) throw new Fail(500, "该订单暂无物流信息");
            JsonObject r = pick(o, TRACE);
            r.addProperty("deliveryType", "快递配送");
            return r;
        });
        routes.put("api/delivery/remark", (p, u) -> {
            JsonObject o = order(need(p, "shelfLot", "缺少订单批次"));
            o.addProperty("remarkAnomaly", 1);
            o.addProperty("anomalyRemark", need(p, "remark", "请输入异常情况描述"));
            return new Ok("异常已上报", null);
        });
        routes.put("api/delivery/missingMark", (p, u) -> {
            String remark = q(p, "remark");
            int n = 0;
            for (String id : need(p, "orderGoodsIds", "请选择商品").split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject g = (JsonObject) goodsById(id.trim())[1];
                g.addProperty("isMissing", 1);
                g.addProperty("missingRemark", remark);
                n++;
            }
            return new Ok("已标记" + n + "种缺货商品", null);
        });

        // 多退少补: make-up (spreadStatus 1) and refund (2) lines on the goods.
        routes.put("api/more_and_less/list", (p, u) -> {
            String key = q(p, "keywords").toLowerCase();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : sorted(orders)) {
                StringBuilder text = new StringBuilder();
                for (String k : "shelfLot,masterOrderId,shelfCode,shelfRegionName,shopName,userName,phone".split(",")) text.append(s(o, k)).append('|');
                for (JsonObject g : goods(o)) text.append(s(g, "name")).append('|');
                if (text.toString().toLowerCase().contains(key)) hits.add(o);
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : page(p, hits)) {
                JsonObject row = pick(view(o), MORE_LESS_ROW);
                row.add("goodsList", goodsList(o, MORE_LESS_GOODS, g -> true));
                rows.add(row);
            }
            return rows;
        });
        Api spreadDetail = (p, u) -> {
            JsonObject o = order(need(p, "id", "缺少订单编号")), r = pick(view(o), SPREAD_DETAIL);
            r.add("list", goodsList(o, GOODS_ITEM, g -> true));
            return r;
        };
        routes.put("api/more_and_less/makeUpAndReturnRefundDetail", spreadDetail);
        routes.put("api/more_and_less/editMakeUpAndReturnRefundDetail", spreadDetail);
        routes.put("api/more_and_less/goodsMakeUpAndReturn", (p, u) -> {
            Object[] og = goodsById(need(p, "id", "请选择商品"));
            JsonObject o = (JsonObject) og[0], g = (JsonObject) og[1];
            if (i(o, "status") >= 4) throw new Fail(500, "订单已完成取货，不能修改多退少补方案");
            int type;
            double amount;
            try {
                type = Integer.parseInt(q(p, "spreadStatus").isEmpty() ? "0" : q(p, "spreadStatus"));
                amount = q(p, "spreadAmount").isEmpty() ? 0 : Double.parseDouble(q(p, "spreadAmount"));
            } catch (NumberFormatException e) {
                throw new Fail(500, "请输入正确的金额");
            }
            if (type < 0 || type > 2) throw new Fail(500, "请选择补差或退差");
            if (type != 0 && amount <= 0) throw new Fail(500, "请输入差价金额");
            if (type == 2 && amount > allAmount(g)) throw new Fail(500, "退差金额不能大于商品金额");
            double makeUp = spread(o, 1);
            g.addProperty("spreadStatus", type);
            g.addProperty("spreadAmount", type == 0 ? 0 : r2(amount));
            g.addProperty("spreadRemark", type == 0 ? "" : q(p, "spreadRemark"));
            g.addProperty("operateName", s(u, "userName"));
            if (spread(o, 1) != makeUp) o.addProperty("makeUpStatus", 0);
            return new Ok("保存成功", null);
        });
    }

    /** The agreement page (api/agreement/selectAgreement), or null for an unknown label. */
    String agreement(String label) {
        JsonObject all = seed.getAsJsonObject("agreements");
        if (label == null || !all.has(label)) return null;
        JsonObject a = all.getAsJsonObject(label);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(s(a, "title")).append("</title></head><body><h2>").append(s(a, "title")).append("</h2>");
        for (JsonElement e : a.getAsJsonArray("body")) html.append("<p>").append(e.getAsString()).append("</p>");
        return html.append("</body></html>").toString();
    }

    // ---- accounts ----

    private JsonObject account(String enterpriseSn, String phone) {
        for (JsonObject a : accounts) if (s(a, "enterpriseSn").equals(enterpriseSn) && s(a, "phone").equals(phone)) return a;
        throw new Fail(500, "账号不存在，请检查企业编号和手机号");
    }

    private JsonObject account(int userId) {
        for (JsonObject a : accounts) if (i(a, "userId") == userId) return a;
        return new JsonObject();
    }

    private JsonObject session(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        JsonObject bean = pick(account, LOGIN);
        bean.addProperty("authentication", token);
        bean.addProperty("avatar", url(s(account, "avatar")));
        return bean;
    }

    // ---- orders ----

    private JsonObject order(String shelfLot) {
        for (JsonObject o : orders) if (s(o, "shelfLot").equals(shelfLot)) return o;
        throw new Fail(500, "订单不存在：" + shelfLot);
    }

    private Object[] goodsById(String id) {
        for (JsonObject o : orders) for (JsonObject g : goods(o)) if (s(g, "id").equals(id)) return new Object[]{o, g};
        throw new Fail(500, "商品不存在：" + id);
    }

    private static List<JsonObject> goods(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("goods")) list.add(e.getAsJsonObject());
        return list;
    }

    private void checkShelf(JsonObject o, String shelfCode, int code) {
        if (!s(o, "shelfCode").equals(shelfCode))
            throw new Fail(code, "货架码不匹配，该订单的商品应放在" + s(o, "shelfRegionName") + "（" + s(o, "shelfCode") + "）");
    }

    private static void picked(JsonObject g, JsonObject user, String date) {
        g.addProperty("isPickUp", 1);
        g.addProperty("sorterType", 1);
        g.addProperty("sorterId", i(user, "userId"));
        g.addProperty("sorterName", s(user, "userName"));
        g.addProperty("pickDay", date);
    }

    /** After picking: all goods picked -> 3 (待取货), some -> 2 (部分拣货). */
    private static void settle(JsonObject o) {
        long left = goods(o).stream().filter(g -> i(g, "isPickUp") == 0).count();
        o.addProperty("status", left == 0 ? 3 : left < goods(o).size() ? 2 : 1);
    }

    /** Moves an order (by shelfLot) from one status to the next; mode 0 = either distribution mode. */
    private JsonObject move(Map<String, String> p, int mode, int from, int to) {
        JsonObject o = order(need(p, "shelfLot", "缺少订单批次"));
        if (mode != 0 && i(o, "distributionMode") != mode) throw new Fail(500, mode == 1 ? "该订单不是同城配送订单" : "该订单不是物流配送订单");
        if (i(o, "status") != from) throw new Fail(500, "订单状态为" + statusText(o) + "，不能执行此操作");
        o.addProperty("status", to);
        return o;
    }

    /** Orders in the given statuses matching status, type (distribution mode), orderType 2 (pre-orders), time and routeId. */
    private List<JsonObject> find(Map<String, String> p, List<Integer> statuses) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : sorted(orders)) {
            if (!statuses.contains(i(o, "status"))) continue;
            if (set(q(p, "status")) && !q(p, "status").equals(s(o, "status"))) continue;
            if (set(q(p, "type")) && !q(p, "type").equals(s(o, "distributionMode"))) continue;
            if ("2".equals(q(p, "orderType")) && i(o, "orderType") != 2) continue;
            if (!q(p, "time").isEmpty() && !q(p, "time").equals(s(o, "day"))) continue;
            if (set(q(p, "routeId")) && !q(p, "routeId").equals(s(o, "routeId"))) continue;
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> page(Map<String, String> p, List<JsonObject> all) {
        if (q(p, "pageNum").isEmpty()) return all;
        int num = Math.max(1, Integer.parseInt(q(p, "pageNum")));
        int size = q(p, "pageSize").isEmpty() ? 10 : Math.max(1, Integer.parseInt(q(p, "pageSize")));
        int from = Math.min(all.size(), (num - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static List<JsonObject> sorted(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "day")).thenComparing(o -> s(o, "shelfLot")));
        return out;
    }

    private JsonArray statusTabs(Map<String, String> p, List<Integer> statuses, String[][] tabs) {
        Map<String, String> filter = new HashMap<>(p);
        filter.remove("status");
        List<JsonObject> hits = find(filter, statuses);
        JsonArray out = new JsonArray();
        for (String[] tab : tabs) {
            long n = hits.stream().filter(o -> "0".equals(tab[1]) || s(o, "status").equals(tab[1])).count();
            JsonObject t = new JsonObject();
            t.addProperty("isSelect", false);
            t.addProperty("orderTab", tab[0]);
            t.addProperty("status", tab[1]);
            t.addProperty("showCount", n > 0 && !"0".equals(tab[1]) && !"6".equals(tab[1]));
            t.addProperty("count", n);
            out.add(t);
        }
        return out;
    }

    /** Pre-order (orderType 2) delivery dates; count = orders still to handle on that date. */
    private JsonArray dateTabs(List<Integer> shown, List<Integer> counted, int mode) {
        Map<String, Integer> dates = new TreeMap<>();
        for (JsonObject o : orders) {
            if (i(o, "orderType") != 2 || !shown.contains(i(o, "status")) || (mode != 0 && i(o, "distributionMode") != mode)) continue;
            dates.merge(s(o, "day"), counted.contains(i(o, "status")) ? 1 : 0, Integer::sum);
        }
        JsonArray out = new JsonArray();
        dates.forEach((date, n) -> {
            JsonObject t = new JsonObject();
            LocalDate d = LocalDate.parse(date);
            t.addProperty("isSelect", false);
            t.addProperty("orderTab", d.format(DateTimeFormatter.ofPattern("MM-dd")) + " 周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1));
            t.addProperty("count", n);
            t.addProperty("showCount", n > 0);
            t.addProperty("time", date);
            out.add(t);
        });
        return out;
    }

    /** [all orders, pre-orders] still to handle, as the two type tabs' badges. */
    private JsonArray typeCounts(List<Integer> statuses, int mode) {
        JsonArray out = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            int t = type;
            long n = orders.stream().filter(o -> statuses.contains(i(o, "status")) && (mode == 0 || i(o, "distributionMode") == mode)
                    && (t == 1 || i(o, "orderType") == 2)).count();
            JsonObject tab = new JsonObject();
            tab.addProperty("isSelect", false);
            tab.addProperty("orderTab", t == 1 ? "全部" : "预订单");
            tab.addProperty("status", String.valueOf(t));
            tab.addProperty("showCount", n > 0);
            tab.addProperty("count", n);
            out.add(tab);
        }
        return out;
    }

    private static String statusText(JsonObject o) {
        return (i(o, "distributionMode") == 2 ? SHIP_TEXT : CITY_TEXT)[i(o, "status")];
    }

    private static double spread(JsonObject o, int type) {
        double sum = 0;
        for (JsonObject g : goods(o)) if (i(g, "spreadStatus") == type) sum += d(g, "spreadAmount");
        return r2(sum);
    }

    private static double allAmount(JsonObject g) {
        return r2(d(g, "purchasePrice") * i(g, "goodsNum"));
    }

    /** An order with every computed field the screens read, under the beans' names and the screens' names. */
    private JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        List<JsonObject> goods = goods(o);
        int num = goods.stream().mapToInt(g -> i(g, "goodsNum")).sum();
        int left = (int) goods.stream().filter(g -> i(g, "isPickUp") == 0).count();
        double up = spread(o, 1), back = spread(o, 2);
        String route = "";
        for (JsonElement r : seed.getAsJsonArray("routes")) if (s(r.getAsJsonObject(), "id").equals(s(o, "routeId"))) route = s(r.getAsJsonObject(), "name");
        String expect = i(o, "deliveryType") == 3 ? "立即配送" : (s(o, "day") + " " + s(o, "window")).trim();
        String man = i(o, "by") == 0 ? "" : s(account(i(o, "by")), "userName");
        v.addProperty("id", s(o, "shelfLot"));
        v.addProperty("routeTag", route);
        v.addProperty("expectedDeliveryTime", expect);
        v.addProperty("shelfContent", s(o, "shelfRegionName") + " " + s(o, "shelfLot"));
        v.addProperty("shelfNum", s(o, "shelfCode"));
        v.addProperty("statusText", statusText(o));
        v.addProperty("deliveryman", man);
        v.addProperty("remarkAnomaly", i(o, "remarkAnomaly"));
        v.addProperty("goodsNum", num);
        v.addProperty("goodsSpecies", goods.size());
        v.addProperty("goodsKindNum", goods.size());
        v.addProperty("staySortingNum", left);
        v.addProperty("isPickUp", left == 0 ? 1 : 0);
        v.addProperty("makeUpPrice", up);
        v.addProperty("returnPrice", back);
        v.addProperty("isMakeUp", up > 0 ? 1 : 0);
        // An order that owes no make-up has nothing left to pay.
        if (up == 0) v.addProperty("makeUpStatus", 1);
        v.addProperty("isReturnPrice", back > 0 ? 1 : 0);
        v.addProperty("isMoreAndLessOrder", up > 0 || back > 0 ? 1 : 0);
        v.addProperty("isMoreAndLess", up >= back ? 1 : 2);
        v.addProperty("totalMoreTotal", r2(Math.abs(up - back)));
        return v;
    }

    private JsonArray goodsList(JsonObject o, String keys, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods(o)) {
            if (!filter.test(g)) continue;
            JsonObject v = g.deepCopy();
            v.addProperty("orderGoodsId", s(g, "id"));
            v.addProperty("masterOrderId", s(o, "masterOrderId"));
            v.addProperty("orderMasterId", s(o, "masterOrderId"));
            v.addProperty("subOrderId", s(o, "shelfLot"));
            v.addProperty("allAmount", allAmount(g));
            v.addProperty("goodsThumbnail", url(s(g, "goodsThumbnail")));
            out.add(pick(v, keys));
        }
        return out;
    }

    // ---- small helpers ----

    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    private static JsonObject pick(JsonObject src, String keys) {
        JsonObject out = new JsonObject();
        for (String k : keys.split(",")) if (src.has(k)) out.add(k, src.get(k));
        return out;
    }

    private static void days(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k)) o.addProperty(k, day(o.get(k).getAsInt()));
    }

    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int c = Integer.compare(k < x.length ? Integer.parseInt(x[k]) : 0, k < y.length ? Integer.parseInt(y[k]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static boolean set(String v) {
        return !v.isEmpty() && !"0".equals(v);
    }

    private static String q(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private static String need(Map<String, String> p, String k, String message) {
        if (q(p, k).isEmpty()) throw new Fail(500, message);
        return q(p, k);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
