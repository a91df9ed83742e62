// A small working replacement of the app's backend server, written from ApiService and its callers: "my" area (card, wallet, coupons, shops, messages).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.dist;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.has;
import static stubserver.StubServer.newest;
import static stubserver.StubServer.now;
import static stubserver.StubServer.o;
import static stubserver.StubServer.of;
import static stubserver.StubServer.page;
import static stubserver.StubServer.records;

final class My {
    final StubServer s;

    My(StubServer s) {
        this.s = s;
        s.on("fitness/doAuth/user/help", r -> s.t("helps").stream().map(h -> o("helpId", h.get("helpId"), "title", h.get("title"))).collect(Collectors.toList()));
        s.on("searchInvitation_rule", r -> s.cfg.getString("invitationRule"));
        s.on("fitness/doAuth/user/shareUrl", r -> s.base + "fitness-web/webContent/share?userId=" + r.uid());
        s.on("fitness/doAuth/user/memberCardInfo", this::cardInfo);
        s.on("fitness/doAuth/user/messageCount", r -> o("sum", messages(r, null).stream().filter(m -> !s.read.contains(r.uid() + ":" + m.get("messageId"))).count()));
        s.on("fitness/doAuth/user/messageList", this::messageList);
        s.on("fitness/doAuth/user/account", r -> records(s.find("account", of(r)).stream().sorted(newest("addTime")).map(a -> o("title", a.get("title"),
                "money", a.get("money"), "payType", a.get("payType"), "balance", a.get("balance"), "redBalance", a.get("redBalance"), "addTime", a.get("addTime")))
                .collect(Collectors.toList()), r));
        s.on("fitness/doAuth/user/shopList", this::shopList);
        s.on("fitness/doAuth/user/setDefaultShop", r -> {
            r.user.put("shopId", s.need("shops", r.i("shopId"), "门店不存在").get("shopId"));
            r.msg = "设置成功";
            return null;
        });
        s.on("fitness/doAuth/user/shopDetail", r -> {
            JSONObject sh = s.need("shops", r.i("shopId"), "门店不存在");
            return o("shopId", sh.get("shopId"), "shopName", sh.get("shopName"), "address", sh.get("address"), "addressDetail", sh.get("addressDetail"),
                    "introduce", sh.get("introduce"), "coverImg", sh.get("coverImg"), "showImg", sh.get("showImg"), "pointLat", sh.get("pointLat"), "pointLng", sh.get("pointLng"));
        });
        s.on("getShopOrCourse", r -> o("shopCount", s.t("shops").size(), "courseCount", s.t("courses").size(), "courseList", s.t("courses").stream()
                .map(c -> o("courseId", c.get("courseId"), "courseName", c.get("courseName"), "coverImg", c.get("coverImg"), "courseIntroduce", c.get("courseIntroduce"),
                        "courseType", c.get("courseType"))).collect(Collectors.toList())));
        s.on("appGetShop", r -> s.t("shops").stream().map(this::storeAll).collect(Collectors.toList()));
        s.on("fitness/doAuth/user/memberCardList", r -> {
            JSONObject sh = s.row("shops", r.user.getIntValue("shopId"));
            return o("membrtCradList", s.t("memberCards"), "shopId", sh == null ? 0 : sh.get("shopId"), "shopName", sh == null ? "" : sh.get("shopName"),
                    "balance", r.user.getDoubleValue("balance"), "redBalance", r.user.getDoubleValue("redBalance"));
        });
        s.on("fitness/doAuth/user/buyMemberCardAddOrder", r -> {
            JSONObject card = s.need("memberCards", r.i("cardId"), "请选择会员卡");
            int shopId = s.need("shops", r.i("shopId"), "请选择门店").getIntValue("shopId");
            return s.pay(r, "card", "购买会员卡-" + card.getString("cardName"), card.getDoubleValue("presentPrice"), "1", card.getIntValue("cardId"),
                    ord -> s.extend(r.user, card.getIntValue("days"), shopId));
        });
        s.on("fitness/doAuth/user/exchangeMember", this::exchange);
        s.on("fitness/doAuth/user/myCoupon", r -> records(s.find("coupons", of(r)).stream().filter(c -> StubServer.valid(c) == (r.i("type") == 1))
                .sorted(Comparator.comparing(c -> c.getString("endTime"))).map(StubServer::couponJson).collect(Collectors.toList()), r));
        s.on("fitness/doAuth/user/useMemberCoupon", r -> {
            int shopId = s.need("shops", r.i("shopId"), "请选择门店").getIntValue("shopId");
            JSONObject c = s.find("coupons", of(r)).stream().filter(x -> "3".equals(x.getString("couponType")) && StubServer.valid(x)).findFirst()
                    .orElseThrow(() -> fail("您没有可用的会员体验券"));
            c.put("used", true);
            c.put("shopId", shopId);
            s.extend(r.user, c.getIntValue("days"), shopId);
            r.msg = "体验券使用成功，会员有效期至" + r.user.getString("expireTime");
            return null;
        });
        s.on("doAuth/rechargeList", r -> o("balance", r.user.getDoubleValue("balance"), "redBalance", r.user.getDoubleValue("redBalance"),
                "list", s.t("rechargeTiers").stream().map(t -> o("rsId", t.get("rsId"), "startMoney", t.get("startMoney"), "redMoney", t.get("redMoney")))
                        .collect(Collectors.toList())));
        s.on("fitness/doAuth/user/rechargeAddOrder", r -> {
            JSONObject tier = s.row("rechargeTiers", r.i("rsId"));
            if (tier == null) tier = s.t("rechargeTiers").stream().filter(t -> t.getDoubleValue("startMoney") == r.d("money")).findFirst().orElseThrow(() -> fail("请选择充值金额"));
            if ("3".equals(r.s("payType")) || r.s("payType").isEmpty()) throw fail("请选择微信或支付宝充值");
            if (!r.p.containsKey("money")) r.p.put("money", tier.get("startMoney"));
            return s.pay(r, "recharge", "充值" + tier.get("startMoney") + "元", tier.getDoubleValue("startMoney"), "", 0, ord -> { });
        });
        s.on("fitness/doAuth/user/rechargeRecord", r -> records(s.find("recharge", of(r)).stream().sorted(newest("addTime"))
                .map(x -> o("rechargeId", x.get("rechargeId"), "money", x.get("money"), "redMoney", x.get("redMoney"), "payType", x.get("payType"),
                        "orderSn", x.get("orderSn"), "addTime", x.get("addTime"))).collect(Collectors.toList()), r));
        s.on("fitness/doAuth/user/myRedRecord", r -> o("records", o("balance", r.user.getDoubleValue("redBalance"), "list", page(s.find("red", of(r)).stream()
                .sorted(newest("addTime")).map(x -> o("title", x.get("title"), "money", x.get("money"), "addTime", x.get("addTime"))).collect(Collectors.toList()), r))));
        s.on("fitness/doAuth/user/myRecommend", r -> o("list", records(s.find("users", u -> u.getIntValue("recommenderId") == r.uid()).stream()
                        .sorted(newest("registerTime")).map(u -> o("nickName", u.get("nickName"), "header", u.get("header"),
                                "phone", u.getString("phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), "addTime", u.get("registerTime"))).collect(Collectors.toList()), r),
                "redSum", s.find("red", of(r)).stream().filter(x -> x.getBooleanValue("invite")).mapToDouble(x -> x.getDoubleValue("money")).sum(),
                "couponCount", s.find("coupons", of(r)).stream().filter(c -> "recommend".equals(c.get("source"))).count()));
    }

    List<JSONObject> messages(StubServer.Req r, String type) {
        return s.find("msgs", m -> (m.getIntValue("userId") == 0 || m.getIntValue("userId") == r.uid()) && (type == null || type.equals(m.getString("type"))));
    }

    Object messageList(StubServer.Req r) {
        List<JSONObject> list = page(messages(r, r.s("type")).stream().sorted(newest("addTime")).collect(Collectors.toList()), r);
        List<JSONObject> out = list.stream().map(m -> o("messageId", m.get("messageId"), "title", m.get("title"), "content", m.get("content"), "addTime", m.get("addTime"),
                "isRead", s.read.contains(r.uid() + ":" + m.get("messageId")) ? "1" : "2")).collect(Collectors.toList());
        for (JSONObject m : list) s.read.add(r.uid() + ":" + m.get("messageId"));
        return o("records", out);
    }

    Object cardInfo(StubServer.Req r) {
        JSONObject u = r.user, sh = s.row("shops", u.getIntValue("memberShopId"));
        return o("header", u.get("header"), "nickName", u.get("nickName"), "isHave", StubServer.member(u, now()) ? 1 : 0, "registerTime", u.get("registerTime"),
                "expireTime", u.get("expireTime"), "balance", u.getDoubleValue("balance"), "redBalance", u.getDoubleValue("redBalance"),
                "coupon", s.find("coupons", of(r)).stream().filter(StubServer::valid).count(), "shopId", u.get("memberShopId"), "shopName", sh == null ? "" : sh.get("shopName"));
    }

    JSONObject storeAll(JSONObject sh) {
        return o("shopId", sh.get("shopId"), "shopName", sh.get("shopName"), "address", sh.get("address"));
    }

    Object shopList(StubServer.Req r) {
        int def = r.user.getIntValue("shopId");
        List<JSONObject> all = s.t("shops").stream().filter(sh -> has(r.s("searchCondition"), sh.get("shopName"), sh.get("address")))
                .map(sh -> o("shopId", sh.get("shopId"), "shopName", sh.get("shopName"), "pointLat", sh.get("pointLat"), "pointLng", sh.get("pointLng"),
                        "distance", dist(r.d("pointLat"), r.d("pointLng"), sh.getDoubleValue("pointLat"), sh.getDoubleValue("pointLng")),
                        "isDefault", sh.getIntValue("shopId") == def ? "1" : "2", "coverImg", sh.get("coverImg"), "address", sh.get("address")))
                .sorted(Comparator.comparing((JSONObject x) -> x.getString("isDefault")).thenComparingInt(x -> x.getIntValue("distance")))
                .collect(Collectors.toList());
        JSONObject data = records(all, r);
        data.put("count", s.t("shops").size());
        return data;
    }

    Object exchange(StubServer.Req r) {
        JSONObject c = s.t("redeemCodes").stream().filter(x -> x.getString("code").equalsIgnoreCase(r.s("code").trim())).findFirst()
                .orElseThrow(() -> fail("兑换码无效"));
        if (c.containsKey("usedBy")) throw fail("该兑换码已被使用");
        int shopId = s.need("shops", r.i("shopId"), "请选择门店").getIntValue("shopId");
        c.put("usedBy", r.uid());
        c.put("usedAt", now());
        c.put("source", r.s("source"));
        s.extend(r.user, c.getIntValue("days"), shopId);
        r.msg = "兑换成功";
        return o("expireTime", r.user.get("expireTime"));
    }
}
