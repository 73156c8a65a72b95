/*
 * Stand-in backend (see StubServer): people and posts of live/dimo/iDimo/api/service/
 * UserService.kt, UserDetailService.kt, CirclesService.kt, UserCpService.kt and NoticeService.kt:
 * follows, friends, blacklists, profiles and albums, posts with likes and comments, CP, notices.
 */
package live.dimo.iDimo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.rong.imlib.LocalServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import live.dimo.iDimo.stub.server.StubServer.Fail;
import live.dimo.iDimo.stub.server.StubServer.Req;
import live.dimo.iDimo.stub.server.Store.Post;
import live.dimo.iDimo.stub.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static live.dimo.iDimo.stub.server.Store.o;

final class SocialRoutes {
    /** TaskType FIRST_SAY_HI: the one-click say-hi of the Messages tab. */
    private static final int FIRST_SAY_HI = 7;
    private SocialRoutes() {
    }

    static User target(Store st, Req r) {
        User u = st.users.get(r.num("userCode", 0));
        if (u == null || u.deleted) throw new Fail("0009", "User does not exist");
        return u;
    }

    static JsonObject photo(JsonElement e) {
        JsonObject in = e.getAsJsonObject();
        return o("myId", in.has("myId") ? in.get("myId").getAsInt() : 0, "file", Store.str(in, "file", ""),
                "seq", in.has("seq") ? in.get("seq").getAsInt() : 0);
    }

    private static JsonObject people(Store st, User me, Iterable<Integer> codes, Req r) {
        List<JsonElement> list = new ArrayList<>();
        for (int code : codes) {
            User u = st.users.get(code);
            if (u != null && !u.deleted) list.add(st.friendly(u, me));
        }
        return Store.page(list, r.pageNo(), r.pageSize());
    }

    private static JsonObject posts(Store st, User me, Req r, Predicate<Post> keep) {
        List<JsonElement> list = new ArrayList<>();
        for (Post p : Routes.reversed(st.posts.values())) {
            User author = st.users.get(p.userCode);
            if (author == null || author.deleted || me.blacklist.contains(p.userCode) || author.blacklist.contains(me.userCode)) continue;
            if (keep.test(p)) list.add(st.postJson(p, me));
        }
        return Store.page(list, r.pageNo(), r.pageSize());
    }

    static Post post(Store st, Req r) {
        Post p = st.posts.get(r.num("sharingId", 0));
        if (p == null) throw new Fail("0040", "Post does not exist");
        return p;
    }

