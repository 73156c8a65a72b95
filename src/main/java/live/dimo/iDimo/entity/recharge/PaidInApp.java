/*
 * Holds one in-app payment's order, product and transaction identifiers, with its payload, pay
 * type and room, as a LitePal row. Every field is stored as a column behind plain accessors, and
 * nothing here checks or links the values.
 */
package live.dimo.iDimo.entity.recharge;

import org.litepal.crud.LitePalSupport;

/**
 * 应用内支付
 */
public class PaidInApp extends LitePalSupport {

    /*
     * 订单号
     * */
    private String orderNo;
    /*
     *支付方式
     * */
    private int payType;
    /*
     *payload
     * */
    private String payload;
    /*
     *产品ID
     * */
    private String productId;
    /*
     *直播间号
     * */
    private int roomCode;
    /*
     *交易ID
     * */
    private String transactionId;

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * payType and roomCode are ints, so a new instance holds 0 for each until set, while the four
     * string fields start as null.
     */
    public int getPayType() {
        return payType;
    }

    public String getPayload() {
        return payload;
    }

    public String getProductId() {
        return productId;
    }

    public int getRoomCode() {
        return roomCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRoomCode(int roomCode) {
        this.roomCode = roomCode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
