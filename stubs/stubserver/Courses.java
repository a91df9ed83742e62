// A small working replacement of the app's backend server, written from ApiService and its callers: group and featured classes, private coaches, my courses.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.at;
import static stubserver.StubServer.dist;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.fmt;
import static stubserver.StubServer.has;
import static stubserver.StubServer.ints;
import static stubserver.StubServer.minutes;
import static stubserver.StubServer.newest;
import static stubserver.StubServer.now;
import static stubserver.StubServer.o;
import static stubserver.StubServer.of;
import static stubserver.StubServer.page;
import static stubserver.StubServer.records;

final class Courses {
    final StubServer s;

    Courses(StubServer s) {
        this.s = s;
        s.on("getCourseRelevant", r -> o("bannerList", s.t("banners").stream().map(b -> o("bannerId", b.get("bannerId"), "bannerImg", b.get("bannerImg"),
                        "targetType", b.get("targetType"), "targetUrl", b.get("targetUrl"), "title", b.get("title"))).collect(Collectors.toList()),
                "shopList", s.t("shops").stream().map(x -> o("shopId", x.get("shopId"), "shopName", x.get("shopName"))).collect(Collectors.toList()),
                "courseObjectiveList", s.t("objectives"), "courseTypeList", s.t("types")));
        s.on("getCommentLabel", r -> s.t("labels"));
        s.on("fitness/course/getGroupCourse", this::groupCourse);
        s.on("fitness/course/groupCourseDetail", r -> {
            JSONObject a = arrange(r), c = course(a), k = coach(a);
            return o("arrangeId", a.get("arrangeId"), "header", k.get("header"), "coverImg", c.get("coverImg"), "courseName", c.get("courseName"),
                    "nickName", k.get("nickName"), "fraction", fraction(k), "startTime", a.get("startTime"), "endTime", a.get("endTime"),
                    "currentNum", a.get("currentNum"), "limitNum", a.get("limitNum"), "shopName", shop(a).get("shopName"), "roomName", a.get("roomName"),
                    "courseIntroduce", c.get("courseIntroduce"), "courseType", c.get("courseType"), "price", c.getDoubleValue("price"), "labelName", c.get("labelName"));
        });
        s.on("fitness/course/groupCourseComment", r -> records(evals(e -> e.getIntValue("courseId") == course(arrange(r)).getIntValue("courseId")), r));
        s.on("fitness/doAuth/course/maapOrdinaryCourse", this::book);
        s.on("fitness/doAuth/course/cancelOrdinaryCourse", r -> cancel(r, false));
        s.on("fitness/doAuth/course/cancelCharaCourse", r -> cancel(r, true));
        s.on("fitness/doAuth/course/maapCharaCourse", r -> {
            JSONObject a = arrange(r), c = course(a);
            return o("arrangeId", a.get("arrangeId"), "courseName", c.get("courseName"), "startTime", a.get("startTime"), "endTime", a.get("endTime"),
                    "shopName", shop(a).get("shopName"), "roomName", a.get("roomName"), "price", c.getDoubleValue("price"),
                    "balance", r.user.getDoubleValue("balance"), "redBalance", r.user.getDoubleValue("redBalance"));
        });
        s.on("fitness/doAuth/course/charaCourseAddOrder", this::charaOrder);
        s.on("fitness/doAuth/course/userCourseCoupon", r -> records(s.find("coupons", of(r)).stream()
                .filter(c -> StubServer.valid(c) && r.s("type").equals(c.getString("couponType"))).map(StubServer::couponJson).collect(Collectors.toList()), r));
        s.on("fitness/doAuth/course/commentCourse", this::commentCourse);
        s.on("fitness/doAuth/user/groupCourseSignUp", this::groupSignUp);
        s.on("fitness/doAuth/user/openDoor", r -> device(r, "doorMac", "开门成功"));
        s.on("fitness/doAuth/openTreadmill", r -> device(r, "treadmillMac", "跑步机已启动"));
        s.on("fitness/doAuth/user/myCourseSoonStart", r -> myCourses(r, true));
        s.on("fitness/doAuth/user/myCourseBuy", r -> myCourses(r, false));
        s.on("fitness/doAuth/user/myCompleteCourse", this::myComplete);
        s.on("fitness/doAuth/user/myCancelCourse", r -> records(s.find("bookings", b -> b.getIntValue("userId") == r.uid() && "2".equals(b.getString("status")))
                .stream().sorted(newest("addTime")).filter(b -> tab(r, course(s.row("arranges", b.getIntValue("arrangeId")))))
                .map(this::bookingRow).collect(Collectors.toList()), r));
        // private coaches
        s.on("fitness/privateCoach/courseList", this::coachList);
        s.on("fitness/privateCoach/privateCoachDetail", this::coachDetail);
        s.on("fitness/privateCoach/privateCoachCommentList", r -> records(evals(e -> e.getIntValue("coachId") == r.i("coachId")), r));
        s.on("fitness/doAuth/privateCoach/follow", r -> s.toggle(r, "coachFollows", "coachId", s.need("coaches", r.i("coachId"), "教练不存在"), "关注成功", "已取消关注"));
        s.on("fitness/doAuth/user/myFollowCoach", r -> records(s.find("coachFollows", of(r)).stream().sorted(newest("addTime"))
                .map(f -> coachJson(s.row("coaches", f.getIntValue("coachId")))).collect(Collectors.toList()), r));
        s.on("doAuth/appSearchCoachSchool", r -> s.need("coaches", r.i("coachId"), "教练不存在").getJSONArray("shops").stream()
                .map(id -> s.row("shops", (Integer) id)).map(x -> o("shopId", x.get("shopId"), "shopName", x.get("shopName"), "address", x.get("address")))
                .collect(Collectors.toList()));
        s.on("fitness/doAuth/privateCoach/buyPrivateCoach", r -> {
            JSONObject p = s.need("privateCourses", r.i("pcId"), "课程不存在"), k = s.row("coaches", p.getIntValue("coachId"));
            JSONObject d = p.clone();
            d.putAll(o("nickName", k.get("nickName"), "balance", r.user.getDoubleValue("balance"), "redBalance", r.user.getDoubleValue("redBalance")));
            return d;
        });
        s.on("fitness/doAuth/privateCoach/buyPrivateCoachAddOrder", this::privateOrder);
        s.on("fitness/doAuth/privateCoach/experiencePrivateCoachAddOrder", this::privateOrder);
        s.on("fitness/doAuth/user/privateCourseSignUp", this::privateSignUp);
        s.on("fitness/doAuth/privateCoach/comment", this::commentCoach);
    }