    static void register(StubServer s, Store st) {
        // relations
        s.auth("user/followSomeone", r -> {
            User me = r.me();
            User u = target(st, r);
            if (u == me) throw new Fail("0012", "You cannot follow yourself");
            if (u.blacklist.contains(me.userCode)) throw new Fail("0011", "You are on this user's blacklist");
            me.following.add(u.userCode);
            return o("follower", u.following.contains(me.userCode));
        });
        s.auth("user/unFollowSomeone", r -> {
            User me = r.me();
            User u = target(st, r);
            me.following.remove((Integer) u.userCode);
            return o("follower", u.following.contains(me.userCode));
        });
        s.auth("user/blacklistSomeone", r -> {
            User me = r.me();
            User u = target(st, r);
            if (u == me) throw new Fail("0012", "You cannot block yourself");
            me.blacklist.add(u.userCode);
            me.following.remove((Integer) u.userCode);
            u.following.remove((Integer) me.userCode);
            return null;
        });
        s.auth("user/unBlacklistSomeone", r -> {
            r.me().blacklist.remove((Integer) target(st, r).userCode);
            return null;
        });
        s.auth("user/listFollowing", r -> people(st, r.me(), Routes.reversed(r.me().following), r));
        s.auth("user/listFollower", r -> {
            List<Integer> codes = new ArrayList<>();
            for (User u : st.users.values()) if (u.following.contains(r.me().userCode)) codes.add(u.userCode);
            return people(st, r.me(), codes, r);
        });
        s.auth("user/listFriend", r -> {
            List<Integer> codes = new ArrayList<>();
            for (int f : r.me().following) {
                User u = st.users.get(f);
                if (u != null && u.following.contains(r.me().userCode)) codes.add(f);
            }
            return people(st, r.me(), codes, r);
        });
        s.auth("user/listBlacklist", r -> people(st, r.me(), Routes.reversed(r.me().blacklist), r));
        s.auth("kingdom/chiefList", r -> {
            List<Integer> codes = new ArrayList<>();
            if (r.me().inviter != null) codes.add(r.me().inviter);
            return people(st, r.me(), codes, r);
        });
        s.auth("promotion/task/userList", r -> {
            List<Integer> codes = new ArrayList<>();
            for (User u : st.users.values()) if (u.inviter != null && u.inviter == r.me().userCode) codes.add(u.userCode);
            return people(st, r.me(), codes, r);
        });
        s.auth("user/recommend/im/list", r -> recommend(st, r.me()));
        s.auth("user/recommend/one-click-chat/list", r -> recommend(st, r.me()));
        s.auth("user/recommend/one-click-chat/send", r -> {
            JsonElement list = r.body.get("userCodeList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) throw new Fail("0002", "Nobody selected");
            // each chosen user gets a greeting (the first common phrase) from the sender; the task is then done
            String greeting = st.seedArray("phrases").get(0).getAsJsonObject().get("ph").getAsString();
            for (JsonElement e : list.getAsJsonArray()) {
                if (!st.users.containsKey(e.getAsInt())) continue;
                LocalServer.get().publish(String.valueOf(r.me().userCode), Conversation.ConversationType.PRIVATE,
                        e.getAsString(), TextMessage.obtain(greeting));
            }
            r.me().poppedTasks.add(FIRST_SAY_HI);
            return null;
        });
        s.auth("user/chat", r -> null);
        s.auth("user/private/chat", r -> {
            User me = r.me();
            int code = r.num("userCode", 0);
            User u = st.users.get(code);
            if (u != null && u.blacklist.contains(me.userCode)) throw new Fail("0011", "You are on this user's blacklist");
            return null;
        });
        s.auth("user/switchHiRemind", r -> {
            r.me().hiRemind = r.bool("status", true);
            return null;
        });
        s.auth("user/switchHideInRoom", r -> {
            User me = r.me();
            if (st.vipLevel(me) < 2 && r.bool("status", false)) throw new Fail("9107", "Needs a higher VIP level");
            me.hideInRoom = r.bool("status", false);
            return null;
        });
        s.auth("user/getBaseInfo", r -> {
            User u = target(st, r);
            return o("hasCp", !u.cps.isEmpty(), "userCode", u.userCode, "lastGameId", 0, "allMedals", new int[0]);
        });
        s.auth("user/signInForLoginUser", r -> {
            User me = r.me();
            boolean first = !me.signedToday;
            if (first) {
                me.signedToday = true;
                me.exp += 10;
            }
            JsonObject taskPop = new JsonObject();
            taskPop.addProperty(String.valueOf(FIRST_SAY_HI), !me.poppedTasks.contains(FIRST_SAY_HI));
            // An app whose version code (header mb-version) is below the one held is offered it; below the
            // lowest supported one the update is mandatory.
            String header = r.header("mb-version");
            int version = header == null ? st.appVersionCode : (int) Double.parseDouble(header);
            boolean old = version < st.appVersionCode;
            return o("mode", true, "popDraw", false, "kingdomInfo", null, "taskPopStatus", taskPop,
                    "updateInfo", o("needUpdate", old, "mustUpdate", version < st.minVersionCode,
                            "appVersion", st.appVersion, "content", old ? "Version " + st.appVersion + " is out" : "",
                            "image", "", "title", old ? "New version" : "", "versionCode", st.appVersionCode),
                    "kingdomShare", new JsonArray());
        });

        // profiles and albums
        s.auth("user/getUserInfoDetail", r -> {
            User u = target(st, r);
            if (u.blacklist.contains(r.me().userCode) && u != r.me()) {
                JsonObject d = st.detail(u, r.me());
                d.add("photoAlbum", new JsonArray());
                return d;
            }
            return st.detail(u, r.me());
        });
        s.auth("user/myDetail", r -> st.detail(r.me(), r.me()));
        s.auth("album/listMyPhotos", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : r.me().photos) out.add(p.deepCopy());
            return out;
        });
        s.auth("album/saveMyPhotos", r -> {
            if (!r.raw.isJsonArray()) throw new Fail("0002", "Photo list expected");
            List<JsonObject> photos = new ArrayList<>();
            int seq = 1;
            for (JsonElement e : r.raw.getAsJsonArray()) {
                JsonObject p = photo(e);
                if (p.get("file").getAsString().isEmpty()) continue;
                if (p.get("myId").getAsInt() == 0) p.addProperty("myId", seq);
                p.addProperty("seq", seq++);
                photos.add(p);
            }
            r.me().photos.clear();
            r.me().photos.addAll(photos);
            return null;
        });

