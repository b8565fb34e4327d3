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
    private static boolean firstpay = false;
    private static final String APK_INTERFACE_NAME = "com.norvitia.pay.ChannelSdkInterface";
    private static final String VC_SDK_VER = "1.2.0";

    public static void getVcSdkVer(Context paramContext) {
        Toast.makeText(paramContext, VC_SDK_VER, Toast.LENGTH_SHORT).show();
    }

    public static void getChannelSdkVer(Context paramContext) {
        try {
            Class<?> localClass = Class.forName(APK_INTERFACE_NAME);
            Method localMethod = localClass.getDeclaredMethod("getChannelSdkVer", new Class[]{Context.class});
            String channelSdkVer = (String) localMethod.invoke(localClass, new Object[]{paramContext});
            Toast.makeText(paramContext, channelSdkVer, Toast.LENGTH_SHORT).show();
        } catch (Exception localException) {
            Toast.makeText(paramContext, "模拟获取渠道sdk版本", Toast.LENGTH_SHORT).show();
        }

    }

    public static void init(final Context paramContext, IWCPayInitCallBack paramIWCPayInitCallBack) {
        try {
            Class<?> localClass = Class.forName(APK_INTERFACE_NAME);
            Method localMethod = localClass.getDeclaredMethod("init", new Class[]{Context.class, IWCPayInitCallBack.class});
            localMethod.invoke(localClass, new Object[]{paramContext, paramIWCPayInitCallBack});
        } catch (Exception localException) {
            Log.i("WoCheng", "init: " + localException.getMessage());
            Log.i("WoCheng", "init2: " + Log.getStackTraceString(localException));
            paramIWCPayInitCallBack.onInitFinish(-1,
                    "模拟初始化");
            Toast.makeText(paramContext, "模拟初始化sdk", Toast.LENGTH_SHORT).show();
        }
    }

    public static void pay(final Context paramContext, HashMap<String, Object> paramHashMap,
                           final VCPayResultListener paramVCPayResultListener) {
        if (!firstpay) {
            firstpay = true;
            boolean mtoastFlag;
            if ((paramHashMap.get("propPrice") instanceof Integer)) {
                mtoastFlag = false;
            } else {

                mtoastFlag = true;
            }
            if (!mtoastFlag) {
                try {
                    Log.i("WoCheng", "pay1");
                    Class<?> localClass = Class.forName(APK_INTERFACE_NAME);
                    Log.i("WoCheng", "pay2");
                    Method localMethod =
                            localClass.getDeclaredMethod("pay", new Class[]{Context.class, HashMap.class,
                                    VCPayResultListener.class});
                    Log.i("WoCheng", "pay3");
                    localMethod.invoke(localClass, new Object[]{paramContext, paramHashMap, paramVCPayResultListener});
                    Log.i("WoCheng", "pay4");
                    firstpay = false;
                } catch (Exception localException) {
                    Log.i("WoCheng", "pay: " + localException.getMessage());
                    // 渠道SDK不可用时弹出模拟支付对话框
                    try {
                        final String exdata = (String) paramHashMap.get("exData");
                        AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
                        localBuilder.setTitle("模拟支付");
                        localBuilder.setMessage(
                                "模拟支付按钮作用是调试接口VCPayResultListener。注意：计费接口必须在游戏主线程调用。");
                        localBuilder.setPositiveButton("模拟支付失败", new android.content.DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface paramDialogInterface,
                                                      int paramInt) {
                                paramDialogInterface.dismiss();
                                paramVCPayResultListener.onFailed("模拟支付失败", "");
                                firstpay = false;
                            }
                        });
                        localBuilder.setNeutralButton("模拟支付取消", new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface paramDialogInterface,
                                                      int paramInt) {
                                paramDialogInterface.dismiss();
                                paramVCPayResultListener.onCanceled(exdata);
                                firstpay = false;
                            }
                        });
                        localBuilder.setNegativeButton("模拟支付成功", new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface paramDialogInterface,
                                                      int paramInt) {
                                paramDialogInterface.dismiss();
                                paramVCPayResultListener.onSuccess("模拟支付成功");
                                firstpay = false;
                            }
                        });
                        localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public final void onCancel(DialogInterface paramDialogInterface) {
                                paramVCPayResultListener.onCanceled(exdata);
                                firstpay = false;
                            }
                        });
                        localBuilder.create().show();
                    } catch (Throwable localThrowable) {
                        firstpay = false;
                    }
                }
            } else {
                Toast.makeText(paramContext, "propPrice数据类型错误", Toast.LENGTH_SHORT).show();
                firstpay = false;
            }
        }
    }

    public static void onExit(Context paramContext) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("onExit", new Class[]{Context.class});
            method.invoke(clazz, new Object[]{paramContext});
        } catch (Exception exception) {
            Log.i("WoCheng", "onExit: " + exception.getMessage());
            Toast.makeText(paramContext, "模拟onExit", Toast.LENGTH_SHORT).show();
        }
    }

    public static void onResume(Context paramContext) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("onResume", new Class[]{Context.class});
            method.invoke(clazz, new Object[]{paramContext});
        } catch (Exception exception) {
            Log.i("WoCheng", "onResume: " + exception.getMessage());
            Toast.makeText(paramContext, "模拟onResume", Toast.LENGTH_SHORT).show();
        }
    }

    public static void onPause(Context paramContext) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("onPause", new Class[]{Context.class});
            method.invoke(clazz, new Object[]{paramContext});
        } catch (Exception exception) {
            Log.i("WoCheng", "onPause: " + exception.getMessage());
            Toast.makeText(paramContext, "模拟onPause", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getIPTVAccount(Context paramContext) {
        String cardId;
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getBroadBandAccount", new Class[]{Context.class});
            cardId = (String) method.invoke(clazz, new Object[]{paramContext});
        } catch (Exception exception) {
            Log.i("WoCheng", "getBroadBandAccount: " + exception.getMessage());
            Toast.makeText(paramContext, "模拟getBroadBandAccount", Toast.LENGTH_SHORT).show();
            cardId = "";
        }
        return cardId;
    }

    public static String getChannel() {
        String mFilterId;
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getChannel", new Class[]{});
            mFilterId = (String) method.invoke(clazz, new Object[]{});
        } catch (Exception exception) {
            Log.i("WoCheng", "模拟getChannel" + exception.getMessage());
            mFilterId = "";
        }
        return mFilterId;
    }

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

    public static void payAuth(int tjPropPrice, String tjPropName,
                               IWCPayAuthCallBack paramCallbackInterface) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("payAuth",
                    new Class[]{int.class, String.class, IWCPayAuthCallBack.class});
            method.invoke(clazz, new Object[]{tjPropPrice, tjPropName,
                    paramCallbackInterface,});
        } catch (Exception exception) {
            paramCallbackInterface.onPayAuthFinish(-1, "模拟payAuth");
            Log.i("WoCheng", "payAuth: " + exception.getMessage());
        }

    }

    // 去掉花括号和连字符后，将十六进制ID（最多取前16位）转换为long
    public static long toLongId(String idStr) {
        long id = 0L;
        if (idStr == null) {
            return id;
        }
        idStr = idStr.replace("{", "").replace("}", "").replace("-", "");
        long low = 0L;
        long high = 0L;
        if (idStr.length() < 16) {
            id = Long.parseLong(idStr, 16);
        } else {
            low=Long.parseLong(idStr.substring(0, 8), 16);
            high=Long.parseLong(idStr.substring(8, 16), 16);
            id=low<<32|high;
        }
        return id;
    }

    public static void getDownloadURLByResourceName(String resourceName,
                                                    IWCResourceUrlCallBack paramAppUrlCallBack) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getDownloadURLByResourceName",
                    new Class[]{String.class, IWCResourceUrlCallBack.class});
            method.invoke(clazz, new Object[]{resourceName, paramAppUrlCallBack});
        } catch (Exception exception) {
            paramAppUrlCallBack.onGetResourceUrlFinish(-1, "模拟ResourceUrl");
            Log.i("WoCheng", "getDownloadURLByResourceName: " + exception.getMessage());
        }

    }


    public static void getWJYXUserLoginAccount(Context ctx, IWCGameLobbyUserLoginCallBack paramUserLoginCallBack) {
        try {
            Class<?> clazz = Class.forName(APK_INTERFACE_NAME);
            Method method = clazz.getDeclaredMethod("getWJYXUserLoginAccount",
                    new Class[]{Context.class, IWCGameLobbyUserLoginCallBack.class});
            method.invoke(clazz, new Object[]{ctx, paramUserLoginCallBack});
        } catch (Exception exception) {
            paramUserLoginCallBack.onUserLoginFinish(-1, "模拟UserLogin");
            Log.i("WoCheng", "getWJYXUserLoginAccount: " + Log.getStackTraceString(exception));
        }

    }
}