    // ---- lookups and rows ----

    JSONObject arrange(StubServer.Req r) {
        return s.need("arranges", r.i("arrangeId"), "课程不存在");
    }

    JSONObject course(JSONObject a) {
        return s.row("courses", a.getIntValue("courseId"));
    }

    JSONObject coach(JSONObject a) {
        return s.row("coaches", a.getIntValue("coachId"));
    }

    JSONObject shop(JSONObject a) {
        return s.row("shops", a.getIntValue("shopId"));
    }

    JSONObject booking(StubServer.Req r, JSONObject a) {
        if (r.user == null) return null;
        for (JSONObject b : s.t("bookings"))
            if (b.getIntValue("userId") == r.uid() && b.getIntValue("arrangeId") == a.getIntValue("arrangeId") && "1".equals(b.getString("status"))) return b;
        return null;
    }

    double fraction(JSONObject k) {
        List<JSONObject> es = s.find("evals", e -> e.getIntValue("coachId") == k.getIntValue("coachId"));
        return es.isEmpty() ? k.getDoubleValue("fraction") : Math.round(es.stream().mapToDouble(e -> e.getDoubleValue("fraction")).average().orElse(0) * 10) / 10.0;
    }

    JSONObject coachJson(JSONObject k) {
        return o("userId", k.get("coachId"), "coachId", k.get("coachId"), "header", k.get("header"), "nickName", k.get("nickName"), "sex", k.get("sex"),
                "fraction", fraction(k), "labelName", k.get("labelName"));
    }

