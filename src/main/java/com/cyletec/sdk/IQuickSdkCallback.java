/*
 * Callback contract for SDK results. Each operation (pay, login, account switch, init, exit,
 * logout) reports success and failure, and pay, login and account switch also report cancellation.
 */
package com.cyletec.sdk;

import com.torvalin.entity.UserInfo;

/**
 * Each failure method passes a string status code with a message. Login and account-switch
 * successes carry a UserInfo, while pay success gives the order id, price and the pass-through
 * extra field, all as strings.
 */
public interface IQuickSdkCallback {
    /**
     * 支付成功回调
     * @param orderId 订单号
     * @param price 支付价格
     * @param extra 透传的字段
     */
    void onPaySuccess(String orderId, String price, String extra);

    /**
     * 支付失败回调
     * @param orderId 订单号
     * @param status 错误码
     * @param errMsg 错误信息
     */
    void onPayFailed(String orderId, String status, String errMsg);

    /**
     * 支付取消回调
     * @param orderId 订单号
     */
    void onPayCancel(String orderId);

    /**
     * 登陆成功回调
     * @param extra 用户信息
     */
    void onLoginSuccess(UserInfo extra);

    /**
     * 登陆失败回调
     * @param status 错误码
     * @param errorMsg 错误信息
     */
    void onLoginFailed(String status, String errorMsg);

    /**
     * 登陆取消回调
     */
    void onLoginCancel();

    /**
     * 切换账号成功
     * @param extra 用户信息
     */
    void onSwitchAccountSuccess(UserInfo extra);

    /**
     * 切换账号失败
     * @param status 错误码
     * @param errorMsg 错误信息
     */
    void onSwitchAccountFailed(String status,String errorMsg);

    /**
     * 切换账号取消回调
     */
    void onSwitchAccountCancel();

    /**
     * 初始化成功
     */
    void onInitSuccess();

    /**
     * 初始化失败
     * @param status 错误码
     * @param errorMsg 错误信息
     */
    void onInitFailed(String status, String errorMsg);

    /**
     * 退出成功
     */
    void onExitSuccess();

    /**
     * 退出失败
     * @param status 错误码
     * @param errorMsg 错误信息
     */
    void onExitFailed(String status, String errorMsg);

    /**
     * 登出成功
     */
    void onLogoutSuccess();

    /**
     * 登出失败
     * @param status 错误码
     * @param errorMsg 错误信息
     */
    void onLogoutFailed(String status, String errorMsg);
}
