/*
 * Bridges each call to a channel class that it loads by name at run time and calls through
 * reflection. When that class or method cannot be reached, it falls back to simulated behaviour.
 * Every bridged method looks up the static method of the same purpose on ChannelSdkInterface and
 * invokes it. Any exception, including one thrown inside the channel method, lands in a catch
 * block. That block logs it and then shows a toast, calls the supplied callback with -1, or
 * returns a default such as an empty string or false. pay alone keeps state: a static flag lets
 * only one payment run at a time and shows a test dialog when the channel is absent.
 */
package com.norvitia.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.tvpay.listener.IWCGameLobbyUserLoginCallBack;
import com.tvpay.listener.IWCPayAuthCallBack;
import com.tvpay.listener.IWCPayInitCallBack;
import com.tvpay.listener.IWCResourceUrlCallBack;
import com.norvitia.listener.VCPayResultListener;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 用于测试和渠道无关
 */

public class VCSdkManager {
    /**
     * Set while a payment is in progress. pay ignores every call that arrives while it is true,
     * and it is cleared only on the exit paths inside pay or in the dialog handlers.
     */
    private static boolean firstpay = false;
    /**
     * Fully qualified name resolved with Class.forName on every bridged call, so the channel class
     * is looked up again each time rather than cached.
     */
    private static final String APK_INTERFACE_NAME = "com.norvitia.pay.ChannelSdkInterface";
    private static final String VC_SDK_VER = "1.2.0";

    public static void getVcSdkVer(Context context) {
        Toast.makeText(context, VC_SDK_VER, Toast.LENGTH_SHORT).show();
    }

