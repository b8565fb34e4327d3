/*
 * Stand-in for the TV operator's channel SDK (billing and sign-in), which can't be had here.
 * It holds the static methods that VCSdkManager looks up by reflection; its values come from
 * channel.properties beside it. It answers unpaid unless a test has called setPaid(true).
 */
package com.norvitia.pay;

import android.app.Activity;
import android.content.Context;

import com.norvitia.listener.VCPayResultListener;
import com.tvpay.listener.IWCGameLobbyUserLoginCallBack;
import com.tvpay.listener.IWCPayAuthCallBack;
import com.tvpay.listener.IWCPayInitCallBack;
import com.tvpay.listener.IWCResourceUrlCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class ChannelSdkInterface {
    private static final Properties SETTINGS = new Properties();
    private static boolean paid = false;

    static {
        try (InputStream in = ChannelSdkInterface.class.getResourceAsStream("channel.properties")) {
            SETTINGS.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests only: whether the player pays. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    private static String get(String key) {
        return SETTINGS.getProperty(key);
    }

    public static String getChannelSdkVer(Context context) {
        return get("sdkVer");
    }

    public static void init(Context context, IWCPayInitCallBack callBack) {
        callBack.onInitFinish(0, "init ok");
    }

    public static void pay(Context context, HashMap<String, Object> params, VCPayResultListener listener) {
        if (paid) {
            listener.onSuccess((String) params.get("exData"));
        } else {
            listener.onFailed("not paid", "-1");
        }
    }

    public static void onExit(Context context) {
        ((Activity) context).finish();
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static String getBroadBandAccount(Context context) {
        return get("broadBandAccount");
    }

    public static String getChannel() {
        return get("channel");
    }

    public static void offlinePayment() {
    }

    public static String getBackendServiceHost() {
        return get("backendServiceHost");
    }

    public static String getBackendServicePort() {
        return get("backendServicePort");
    }

    public static String getDownloadHost() {
        return get("downloadHost");
    }

    public static String getDownloadPort() {
        return get("downloadPort");
    }

    public static boolean isProxyEnv() {
        return Boolean.parseBoolean(get("proxyEnv"));
    }

    public static String getProxyHost() {
        return get("proxyHost");
    }

    public static String getProxyHttpPort() {
        return get("proxyHttpPort");
    }

    public static String getProxySocksPort() {
        return get("proxySocksPort");
    }

    public static void payAuth(int price, String propName, IWCPayAuthCallBack callBack) {
        callBack.onPayAuthFinish(paid ? 0 : -1, propName);
    }

    public static void getDownloadURLByResourceName(String resourceName, IWCResourceUrlCallBack callBack) {
        callBack.onGetResourceUrlFinish(0, "http://" + getDownloadHost() + ":" + getDownloadPort() + "/" + resourceName);
    }

    public static void getWJYXUserLoginAccount(Context context, IWCGameLobbyUserLoginCallBack callBack) {
        callBack.onUserLoginFinish(0, getBroadBandAccount(context));
    }
}
