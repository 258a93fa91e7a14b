/*
 * Connects the game to the platform classes Sdk, Platform, User and Payment through one lazily
 * created instance. Messages reach onHandlerMessage, which picks login, logout, pay or role
 * statistics by numeric command or action string. The JSON variants unpack fields into
 * GameRoleInfo and OrderInfo objects and end in the object-based methods, which act only when an
 * activity is present. Activity lifecycle calls are forwarded to Sdk, and onInit sets the platform
 * up and then asks for the phone permission. Results come back through notifiers that forward to
 * the single IQuickSdkCallback given to setupCallbackListener.
 */
package com.cyletec.sdk;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.torvalin.Payment;
import com.torvalin.Platform;
import com.torvalin.Sdk;
import com.torvalin.User;
import com.torvalin.entity.GameRoleInfo;
import com.torvalin.entity.OrderInfo;
import com.torvalin.entity.UserInfo;
import com.torvalin.notifier.ExitNotifier;
import com.torvalin.notifier.InitNotifier;
import com.torvalin.notifier.LoginNotifier;
import com.torvalin.notifier.LogoutNotifier;
import com.torvalin.notifier.PayNotifier;
import com.torvalin.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

/**  
 * 《QuickSDK调用类｜Class SDKQuickSdk》
 */  
public class SDKQuickSdk extends SDKBase {
    
    /**
     * 单例模式；私有自身实例变量｜Singleton pattern private self instance variable
     */
    private static SDKQuickSdk curInstance;

    /**
     * 单例模式标记，仅在getInstance()中创建实例时为true｜Singleton pattern flag
     */
    private static boolean isSingleton = false;
    
    /**
     * QuickSDK回调接口｜QuickSDK callback interface
     */
    private IQuickSdkCallback curQuickSdkCallback = null;
    
    /**
     * 权限检测回调：拒绝授权时退出应用｜Permission callback: exits the app when denied
     */
    private IPermissionCallback curPhonePermissionCallback = new IPermissionCallback() {

        // Runs when the phone-state permission requested in checkQuickSdkPermission is refused;
        // the game does not continue without it.
        @Override // 授权被拒绝
        public void onPermissionDenied() {
            // 应用退出
            if(curActivity != null) {
                curActivity.finish();
                // Finishing the activity alone would leave the process alive, so the process is
                // ended too; with a null activity neither step runs and the app keeps going.
                System.exit(0);
            }
        }

        @Override // 授权允许
        public void onPermissionGranted() {
        }
    };
    
    // #########################################################################################
    // # 1、单例模式，获取SDK实例｜Singleton pattern, a static method to get application instance
    // ###
    // # 只允许通过{@link #getInstance()}创建实例
    // #########################################################################################
    private SDKQuickSdk() {
        // Blocks direct construction: only getInstance raises the flag first, so any other call,
        // including a reflective one, throws here.
        synchronized(SDKQuickSdk.class) {
            if(!isSingleton) {
                throw new RuntimeException(String.format(TIPS_NEED_SINGLETON, getClass().getSimpleName()));
            } else {
                
                // Flips the flag back to false after one successful construction, so a second
                // constructor call fails even though getInstance succeeded once (true on entry,
                // false on exit).
                isSingleton = !isSingleton;
            }
        }
    }
    
    /**
     * 获取QuickSdkSDK实例｜Get QuickSdkSDK instance
     * 
     * @return 返回QuickSdkSDK实例｜Return QuickSdkSDK instance
     */
    public static SDKQuickSdk getInstance() {
        // Sdk实例不存在
        if(curInstance == null) {
            // The flag must be set before the constructor runs, because the constructor throws
            // unless it sees true.
            isSingleton = true;
            curInstance = new SDKQuickSdk();
        }
        return curInstance;
    }