    /**
     * The channel method must be a static method taking a Context and returning a String. A
     * different signature makes getDeclaredMethod or the cast throw, and the simulated toast is
     * shown instead.
     */
    public static void getChannelSdkVer(Context context) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getChannelSdkVer", new Class[]{Context.class});
            String channelSdkVer = (String) method.invoke(clazz, new Object[]{context});
            Toast.makeText(context, channelSdkVer, Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            Toast.makeText(context, "模拟获取渠道sdk版本", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * If the channel init cannot be reached or throws, the callback receives onInitFinish(-1, ...)
     * right away and a simulated-init toast is shown, so callers get exactly one completion either
     * way.
     */
    public static void init(final Context context, IWCPayInitCallBack initCallBack) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("init", new Class[]{Context.class, IWCPayInitCallBack.class});
            // The Class object is passed as the receiver; Method.invoke ignores the receiver for
            // static methods, so the channel init must be static.
            method.invoke(clazz, new Object[]{context, initCallBack});
        } catch (Exception exception) {
            Log.i("WoCheng", "init: " + exception.getMessage());
            Log.i("WoCheng", "init2: " + Log.getStackTraceString(exception));
            initCallBack.onInitFinish(-1,
                    "模拟初始化");
            Toast.makeText(context, "模拟初始化sdk", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * params must carry propPrice as an Integer and may carry exData as a String. The outcome
     * reaches payResultListener either from the channel or from the simulated dialog.
     */
    public static void pay(final Context context, HashMap<String, Object> params,
                           final VCPayResultListener payResultListener) {
        // A call made while an earlier payment is still open does nothing at all, and its listener
        // is never called.
        if (!firstpay) {
            firstpay = true;
            // The check is on the boxed type: a Long, String or missing propPrice takes the else
            // branch and shows a type-error toast.
            if (params.get("propPrice") instanceof Integer) {
                try {
                    Log.i("WoCheng", "pay1");
                    Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
                    Log.i("WoCheng", "pay2");
                    Method method =
                            clazz.getDeclaredMethod("pay", new Class[]{Context.class, HashMap.class,
                                    VCPayResultListener.class});
                    Log.i("WoCheng", "pay3");
                    method.invoke(clazz, new Object[]{context, params, payResultListener});
                    Log.i("WoCheng", "pay4");
                    // Cleared as soon as the channel pay returns, so the guard covers only the
                    // synchronous part of the channel call.
                    firstpay = false;
                } catch (Exception exception) {
                    Log.i("WoCheng", "pay: " + exception.getMessage());
                    // 渠道SDK不可用时弹出模拟支付对话框
                    try {
                        // Read before the dialog is built so that both cancel paths can hand it
                        // back. If exData is not a String, the cast throws, the Throwable handler
                        // clears the flag, and no listener method is called.
                        final String exdata = (String) params.get("exData");
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("模拟支付");
                        builder.setMessage(
                                "模拟支付按钮作用是调试接口VCPayResultListener。注意：计费接口必须在游戏主线程调用。");
                        // The buttons map as follows: positive reports failure, neutral reports
                        // cancel, and negative reports success. Each handler clears firstpay so
                        // the next pay call is accepted.
                        builder.setPositiveButton("模拟支付失败", new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialog,
                                                      int which) {
                                // dismiss does not fire the OnCancelListener, so pressing a button
                                // produces exactly one listener call.
                                dialog.dismiss();
                                payResultListener.onFailed("模拟支付失败", "");
                                firstpay = false;
                            }
                        });
                        builder.setNeutralButton("模拟支付取消", new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialog,
                                                      int which) {
                                dialog.dismiss();
                                payResultListener.onCanceled(exdata);
                                firstpay = false;
                            }
                        });
                        builder.setNegativeButton("模拟支付成功", new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialog,
                                                      int which) {
                                dialog.dismiss();
                                payResultListener.onSuccess("模拟支付成功");
                                firstpay = false;
                            }
                        });
                        // Fires when the dialog is cancelled without a button, for example with
                        // the back key. It is reported the same way as the cancel button.
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public final void onCancel(DialogInterface dialog) {
                                payResultListener.onCanceled(exdata);
                                firstpay = false;
                            }
                        });
                        builder.create().show();
                    } catch (Throwable throwable) {
                        firstpay = false;
                    }
                }
            } else {
                Toast.makeText(context, "propPrice数据类型错误", Toast.LENGTH_SHORT).show();
                firstpay = false;
            }
        }
    }

    /**
     * Reached through VCCommonSdkInterface.exit. A failure only logs and toasts, and no exception
     * reaches the caller.
     */
    public static void onExit(Context context) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("onExit", new Class[]{Context.class});
            method.invoke(clazz, new Object[]{context});
        } catch (Exception exception) {
            Log.i("WoCheng", "onExit: " + exception.getMessage());
            Toast.makeText(context, "模拟onExit", Toast.LENGTH_SHORT).show();
        }
    }

    public static void onResume(Context context) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("onResume", new Class[]{Context.class});
            method.invoke(clazz, new Object[]{context});
        } catch (Exception exception) {
            Log.i("WoCheng", "onResume: " + exception.getMessage());
            Toast.makeText(context, "模拟onResume", Toast.LENGTH_SHORT).show();
        }
    }

    public static void onPause(Context context) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("onPause", new Class[]{Context.class});
            method.invoke(clazz, new Object[]{context});
        } catch (Exception exception) {
            Log.i("WoCheng", "onPause: " + exception.getMessage());
            Toast.makeText(context, "模拟onPause", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bridges to the channel's getBroadBandAccount. On failure it returns an empty string after a
     * simulated toast, so callers cannot tell a missing channel from an empty account.
     */
    public static String getIPTVAccount(Context context) {
        String account;
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getBroadBandAccount", new Class[]{Context.class});
            account = (String) method.invoke(clazz, new Object[]{context});
        } catch (Exception exception) {
            Log.i("WoCheng", "getBroadBandAccount: " + exception.getMessage());
            Toast.makeText(context, "模拟getBroadBandAccount", Toast.LENGTH_SHORT).show();
            account = "";
        }
        return account;
    }

    /**
     * Takes no arguments and shows no toast on failure; it only logs and returns an empty string.
     */
    public static String getChannel() {
        String channel;
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getChannel", new Class[]{});
            channel = (String) method.invoke(clazz, new Object[]{});
        } catch (Exception exception) {
            Log.i("WoCheng", "模拟getChannel" + exception.getMessage());
            channel = "";
        }
        return channel;
    }

    /**
     * A fire-and-forget call: failures are only logged, and no callback or result reports them.
     */
    public static void offlinePayment() {

        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("offlinePayment", new Class[]{});
            method.invoke(clazz, new Object[]{});
        } catch (Exception exception) {
            Log.i("WoCheng", "模拟offlinePayment" + exception.getMessage());
        }

    }

    // 获取服务后台地址
    public static String getBackendServiceHost() {
        // Starts as an empty string, which is returned unchanged if any step throws. Every host
        // and port getter below follows this pattern.
        String host = "";
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getBackendServiceHost", new Class[]{});
            host = (String) method.invoke(clazz, new Object[]{});
        } catch (Exception exception) {
            Log.i("WoCheng", "getBackendServiceHost" + exception.getMessage());
        }
        return host;
    }

    public static String getBackendServicePort() {
        String port = "";
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getBackendServicePort", new Class[]{});
            port = (String) method.invoke(clazz, new Object[]{});
        } catch (Exception exception) {
            Log.i("WoCheng", "getBackendServicePort" + exception.getMessage());
        }
        return port;
    }

    public static String getDownloadHost() {
        String host = "";
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getDownloadHost", new Class[]{});
            host = (String) method.invoke(clazz, new Object[]{});

        } catch (Exception exception) {
            Log.i("WoCheng", "getDownloadHost: " + exception.getMessage());
        }
        return host;
    }

    public static String getDownloadPort() {
        String port = "";
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getDownloadPort", new Class[]{});
            port = (String) method.invoke(clazz, new Object[]{});
        } catch (Exception exception) {
            Log.i("WoCheng", "getDownloadPort: " + exception.getMessage());
        }
        return port;
    }

    public static boolean isProxyEnv() {
        boolean env = false;
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("isProxyEnv", new Class[]{});
            // The cast unboxes the returned Boolean. A null return throws NullPointerException
            // inside the try, so env stays false.
            env = (boolean) method.invoke(clazz, new Object[]{});
        } catch (Exception exception) {
            Log.i("WoCheng", "isProxyEnv: " + exception.getMessage());
        }
        return env;
    }

    public static String getProxyHost() {
        String host = "";
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getProxyHost", new Class[]{});
            host = (String) method.invoke(clazz, new Object[]{});
        } catch (Exception exception) {
            Log.i("WoCheng", "getProxyHost: " + exception.getMessage());
        }
        return host;
    }

    public static String getProxyHttpPort() {
        String port = "";
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getProxyHttpPort", new Class[]{});
            port = (String) method.invoke(clazz, new Object[]{});
        } catch (Exception exception) {
            Log.i("WoCheng", "getProxyHttpPort: " + exception.getMessage());
        }
        return port;
    }

    public static String getProxySocksPort() {
        String port = "";
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getProxySocksPort", new Class[]{});
            port = (String) method.invoke(clazz, new Object[]{});
        } catch (Exception exception) {
            Log.i("WoCheng", "getProxySocketPort: " + exception.getMessage());
        }
        return port;
    }

    /**
     * propPrice is boxed to Integer for invoke, which unboxes it again to match the int parameter
     * declared in the lookup.
     */
    public static void payAuth(int propPrice, String propName,
                               IWCPayAuthCallBack payAuthCallBack) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("payAuth",
                    new Class[]{int.class, String.class, IWCPayAuthCallBack.class});
            method.invoke(clazz, new Object[]{propPrice, propName,
                    payAuthCallBack});
        } catch (Exception exception) {
            // The callback is invoked before logging, with -1 marking a failure to reach the
            // channel.
            payAuthCallBack.onPayAuthFinish(-1, "模拟payAuth");
            Log.i("WoCheng", "payAuth: " + exception.getMessage());
        }

    }

    // 去掉花括号和连字符后，将十六进制ID（最多取前16位）转换为long
    public static long toLongId(String idStr) {
        long id = 0L;
        // A null id maps to 0. An id that is empty after stripping, such as "{}", makes
        // Long.parseLong throw NumberFormatException to the caller.
        if (idStr == null) {
            return id;
        }
        idStr = idStr.replace("{", "").replace("}", "").replace("-", "");
        long high = 0L;
        long low = 0L;
        // Short ids are parsed whole; for example, "ff" gives 255. A shorter id never exceeds 15
        // hex digits, so it fits in a positive long.
        if (idStr.length() < 16) {
            id = Long.parseLong(idStr, 16);
        } else {
            // The two halves are parsed separately because 16 hex digits with the top bit set
            // would overflow a single Long.parseLong. Characters after the 16th are ignored.
            high=Long.parseLong(idStr.substring(0, 8), 16);
            low=Long.parseLong(idStr.substring(8, 16), 16);
            // For example, "{0000000A-0000000B-...}" gives high = 10 and low = 11, so id = (10 <<
            // 32) | 11 = 42949672971. Since low is below 2^32, the OR only fills the low 32 bits.
            id=high<<32|low;
        }
        return id;
    }

    /**
     * The URL arrives through the callback, not as a return value. The fallback reports -1
     * synchronously with a simulated URL text.
     */
    public static void getDownloadURLByResourceName(String resourceName,
                                                    IWCResourceUrlCallBack resourceUrlCallBack) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getDownloadURLByResourceName",
                    new Class[]{String.class, IWCResourceUrlCallBack.class});
            method.invoke(clazz, new Object[]{resourceName, resourceUrlCallBack});
        } catch (Exception exception) {
            resourceUrlCallBack.onGetResourceUrlFinish(-1, "模拟ResourceUrl");
            Log.i("WoCheng", "getDownloadURLByResourceName: " + exception.getMessage());
        }

    }


    /**
     * Uses the same fallback as payAuth: onUserLoginFinish(-1, ...) is called directly, and the
     * full stack trace is logged rather than just the message.
     */
    public static void getWJYXUserLoginAccount(Context ctx, IWCGameLobbyUserLoginCallBack userLoginCallBack) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getWJYXUserLoginAccount",
                    new Class[]{Context.class, IWCGameLobbyUserLoginCallBack.class});
            method.invoke(clazz, new Object[]{ctx, userLoginCallBack});
        } catch (Exception exception) {
            userLoginCallBack.onUserLoginFinish(-1, "模拟UserLogin");
            Log.i("WoCheng", "getWJYXUserLoginAccount: " + Log.getStackTraceString(exception));
        }

    }
}
