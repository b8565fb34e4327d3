package com.norvitia.pay;

import android.content.Context;

import com.tvpay.listener.IWCGameLobbyUserLoginCallBack;
import com.tvpay.listener.IWCPayAuthCallBack;
import com.tvpay.listener.IWCPayInitCallBack;
import com.tvpay.listener.IWCResourceUrlCallBack;
import com.norvitia.listener.VCPayResultListener;

import java.util.HashMap;

public class VCCommonSdkInterface {

    public static void getVcSdkVer(Context paramContext) {
        VCSdkManager.getVcSdkVer(paramContext);
    }

    public static void getSdkVer(Context paramContext) {
        VCSdkManager.getChannelSdkVer(paramContext);
    }

    /**
     * 初始化业务接口
     */
    public static void init(Context paramContext, IWCPayInitCallBack paramIWCPayInitCallBack) {
        VCSdkManager.init(paramContext, paramIWCPayInitCallBack);
    }

    /**
     * 接口统一
     */

    public static void pay(Context paramContext, HashMap<String, Object> paramHashMap,
                           VCPayResultListener paramVCPayResultListener) {
        VCSdkManager.pay(paramContext, paramHashMap, paramVCPayResultListener);
    }

    public static void onResume(Context paramContext) {
        VCSdkManager.onResume(paramContext);
    }

    public static void onPause(Context paramContext) {
        VCSdkManager.onPause(paramContext);
    }

    public static void exit(Context paramContext) {
        VCSdkManager.onExit(paramContext);
    }

    public static String getUserId(Context paramContext) {
        return getIPTVAccount(paramContext);
    }

    private static String getIPTVAccount(Context paramContext) {
        return VCSdkManager.getIPTVAccount(paramContext);
    }

    public static String getChannel() {
        return VCSdkManager.getChannel();
    }

    public static void offlinePayment() {
        VCSdkManager.offlinePayment();
    }

    /**
     * 获取服务后台地址
     **/
    public static String getBackendServiceHost() {
        return VCSdkManager.getBackendServiceHost();
    }

    public static String getBackendServicePort() {
        return VCSdkManager.getBackendServicePort();
    }

    public static String getDownloadHost() {
        return VCSdkManager.getDownloadHost();
    }

    public static String getDownloadPort() {
        return VCSdkManager.getDownloadPort();
    }

    public static boolean isProxyEnv() {
        return VCSdkManager.isProxyEnv();
    }

    public static String getProxyHost() {
        return VCSdkManager.getProxyHost();
    }

    public static String getProxyHttpPort() {
        return VCSdkManager.getProxyHttpPort();
    }

    public static String getProxySocksPort() {
        return VCSdkManager.getProxySocksPort();
    }

    public static void payAuth(int tjPropPrice, String tjPropName,
                               IWCPayAuthCallBack paramCallbackInterface) {
        VCSdkManager.payAuth(tjPropPrice, tjPropName, paramCallbackInterface);
    }

    public static void getDownloadURLByResourceName(String resourceName,
                                                    IWCResourceUrlCallBack paramAppUrlCallBack) {
        VCSdkManager.getDownloadURLByResourceName(resourceName, paramAppUrlCallBack);
    }

    public static void getWJYXUserLoginAccount(Context ctx, IWCGameLobbyUserLoginCallBack paramUserLoginCallBack) {
        VCSdkManager.getWJYXUserLoginAccount(ctx, paramUserLoginCallBack);
    }

}
