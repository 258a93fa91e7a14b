/*
 * Routes JSON commands from the game script to the SDK layer and sends results back as JavaScript
 * calls. JavaBridgeManage parses a command and does one of two things: it replies at once through
 * JavaBridgeCallLua (channel id, device id), or it reshapes the param into an SDK message with
 * generateSDKMessage and passes that to SDKManager. JavaBridgeCallLua formats "cmd|value" for
 * G.bridge.normalCallBack and evaluates it through the Cocos2dx JavaScript bridge. A lazily
 * created singleton caches the Cocos2dxActivity used for the thread hops.
 */
package com.telvirix.lua;

import android.text.TextUtils;

import com.cyletec.sdk.SDKBase;
import com.cyletec.sdk.SDKManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏方使用说明：
 * 通过下面的命令来进行调用，提供使用参数
 * 其中 有 cmd、callbackFunc、param
 * cmd                 : 是使用哪个函数
 * callbackFunc        : 回调编号
 * param               : 可以携带的参数
 */
public class BridgeManage {

    private Cocos2dxActivity curActivity;
    /**
     * Created on the first getInstance call; the static entry points reach the instance helpers
     * through it.
     */
    private static BridgeManage curInstance;

    private BridgeManage(){}

    public static BridgeManage getInstance(){
        if(null == curInstance ){
            curInstance = new BridgeManage();
        }
        return curInstance;
    }

