package com.qq.e.comm.util;

/**
 * Stand-in for the Tencent GDT ad SDK, which no registry serves and which is not rebuilt here:
 * the error of a load that found no ad.
 */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The error for a load with an empty position id. */
    public static AdError noPosId() {
        return new AdError(4001, "empty position id");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
