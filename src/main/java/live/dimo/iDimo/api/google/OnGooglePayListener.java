package live.dimo.iDimo.api.google;

/**
 * Told by GooglePlayHelper how a purchase ended once the server has verified it.
 */
public interface OnGooglePayListener {

    /**
     * @param realTime true while the user is in a room when the purchase is verified
     */
    void onBuySuccess(boolean realTime);

    void onBuyError(String msg);
}