    static String ChannelIDMark = "sdk999";
    static String StopCallBackMark = "sdk010";
    static String GooglePayMark = "sdk101";
    static String AliPayMark = "sdk104";
    static String SetPauseMark = "sdk200";
    static String SetResumeMark = "sdk201";
    static int GooglePayLuaCall = 0;
    static String WeChatPayMark = "sdk103";
    /**
     * Android使用接口
     * @param command
     */
    public static void JavaBridgeManage(String command){
        if (TextUtils.isEmpty(command))return;
        try {
            JSONObject jsonCommand = new JSONObject(command);
            // All three keys are required and callBackFunc must be numeric; otherwise a
            // JSONException is printed in the catch below and the whole command is dropped.
            String cmd = jsonCommand.getString("cmd");
            int funcID = jsonCommand.getInt("callBackFunc");
            String param = jsonCommand.getString("param");
            // Commands not listed here do nothing: no SDK message is sent and no reply goes back.
            switch (cmd){
                case BridgeManageConfig.ACTION_GET_CHANNEL_ID :{
                    //获取渠道
                    String channelID = SDKManager.getInstance().getMetaDataStringApplication("channelAlias","huawei");

                    // Replies with e.g. "sdk999|<alias>|quick", built from the channelAlias
                    // meta-data (with a fixed fallback) plus a fixed extra part.
                    JavaBridgeCallLua(BridgeManageConfig.ACTION_GET_CHANNEL_ID,getInstance().generateCallbackInfo(channelID,"quick"));
                }break;

                case BridgeManageConfig.ACTION_PAY_CHANNEL:{
                    //创建订单-对应支付
                    JSONObject oTemp = getInstance().generateSDKMessageParam(param);
                    // Copies the game's keys (serverid, pId, goodsId, goodsName, money, orderid)
                    // under the SDK's pay key names and keeps the originals; optString gives ""
                    // for a missing source key.
                    oTemp.put("serverName", "serverName");//服务器名称
                    oTemp.put("serverId", oTemp.optString("serverid"));//服务器ID
                    // Only one channel alias takes the role name from rolename; every other
                    // channel receives the role id pId as role name.
                    if ("guopan".equals(SDKManager.getInstance().getMetaDataStringApplication("channelAlias","huawei"))){
                        oTemp.put("roleName", oTemp.optString("rolename"));//角色名称
                    }else {
                        oTemp.put("roleName", oTemp.optString("pId"));//角色名称
                    }
                    oTemp.put("roleId", oTemp.optString("pId"));//角色ID
                    // Level, VIP level and remaining currency are fixed at "1" and are not read
                    // from param.
                    oTemp.put("level", "1"); //等级
                    oTemp.put("vipLevel", "1");//VIP等级
                    oTemp.put("remainMoney", "1"); //剩余货币
                    oTemp.put("productId", oTemp.optString("goodsId")); //支付渠道产品Id
                    oTemp.put("productName", oTemp.optString("goodsName"));//商品名称
                    oTemp.put("price", oTemp.optString("money"));//价格
                    oTemp.put("orderId", oTemp.optString("orderid"));//订单Id
                    oTemp.put("extra", oTemp.optString("pId"));//透传字段，填入角色Id
                    SDKManager.getInstance().onHandlerMessage(getInstance().generateSDKMessage(cmd,oTemp));
                }break;

                case BridgeManageConfig.ACTION_SET_ROLE:{
                    JSONObject oTemp = new JSONObject(param);
                    // opt returns null for a missing key, and put with a null value leaves the
                    // target key out. So a param without servername yields no serverName entry at
                    // all, unlike the "" of the pay branch.
                    oTemp.put("isCreateRole", oTemp.opt("createRole"));//是否是创建角色方式
                    oTemp.put("serverName", oTemp.opt("servername"));//服务器名称
                    oTemp.put("serverId", oTemp.opt("serverid"));//服务器ID
                    oTemp.put("roleName", oTemp.opt("rolename"));//角色名称
                    oTemp.put("roleId", oTemp.opt("pId"));//角色ID
                    oTemp.put("level", "1"); //等级
                    oTemp.put("vipLevel", "1");//VIP等级
                    oTemp.put("remainMoney", "1"); //剩余货币
                    SDKManager.getInstance().onHandlerMessage(getInstance().generateSDKMessage(cmd,oTemp));
                }break;
                // Login and logout send an empty param; generateSDKMessage turns the null into {}.
                case BridgeManageConfig.ACTION_LOGIN_VISITOR_OR_CHANNEL   : {
                    //登录
                    SDKManager.getInstance().onHandlerMessage(getInstance().generateSDKMessage(cmd,null));
                }break;

                case BridgeManageConfig.ACTION_LOGOUT                            : {
                    //登出
                    SDKManager.getInstance().onHandlerMessage(getInstance().generateSDKMessage(cmd,null));

                }break;

                case BridgeManageConfig.ACTION_GET_IMEI : {
                    //获取设备号
                    String deviceID = SDKManager.getInstance().getIMEI(SDKManager.getInstance().getActivity());
                    // An empty id becomes "getImeiFailed" plus the millisecond clock, so the reply
                    // "sdk998|<id>|" never carries an empty id.
                    deviceID = TextUtils.isEmpty(deviceID) ? String.format("getImeiFailed%s", String.valueOf(System.currentTimeMillis())) : deviceID;
                    JavaBridgeCallLua(BridgeManageConfig.ACTION_GET_IMEI,getInstance().generateCallbackInfo(deviceID,null));
                }break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 回调给游戏方
     * @param cmd
     * @param value
     */
    public static void JavaBridgeCallLua(String cmd, String value){
        if (TextUtils.isEmpty(cmd) || TextUtils.isEmpty(value))return;
        // value goes unescaped into a double-quoted JavaScript string; e.g. cmd "sdk998" with
        // value "abc|" gives G.bridge.normalCallBack("sdk998|abc|");.
        final String jsCallStr = String.format("G.bridge.normalCallBack(\"%s|%s\");",cmd, value);
        // Logging and evaluation are separate posts to different threads, so their relative order
        // is not fixed.
        getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKManager.getInstance().debugLog("【JavaBridgeCallLua】" + jsCallStr);
            }
        });
        // Cocos2dx runs its script engine on the GL thread, so evalString is posted there.
        getInstance().getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });
    }

    /**
     * 通知游戏停止
     */
    public static void StopCallBack(){
        JavaBridgeCallLua(StopCallBackMark,"STOPGAME");
    }

    /**
     * 通知游戏暂停
     */
    public static  void setPause(){
        JavaBridgeCallLua(SetPauseMark, "PAUSEGAME");
    }
    /**
     * 通知游戏恢复
     */
    public static void setResume(){
        JavaBridgeCallLua(SetResumeMark, "RESUMEGAME");
    }
    //============================我是分隔符===========================================

    /**
     * 生成回传给SDK的数据
     * @param cmd
     * @param jsonMessageParam
     * @return
     */
    private String generateSDKMessage(String cmd, JSONObject jsonMessageParam){
        JSONObject oMessage = new JSONObject();
        try {
            // alias comes from the sdkAlias meta-data with a fixed fallback. action comes from
            // getActionFromHangHaiCMD, and the key is left out when that returns null.
            oMessage.put(SDKBase.CMD_KEY_ALIAS, SDKManager.getInstance().getMetaDataStringApplication("sdkAlias","bilibili"));
            oMessage.put("action",getActionFromHangHaiCMD(cmd));
            // A null param becomes {} so the param key is always present.
            oMessage.put("param", jsonMessageParam == null ? new JSONObject() : jsonMessageParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return oMessage.toString();
    }
    private JSONObject generateSDKMessageParam(String param){
        JSONObject result = null;
        try {
            result = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Only the login, logout, role and pay commands map to an action; any other command gives
     * null.
     */
    private String getActionFromHangHaiCMD(String cmd){
        String action = null;
        switch (cmd){
            case BridgeManageConfig.ACTION_LOGIN_VISITOR_OR_CHANNEL: {
                //登录
                action = "login";
            }break;

            case BridgeManageConfig.ACTION_LOGOUT: {
                //登出
                action = "logout";

            }break;

            case BridgeManageConfig.ACTION_SET_ROLE: {
                //角色信息提交
                action = "statisticsRoleInfo";
            }break;

            case BridgeManageConfig.ACTION_PAY_CHANNEL: {
                //创建订单-对应支付
                action = "pay";
            }break;
        }
        return action;
    }

    private Cocos2dxActivity getActivity(){
        // Fills the cache only while it holds no Cocos2dxActivity, so a later activity reported by
        // SDKManager is ignored. The cast throws ClassCastException for any other Activity type.
        if(null != SDKManager.getInstance().getActivity() && !(curActivity instanceof Cocos2dxActivity)){
            curActivity = (Cocos2dxActivity) SDKManager.getInstance().getActivity();
        }
        return curActivity;
    }
    public String generateCallbackInfo(String status,String extra){
        // Null or empty parts become "", e.g. ("abc", null) gives "abc|".
        return String.format("%s|%s",TextUtils.isEmpty(status) ? "" : status,TextUtils.isEmpty(extra) ? "" : extra);
    }
}