    // #########################################################################################
    // # 2、处理指令
    // ###
    // # 指令支持表(curCMD)
    // #   1001 or "login" : SDK登录｜SDK login
    // #   1002 or "logout" : SDK登出｜SDK logout
    // #   1003 or "pay" : SDK支付｜SDK pay
    // #   1004 or "statisticsRoleInfo" : SDK角色数据统计｜SDK data statistics
    // #########################################################################################
    @Override
    public String onHandlerMessage(JSONObject jsonParam) {
        // The super call runs first, and its result code is returned unchanged whichever branch
        // below runs; curCMD, curAction and curJsonParam are read only after it.
        String curResultCode = super.onHandlerMessage(jsonParam);
        
        // Each branch matches on either the numeric code or the action string, so a message
        // carrying 1001 or "login" logs in. Only the first matching branch runs, and a message
        // matching none is ignored apart from the super call.
        if((SDKQuickSdkConfig.CMD_LOGIN == curCMD || SDKQuickSdkConfig.ACTION_LOGIN.equals(curAction))) {
            doLogin();
        } else if((SDKQuickSdkConfig.CMD_LOGOUT == curCMD || SDKQuickSdkConfig.ACTION_LOGOUT.equals(curAction))) {
            doLogout();
        } else if((SDKQuickSdkConfig.CMD_PAY == curCMD || SDKQuickSdkConfig.ACTION_PAY.equals(curAction))) {
            doPay(curJsonParam);
        } else if((SDKQuickSdkConfig.CMD_STATISTICS_ROLE_INFO == curCMD || SDKQuickSdkConfig.ACTION_STATISTICS_ROLE_INFO.equals(curAction))) {
            doStatisticsUserInfo(curJsonParam);
        }
        return curResultCode;
    }
    
    /********************************************************************************
     * Activity的生命周期函数，转发给QuickSDK
     ********************************************************************************/
    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Platform setup comes before the permission check, so the SDK is initialised even if the
        // permission is later refused and the app exits.
        super.onInit(savedInstanceState);
        initQuickSdk();

