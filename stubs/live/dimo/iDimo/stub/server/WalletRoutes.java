/*
 * Stand-in backend (see StubServer): money and rewards of live/dimo/iDimo/api/service/
 * GiftService.kt, WalletService.kt, RechargeService.kt, DressUpService.kt,
 * RichCharmGiftTaskService.kt, KingdomService.kt, TaskService.kt, PrizeService.kt, RankService.kt:
 * gift lists and sending against the balance (9107 when it is too low), assets, pay channels,
 * orders (credited only after verify/paid with a purchase), bills, dress-up, levels, kingdom, ranks.
 */
package live.dimo.iDimo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.rong.imlib.LocalServer;
import io.rong.imlib.model.Conversation;

import live.dimo.iDimo.stub.server.StubServer.Fail;
import live.dimo.iDimo.stub.server.StubServer.Req;
import live.dimo.iDimo.stub.server.Store.Room;
import live.dimo.iDimo.stub.server.Store.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static live.dimo.iDimo.stub.server.Store.o;

final class WalletRoutes {
    private WalletRoutes() {
    }

    private static JsonArray gifts(Store st, int tab) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("gifts")) {
            if (tab == 0 || e.getAsJsonObject().get("giftTab").getAsInt() == tab) out.add(e.deepCopy());
        }
        return out;
    }

    private static JsonArray sack(Store st, User me) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Integer> e : me.sack.entrySet()) {
            JsonObject g = st.giftById.get(String.valueOf(e.getKey()));
            if (g == null || e.getValue() <= 0) continue;
            JsonObject o = g.deepCopy();
            o.addProperty("quantity", e.getValue());
            o.addProperty("giftTab", 9);
            out.add(o);
        }
        return out;
    }

    /** PresentGiftReq: pays for quantity x receivers from the balance (or the bag) and credits the receivers. */
    private static JsonObject reward(Store st, Req r, boolean fromSack) {
        User me = r.me();
        JsonObject gift = st.giftById.get(r.str("giftId", ""));
        if (gift == null) throw new Fail("0050", "Gift does not exist");
        int quantity = Math.max(1, r.num("quantity", 1));
        List<User> to = new ArrayList<>();
        JsonElement list = r.body.get("toUserCodeList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                User u = st.users.get(e.getAsInt());
                if (u == null || u.deleted) throw new Fail("0009", "User does not exist");
                to.add(u);
            }
        }
        if (to.isEmpty()) throw new Fail("0002", "No receiver");
        int price = gift.get("diamond").getAsInt();
        double value = (double) price * quantity * to.size();
        if (fromSack) {
            int have = me.sack.getOrDefault(gift.get("giftId").getAsInt(), 0);
            if (have < quantity * to.size()) throw new Fail("9107", "Not enough gifts in the bag");
            me.sack.put(gift.get("giftId").getAsInt(), have - quantity * to.size());
        } else {
            if (me.diamond < value) throw new Fail("9107", "Not enough coins");
            me.diamond -= value;
            st.bill(me, "GIFT", "Sent " + gift.get("giftName").getAsString() + " x" + quantity * to.size(), -value, 1);
        }
        me.spent += value;
        if (!fromSack && gift.get("lucky").getAsBoolean()) {
            st.luckyPool.computeIfAbsent(RoomRoutes.day(0), k -> new java.util.HashMap<>()).merge(me.userCode, value, Double::sum);
        }
        Room room = st.rooms.get(r.num("roomCode", 0));
        for (User u : to) {
            double each = (double) price * quantity;
            u.received += each;
            st.giftLog.add(o("time", System.currentTimeMillis(), "from", me.userCode, "to", u.userCode, "value", each));
            u.agentDiamond += each / 10;
            st.bill(u, "GIFT", "Received " + gift.get("giftName").getAsString() + " x" + quantity, each / 10, 2);
            st.notice(u.giftNotices, "GIFT", gift.get("image").getAsString(), me.s("nickname"),
                    gift.get("giftName").getAsString() + " x" + quantity, String.valueOf((long) each));
            if (me.cps.contains(u.userCode)) {
                me.cpValue.merge(u.userCode, (int) each, Integer::sum);
                u.cpValue.merge(me.userCode, (int) each, Integer::sum);
            }
            if (u.inviter != null) {
                User chief = st.users.get(u.inviter);
                if (chief != null) chief.kingdomProfit += each / 100;
            }
        }
        Long pkRecord = null;
        if (room != null) {
            room.consumers.merge(me.userCode, value, Double::sum);
            room.rocketScore += (int) value;
            JsonArray rockets = st.seedArray("rockets");
            while (room.rocketLevel <= rockets.size()
                    && room.rocketScore >= rockets.get(room.rocketLevel - 1).getAsJsonObject().get("score").getAsInt()) {
                room.rocketScore -= rockets.get(room.rocketLevel - 1).getAsJsonObject().get("score").getAsInt();
                room.rocketLevel++;
            }
            room.rocketLevel = Math.min(room.rocketLevel, rockets.size());
            JsonObject pk = st.pkJson(room);
            if (pk != null && pk.get("pkStatus").getAsInt() == 1) {
                for (User u : to) {
                    if (contains(room.pk.get("redMembers"), u.userCode)) {
                        room.pk.addProperty("redValue", room.pk.get("redValue").getAsInt() + price * quantity);
                    } else if (contains(room.pk.get("blueMembers"), u.userCode)) {
                        room.pk.addProperty("blueValue", room.pk.get("blueValue").getAsInt() + price * quantity);
                    }
                }
                pkRecord = room.pk.get("pkRecordId").getAsLong();
            }
        }
        JsonObject simple = o("coinType", gift.get("coinType").getAsInt(), "giftId", gift.get("giftId").getAsInt(),
                "giftName", gift.get("giftName").getAsString(), "image", gift.get("image").getAsString(), "quantity", quantity,
                "svga", gift.get("svga").getAsString(), "videoUrl", gift.get("videoUrl").getAsString(),
                "imageType", gift.get("imageType").getAsInt(), "diamond", price, "star", gift.get("star").getAsInt(),
                "svgaExtra", new JsonArray());
        if (room == null) privateGiftMessages(me, to, simple);
        return o("balance", me.diamond, "gift", simple, "pkRecordId", pkRecord);
    }

    /** A gift outside a room reaches each receiver as a chat message from the sender (DM:GiftsMsg). */
    private static void privateGiftMessages(User me, List<User> to, JsonObject gift) {
        byte[] data = o("msgType", 201, "attachment", gift).toString().getBytes(StandardCharsets.UTF_8);
        for (User u : to) {
            LocalServer.get().publish(String.valueOf(me.userCode), Conversation.ConversationType.PRIVATE,
                    String.valueOf(u.userCode), "DM:GiftsMsg", data);
        }
    }

    private static boolean contains(JsonElement list, int code) {
        if (list == null || !list.isJsonArray()) return false;
        for (JsonElement e : list.getAsJsonArray()) if (e.getAsInt() == code) return true;
        return false;
    }

    private static JsonObject product(Store st, String productId) {
        for (JsonElement e : st.seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** verify/paid: credits a pending order once, when it carries a purchase (transactionId or payload). */
    private static Object settle(Store st, Req r) {
        User me = r.me();
        JsonObject order = st.orders.get(r.str("orderNo", ""));
        if (order == null || order.get("userCode").getAsInt() != me.userCode) throw new Fail("0060", "Order does not exist");
        if (!order.get("productId").getAsString().equals(r.str("productId", order.get("productId").getAsString()))) {
            throw new Fail("0061", "Product does not match the order");
        }
        if ("PAID".equals(order.get("status").getAsString())) return null;
        String purchase = r.str("transactionId", "");
        if (purchase.isEmpty()) purchase = r.str("payload", "");
        if (purchase.isEmpty()) throw new Fail("0062", "The order is not paid");
        order.addProperty("status", "PAID");
        order.addProperty("transactionId", purchase);
        double coins = product(st, order.get("productId").getAsString()).get("diamond").getAsDouble();
        me.diamond += coins;
        st.bill(me, "RECHARGE", "Recharge " + order.get("productId").getAsString(), coins, 1);
        return null;
    }

    private static JsonObject bills(Store st, Req r, String category, int currency) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject b : r.me().bills) {
            if (category != null && !category.isEmpty() && !category.equals(b.get("category").getAsString())) continue;
            if (currency > 0 && b.get("currency").getAsInt() != currency) continue;
            list.add(b);
        }
        return Store.page(list, r.pageNo(), r.pageSize());
    }

    private static JsonObject dressVo(Store st, JsonObject item, User me) {
        JsonObject o = item.deepCopy();
        o.remove("key");
        JsonObject owned = me.dress.get(item.get("id").getAsInt());
        boolean valid = owned != null && owned.get("expire").getAsLong() > System.currentTimeMillis();
        o.addProperty("wear", valid && owned.get("wear").getAsBoolean());
        o.addProperty("expireTime", valid ? Store.time(owned.get("expire").getAsLong()) : "");
        return o;
    }

    private static JsonArray levelList(Store st) {
        JsonArray out = new JsonArray();
        JsonArray amounts = st.seed.getAsJsonArray("levelAmounts");
        for (int i = 0; i < amounts.size(); i++) {
            out.add(o("amount", amounts.get(i).getAsString(), "levelBig", i / 10, "levelIcon", "img/level/rich_" + i + ".png",
                    "levelName", "Lv." + i, "levelSeq", i, "prizeList", new JsonArray(), "benefits", new JsonArray()));
        }
        return out;
    }

    private static JsonObject levelVo(Store st, double amount, int level) {
        JsonArray amounts = st.seed.getAsJsonArray("levelAmounts");
        int next = Math.min(level + 1, amounts.size() - 1);
        return o("amount", (long) amount, "level", level, "levelList", levelList(st), "nextAmount", amounts.get(next).getAsLong(),
                "nextLevel", next, "needAmount", (int) Math.max(0, amounts.get(next).getAsLong() - amount),
                "benefits", new JsonObject(), "monthAcquired", new JsonArray(), "remain", false);
    }

    private static JsonArray benefits(Store st) {
        return st.seedArray("benefits");
    }

    private static JsonObject kingdomTotal(Store st, User me) {
        int members = 0;
        for (User u : st.users.values()) if (u.inviter != null && u.inviter == me.userCode) members++;
        return o("memberCnt", members, "newMemberCnt", 0, "totalProfit", me.kingdomProfit, "allProfit", me.kingdomProfit,
                "giftProfit", me.kingdomProfit, "gameProfit", 0.0, "roomProfit", 0.0, "roomProfitExp", 0.0,
                "gameProfitExp", 0.0, "giftProfitExp", 0.0);
    }

    private static JsonObject draw(Store st, User me, int count, int price) {
        if (count <= 0) throw new Fail("0002", "Nothing to draw");
        if (me.diamond < (double) price * count) throw new Fail("9107", "Not enough coins");
        me.diamond -= (double) price * count;
        if (price > 0) st.bill(me, "DRAW", "Lucky draw x" + count, -(double) price * count, 1);
        JsonArray prizes = st.seedArray("drawPrizes");
        JsonArray won = new JsonArray();
        for (int i = 0; i < count; i++) {
            int roll = st.randomInt(100);
            for (JsonElement e : prizes) {
                roll -= e.getAsJsonObject().get("odds").getAsInt();
                if (roll < 0) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    if (p.get("type").getAsInt() == 1) {
                        me.diamond += p.get("quantity").getAsDouble();
                        st.bill(me, "DRAW", "Prize " + p.get("name").getAsString(), p.get("quantity").getAsDouble(), 1);
                    } else {
                        grantDress(me, 1, 7);
                    }
                    won.add(p);
                    break;
                }
            }
        }
        return o("prizeList", won);
    }

    static void grantDress(User me, int id, int days) {
        JsonObject owned = me.dress.get(id);
        long base = owned != null && owned.get("expire").getAsLong() > System.currentTimeMillis() ? owned.get("expire").getAsLong() : System.currentTimeMillis();
        me.dress.put(id, o("id", id, "expire", base + days * 86_400_000L, "wear", owned != null && owned.get("wear").getAsBoolean()));
    }

    static void register(StubServer s, Store st) {
        // gifts
        s.auth("gift/config/list", r -> gifts(st, 0));
        s.auth("gift/config/cm/list", r -> gifts(st, 0));
        s.auth("gift/listCountryGift", r -> gifts(st, 0));
        s.auth("gift/list", r -> r.num("tab", 1) == 9 ? sack(st, r.me()) : gifts(st, r.num("tab", 1)));
        s.auth("sack/gift/list", r -> sack(st, r.me()));
        s.auth("promotion/getSackPromotionGiftList", r -> sack(st, r.me()));
        s.auth("present/gift/reward", r -> reward(st, r, false));
        s.auth("present/sack/reward", r -> reward(st, r, true));

        // wallet
        s.auth("user/getAssert", r -> st.asset(r.me()));
        s.auth("user/recharge/v2/getPayChannel", r -> {
            JsonArray items = st.seedArray("products");
            JsonArray google = new JsonArray();
            google.add(o("id", 1, "name", "Google Play", "icon", "img/pay/google.png", "payType", 1, "discount", "",
                    "selected", true, "itemList", items));
            return o("f1", google, "f2", new JsonArray(), "f3", new JsonArray(), "f4", new JsonArray());
        });
        s.auth("user/recharge/createOrder", r -> {
            JsonObject product = product(st, r.str("productId", ""));
            if (product == null) throw new Fail("0063", "Product does not exist");
            String orderNo = "ORD" + (st.nextOrder++) + st.randomHex(4);
            st.orders.put(orderNo, o("orderNo", orderNo, "userCode", r.me().userCode, "productId", product.get("productId").getAsString(),
                    "channelId", r.num("channelId", 1), "roomCode", r.num("roomCode", 0), "status", "PENDING",
                    "time", System.currentTimeMillis()));
            return o("orderNo", orderNo, "payResult", null, "transactionId", "", "payType", product.get("payType").getAsInt(),
                    "productId", product.get("productId").getAsString());
        });
        s.auth("user/recharge/verify", r -> settle(st, r));
        s.auth("user/recharge/paid", r -> settle(st, r));
        s.auth("user/recharge/exchangeDiamond", r -> {
            User me = r.me();
            double amount = r.dbl("diamond", 0);
            if (amount <= 0) throw new Fail("0002", "Invalid amount");
            if (r.num("direction", 1) == 1) {
                if (me.agentDiamond < amount) throw new Fail("9108", "Not enough diamonds");
                me.agentDiamond -= amount;
                me.diamond += amount;
            } else {
                if (me.diamond < amount) throw new Fail("9107", "Not enough coins");
                me.diamond -= amount;
                me.agentDiamond += amount;
            }
            st.bill(me, "EXCHANGE", "Exchange", amount, 1);
            return null;
        });
        s.auth("user/recharge/sendDiamond", r -> {
            User me = r.me();
            User u = SocialRoutes.target(st, r);
            double amount = r.dbl("diamond", 0);
            if (amount <= 0 || u == me) throw new Fail("0002", "Invalid transfer");
            // a coin merchant gives out from its stock, agentDiamond
            if (me.agentDiamond < amount) throw new Fail("9107", "Not enough coins");
            me.agentDiamond -= amount;
            u.diamond += amount;
            st.bill(me, "TRANSFER", "Sent to " + u.userShowCode, -amount, 1);
            st.bill(u, "TRANSFER", "From " + me.userShowCode, amount, 1);
            return null;
        });
        s.auth("bill/list", r -> bills(st, r, null, 0));
        s.auth("bill/wallet/list", r -> bills(st, r, r.str("category"), r.num("currency", 0)));
        s.auth("bill/cm/list", r -> bills(st, r, r.str("category"), 1));
        s.auth("bill/kingdom/list", r -> bills(st, r, "KINGDOM", 0));
        s.auth("bill/cm/total", r -> {
            double total = 0;
            for (JsonObject b : r.me().bills) if (b.get("currency").getAsInt() == 1) total += (b.get("type").getAsInt() >= 200 ? -1 : 1) * b.get("quantity").getAsDouble();
            return total;
        });
        s.auth("bill/category/list", r -> {
            JsonArray out = new JsonArray();
            for (String c : new String[]{"RECHARGE", "GIFT", "TRANSFER", "EXCHANGE", "DRESSUP", "LUCKY_BAG", "DRAW", "KINGDOM"}) {
                out.add(o("key", c, "value", c.charAt(0) + c.substring(1).toLowerCase().replace('_', ' ')));
            }
            return out;
        });

        // dress-up
        s.auth("dressup/store", r -> {
            int type = r.num("type", 0);
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject item : st.dressById.values()) {
                if (type == 0 || item.get("type").getAsInt() == type) list.add(dressVo(st, item, r.me()));
            }
            list.sort(Comparator.comparingInt(e -> e.getAsJsonObject().get("id").getAsInt()));
            return Store.page(list, r.pageNo(), r.pageSize());
        });
        s.auth("dressup/myDressup", r -> {
            int type = r.num("type", 0);
            JsonArray out = new JsonArray();
            for (JsonObject owned : r.me().dress.values()) {
                JsonObject item = st.dressById.get(owned.get("id").getAsInt());
                if (item == null || owned.get("expire").getAsLong() <= System.currentTimeMillis()) continue;
                if (type == 0 || item.get("type").getAsInt() == type) out.add(dressVo(st, item, r.me()));
            }
            return out;
        });
        s.auth("dressup/purchase", r -> {
            User me = r.me();
            JsonObject item = st.dressById.get(r.num("id", 0));
            if (item == null) throw new Fail("0070", "Item does not exist");
            if (st.richLevel(me) < item.get("levelRichLimit").getAsInt() || st.charmLevel(me) < item.get("levelCharmLimit").getAsInt()) {
                throw new Fail("9107", "Your level is too low for this item");
            }
            double price = item.get("price").getAsDouble();
            if (me.diamond < price) throw new Fail("9107", "Not enough coins");
            me.diamond -= price;
            me.spent += price;
            st.bill(me, "DRESSUP", "Bought " + item.get("name").getAsString(), -price, 1);
            grantDress(me, item.get("id").getAsInt(), item.get("expiration").getAsInt());
            return null;
        });
        s.auth("dressup/wear", r -> {
            User me = r.me();
            int id = r.num("id", 0);
            if (id == 0) {
                // id 0 takes off whatever item of the given type is worn
                for (JsonObject other : me.dress.values()) {
                    JsonObject otherItem = st.dressById.get(other.get("id").getAsInt());
                    if (otherItem != null && otherItem.get("type").getAsInt() == r.num("type", 0)) other.addProperty("wear", false);
                }
                return null;
            }
            JsonObject owned = me.dress.get(id);
            JsonObject item = st.dressById.get(id);
            if (owned == null || item == null || owned.get("expire").getAsLong() <= System.currentTimeMillis()) {
                throw new Fail("9107", "You do not own this item");
            }
            boolean wear = !owned.get("wear").getAsBoolean();
            if (wear) {
                for (JsonObject other : me.dress.values()) {
                    JsonObject otherItem = st.dressById.get(other.get("id").getAsInt());
                    if (otherItem != null && otherItem.get("type").getAsInt() == item.get("type").getAsInt()) other.addProperty("wear", false);
                }
            }
            owned.addProperty("wear", wear);
            return null;
        });

        // levels
        s.auth("level/myRich", r -> levelVo(st, r.me().spent, st.richLevel(r.me())));
        s.auth("level/myCharm", r -> levelVo(st, r.me().received, st.charmLevel(r.me())));
        s.auth("level/myGift", r -> levelVo(st, r.me().received, st.charmLevel(r.me())));
        s.auth("level/myVip", r -> levelVo(st, r.me().spent, st.vipLevel(r.me())));
        s.auth("level/rich/benefits", r -> benefits(st));
        s.auth("level/vip/benefits", r -> benefits(st));
        s.auth("level/rich/task", r -> {
            User me = r.me();
            JsonArray day = new JsonArray();
            day.add(o("id", 1, "taskCode", "SIGN_IN", "taskName", "Sign in", "description", "Sign in today", "taskIcon", "", "finished", me.signedToday));
            day.add(o("id", 2, "taskCode", "SEND_GIFT", "taskName", "Send a gift", "description", "Send any gift", "taskIcon", "", "finished", me.spent > 0));
            return o("DAY", day, "NEW", new JsonArray(), "GOLD", new JsonArray());
        });

        // tasks and lotteries
        s.auth("task/getPrizeList", r -> new JsonObject());
        s.auth("task/updatePopStatus", r -> {
            r.me().poppedTasks.add(r.num("taskId", 0));
            return null;
        });
        s.auth("lottery/newUser/prizeList", r -> st.seedArray("drawPrizes"));
        s.auth("lottery/newUser/draw", r -> draw(st, r.me(), r.num("drawCount", 1), 10));
        s.auth("lottery/joinRoom/draw", r -> draw(st, r.me(), r.num("drawCount", 1), 10));
        s.auth("lottery/onseat/draw", r -> draw(st, r.me(), r.num("drawCount", 1), 10));

        // kingdom (the invitation tree: inviter -> invited users); "kingdom" in the config: the user has bound a code
        // qrCode: a picture served here, the QR code of the user's invitation (the share link with the user's code)
        s.auth("kingdom/getConfig", r -> {
            String link = st.base + "web/invite.html";
            return o("policyUrl", st.base + "web/kingdom.html", "inviteeImg", "img/kingdom/invitee.png",
                    "inviterImg", "img/kingdom/inviter.png", "kingdom", r.me().inviter != null, "prizes", new JsonArray(),
                    "share", o("title", "Join me", "content", "Invite code " + r.me().userShowCode, "image", "", "link", link),
                    "qrCode", st.qrPicture(r.me(), link + "?code=" + r.me().userShowCode));
        });
        s.auth("kingdom/bind", r -> {
            User me = r.me();
            User chief = null;
            int code = r.num("userCode", 0);
            for (User u : st.users.values()) if (u.userCode == code || u.userShowCode == code) chief = u;
            if (chief == null || chief == me) throw new Fail("0008", "Invalid invite code");
            if (me.inviter != null) throw new Fail("0080", "Already bound");
            for (User up = chief; up != null && up.inviter != null; up = st.users.get(up.inviter)) {
                if (up.inviter == me.userCode) throw new Fail("0081", "Invitation loop");
            }
            me.inviter = chief.userCode;
            me.bindTime = System.currentTimeMillis();
            st.notice(chief.kingdomNotices, "KINGDOM_BIND", me.s("avatar"), me.s("nickname"), "joined your kingdom", "");
            return null;
        });
        s.auth("kingdom/baseTotal", r -> kingdomTotal(st, r.me()));
        s.auth("kingdom/v2/total", r -> kingdomTotal(st, r.me()));
        s.auth("kingdom/total", r -> r.me().kingdomProfit);
        for (String p : new String[]{"kingdom/tree", "kingdom/v2/tree"}) {
            s.auth(p, r -> {
                User me = r.me();
                int code = r.num("userCode", me.userCode);
                User root = st.users.get(code == 0 ? me.userCode : code);
                if (root == null) throw new Fail("0009", "User does not exist");
                List<JsonElement> list = new ArrayList<>();
                for (User u : st.users.values()) {
                    if (u.inviter == null || u.inviter != root.userCode) continue;
                    int team = 0;
                    for (User x : st.users.values()) if (x.inviter != null && x.inviter == u.userCode) team++;
                    list.add(o("userCode", u.userCode, "userShowCode", u.userShowCode, "nickname", u.s("nickname"),
                            "avatar", u.s("avatar"), "avatarFrame", st.brief(u).get("avatarFrame").getAsString(),
                            "identity", u.i("identity"), "count", team, "profit", u.received / 100, "leaderProfit", 0.0,
                            "teamMembers", team, "teamProfit", 0.0, "bindTime", Store.time(u.bindTime)));
                }
                JsonObject page = Store.page(list, r.pageNo(), r.pageSize());
                return o("count", list.size(), "level", r.num("level", 1), "ratio", 0.01, "list", page.get("list"),
                        "parentUserCode", root.inviter == null ? 0 : root.inviter, "userCode", root.userCode, "pageNo", r.pageNo());
            });
        }
        s.auth("kingdom/memberList", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u.inviter == null || u.inviter != r.me().userCode) continue;
                list.add(o("aid", u.i("aid"), "avatar", u.s("avatar"), "avatarFrame", "", "bindTime", u.bindTime / 1000, "level", 1,
                        "nickname", u.s("nickname"), "sex", u.i("sex"), "userCode", u.userCode, "userShowCode", u.userShowCode,
                        "identity", u.i("identity")));
            }
            return Store.page(list, r.pageNo(), r.pageSize());
        });
        s.auth("kingdom/rank", r -> kingdomRank(st, r.me()));
        s.auth("kingdom/invitation/config", r -> o("actItems", new JsonArray(), "drawNum", 0, "profitRemark", "",
                "thisMonthProfit", r.me().kingdomProfit, "totalProfit", r.me().kingdomProfit));
        s.auth("kingdom/comm", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u.inviter != null && u.inviter == r.me().userCode && u.received > 0) {
                    list.add(o("amount", u.received / 100, "avatar", u.s("avatar"), "days", 0, "nickname", u.s("nickname"), "userCode", u.userCode));
                }
            }
            return Store.page(list, r.pageNo(), r.pageSize());
        });
        s.auth("kingdom/comm/receive", r -> {
            User me = r.me();
            double amount = me.kingdomProfit - me.kingdomReceived;
            if (amount <= 0) throw new Fail("0082", "Nothing to receive");
            me.kingdomReceived = me.kingdomProfit;
            me.diamond += amount;
            st.bill(me, "KINGDOM", "Kingdom income", amount, 1);
            return null;
        });
        s.auth("kingdom/draw/prizeList", r -> st.seedArray("drawPrizes"));
        s.auth("kingdom/draw", r -> draw(st, r.me(), r.num("drawCount", 1), 0));
        s.auth("kingdom/income/rank", r -> rank(st, r.me(), true, 0));
        s.auth("list/getList", r -> rank(st, r.me(), r.num("listType", 1) == 1, r.num("period", 0)));
    }

    private static JsonObject kingdomRank(Store st, User me) {
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        List<User> users = new ArrayList<>(st.users.values());
        users.sort((a, b) -> Double.compare(b.kingdomProfit, a.kingdomProfit));
        int rank = 1;
        for (User u : users) {
            JsonObject row = o("rank", rank++, "avatar", u.s("avatar"), "avatarFrame", "", "nickname", u.s("nickname"), "sex", u.i("sex"),
                    "userCode", u.userCode, "userShowCode", u.userShowCode, "value", u.kingdomProfit, "subValue", 0.0);
            if (u == me) mine = row;
            if (list.size() < 50) list.add(row);
        }
        return o("date", Store.time(System.currentTimeMillis()), "endTime", 0, "list", list, "myInfo", mine, "prizes", new JsonArray());
    }

    /** Rich (spent) or charm (received) ranking; period 1, 2 or 3 sums the gifts of the last 1, 7 or 30 days. */
    private static JsonObject rank(Store st, User me, boolean rich, int period) {
        List<User> users = new ArrayList<>();
        Map<Integer, Double> values = new java.util.HashMap<>();
        boolean ofPeriod = period >= 1 && period <= 3;
        for (User u : st.users.values()) {
            if (u.deleted) continue;
            users.add(u);
            values.put(u.userCode, ofPeriod ? 0.0 : rich ? u.spent : u.received);
        }
        if (ofPeriod) {
            long since = System.currentTimeMillis() - (period == 1 ? 1 : period == 2 ? 7 : 30) * 86_400_000L;
            for (JsonObject g : st.giftLog) {
                int code = g.get(rich ? "from" : "to").getAsInt();
                if (g.get("time").getAsLong() >= since && values.containsKey(code)) values.merge(code, g.get("value").getAsDouble(), Double::sum);
            }
        }
        users.sort((a, b) -> Double.compare(values.get(b.userCode), values.get(a.userCode)));
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        int rank = 1;
        for (User u : users) {
            JsonObject row = st.brief(u);
            row.remove("dressups");
            row.addProperty("rank", rank++);
            row.addProperty("value", values.get(u.userCode));
            row.addProperty("subValue", 0.0);
            row.addProperty("areaIcon", "");
            if (u == me) mine = row;
            if (list.size() < 50) list.add(row);
        }
        return o("leftSeconds", 0, "list", list, "myInfo", mine);
    }
}
