// A small working replacement of the app's backend server, written from ApiService and its callers: the forum ("bar": circles, notes, comments, likes).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.has;
import static stubserver.StubServer.newest;
import static stubserver.StubServer.now;
import static stubserver.StubServer.o;
import static stubserver.StubServer.of;
import static stubserver.StubServer.page;
import static stubserver.StubServer.records;

final class Bar {
    final StubServer s;

    Bar(StubServer s) {
        this.s = s;
        s.on("fitness/mBar/index", r -> records(s.t("notes").stream().filter(n -> has(r.s("searchCondition"), n.get("title"), n.get("content")))
                .sorted(Comparator.comparing((JSONObject n) -> -n.getIntValue("essence")).thenComparing(newest("addTime")))
                .map(n -> note(r, n)).collect(Collectors.toList()), r));
        s.on("fitness/doAuth/mBar/indexForumList", r -> records(followed(r).stream().filter(f -> has(r.s("searchCondition"), f.get("title")))
                .map(f -> forum(r, f)).collect(Collectors.toList()), r));
        s.on("fitness/mBar/forumList", r -> records(s.find("forums", f -> f.getString("type").equals(r.s("type")) && has(r.s("searchCondition"), f.get("title")))
                .stream().map(f -> forum(r, f)).collect(Collectors.toList()), r));
        s.on("fitness/mBar/forumDetail", r -> {
            JSONObject f = s.need("forums", r.i("forumId"), "圈子不存在"), d = forum(r, f);
            d.put("isFollow", follows(r, f) ? 1 : 2);
            d.put("list", page(s.find("notes", n -> n.getIntValue("forumId") == f.getIntValue("forumId")).stream().sorted(newest("addTime"))
                    .map(n -> note(r, n)).collect(Collectors.toList()), r));
            return o("records", d);
        });
        s.on("fitness/doAuth/mBar/follow", r -> s.toggle(r, "forumFollows", "forumId", s.need("forums", r.i("forumId"), "圈子不存在"), "关注成功", "已取消关注"));
        s.on("fitness/mBar/memberList", r -> {
            JSONObject f = s.need("forums", r.i("forumId"), "圈子不存在"), owner = s.row("users", f.getIntValue("ownerId"));
            List<JSONObject> members = s.find("forumFollows", x -> x.getIntValue("forumId") == f.getIntValue("forumId")).stream()
                    .map(x -> s.row("users", x.getIntValue("userId"))).filter(u -> has(r.s("searchCondition"), u.get("nickName")))
                    .map(u -> o("header", u.get("header"), "nickName", u.get("nickName"))).collect(Collectors.toList());
            return o("records", o("header", owner == null ? f.get("overImg") : owner.get("header"), "nickName", owner == null ? f.get("title") : owner.get("nickName"),
                    "memberList", page(members, r)));
        });
        s.on("fitness/mBar/pushNote", this::push);
        s.on("fitness/mBar/noteDetail", r -> {
            JSONObject n = s.need("notes", r.i("noteId"), "帖子不存在");
            n.put("seeNum", n.getIntValue("seeNum") + 1);
            return note(r, n);
        });
        s.on("fitness/mBar/noteCommentList", r -> records(s.find("comments", c -> c.getIntValue("noteId") == r.i("noteId")).stream().sorted(newest("addTime"))
                .map(c -> {
                    JSONObject u = s.row("users", c.getIntValue("userId"));
                    return o("commentId", c.get("commentId"), "header", u.get("header"), "nickName", u.get("nickName"), "content", c.get("content"), "addTime", c.get("addTime"),
                            "labelName", new JSONArray());
                }).collect(Collectors.toList()), r));
        s.on("fitness/doAuth/mBar/commentNote", r -> {
            JSONObject n = s.need("notes", r.i("noteId"), "帖子不存在");
            if (r.s("content").trim().isEmpty()) throw fail("请输入评论内容");
            s.add("comments", o("noteId", n.get("noteId"), "userId", r.uid(), "content", r.s("content"), "addTime", now()));
            r.msg = "评论成功";
            return null;
        });
        s.on("fitness/doAuth/mBar/fabulousNote", r -> s.toggle(r, "likes", "noteId", s.need("notes", r.i("noteId"), "帖子不存在"), "点赞成功", "已取消点赞"));
        s.on("fitness/doAuth/user/myPushNote", r -> records(s.find("notes", of(r)).stream().sorted(newest("addTime")).map(n -> note(r, n)).collect(Collectors.toList()), r));
        s.on("fitness/doAuth/user/myFabulousNote", r -> records(s.find("likes", of(r)).stream().sorted(newest("addTime"))
                .map(x -> note(r, s.row("notes", x.getIntValue("noteId")))).collect(Collectors.toList()), r));
        s.on("fitness/doAuth/user/myCommentNote", r -> records(s.find("comments", of(r)).stream().sorted(newest("addTime")).map(c -> {
            JSONObject n = note(r, s.row("notes", c.getIntValue("noteId")));
            return o("noteId", n.get("noteId"), "title", n.get("title"), "forumName", n.get("forumName"), "showImg", n.get("showImg"),
                    "header", r.user.get("header"), "nickName", r.user.get("nickName"), "content", c.get("content"), "addTime", c.get("addTime"));
        }).collect(Collectors.toList()), r));
        s.on("fitness/doAuth/user/myFollowforum", r -> records(followed(r).stream().map(f -> forum(r, f)).collect(Collectors.toList()), r));
    }