        checkQuickSdkPermission();
    }
    
    @Override
    public void onStart() {
        // Each lifecycle forward is skipped while there is no activity, because every Sdk
        // lifecycle call takes the activity.
        if(curActivity != null) {
            Sdk.getInstance().onStart(curActivity);
        }
    }

    @Override
    public void onRestart() {
        if(curActivity != null) {
            Sdk.getInstance().onRestart(curActivity);
        }
    }
    
    @Override
    public void onPause() {
        if(curActivity != null) {
            Sdk.getInstance().onPause(curActivity);
        }
    }
    
    @Override
    public void onResume() {
        if(curActivity != null) {
            Sdk.getInstance().onResume(curActivity);
        }
    }
    
    @Override
    public void onStop() {
        if(curActivity != null) {
            Sdk.getInstance().onStop(curActivity);
        }
    }
    
    @Override
    public void onDestroy() {
        if(curActivity != null) {
            Sdk.getInstance().onDestroy(curActivity);
        }
    }
    
    /**
     * 应用场景:应用正在运行中,又通过intent打开,则会执行此函数,而不会执行onCreate、onResume等函数
     */
    @Override
    public void onNewIntent(Intent curIntent) {
        // Unlike the other forwards, this one needs no activity because it passes only the intent.
        Sdk.getInstance().onNewIntent(curIntent);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (curActivity != null) {
            Sdk.getInstance().onActivityResult(curActivity, requestCode, resultCode, data);
        }
    }
    
    /**
     * 点击返回键，处理游戏退出逻辑，见{@link #doExit()}
     */
    @Override
    public void onBackPressed() {
        // The back key never closes the activity directly; it always goes through the exit flow,
        // which may show a dialog.
        doExit();
    }


    /**
     * 初始化QuickSDK
     */
    private void initQuickSdk() {
        if(curActivity != null) {
            // Fixes the platform to portrait before init.
            Platform.getInstance().setIsLandScape(false);
            // Notifiers are registered before Sdk.init so that an init result reported through
            // InitNotifier already has a listener to reach.
            initQuickSdkCallbackListener();
            // productCode and productKey come from the app configuration through getConfigValue;
            // init is followed by Sdk.onCreate to stand in for the activity's creation step.
            Sdk.getInstance().init(curActivity, getConfigValue("productCode"), getConfigValue("productKey"));
            Sdk.getInstance().onCreate(curActivity);
            SDKManager.getInstance().debugLog("【初始化QuickSDK】");
        }
    }
    
    /**
     * 绑定QuickSDK回调接口｜Bind QuickSDK callback interface
     */
    private void initQuickSdkCallbackListener() {
        // Every notifier forwards to curQuickSdkCallback only when one is set, so events that
        // arrive before setupCallbackListener is called are dropped.
        Platform.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                // 初始化成功回调
                if(curQuickSdkCallback != null) curQuickSdkCallback.onInitSuccess();
            }

            @Override
            public void onFailed(String code, String msg) {
                // 初始化失败回调
                if(curQuickSdkCallback != null) curQuickSdkCallback.onInitFailed(code, msg);
            }
        })
        .setLoginNotifier(new LoginNotifier() {

            // A null user is dropped as well, so the game callback only ever receives a non-null
            // UserInfo.
            @Override
            public void onSuccess(UserInfo user) {
                // 登录成功回调
                if(user != null && curQuickSdkCallback != null) curQuickSdkCallback.onLoginSuccess(user);
            }

            @Override
            public void onCancel() {
                // 登录取消回调
                if(curQuickSdkCallback != null) curQuickSdkCallback.onLoginCancel();
            }

            @Override
            public void onFailed(String code, String msg) {
                // 登录失败回调
                if(curQuickSdkCallback != null) curQuickSdkCallback.onLoginFailed(code, msg);
            }
        })
        .setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                // 登出成功
                if(curQuickSdkCallback != null) curQuickSdkCallback.onLogoutSuccess();
            }

            @Override
            public void onFailed(String code, String msg) {
                // 登出失败
                if(curQuickSdkCallback != null) curQuickSdkCallback.onLogoutFailed(code, msg);
            }
        })
        .setSwitchAccountNotifier(new SwitchAccountNotifier() {

            // As with login, a switch result with a null user never reaches the game callback.
            @Override
            public void onSuccess(UserInfo user) {
                // 账号切换成功回调
                if(user != null && curQuickSdkCallback != null) curQuickSdkCallback.onSwitchAccountSuccess(user);
            }

            @Override
            public void onFailed(String code, String msg) {
                // 账号切换失败回调
                if(curQuickSdkCallback != null) curQuickSdkCallback.onSwitchAccountFailed(code, msg);
            }

            @Override
            public void onCancel() {
                // 账号切换取消回调
                if(curQuickSdkCallback != null) curQuickSdkCallback.onSwitchAccountCancel();
            }
        })
        .setPayNotifier(new PayNotifier() {
            
            // The platform order ID and the game's own cpOrderId are both passed on, so the game
            // can match the result to the order it created in doPay.
            @Override
            public void onSuccess(String cpOrderId, String orderId, String extrasParams) {
                // 支付成功回调
                if(curQuickSdkCallback != null) curQuickSdkCallback.onPaySuccess(cpOrderId, orderId, extrasParams);
            }
            
            @Override
            public void onFailed(String cpOrderId, String code, String msg) {
                // 支付失败回调
                if(curQuickSdkCallback != null) curQuickSdkCallback.onPayFailed(cpOrderId, code, msg);
            }
            
            @Override
            public void onCancel(String cpOrderId) {
                // 支付取消回调
                if(curQuickSdkCallback != null) curQuickSdkCallback.onPayCancel(cpOrderId);
            }
        })
        .setExitNotifier(new ExitNotifier() {
            
            @Override
            public void onSuccess() {
                // 退出回调
                if(curQuickSdkCallback != null) curQuickSdkCallback.onExitSuccess();
            }
            
            @Override
            public void onFailed(String code, String msg) {
                // Exit failure is forwarded like the others; no local exit dialog is shown in its
                // place.
                if(curQuickSdkCallback != null) curQuickSdkCallback.onExitFailed(code, msg);
            }
        });
    }
    
    // #########################################################################################
    // # 3、设置{@link IQuickSdkCallback}回调，忽略null
    // #########################################################################################
    public void setupCallbackListener(IQuickSdkCallback quickSdkCallback) {
        // Null is ignored, so once a callback is set it can be replaced but never cleared.
        if(quickSdkCallback != null) {
            curQuickSdkCallback = quickSdkCallback;
        }
    }
    
    // #########################################################################################
    // # 4、SDK功能函数
    // ###
    // # SDK登录（login）：SDKQuickSdk.getInstance().doLogin();
    // # SDK登出（logout）：SDKQuickSdk.getInstance().doLogout();
    // # SDK充值（pay）：SDKQuickSdk.getInstance().doPay();
    // # SDK退出（exit）：SDKQuickSdk.getInstance().doExit();
    // #########################################################################################

    public void doLogin() {
        // Login, logout and pay requests are silently skipped while there is no activity; no
        // callback reports the skip.
        if (curActivity != null) {
            User.getInstance().doLogin(curActivity);
        }
    }

    /**
     * Calls User.login instead of User.doLogin; otherwise it is guarded the same way as doLogin.
     */
    public void doLoginWithForceUpdate() {
        if (curActivity != null) {
            User.getInstance().login(curActivity);
        }
    }
    
    public void doLogout() {
        if (curActivity != null) {
            User.getInstance().logout(curActivity);
        }
    }
    
    public void doExit() {
        if(curActivity != null) {
            // If the platform supplies its own exit dialog, the exit is left to Sdk.exit, and its
            // result arrives through ExitNotifier. Otherwise a local confirmation dialog is shown.
            if(Platform.getInstance().isShowExitDialog()) {
                Sdk.getInstance().exit(curActivity);
            } else {
                // The cancel button has no listener, so it only dismisses the dialog and the game
                // keeps running.
                new AlertDialog.Builder(curActivity).setTitle("注意").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming finishes the activity and ends the process, the same way a
                        // refused permission does.
                        curActivity.finish();
                        System.exit(0);
                    }
                }).setNegativeButton("取消", null).show();
            }
        }
    }

    public void doStatisticsCreateRole(GameRoleInfo gameRoleInfo) {
        if(curActivity != null && gameRoleInfo != null) {
            // Stamps the creation time as the current epoch milliseconds in string form. The
            // caller's object is changed in place, so this value replaces any time the caller set.
            gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis()));

            // These eight fields are blanked to empty strings whatever the caller put in them, so
            // only the fields not listed here reach the SDK as given.
            gameRoleInfo.setPartyId("");
            gameRoleInfo.setGameRoleGender("");
            gameRoleInfo.setGameRolePower("");
            gameRoleInfo.setPartyRoleId("");
            gameRoleInfo.setPartyRoleName("");
            gameRoleInfo.setProfessionId("");
            gameRoleInfo.setProfession("");
            gameRoleInfo.setFriendlist("");

            // The true flag marks this report as a role creation; the enter-game and level-upgrade
            // reports pass false.
            User.getInstance().setGameRoleInfo(curActivity, gameRoleInfo, true);
        }
    }

    /**
     * Builds a GameRoleInfo from plain strings with an empty party name, then goes through the
     * object overload, which still applies the time stamp and the blanking.
     */
    public void doStatisticsCreateRole(String serverId, String serverName, String roleName, String roleId, String level, String vipLevel, String remainMoney) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(level);
        gameRoleInfo.setVipLevel(vipLevel);
        gameRoleInfo.setGameBalance(remainMoney);
        gameRoleInfo.setPartyName("");

        doStatisticsCreateRole(gameRoleInfo);
    }

    /**
     * Reads the creation flag from the message instead of choosing it per method. Unlike
     * doStatisticsCreateRole, it adds no creation time and blanks no fields even when the flag is
     * true.
     */
    public void doStatisticsUserInfo(JSONObject curJsonParam) {
        if (curJsonParam != null) {
            try {
                String serverId, serverName, roleName, roleId, level, vipLevel, remainMoney;
                // getBoolean and every getString throw JSONException when the key is missing. One
                // absent key, such as vipLevel, aborts the whole report.
                boolean isCreateRole = curJsonParam.getBoolean("isCreateRole");
                serverId = curJsonParam.getString("serverId");
                serverName = curJsonParam.getString("serverName");
                roleName = curJsonParam.getString("roleName");
                roleId = curJsonParam.getString("roleId");
                level = curJsonParam.getString("level");
                vipLevel = curJsonParam.getString("vipLevel");
                remainMoney = curJsonParam.getString("remainMoney");

                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                gameRoleInfo.setServerID(serverId);
                gameRoleInfo.setServerName(serverName);
                gameRoleInfo.setGameRoleName(roleName);
                gameRoleInfo.setGameRoleID(roleId);
                gameRoleInfo.setGameUserLevel(level);
                gameRoleInfo.setVipLevel(vipLevel);
                gameRoleInfo.setGameBalance(remainMoney);
                gameRoleInfo.setPartyName("");

                User.getInstance().setGameRoleInfo(curActivity, gameRoleInfo, isCreateRole);
            } catch (JSONException e) {
                // A malformed message is only logged; nothing is reported to the SDK or to the
                // game callback.
                e.printStackTrace();
            }
        }
    }

    /**
     * Enter-game and level-upgrade reports make the same call with the flag false; the SDK cannot
     * tell them apart by this call.
     */
    public void doStatisticsEnterGame(GameRoleInfo gameRoleInfo) {
        if(curActivity != null && gameRoleInfo != null) {
            User.getInstance().setGameRoleInfo(curActivity, gameRoleInfo, false);
        }
    }

    /**
     * Same construction as the create-role string overload, but it ends in a non-creation report.
     */
    public void doStatisticsEnterGame(String serverId, String serverName, String roleName, String roleId, String level, String vipLevel, String remainMoney) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(level);
        gameRoleInfo.setVipLevel(vipLevel);
        gameRoleInfo.setGameBalance(remainMoney);
        gameRoleInfo.setPartyName("");

        doStatisticsEnterGame(gameRoleInfo);
    }

    public void doStatisticsLevelUpgrade(GameRoleInfo gameRoleInfo) {
        if(curActivity != null && gameRoleInfo != null) {
            User.getInstance().setGameRoleInfo(curActivity, gameRoleInfo, false);
        }
    }

    /**
     * Same construction again, ending in the same non-creation report as the enter-game overload.
     */
    public void doStatisticsLevelUpgrade(String serverId, String serverName, String roleName, String roleId, String level, String vipLevel, String remainMoney) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(level);
        gameRoleInfo.setVipLevel(vipLevel);
        gameRoleInfo.setGameBalance(remainMoney);
        gameRoleInfo.setPartyName("");

        doStatisticsLevelUpgrade(gameRoleInfo);
    }

    /**
     * Reached only from onHandlerMessage. All thirteen keys are required: a missing one throws,
     * the exception is logged, no payment starts and the callback is told the pay failed.
     */
    private void doPay(JSONObject curJsonParam) {
        if (curJsonParam != null) {
            try {
                String serverId, serverName, roleName, roleId, level, vipLevel, remainMoney;
                String orderId, productId, productName, extra;
                double price;
                int count;

                serverId = curJsonParam.getString("serverId");
                serverName = curJsonParam.getString("serverName");
                roleId = curJsonParam.getString("roleId");
                roleName = curJsonParam.getString("roleName");
                level = curJsonParam.getString("level");
                vipLevel = curJsonParam.getString("vipLevel");
                remainMoney = curJsonParam.getString("remainMoney");

                orderId = curJsonParam.getString("orderId");
                productId = curJsonParam.getString("productId");
                productName = curJsonParam.getString("productName");
                // Count is read as a double and truncated toward zero, so 2.9 becomes 2 and 0.5
                // becomes 0, which the 13-argument overload then raises to 1.
                count = (int)(curJsonParam.getDouble("count"));
                price = curJsonParam.getDouble("price");
                extra = curJsonParam.getString("extra");

                // The arguments are passed in the order of that overload's signature, so order
                // fields come before role fields.
                doPay(orderId, productId, productName, price, count, extra, serverId, serverName, roleId, roleName, level, vipLevel, remainMoney);
            } catch (JSONException e) {
                e.printStackTrace();
                if(curQuickSdkCallback != null) curQuickSdkCallback.onPayFailed(curJsonParam.optString("orderId"), "-1", e.getMessage());
            }
        }
    }

    /**
     * Every payment path ends here. It needs an activity, a role and an order; if any is null
     * nothing happens and no pay callback fires.
     */
    public void doPay(GameRoleInfo gameRoleInfo, OrderInfo orderInfo) {
        if(curActivity != null && gameRoleInfo != null && orderInfo != null) {
            Payment.getInstance().pay(curActivity, orderInfo, gameRoleInfo);
        }
    }

    /**
     * Role fields fill a new GameRoleInfo with an empty party name. The order is normalised as in
     * the overload that takes a GameRoleInfo.
     */
    public void doPay(String orderId, String productId, String productName, double price, int count, String extra, String serverId, String serverName, String roleId, String roleName, String level, String vipLevel, String remainMoney) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(level);
        gameRoleInfo.setVipLevel(vipLevel);
        gameRoleInfo.setGameBalance(remainMoney);
        gameRoleInfo.setPartyName("");

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(orderId);
        orderInfo.setGoodsName(productName);
        // A count of zero or less becomes 1, so count 0 or -3 sends 1 while count 3 stays 3.
        orderInfo.setCount(count <= 0 ? 1 : count);
        // The amount sent is the absolute price, so a price of -6.0 is sent as 6.0.
        orderInfo.setAmount(Math.abs(price));
        orderInfo.setGoodsID(productId);
        orderInfo.setExtrasParams(extra);

        doPay(gameRoleInfo, orderInfo);
    }

    /**
     * For callers that already hold a GameRoleInfo. A null role skips the payment before any order
     * is built.
     */
    public void doPay(String orderId, String productId, String productName, double price, int count, String extra, GameRoleInfo gameRoleInfo) {
        if(gameRoleInfo != null) {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(orderId);
            orderInfo.setGoodsName(productName);
            orderInfo.setCount(count <= 0 ? 1 : count);
            orderInfo.setAmount(Math.abs(price));
            orderInfo.setGoodsID(productId);
            orderInfo.setExtrasParams(extra);

            doPay(gameRoleInfo, orderInfo);
        }
    }

    // #########################################################################################
    // # 5、功能函数
    // ###
    // # 检测电话权限，结果交由{@link IPermissionCallback}处理
    // #########################################################################################
    private void checkQuickSdkPermission() {
        // The request runs only with an activity, and it routes the result to the callback that
        // exits the app on refusal.
        if(curActivity != null && curPhonePermissionCallback != null) {
            String curPermissionTitle = "应用需要访问电话权限";
            // The request code ties the response to this check. The title and the two strings are
            // texts for the prompt shown to the user.
            checkPermission(Manifest.permission.READ_PHONE_STATE, SDKQuickSdkConfig.REQUEST_CODE_CHECK_PERMISSION, curPhonePermissionCallback, curPermissionTitle, "取消", "确定");
        }
    }
}
