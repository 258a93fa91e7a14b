/*
 * Holds the constants shared with SDKQuickSdk: the permission request code and the pairs of
 * numeric command and action string that onHandlerMessage dispatches on. It cannot be
 * instantiated.
 */
package com.cyletec.sdk;

public class SDKQuickSdkConfig {
    /**
     * 应用检测授权请求码｜Application detects authorized request code
     */
    public static final int REQUEST_CODE_CHECK_PERMISSION = 10086;

    /**
     * 操作码｜Operation code
     * SDK登录｜SDK login
     * SDK登出｜SDK logout
     * SDK支付｜SDK pay
     * SDK角色数据统计｜SDK role info statistics
     */
    public static final int CMD_LOGIN = 1001;
    public static final int CMD_LOGOUT = 1002;
    public static final int CMD_PAY = 1003;
    public static final int CMD_STATISTICS_ROLE_INFO = 1004;

    /**
     * 操作动作｜Operation action
     * SDK登录｜SDK login
     * SDK登出｜SDK logout
     * SDK支付｜SDK pay
     * SDK角色数据统计｜SDK role info statistics
     */
    public static final String ACTION_LOGIN = "login";
    /**
     * Compared with equals, so matching is case-sensitive; a message matching either member of a
     * pair triggers that operation.
     */
    public static final String ACTION_LOGOUT = "logout";
    public static final String ACTION_PAY = "pay";
    public static final String ACTION_STATISTICS_ROLE_INFO = "statisticsRoleInfo";

    /**
     * 请禁止实例化
     */
    private SDKQuickSdkConfig() {
    }
}
