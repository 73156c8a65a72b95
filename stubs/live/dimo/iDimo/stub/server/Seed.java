/*
 * Seed data of the stand-in backend (see StubServer): areas, countries, gifts, room types,
 * dress-up items, level steps, recharge products and a few accounts with rooms, so that lists are
 * not empty on a fresh start. Image paths are relative CDN paths (ImageUrlConfig.getGlobalUrl).
 */
package live.dimo.iDimo.stub.server;

final class Seed {
    private Seed() {
    }

    static final String JSON = """
{
  "areas": [
    {"id": 1, "dn": 1, "name": "Middle East", "locale": "ar", "timezone": "Asia/Riyadh", "icon": "img/area/1.png"},
    {"id": 2, "dn": 2, "name": "Asia", "locale": "en", "timezone": "Asia/Singapore", "icon": "img/area/2.png"}
  ],
  "countries": [
    {"aid": 1, "countryId": 1, "seq": 1, "code": "SA", "prefix": "966", "name": "Saudi Arabia", "nameEn": "Saudi Arabia", "icon": "img/flag/sa.png", "needMatch": true, "selPre": false},
    {"aid": 1, "countryId": 2, "seq": 2, "code": "AE", "prefix": "971", "name": "United Arab Emirates", "nameEn": "United Arab Emirates", "icon": "img/flag/ae.png", "needMatch": true, "selPre": false},
    {"aid": 1, "countryId": 3, "seq": 0, "code": "EG", "prefix": "20", "name": "Egypt", "nameEn": "Egypt", "icon": "img/flag/eg.png", "needMatch": true, "selPre": false},
    {"aid": 2, "countryId": 4, "seq": 0, "code": "SG", "prefix": "65", "name": "Singapore", "nameEn": "Singapore", "icon": "img/flag/sg.png", "needMatch": true, "selPre": false},
    {"aid": 2, "countryId": 5, "seq": 0, "code": "IN", "prefix": "91", "name": "India", "nameEn": "India", "icon": "img/flag/in.png", "needMatch": true, "selPre": false},
    {"aid": 2, "countryId": 6, "seq": -1, "code": "US", "prefix": "1", "name": "United States", "nameEn": "United States", "icon": "img/flag/us.png", "needMatch": true, "selPre": false}
  ],
  "gifts": [
    {"giftId": 1, "giftName": "Rose", "giftType": 1, "giftTab": 1, "coinType": 1, "diamond": 1, "image": "img/gift/rose.png", "imageType": 1, "sortNo": 1, "star": 1, "svga": "", "videoUrl": "", "videoMd5": "", "lucky": false, "giftDesc": "", "quantity": 0},
    {"giftId": 2, "giftName": "Heart", "giftType": 1, "giftTab": 1, "coinType": 1, "diamond": 10, "image": "img/gift/heart.png", "imageType": 1, "sortNo": 2, "star": 10, "svga": "img/gift/heart.svga", "videoUrl": "", "videoMd5": "", "lucky": false, "giftDesc": "", "quantity": 0},
    {"giftId": 3, "giftName": "Crown", "giftType": 1, "giftTab": 1, "coinType": 1, "diamond": 100, "image": "img/gift/crown.png", "imageType": 1, "sortNo": 3, "star": 100, "svga": "img/gift/crown.svga", "videoUrl": "", "videoMd5": "", "lucky": false, "giftDesc": "", "quantity": 0},
    {"giftId": 4, "giftName": "Castle", "giftType": 1, "giftTab": 2, "coinType": 1, "diamond": 1000, "image": "img/gift/castle.png", "imageType": 1, "sortNo": 4, "star": 1000, "svga": "img/gift/castle.svga", "videoUrl": "", "videoMd5": "", "lucky": false, "giftDesc": "", "quantity": 0},
    {"giftId": 5, "giftName": "Lucky Clover", "giftType": 3, "giftTab": 4, "coinType": 1, "diamond": 5, "image": "img/gift/clover.png", "imageType": 1, "sortNo": 5, "star": 5, "svga": "", "videoUrl": "", "videoMd5": "", "lucky": true, "giftDesc": "May win coins back", "quantity": 0},
    {"giftId": 6, "giftName": "Chair", "giftType": 2, "giftTab": 3, "coinType": 1, "diamond": 50, "image": "img/gift/chair.png", "imageType": 1, "sortNo": 6, "star": 50, "svga": "", "videoUrl": "", "videoMd5": "", "lucky": false, "giftDesc": "", "quantity": 0},
    {"giftId": 7, "giftName": "Candy", "giftType": 4, "giftTab": 9, "coinType": 1, "diamond": 2, "image": "img/gift/candy.png", "imageType": 1, "sortNo": 7, "star": 2, "svga": "", "videoUrl": "", "videoMd5": "", "lucky": false, "giftDesc": "From the bag", "quantity": 0},
    {"giftId": 8, "giftName": "Rocket", "giftType": 1, "giftTab": 1, "coinType": 1, "diamond": 500, "image": "img/gift/rocket.png", "imageType": 1, "sortNo": 8, "star": 500, "svga": "", "videoUrl": "img/gift/rocket.mp4", "videoMd5": "", "lucky": false, "giftDesc": "", "quantity": 0}
  ],
  "roomTypes": [
    {"value": 1, "seatCount": 10, "seq": 1, "image": "img/room/type_10.png"},
    {"value": 2, "seatCount": 15, "seq": 2, "image": "img/room/type_15.png"},
    {"value": 3, "seatCount": 5, "seq": 3, "image": "img/room/type_5.png"}
  ],
  "dressups": [
    {"id": 1, "type": 1, "key": "avatar_frame", "name": "Gold Frame", "price": 100, "currency": 1, "expiration": 7, "image": "img/dress/frame_gold.png", "svga": "img/dress/frame_gold.svga", "levelCharmLimit": 0, "levelRichLimit": 0},
    {"id": 2, "type": 1, "key": "avatar_frame", "name": "Rose Frame", "price": 300, "currency": 1, "expiration": 30, "image": "img/dress/frame_rose.png", "svga": "img/dress/frame_rose.svga", "levelCharmLimit": 0, "levelRichLimit": 2},
    {"id": 3, "type": 2, "key": "car", "name": "Sports Car", "price": 500, "currency": 1, "expiration": 7, "image": "img/dress/car.png", "svga": "img/dress/car.svga", "levelCharmLimit": 0, "levelRichLimit": 0},
    {"id": 4, "type": 3, "key": "seat_ring", "name": "Blue Ring", "price": 80, "currency": 1, "expiration": 7, "image": "img/dress/ring.png", "svga": "img/dress/ring.svga", "levelCharmLimit": 0, "levelRichLimit": 0},
    {"id": 5, "type": 4, "key": "chat_bubble", "name": "Star Bubble", "price": 60, "currency": 1, "expiration": 7, "image": "img/dress/bubble.png", "svga": "img/dress/bubble.png", "levelCharmLimit": 0, "levelRichLimit": 0}
  ],
  "levelAmounts": [0, 100, 500, 1000, 3000, 6000, 10000, 20000, 50000, 100000, 200000],
  "benefits": [
    {"id": 1, "level": 1, "key": "room_colour_name", "code": "room_colour_name", "name": "Colour name", "image": "img/benefit/1.png", "popImage": ""},
    {"id": 2, "level": 2, "key": "vip_room_hide", "code": "vip_room_hide", "name": "Hide in rooms", "image": "img/benefit/2.png", "popImage": ""},
    {"id": 3, "level": 3, "key": "gold_exchange", "code": "gold_exchange", "name": "Coin exchange", "image": "img/benefit/3.png", "popImage": ""}
  ],
  "rockets": [
    {"level": 1, "name": "Rocket 1", "score": 1000, "img": "img/rocket/1.png", "icon": "img/rocket/1.png", "prizeList": [{"name": "Coins", "type": 1, "quantity": 10, "image": "img/prize/coin.png"}]},
    {"level": 2, "name": "Rocket 2", "score": 5000, "img": "img/rocket/2.png", "icon": "img/rocket/2.png", "prizeList": [{"name": "Coins", "type": 1, "quantity": 50, "image": "img/prize/coin.png"}]},
    {"level": 3, "name": "Rocket 3", "score": 20000, "img": "img/rocket/3.png", "icon": "img/rocket/3.png", "prizeList": [{"name": "Coins", "type": 1, "quantity": 200, "image": "img/prize/coin.png"}]}
  ],
  "products": [
    {"productId": "coins_100", "amount": "0.99", "currency": "USD", "diamond": 100, "payType": 1, "seq": 1},
    {"productId": "coins_600", "amount": "4.99", "currency": "USD", "diamond": 600, "payType": 1, "seq": 2},
    {"productId": "coins_1300", "amount": "9.99", "currency": "USD", "diamond": 1300, "payType": 1, "seq": 3}
  ],
  "drawPrizes": [
    {"id": 1, "name": "10 coins", "type": 1, "quantity": 10, "odds": 60, "image": "img/prize/coin.png", "drawNum": 1, "prizeNum": 0},
    {"id": 2, "name": "50 coins", "type": 1, "quantity": 50, "odds": 30, "image": "img/prize/coin.png", "drawNum": 1, "prizeNum": 0},
    {"id": 3, "name": "Gold Frame", "type": 2, "quantity": 1, "odds": 10, "image": "img/dress/frame_gold.png", "drawNum": 1, "prizeNum": 0}
  ],
  "emoji": [
    {"configId": 1, "seq": 1, "file": "img/emoji/group1.png", "emojis": [{"file": "img/emoji/smile.svga", "scene": 1, "seq": 1}, {"file": "img/emoji/laugh.svga", "scene": 1, "seq": 2}]}
  ],
  "sysNotices": ["Welcome! Be kind in the rooms: abuse, spam and scams are banned."],
  "phrases": [{"ph": "Hello!", "seq": 1}, {"ph": "Welcome", "seq": 2}, {"ph": "Nice to meet you", "seq": 3}],
  "music": [{"name": "Calm", "singer": "Studio", "author": "Studio", "file": "music/calm.mp3"}],
  "games": [{"id": 1, "code": "func_lucky", "name": "Lucky Lottery", "image": "img/game/lucky.png", "img": "img/game/lucky.png", "icon": "img/game/lucky.png", "bg": "", "url": "h5/lucky.html", "seq": 1, "loadSeq": 1, "playType": 4, "weight": 1, "currency": 1, "blocks": ""},
    {"id": 2, "code": "luckyBag", "name": "Lucky Bag", "image": "img/game/bag.png", "img": "img/game/bag.png", "icon": "img/game/bag.png", "bg": "", "url": "", "seq": 2, "loadSeq": 2, "playType": 4, "weight": 1, "currency": 1, "blocks": ""}],
  "roomGames": [{"id": 4, "code": "ludo", "name": "Ludo", "image": "img/game/ludo.png", "img": "img/game/ludo.png", "icon": "img/game/ludo.png", "bg": "", "url": "https://games.service.example/ludo/index.html?w=375&h=390", "seq": 4, "loadSeq": 4, "playType": 2, "weight": 1, "currency": 1, "blocks": ""}],
  "roomFunctions": [{"id": 3, "code": "pk", "name": "PK", "image": "img/game/pk.png", "img": "img/game/pk.png", "icon": "img/game/pk.png", "bg": "", "url": "", "seq": 3, "loadSeq": 3, "playType": 4, "weight": 1, "currency": 1, "blocks": ""}],
  "adverts": [
    {"posn": "HOMEPAGE_BANNER", "type": "ROOM", "param": "300001", "imageUrl": "img/adv/evening_music.png"},
    {"posn": "HOMEPAGE_BANNER", "type": "BROWSER_H5", "param": "https://www.service.example/web/event.html", "imageUrl": "img/adv/event.png"},
    {"posn": "ROOM_BANNER", "type": "APP_H5", "param": "https://www.service.example/web/room_event.html", "imageUrl": "img/adv/room_event.png"},
    {"posn": "ROOM_BANNER", "type": "ROOM", "param": "300002", "imageUrl": "img/adv/tea_talk.png"}
  ],
  "complainTypes": [{"id": 1, "value": 1, "name": "Spam", "label": "Spam"}, {"id": 2, "value": 2, "name": "Abuse", "label": "Abuse"}, {"id": 3, "value": 3, "name": "Other", "label": "Other"}],
  "users": [
    {"phone": "10000000001", "password": "host123", "nickname": "Host Amal", "sex": 2, "birthday": "1996-04-02", "countryCode": "SA", "avatar": "img/avatar/amal.png", "tagline": "Music every night", "diamond": 5000},
    {"phone": "10000000002", "password": "host123", "nickname": "Host Omar", "sex": 1, "birthday": "1993-09-18", "countryCode": "EG", "avatar": "img/avatar/omar.png", "tagline": "Chat and games", "diamond": 5000},
    {"phone": "10000000003", "password": "host123", "nickname": "Merchant Sara", "sex": 2, "birthday": "1990-01-15", "countryCode": "SA", "avatar": "img/avatar/sara.png", "tagline": "Coins for every room", "diamond": 5000, "identity": 3, "agentDiamond": 100000}
  ],
  "rooms": [
    {"name": "Evening Music", "countryCode": "SA", "type": 1, "sign": "Sing with us"},
    {"name": "Tea Talk", "countryCode": "EG", "type": 3, "sign": "Friendly talk"},
    {"name": "Private Lounge", "countryCode": "SA", "type": 1, "sign": "Members only", "password": "1234"}
  ]
}
""";
}