    List<JSONObject> evals(java.util.function.Predicate<JSONObject> p) {
        return s.find("evals", p).stream().sorted(newest("addTime")).map(e -> {
            JSONObject u = s.row("users", e.getIntValue("userId"));
            return o("header", u.get("header"), "nickName", u.get("nickName"), "addTime", e.get("addTime"), "content", e.get("content"),
                    "fraction", e.get("fraction"), "labelName", ints(e.get("labels")).stream().map(id -> s.row("labels", id))
                            .filter(l -> l != null).map(l -> l.getString("labelName")).collect(Collectors.toList()));
        }).collect(Collectors.toList());
    }

    JSONObject homeRow(StubServer.Req r, JSONObject a) {
        JSONObject c = course(a), b = booking(r, a);
        LocalDateTime st = at(a.getString("startTime"));
        return o("arrangeId", a.get("arrangeId"), "courseName", c.get("courseName"), "nickName", coach(a).get("nickName"), "coverImg", c.get("coverImg"),
                "labelName", c.get("labelName"), "courseType", c.get("courseType"), "price", c.getDoubleValue("price"),
                "days", String.format("%02d-%02d", st.getMonthValue(), st.getDayOfMonth()), "week", StubServer.WEEK[st.getDayOfWeek().getValue() - 1],
                "startTime", a.get("startTime"), "endTime", a.get("endTime"), "limitNum", a.get("limitNum"), "currentNum", a.get("currentNum"),
                "isSure", a.get("isSure"), "isMaap", b == null ? "2" : "1", "auId", b == null ? null : b.getString("auId"));
    }

    /** Home tabs: "1" basics (group and featured classes), "2" featured, "3" camps; "" all. */
    static boolean inTab(String tab, String courseType) {
        return tab.isEmpty() || "1".equals(tab) && "12".contains(courseType) || "2".equals(tab) && "2".equals(courseType) || "3".equals(tab) && "4".equals(courseType);
    }

    Object groupCourse(StubServer.Req r) {
        String kw = r.s("searchCondition"), from = r.s("startTime"), to = r.s("endTime"), now = now();
        Map<Integer, List<JSONObject>> byShop = new LinkedHashMap<>();
        s.t("arranges").stream().sorted(Comparator.comparing(a -> a.getString("startTime"))).filter(a -> {
            JSONObject c = course(a);
            return a.getString("endTime").compareTo(now) > 0 && inTab(r.s("courseType"), c.getString("courseType"))
                    && (r.i("objectiveId") == 0 || r.i("objectiveId") == c.getIntValue("objectiveId")) && (r.i("typeId") == 0 || r.i("typeId") == c.getIntValue("typeId"))
                    && (r.i("shopId") == 0 || r.i("shopId") == a.getIntValue("shopId"))
                    && (from.isEmpty() || a.getString("startTime").compareTo(from) >= 0) && (to.isEmpty() || a.getString("startTime").compareTo(to) <= 0)
                    && has(kw, c.get("courseName"), coach(a).get("nickName"), shop(a).get("shopName"));
        }).forEach(a -> byShop.computeIfAbsent(a.getIntValue("shopId"), k -> new ArrayList<>()).add(homeRow(r, a)));
        List<JSONObject> groups = byShop.entrySet().stream().map(e -> {
            JSONObject sh = s.row("shops", e.getKey());
            return o("shopId", sh.get("shopId"), "shopName", sh.get("shopName"), "pointLat", sh.get("pointLat"), "pointLng", sh.get("pointLng"),
                    "distance", dist(r.d("pointLat"), r.d("pointLng"), sh.getDoubleValue("pointLat"), sh.getDoubleValue("pointLng")), "courseList", e.getValue());
        }).sorted(Comparator.comparingInt((JSONObject g) -> g.getIntValue("distance")).thenComparingInt(g -> g.getIntValue("shopId"))).collect(Collectors.toList());
        String exp = r.user == null ? "" : r.user.getString("expireTime");
        return o("isMember", exp.isEmpty() ? 0 : 1, "isEnd", exp.compareTo(now) > 0 ? 1 : 0, "endTime", exp, "pageInfo", records(groups, r));
    }

