/*
 * Static entry points that game code calls for version display, initialisation, payment, lifecycle
 * hooks, account and channel lookup, server and proxy addresses, pay authorisation, resource URLs
 * and lobby login. Each method passes its arguments unchanged to the static method of the same
 * purpose in VCSdkManager and returns whatever that method returns. Results, fallbacks and side
 * effects therefore all come from VCSdkManager. getUserId goes through the private getIPTVAccount,
 * and exit maps to VCSdkManager.onExit.
 */
package com.norvitia.pay;

import android.content.Context;

import com.tvpay.listener.IWCGameLobbyUserLoginCallBack;
import com.tvpay.listener.IWCPayAuthCallBack;
import com.tvpay.listener.IWCPayInitCallBack;
import com.tvpay.listener.IWCResourceUrlCallBack;
import com.norvitia.listener.VCPayResultListener;

import java.util.HashMap;

public class VCCommonSdkInterface {

    /**
     * Shows the wrapper's own version string as a short toast instead of returning it, so the
     * caller gets nothing back.
     */
    public static void getVcSdkVer(Context context) {
        VCSdkManager.getVcSdkVer(context);
    }

    /**
     * Asks the channel class for its version and shows it, or a simulated-version text, as a
     * toast; no value is returned.
     */
    public static void getSdkVer(Context context) {
        VCSdkManager.getChannelSdkVer(context);
    }

    /**
     * 初始化业务接口
     */
    public static void init(Context context, IWCPayInitCallBack initCallBack) {
        VCSdkManager.init(context, initCallBack);
    }

    /**
     * 接口统一
     */

    public static void pay(Context context, HashMap<String, Object> params,
                           VCPayResultListener payResultListener) {
        VCSdkManager.pay(context, params, payResultListener);
    }

    public static void onResume(Context context) {
        VCSdkManager.onResume(context);
    }

    public static void onPause(Context context) {
        VCSdkManager.onPause(context);
    }

    public static void exit(Context context) {
        VCSdkManager.onExit(context);
    }

    /**
     * Yields the channel's getBroadBandAccount result. When the channel lookup fails it yields an
     * empty string and shows a toast, and if the channel itself returns null, that null is passed
     * through.
     */
    public static String getUserId(Context context) {
        return getIPTVAccount(context);
    }

    private static String getIPTVAccount(Context context) {
        return VCSdkManager.getIPTVAccount(context);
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

    /**
     * False whenever the channel class or its isProxyEnv cannot be called; in that case the proxy
     * host and port getters return empty strings.
     */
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

    /**
     * If the channel cannot be reached, the callback is still invoked synchronously with code -1
     * before this returns. The same holds for the resource URL and lobby login calls below.
     */
    public static void payAuth(int propPrice, String propName,
                               IWCPayAuthCallBack payAuthCallBack) {
        VCSdkManager.payAuth(propPrice, propName, payAuthCallBack);
    }

    public static void getDownloadURLByResourceName(String resourceName,
                                                    IWCResourceUrlCallBack resourceUrlCallBack) {
        VCSdkManager.getDownloadURLByResourceName(resourceName, resourceUrlCallBack);
    }

    public static void getWJYXUserLoginAccount(Context ctx, IWCGameLobbyUserLoginCallBack userLoginCallBack) {
        VCSdkManager.getWJYXUserLoginAccount(ctx, userLoginCallBack);
    }

}
