/*
 * Shared string codes: ACTION_* values name the bridge commands that BridgeManage matches, and
 * STATUS_* values are result codes.
 */
package com.telvirix.lua;

public class BridgeManageConfig {
    private BridgeManageConfig(){}

    public static final String STATUS_PAY_SUCCESS = "2001";
    public static final String STATUS_LOGIN_SUCCESS = "1";
    public static final String STATUS_LOGIN_CANCEL = "0";
    public static final String STATUS_LOGIN_FAILED = "0";
    public static final String STATUS_LOGOUT_SUCCESS = "0";

    /**
     * Concatenated literals remain compile-time constants, so these can serve as switch case
     * labels.
     */
    public static final String ACTION_GET_CHANNEL_ID = "sdk"+"999";
    public static final String ACTION_LOGIN_VISITOR_OR_CHANNEL = "sdk"+"006";
    public static final String ACTION_LOGOUT = "sdk"+"153";
    public static final String ACTION_SET_ROLE = "sdk"+"152";
    public static final String ACTION_PAY_CHANNEL = "sdk"+"150";
    public static final String ACTION_GET_IMEI = "sdk"+"998";
}
