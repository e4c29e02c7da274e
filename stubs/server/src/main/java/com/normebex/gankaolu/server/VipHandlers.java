// Stand-in server endpoints of area P: VIP, orders and payment.
package com.normebex.gankaolu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * VIP cards (goods of productType 12 and 13, their features in "vipFeatures"), the senior-student
 * volunteer service (goods of productType 6, its teachers in "vipTeachers", the users' forms in
 * "vipUserData") and the user's orders (the Store's "orders", which addOrder makes). An unpaid
 * order closes when it times out; a charge can be had for it, but nothing here pays it: only a
 * test's own data holds paid orders (orderStatus 1), and so bought VIP cards.
 */
final class VipHandlers {

    static final String CARD_A = "12", CARD_B = "13", SERVICE = "6";

    static void register(StandInServer s) {
        s.user("card/vip/findAllVipCard", VipHandlers::cards);
        s.user("vipCardPurchaseActivationRecord/getUserVipRecordList", VipHandlers::records);
        s.user("volunteer/vip/findVipStatus", VipHandlers::status);
        s.user("volunteer/vip/findVipTeacherVoList", q -> Reply.page(q.store.where("vipTeachers",
                r -> Store.str(r, "area").contains(q.get("serviceArea", "").trim())), q));
        s.user("volunteer/vip/findConsultationInfo", q -> Store.row("volunteerVipContactProfessorDto",
                teacher(q).get("timetable")));
        s.user("volunteer/vip/rushBuy", VipHandlers::rushBuy);
        s.user("volunteer/vip/getTwoLevelByProfessionType", q -> q.store.where("majors", "educationalLevel",
                q.need("professionType")).stream().map(r -> Store.str(r, "twoLevelName")).distinct().collect(Collectors.toList()));
        s.user("volunteer/vip/saveUserInformation", VipHandlers::saveUserData);
        s.user("order/getOrderList", VipHandlers::orders);
        s.user("order/getOrder", VipHandlers::order);
        s.user("order/orderClose", VipHandlers::close);
        s.user("order/findOrderTimeOut", VipHandlers::timeOut);
        s.user("order/getCharge", VipHandlers::charge);
    }

    private static JsonObject goodsOfType(Req q, String type) {
        return q.store.find("goods", "productType", type);
    }

    /** The two VIP cards (FindAllVipCard) with the uses the user has left of each. */
    private static Object cards(Req q) {
        JsonArray cards = new JsonArray();
        for (String type : List.of(CARD_A, CARD_B)) {
            JsonObject p = goodsOfType(q, type);
            cards.add(p == null ? Store.row("exists", false)
                    : Store.with(p, "exists", true, "residueDegree", q.store.uses(q.me(), Store.str(p, "id"))));
        }
        return cards;
    }

