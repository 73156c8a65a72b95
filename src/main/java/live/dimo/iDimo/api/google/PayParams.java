package live.dimo.iDimo.api.google;

/**
 * One Google Play purchase to start: the server's order number and the product (SKU) it is for.
 */
public class PayParams {

    private String orderNo;
    private String productId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