    boolean follows(StubServer.Req r, JSONObject f) {
        return r.user != null && s.t("forumFollows").stream().anyMatch(x -> x.getIntValue("userId") == r.uid() && x.getIntValue("forumId") == f.getIntValue("forumId"));
    }

    List<JSONObject> followed(StubServer.Req r) {
        return s.find("forumFollows", of(r)).stream().sorted(newest("addTime")).map(x -> s.row("forums", x.getIntValue("forumId"))).collect(Collectors.toList());
    }

    JSONObject forum(StubServer.Req r, JSONObject f) {
        return o("forumId", f.get("forumId"), "forumName", f.get("title"), "title", f.get("title"), "type", f.getIntValue("type"), "overImg", f.get("overImg"),
                "backImg", f.get("backImg"), "forumDescribe", f.get("forumDescribe"), "address", f.get("address"),
                "num", s.find("forumFollows", x -> x.getIntValue("forumId") == f.getIntValue("forumId")).size(), "isFollow", follows(r, f) ? "1" : "2");
    }

    JSONObject note(StubServer.Req r, JSONObject n) {
        JSONObject u = s.row("users", n.getIntValue("userId"));
        int id = n.getIntValue("noteId");
        boolean liked = r.user != null && s.t("likes").stream().anyMatch(x -> x.getIntValue("userId") == r.uid() && x.getIntValue("noteId") == id);
        return o("noteId", id, "title", n.get("title"), "content", n.get("content"), "showImg", n.get("showImg"), "header", u.get("header"),
                "nickName", u.get("nickName"), "addTime", n.get("addTime"), "seeNum", n.get("seeNum"),
                "fabulousNum", s.find("likes", x -> x.getIntValue("noteId") == id).size(), "commentNum", s.find("comments", x -> x.getIntValue("noteId") == id).size(),
                "isFabulous", liked ? "1" : "2", "forumId", n.get("forumId"), "forumName", s.row("forums", n.getIntValue("forumId")).get("title"));
    }

    Object push(StubServer.Req r) {
        JSONObject f = s.need("forums", r.i("forumId"), "请选择圈子");
        if (!follows(r, f)) throw fail("关注圈子后才能发帖");
        if (r.s("content").trim().isEmpty()) throw fail("请输入内容");
        JSONArray imgs = new JSONArray();
        for (int i = 0; i < 9; i++) if (r.files.containsKey("fl" + i)) imgs.add(s.save(r.files.get("fl" + i)));
        s.add("notes", o("forumId", f.get("forumId"), "userId", r.uid(), "title", r.s("title"), "content", r.s("content"), "showImg", imgs,
                "seeNum", 0, "essence", 0, "addTime", now()));
        r.msg = "发布成功";
        return null;
    }
}
