// Stand-in for Fast Android Networking's error: a short word for what failed.
package com.androidnetworking.error;

public class ANError extends Exception {

    private static final long serialVersionUID = 1L;

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_ERROR = "responseError";
    public static final String PARSE_ERROR = "parseError";

    private final String errorDetail;

    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
