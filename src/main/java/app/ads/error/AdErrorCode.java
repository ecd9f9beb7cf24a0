/*
 * Enumerates ad failure kinds, each pairing a fixed numeric code with a readable message that
 * callers can report.
 */
package app.ads.error;

public enum AdErrorCode {
    /**
     * Codes run consecutively from 10000 to 10009 in declaration order.
     */
    UNKNOWN(10000, "Unknown."),
    INVALID_REQUEST(10001, "Invalid Ad request."),
    NO_FILL(10002, "Ad request successful, but no ad returned due to lack of ad inventory."),
    NETWORK_ERROR(10003, "A network error occurred."),
    INTERNAL_ERROR(10004, "There was an internal error."),
    REQUEST_TIMES_ERROR(10005, "don't request multiple times, please create a new loader"),
    FEATURE_INIT_ERROR(10006, "Please initialize SDK."),
    FEATURE_DISABLE(10007, "Function not available."),
    OPERATION_ERROR(10008, "Operation error"),
    BID_FLOOR_ERROR(10009, "BidFloor error"),
    ;
    public final int code;
    /**
     * Not final, so reassigning it changes the message for every holder of that constant.
     */
    public String message;
    AdErrorCode(int errorCode, String errorMessage) {
        code = errorCode;
        message = errorMessage;
    }
}