    /** The VIP cards the user has paid for, and the features of those still valid. */
    private static Object records(Req q) {
        JsonArray list = new JsonArray(), details = new JsonArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonObject o : settled(q)) {
            String type = Store.str(o, "productType");
            if (Store.num(o, "orderStatus") != 1 || !(CARD_A.equals(type) || CARD_B.equals(type))) continue;
            long from = paidMillis(o), to = validUntil(q, o);
            list.add(Store.row("productName", Store.str(o, "productName"),
                    "purchaseActivationTimeStr", "开通时间：" + day.format(new Date(from)),
                    "cardValidTimeStr", "有效期：" + day.format(new Date(from)) + "至" + day.format(new Date(to))));
            if (to < System.currentTimeMillis()) continue;
            JsonObject d = Store.row("name", Store.str(o, "productName"));
            for (String group : List.of("newGaokao", "gaokaoTools", "volunteerReport")) {
                d.add(group, Reply.GSON.toJsonTree(q.store.where("vipFeatures", r -> Store.str(r, "productId")
                        .equals(Store.str(o, "productId")) && Store.str(r, "group").equals(group))));
            }
            details.add(d);
        }
        return Store.row("vipCardList", list, "vipCardDetailsList", details);
    }

    private static long paidMillis(JsonObject o) {
        return o.has("payMillis") ? (long) Store.num(o, "payMillis") : (long) Store.num(o, "createMillis");
    }

    /** When a paid card ends (validDays of its product after payment); 0 for other products. */
    private static long validUntil(Req q, JsonObject o) {
        JsonObject p = q.store.product(Store.str(o, "productId"));
        double days = p == null ? 0 : Store.num(p, "validDays");
        return days == 0 ? 0 : paidMillis(o) + (long) (days * 24 * 3600 * 1000);
    }

    /** The volunteer service (FindVipStatus): the user's form saved or not, consultations left, the product. */
    private static Object status(Req q) {
        JsonObject p = goodsOfType(q, SERVICE);
        return Store.row("userDataStatus", q.store.find("vipUserData", "mobilePhone", q.me()) == null ? 0 : 1,
                "vipOrderStatus", p == null ? 0 : q.store.uses(q.me(), Store.str(p, "id")),
                "nonCurricularGoodsVo", p == null ? Store.row("exists", false) : Store.with(p, "exists", true));
    }

    private static JsonObject teacher(Req q) {
        JsonObject t = q.store.find("vipTeachers", "teacherId", q.need("teacherId"));
        if (t == null) throw new Reply.Fail("没有该老师");
        return t;
    }

    /** A place with the teacher while places are left: an unpaid order of the service (RushBuy). */
    private static Object rushBuy(Req q) {
        JsonObject t = teacher(q), p = goodsOfType(q, SERVICE);
        if (p == null) throw new Reply.Fail("该服务暂未开放");
        String id = Store.str(t, "teacherId");
        long taken = q.store.where("orders", r -> Store.str(r, "teacherId").equals(id) && Store.num(settle(r), "orderStatus") != 2).size();
        if (taken >= Store.num(t, "places")) throw new Reply.Fail("该老师的名额已被抢完");
        JsonObject o = q.store.addOrder(q.me(), Store.str(p, "id"));
        o.addProperty("teacherId", id);
        o.addProperty("productTeacherName", Store.str(t, "teacherName"));
        o.addProperty("productCover", Store.str(t, "img"));
        return Store.row("orderId", Store.str(o, "id"), "classId", Store.str(t, "classId"));
    }

    /** The volunteer service's form (VolunteerVipSaveUserInformation as JSON in userData). */
    private static Object saveUserData(Req q) {
        JsonObject d;
        try {
            d = new JsonParser().parse(q.need("userData")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Reply.Fail("信息格式错误");
        }
        for (String f : List.of("name", "area", "subject", "score", "ranking", "phone")) {
            if (Store.str(d, f).trim().isEmpty()) throw new Reply.Fail("请填写完整信息");
        }
        q.store.delete("vipUserData", r -> Store.str(r, "mobilePhone").equals(q.me()));
        d.addProperty("mobilePhone", q.me());
        q.store.insert("vipUserData", d);
        return null;
    }

    /** An unpaid order past its time closes. */
    private static JsonObject settle(JsonObject o) {
        if (Store.num(o, "orderStatus") == 0 && Store.remainingSeconds(o) == 0) o.addProperty("orderStatus", 2);
        return o;
    }

    private static List<JsonObject> settled(Req q) {
        List<JsonObject> l = q.store.orders(q.me());
        l.forEach(VipHandlers::settle);
        return l;
    }

    /** The user's order whose field is the value (settled), or FAIL. */
    private static JsonObject mine(Req q, String field, String value) {
        JsonObject o = q.store.where("orders", r -> Store.str(r, field).equals(value)
                && Store.str(r, "mobilePhone").equals(q.me())).stream().findFirst().orElse(null);
        if (o == null) throw new Reply.Fail("订单不存在");
        return settle(o);
    }

    /** An order as OrderListBean and GetOrderBean read it; a paid one has used what the uses left don't cover. */
    private static JsonObject view(Req q, JsonObject o) {
        JsonObject v = o.deepCopy();
        for (String f : List.of("productCover", "productTeacherName", "ccViewerToken", "payChannel", "validDateStr")) {
            if (!v.has(f)) v.addProperty(f, "");
        }
        v.addProperty("validUseNum", Store.num(o, "orderStatus") != 1 ? 0
                : Math.max(0, (int) Store.num(o, "validNum") - q.store.uses(q.me(), Store.str(o, "productId"))));
        v.addProperty("orderRemainingTime", Store.num(o, "orderStatus") == 0 ? Store.remainingSeconds(o) : 0);
        return v;
    }

    /** One order (GetOrderBean); a paid card's validity as validDateStr. */
    private static Object order(Req q) {
        JsonObject o = view(q, mine(q, "id", q.need("id")));
        long to = Store.num(o, "orderStatus") == 1 ? validUntil(q, o) : 0;
        if (to > 0) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            o.addProperty("validDateStr", day.format(new Date(paidMillis(o))) + "至" + day.format(new Date(to)));
        }
        return o;
    }

    /** One page of the user's orders: type "" all, "0" unpaid, "1" completed. */
    private static Object orders(Req q) {
        String type = q.get("type", "");
        return Reply.page(settled(q).stream().filter(o -> type.isEmpty() || Store.str(o, "orderStatus").equals(type))
                .map(o -> view(q, o)).collect(Collectors.toList()), q);
    }

    private static Object close(Req q) {
        JsonObject o = mine(q, "orderNum", q.need("orderNum"));
        if (Store.num(o, "orderStatus") != 0) throw new Reply.Fail("该订单不能关闭");
        o.addProperty("orderStatus", 2);
        return null;
    }

    /** SUCCESS when the order can no longer be paid (timed out or closed); FAIL while it can. */
    private static Object timeOut(Req q) {
        JsonObject o = mine(q, "orderNum", q.need("orderNum"));
        if (Store.num(o, "orderStatus") == 0) throw new Reply.Fail("订单未超时");
        return Reply.ok(null).msg("订单已超时");
    }

    /** The charge object the billing SDK takes for an unpaid order; the order stays unpaid. */
    private static Object charge(Req q) {
        String channel = q.need("channel");
        if (!new TreeSet<>(List.of("wx", "alipay")).contains(channel)) throw new Reply.Fail("不支持的支付方式");
        JsonObject o = mine(q, "orderNum", q.need("orderNum"));
        if (Store.num(o, "orderStatus") != 0) throw new Reply.Fail("订单已超时或已关闭");
        JsonObject c = q.store.insert("charges", Store.row("id", "ch_" + UUID.randomUUID().toString().replace("-", ""),
                "object", "charge", "order_no", Store.str(o, "orderNum"), "channel", channel,
                "amount", Math.round(Store.num(o, "productPrice") * 100), "currency", "cny",
                "subject", Store.str(o, "productName"), "paid", false));
        o.addProperty("chargeId", Store.str(c, "id"));
        return c;
    }
}