    void check(StubServer.Req r, JSONObject a) {
        if (a.getString("startTime").compareTo(now()) <= 0) throw fail("课程已开始，无法预约");
        if (a.getIntValue("isSure") != 1) throw fail("该课程暂未开放预约");
        if (booking(r, a) != null) throw fail("您已预约该课程");
        if (a.getIntValue("currentNum") >= a.getIntValue("limitNum")) throw fail("该课程人数已满");
    }

    JSONObject addBooking(StubServer.Req r, JSONObject a, JSONObject ord) {
        a.put("currentNum", a.getIntValue("currentNum") + 1);
        JSONObject c = course(a);
        s.remind(r.user, "课程预约成功", "您已预约" + a.getString("startTime").substring(0, 16) + "的" + c.getString("courseName") + "（" + shop(a).getString("shopName")
                + a.getString("roomName") + "），请提前15分钟到店签到。");
        return s.add("bookings", o("userId", r.uid(), "arrangeId", a.get("arrangeId"), "status", "1", "money", ord == null ? 0.0 : ord.get("money"),
                "balance", ord == null ? 0.0 : ord.get("balance"), "redBalance", ord == null ? 0.0 : ord.get("redBalance"),
                "orderSn", ord == null ? "" : ord.get("orderSn"), "isComment", "2", "addTime", now()));
    }

    Object book(StubServer.Req r) {
        JSONObject a = arrange(r);
        if (!"1".equals(course(a).getString("courseType"))) throw fail("该课程需购买后预约");
        check(r, a);
        if (!StubServer.member(r.user, a.getString("startTime"))) throw fail("您的会员卡不在有效期内，请续费");
        r.msg = "预约成功";
        return addBooking(r, a, null).getIntValue("auId");
    }

    Object charaOrder(StubServer.Req r) {
        JSONObject a = arrange(r), c = course(a);
        if ("1".equals(c.getString("courseType"))) throw fail("该课程无需购买");
        check(r, a);
        return s.pay(r, "course", "预约" + c.getString("courseName"), c.getDoubleValue("price"), "2", 0, ord -> addBooking(r, a, ord));
    }

    Object cancel(StubServer.Req r, boolean paid) {
        JSONObject a = arrange(r), b = booking(r, a);
        if (b == null) throw fail("您未预约该课程");
        long m = minutes(now(), a.getString("startTime"));
        if (m < 60) throw fail("开课前60分钟内不能取消");
        b.put("status", "2");
        b.put("cancelTime", now());
        a.put("currentNum", a.getIntValue("currentNum") - 1);
        r.msg = "取消成功";
        if (paid && m > 300 && b.getDoubleValue("money") > 0) {
            JSONObject u = r.user;
            u.put("balance", StubServer.round(u.getDoubleValue("balance") + b.getDoubleValue("balance")));
            u.put("redBalance", StubServer.round(u.getDoubleValue("redBalance") + b.getDoubleValue("redBalance")));
            String title = "取消" + course(a).getString("courseName") + "退款";
            s.add("account", o("userId", r.uid(), "title", title, "money", -b.getDoubleValue("money"), "payType", "3", "balance", -b.getDoubleValue("balance"),
                    "redBalance", -b.getDoubleValue("redBalance"), "addTime", now()));
            if (b.getDoubleValue("redBalance") > 0) s.add("red", o("userId", r.uid(), "title", title, "money", b.getDoubleValue("redBalance"), "addTime", now()));
            r.msg = "取消成功，已退款至账户";
        } else if (paid && b.getDoubleValue("money") > 0) r.msg = "取消成功，开课前5小时内取消不予退款";
        return null;
    }