        // posts
        s.auth("user/sharing/listRecommended", r -> {
            String cc = r.str("countryCode", "");
            return posts(st, r.me(), r, p -> cc.isEmpty() || cc.equals(st.users.get(p.userCode).s("countryCode")));
        });
        s.auth("user/sharing/listForFriend", r -> posts(st, r.me(), r,
                p -> r.me().following.contains(p.userCode) || p.userCode == r.me().userCode));
        s.auth("user/sharing/listMySharing", r -> posts(st, r.me(), r, p -> p.userCode == r.me().userCode));
        s.auth("user/sharing/listByUser", r -> {
            int code = r.num("userCode", 0);
            return posts(st, r.me(), r, p -> p.userCode == code);
        });
        s.auth("user/sharing/detail", r -> {
            Post p = post(st, r);
            JsonObject o = st.postJson(p, r.me());
            List<JsonElement> comments = new ArrayList<>();
            for (JsonObject c : Routes.reversed(p.comments)) comments.add(st.commentJson(c));
            o.add("pagerComment", Store.page(comments, 1, 20));
            return o;
        });
        s.auth("user/sharing/like", r -> {
            Post p = post(st, r);
            p.likes.add(r.me().userCode);
            return st.postJson(p, r.me());
        });
        s.auth("user/sharing/unlike", r -> {
            Post p = post(st, r);
            p.likes.remove((Integer) r.me().userCode);
            return st.postJson(p, r.me());
        });
        s.auth("user/sharing/comment/list", r -> {
            Post p = post(st, r);
            List<JsonElement> comments = new ArrayList<>();
            for (JsonObject c : Routes.reversed(p.comments)) comments.add(st.commentJson(c));
            return Store.page(comments, r.pageNo(), r.pageSize());
        });
        s.auth("user/sharing/comment/save", r -> {
            Post p = post(st, r);
            String content = r.str("content", "").trim();
            if (content.isEmpty()) throw new Fail("0002", "Comment is empty");
            User author = st.users.get(p.userCode);
            if (author.blacklist.contains(r.me().userCode)) throw new Fail("0011", "You are on this user's blacklist");
            p.comments.add(o("commentId", st.nextComment++, "userCode", r.me().userCode, "content", content,
                    "time", System.currentTimeMillis()));
            return null;
        });
        s.auth("user/sharing/comment/delete", r -> {
            Post p = post(st, r);
            int id = r.num("commentId", 0);
            for (JsonObject c : p.comments) {
                if (c.get("commentId").getAsInt() == id) {
                    if (c.get("userCode").getAsInt() != r.me().userCode && p.userCode != r.me().userCode) {
                        throw new Fail("0024", "No permission");
                    }
                    p.comments.remove(c);
                    return null;
                }
            }
            throw new Fail("0041", "Comment does not exist");
        });
        s.auth("user/sharing/delete", r -> {
            Post p = post(st, r);
            if (p.userCode != r.me().userCode) throw new Fail("0024", "No permission");
            st.posts.remove(p.sharingId);
            return null;
        });
        s.auth("user/sharing/saveSharing", r -> {
            String text = r.str("text", "").trim();
            JsonArray files = new JsonArray();
            JsonElement list = r.body.get("fileList");
            if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) files.add(photo(e));
            if (text.isEmpty() && files.isEmpty()) throw new Fail("0002", "Post is empty");
            JsonObject content = o("text", text, "type", r.num("type", files.isEmpty() ? 0 : 1), "fileList", files);
            Post p = new Post(st.nextPost++, r.me().userCode, content, System.currentTimeMillis());
            st.posts.put(p.sharingId, p);
            return null;
        });

        // CP
        s.auth("cp/invite", r -> {
            User me = r.me();
            User u = target(st, r);
            if (u == me) throw new Fail("1003", "You cannot invite yourself");
            if (!me.cps.isEmpty()) throw new Fail("1001", "You already have a CP");
            if (!u.cps.isEmpty()) throw new Fail("1002", "This user already has a CP");
            u.cpInvitesFrom.add(me.userCode);
            return null;
        });
        s.auth("cp/accept", r -> {
            User me = r.me();
            User u = target(st, r);
            if (!me.cpInvitesFrom.remove(u.userCode)) throw new Fail("0010", "The invitation is gone");
            if (!me.cps.isEmpty()) throw new Fail("1001", "You already have a CP");
            if (!u.cps.isEmpty()) throw new Fail("1002", "This user already has a CP");
            me.cps.add(u.userCode);
            u.cps.add(me.userCode);
            return null;
        });
        s.auth("cp/reject", r -> {
            if (!r.me().cpInvitesFrom.remove(target(st, r).userCode)) throw new Fail("0010", "The invitation is gone");
            return null;
        });
        s.auth("cp/unbind", r -> {
            User me = r.me();
            User u = target(st, r);
            if (!me.cps.remove(u.userCode)) throw new Fail("0010", "Not your CP");
            u.cps.remove((Integer) me.userCode);
            return null;
        });
        s.auth("cp/target", r -> {
            User me = r.me();
            JsonArray mine = new JsonArray();
            for (int c : me.cps) {
                User u = st.users.get(c);
                if (u != null) mine.add(st.cpVo(u, me));
            }
            JsonArray targets = new JsonArray();
            for (int c : me.cpInvitesFrom) {
                User u = st.users.get(c);
                if (u != null) targets.add(st.cpVo(u, me));
            }
            for (User u : st.users.values()) {
                if (u.cpInvitesFrom.contains(me.userCode)) targets.add(st.cpVo(u, me));
            }
            // then the users one may invite (inviteType 0): the other sex, with no CP and no invitation either way,
            // neither blocking the other
            for (User u : st.users.values()) {
                if (u == me || u.deleted || !u.cps.isEmpty() || u.i("sex") == me.i("sex") || me.cpInvitesFrom.contains(u.userCode)
                        || u.cpInvitesFrom.contains(me.userCode) || me.blacklist.contains(u.userCode) || u.blacklist.contains(me.userCode)) continue;
                targets.add(st.cpVo(u, me));
            }
            return o("myCp", mine, "targetList", targets);
        });
        s.auth("cp/rank", r -> {
            JsonArray list = new JsonArray();
            JsonObject mine = null;
            int rank = 1;
            List<Integer> seen = new ArrayList<>();
            for (User u : st.users.values()) {
                for (int c : u.cps) {
                    if (seen.contains(c)) continue;
                    seen.add(u.userCode);
                    User other = st.users.get(c);
                    JsonObject row = o("fromUser", st.cpVo(u, u), "toUser", st.cpVo(other, u), "rank", rank++,
                            "value", u.cpValue.getOrDefault(c, 0));
                    list.add(row);
                    if (u == r.me() || other == r.me()) mine = row;
                }
            }
            return o("list", list, "myInfo", mine);
        });

        // notices
        s.auth("kingdom/notifyList", r -> notices(r.me().kingdomNotices, r));
        s.auth("level/gift/notifyList", r -> notices(r.me().giftNotices, r));
    }

    private static JsonArray recommend(Store st, User me) {
        JsonArray out = new JsonArray();
        for (User u : st.users.values()) {
            if (u == me || u.deleted || !u.hiRemind || me.blacklist.contains(u.userCode) || u.blacklist.contains(me.userCode)) continue;
            if (u.s("nickname").isEmpty()) continue;
            out.add(st.friendly(u, me));
            if (out.size() >= 20) break;
        }
        return out;
    }

    private static JsonObject notices(List<JsonObject> all, Req r) {
        List<JsonElement> list = new ArrayList<>(all);
        return Store.page(list, r.pageNo(), r.pageSize());
    }
}
