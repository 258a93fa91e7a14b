/*
 * Application subclass that prepares config, receivers and crash collection before the base
 * context is attached. In onCreate it then sets up the channel adapter and PluginManager, loads an
 * optional native library, starts the network layer and records a startup node. The startup node
 * is sent only from the main process.
 */
package com.torvalin;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.torvalin.apiadapter.IAdapterFactory;
import com.torvalin.apiadapter.xiaomi.ChannelApplication;
import com.torvalin.ex.ExCollector;
import com.torvalin.net.Connect;
import com.torvalin.plugin.PluginManager;
import com.torvalin.plugin.PluginNode;
import com.torvalin.plugin.PluginStatus;
import com.torvalin.utility.AppConfig;
import com.torvalin.utility.a;
import com.torvalin.utility.k;

import java.io.File;
import java.util.List;

public class GameApplication extends ChannelApplication {
    private IAdapterFactory adapterFactory = null;

    @Override
    protected void attachBaseContext(Context base) {
        AppConfig.getInstance().init(base);

        Sdk.getInstance().registerGlobalReceiver(base);

        // 初始化异常收集
        ExCollector.a(base);

        super.attachBaseContext(base);

        // MultiDex.install needs an attached base context, so it runs after
        // super.attachBaseContext.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // 初始化渠道的对象
        this.adapterFactory = a.a();
        this.adapterFactory.adtActivity().onApplicationInit(this);
        PluginManager.a().a(this);

        // The plugin onCreate node fires before super.onCreate, so plugins see it ahead of the
        // parent application's own setup.
        PluginManager.a().a(PluginNode.ONAPPLICATION_ONCREATE, this, PluginStatus.ONAPPLICATION_ONCREATE);

        super.onCreate();

        this.loadLib();

        // 初始化网络
        Connect.getInstance().a();

        String processName = GameApplication.getCurrentProcessName(this);
        // The startup node is sent only when the process name equals the package name; a secondary
        // process such as "pkg:remote", or a null name, skips it.
        if (processName != null) {
            String packageName = this.getPackageName();
            if (processName.equals(packageName)) {
                k.a(this, "程序启动", "程序启动");
            }
        }
    }

    public void loadLib() {
        String dst = this.getApplicationInfo().nativeLibraryDir
                + File.separator + "libqkcheck.so";
        File file = new File(dst);
        // System.loadLibrary("qkcheck") resolves to libqkcheck.so and throws UnsatisfiedLinkError
        // when it is absent, so the file check makes the library optional.
        if (file.exists()) {
            System.loadLibrary("qkcheck");
        }
    }

    private static String getCurrentProcessName(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
            // Returns null when the list is missing, when no entry matches this pid, or when any
            // exception occurs.
            if (processInfoList == null) {
                return null;
            }

            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == android.os.Process.myPid() && processInfo.processName != null) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