    /** Sign-in stays open until 15 minutes after the class ends. */
    static boolean signable(JSONObject a, String now) {
        return fmt(at(a.getString("endTime")).plusMinutes(15)).compareTo(now) > 0;
    }

    boolean ended(JSONObject b) {
        return "3".equals(b.getString("status")) || "1".equals(b.getString("status")) && !signable(s.row("arranges", b.getIntValue("arrangeId")), now());
    }

    Object commentCourse(StubServer.Req r) {
        JSONObject b = s.need("bookings", r.i("auId"), "预约不存在");
        if (b.getIntValue("userId") != r.uid() || !ended(b)) throw fail("课程完成后才能评价");
        if ("1".equals(b.getString("isComment"))) throw fail("您已评价过该课程");
        if (r.s("content").trim().isEmpty()) throw fail("请输入评价内容");
        JSONObject a = s.row("arranges", b.getIntValue("arrangeId"));
        s.add("evals", o("coachId", a.get("coachId"), "courseId", a.get("courseId"), "arrangeId", a.get("arrangeId"), "auId", b.get("auId"), "userId", r.uid(),
                "content", r.s("content"), "fraction", Math.max(1, Math.min(5, r.i("fraction"))), "labels", ints(r.p.get("labelArr")), "addTime", now()));
        b.put("isComment", "1");
        r.msg = "评价成功";
        return null;
    }

    Object groupSignUp(StubServer.Req r) {
        JSONObject b = s.need("bookings", r.i("udId"), "预约不存在");
        if (b.getIntValue("userId") != r.uid() || !"1".equals(b.getString("status"))) throw fail("预约不存在");
        JSONObject a = s.row("arranges", b.getIntValue("arrangeId"));
        door(r, a.getIntValue("shopId"));
        String now = now();
        if (minutes(now, a.getString("startTime")) > 15 || minutes(a.getString("endTime"), now) > 15) throw fail("不在签到时间内");
        b.put("status", "3");
        b.put("signTime", now);
        r.msg = "签到成功";
        return null;
    }

    /** Signing in takes the door code of the shop where the class is held. */
    void door(StubServer.Req r, int shopId) {
        if (!s.row("shops", shopId).getString("doorMac").equals(r.s("mac"))) throw fail("请扫描上课门店的签到码");
    }

    Object device(StubServer.Req r, String key, String ok) {
        JSONObject sh = s.t("shops").stream().filter(x -> x.getString(key).equals(r.s("mac"))).findFirst().orElseThrow(() -> fail("无法识别的设备"));
        String today = LocalDate.now().toString();
        boolean classToday = s.find("bookings", of(r)).stream().anyMatch(b -> !"2".equals(b.getString("status"))
                && s.row("arranges", b.getIntValue("arrangeId")).getIntValue("shopId") == sh.getIntValue("shopId")
                && s.row("arranges", b.getIntValue("arrangeId")).getString("startTime").startsWith(today));
        if (!StubServer.member(r.user, now()) && !classToday) throw fail("您没有有效的会员卡或今日课程");
        r.msg = ok;
        return null;
    }

    // ---- my courses ----

    /** Inner tab of my courses: 0 all, 1 group, 2 featured, 3 private, 4 camp. */
    static boolean tab(StubServer.Req r, JSONObject c) {
        return r.i("type") == 0 || String.valueOf(r.i("type")).equals(c.getString("courseType"));
    }

    JSONObject bookingRow(JSONObject b) {
        JSONObject a = s.row("arranges", b.getIntValue("arrangeId")), c = course(a);
        return o("udId", b.get("auId"), "auId", b.get("auId"), "coachId", a.get("coachId"), "nickName", coach(a).get("nickName"), "coverImg", c.get("coverImg"),
                "courseName", c.get("courseName"), "courseType", c.get("courseType"), "shopName", shop(a).get("shopName"), "roomName", a.get("roomName"),
                "startTime", a.get("startTime"), "endTime", a.get("endTime"), "isComment", b.get("isComment"));
    }

    JSONObject packageRow(JSONObject p) {
        JSONObject pc = s.row("privateCourses", p.getIntValue("pcId")), k = s.row("coaches", p.getIntValue("coachId"));
        return o("udId", p.get("cuId"), "cuId", p.get("cuId"), "coachId", k.get("coachId"), "nickName", k.get("nickName"), "coverImg", pc.get("coverImg"),
                "courseName", pc.get("courseName"), "courseType", "3", "shopName", s.row("shops", p.getIntValue("shopId")).get("shopName"), "roomName", "私教区",
                "startTime", p.get("addTime"), "endTime", p.get("termTime"), "alreadyHour", p.get("alreadyHour"), "buyHour", p.get("buyHour"),
                "termTime", p.get("termTime"), "isComment", p.get("isComment"));
    }

    Object myCourses(StubServer.Req r, boolean soon) {
        String now = now();
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : s.find("bookings", of(r))) {
            JSONObject a = s.row("arranges", b.getIntValue("arrangeId"));
            if (tab(r, course(a)) && (soon ? "1".equals(b.getString("status")) && signable(a, now) : b.getDoubleValue("money") > 0))
                rows.add(bookingRow(b).fluentPut("key", soon ? a.getString("startTime") : b.getString("addTime")));
        }
        if (r.i("type") == 0 || r.i("type") == 3)
            for (JSONObject p : s.find("packages", of(r)))
                if (!soon || p.getIntValue("alreadyHour") < p.getIntValue("buyHour") && p.getString("termTime").compareTo(now) > 0)
                    rows.add(packageRow(p).fluentPut("key", soon ? now : p.getString("addTime")));
        rows.sort(soon ? Comparator.comparing(x -> x.getString("key")) : newest("key"));
        for (JSONObject x : rows) {
            LocalDateTime d = at((String) x.remove("key"));
            String label = soon && "3".equals(x.getString("courseType")) ? "私教课程" : d.toLocalDate() + " " + StubServer.WEEK[d.getDayOfWeek().getValue() - 1];
            groups.computeIfAbsent(label, k -> new ArrayList<>()).add(x);
        }
        return records(groups.entrySet().stream().map(e -> o("datePattern", e.getKey(), "courseList", e.getValue())).collect(Collectors.toList()), r);
    }

    Object myComplete(StubServer.Req r) {
        List<JSONObject> rows = s.find("bookings", of(r)).stream().filter(b -> ended(b) && tab(r, course(s.row("arranges", b.getIntValue("arrangeId")))))
                .map(this::bookingRow).collect(Collectors.toList());
        if (r.i("type") == 0 || r.i("type") == 3)
            for (JSONObject p : s.find("packages", of(r))) if (p.getIntValue("alreadyHour") > 0) rows.add(packageRow(p));
        rows.sort(newest("startTime"));
        return records(rows, r);
    }

    // ---- private coaches ----

    Object coachList(StubServer.Req r) {
        String kw = r.s("searchCondition");
        return records(s.t("coaches").stream().filter(k -> (r.i("shopId") == 0 || k.getJSONArray("shops").contains(r.i("shopId")))
                && (r.i("objectiveId") == 0 || k.getJSONArray("objectives").contains(r.i("objectiveId")))
                && (r.i("typeId") == 0 || k.getJSONArray("types").contains(r.i("typeId")))
                && (r.s("sex").isEmpty() || r.s("sex").equals(k.getString("sex"))) && has(kw, k.get("nickName"), k.get("labelName")))
                .map(this::coachJson).collect(Collectors.toList()), r);
    }

    Object coachDetail(StubServer.Req r) {
        JSONObject k = s.need("coaches", r.i("coachId"), "教练不存在"), d = coachJson(k);
        boolean follow = r.user != null && s.t("coachFollows").stream().anyMatch(f -> f.getIntValue("userId") == r.uid() && f.getIntValue("coachId") == k.getIntValue("coachId"));
        d.putAll(o("introduce", k.get("introduce"), "showImg", k.get("showImg"), "isFollow", follow ? 1 : 2,
                "commentNum", s.find("evals", e -> e.getIntValue("coachId") == k.getIntValue("coachId")).size(),
                "courseList", s.find("privateCourses", p -> p.getIntValue("coachId") == k.getIntValue("coachId")).stream()
                        .map(p -> o("pcId", p.get("pcId"), "courseName", p.get("courseName"), "coverImg", p.get("coverImg"), "startHour", p.get("startHour"),
                                "sumHour", p.get("sumHour"), "price", p.get("price"), "price1", p.get("price1"))).collect(Collectors.toList())));
        return d;
    }

    Object privateOrder(StubServer.Req r) {
        JSONObject pc = s.need("privateCourses", r.i("pcId"), "课程不存在");
        int shopId = s.need("shops", r.i("shopId"), "请选择门店").getIntValue("shopId"), hours = r.i("buyHour");
        boolean trial = "私教体验课程".equals(pc.getString("courseName"));
        if (trial && s.find("packages", of(r)).stream().anyMatch(p -> p.getIntValue("pcId") == pc.getIntValue("pcId"))) throw fail("您已体验过该课程");
        if (hours < pc.getIntValue("startHour") || hours > pc.getIntValue("sumHour"))
            throw fail("购买课时须在" + pc.get("startHour") + "-" + pc.get("sumHour") + "之间");
        double unit = "2".equals(r.s("buyItem")) ? pc.getDoubleValue("price1") : pc.getDoubleValue("price");
        return s.pay(r, "private", "购买" + pc.getString("courseName") + hours + "课时", unit * hours, "2", 0, ord -> s.add("packages", o("userId", r.uid(),
                "pcId", pc.get("pcId"), "coachId", pc.get("coachId"), "shopId", shopId, "buyItem", "2".equals(r.s("buyItem")) ? "2" : "1", "buyHour", hours,
                "alreadyHour", 0, "termTime", fmt(LocalDateTime.now().plusDays(s.cfg.getIntValue("packageDays"))), "isComment", "2", "orderSn", ord.get("orderSn"),
                "addTime", now())));
    }

    JSONObject myPackage(StubServer.Req r, String key) {
        JSONObject p = s.need("packages", r.i(key), "课程不存在");
        if (p.getIntValue("userId") != r.uid()) throw fail("课程不存在");
        return p;
    }

    Object privateSignUp(StubServer.Req r) {
        JSONObject p = myPackage(r, "udId");
        door(r, p.getIntValue("shopId"));
        if (p.getIntValue("alreadyHour") >= p.getIntValue("buyHour")) throw fail("课时已用完");
        if (p.getString("termTime").compareTo(now()) < 0) throw fail("课程已过有效期");
        p.put("alreadyHour", p.getIntValue("alreadyHour") + 1);
        JSONArray signs = p.getJSONArray("signs") == null ? new JSONArray() : p.getJSONArray("signs");
        signs.add(now());
        p.put("signs", signs);
        r.msg = "签到成功，剩余" + (p.getIntValue("buyHour") - p.getIntValue("alreadyHour")) + "课时";
        return null;
    }

    Object commentCoach(StubServer.Req r) {
        JSONObject p = myPackage(r, "cuId");
        if (p.getIntValue("alreadyHour") == 0) throw fail("上课后才能评价");
        if ("1".equals(p.getString("isComment"))) throw fail("您已评价过该课程");
        if (r.s("content").trim().isEmpty()) throw fail("请输入评价内容");
        s.add("evals", o("coachId", p.get("coachId"), "cuId", p.get("cuId"), "userId", r.uid(), "content", r.s("content"),
                "fraction", Math.max(1, Math.min(5, r.i("fraction"))), "labels", ints(r.p.get("labelArr")), "addTime", now()));
        p.put("isComment", "1");
        r.msg = "评价成功";
        return null;
    }
}
