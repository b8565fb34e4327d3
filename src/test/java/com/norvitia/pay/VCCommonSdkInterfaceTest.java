/*
 * Checks under Robolectric that VCCommonSdkInterface answers with the channel's values. The tests
 * cover version toasts, a pay call that takes only an Integer price and reports through its
 * listener, the account, channel and address getters, the callbacks, exit finishing the activity,
 * and VCSdkManager.toLongId's hex parsing. ChannelSdkInterface's paid flag is static and shared,
 * so tests that set it rely on unpaid() clearing it afterwards.
 */
package com.norvitia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.norvitia.listener.VCPayResultListener;
import com.tvpay.listener.IWCGameLobbyUserLoginCallBack;
import com.tvpay.listener.IWCPayAuthCallBack;
import com.tvpay.listener.IWCResourceUrlCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VCCommonSdkInterfaceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects each answer in call order, so one toString comparison checks both content and
     * order.
     */
    private final List<String> answers = new ArrayList<String>();

    @After
    public void unpaid() {
        // The flag is static, so without this reset a paid test would make later pay calls
        // succeed.
        ChannelSdkInterface.setPaid(false);
    }

    @Test
    public void versionToasts() {
        // Each version is reported by a toast, so it is read right after its call.
        VCCommonSdkInterface.getVcSdkVer(context);
        assertEquals("1.2.0", ShadowToast.getTextOfLatestToast());
        VCCommonSdkInterface.getSdkVer(context);
        assertEquals("stub-1.0", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the same params as QTSLM.payCallBack for item 0, leaving propPrice open to test its
     * type check.
     */
    private void pay(Object propPrice) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("propPrice", propPrice);
        params.put("propName", "daoju1");
        params.put("exData", "0");
        VCCommonSdkInterface.pay(context, params, new VCPayResultListener() {
            public void onSuccess(String msg) {
                answers.add("success " + msg);
            }

            public void onFailed(String msg, String code) {
                answers.add("failed");
            }

            public void onCanceled(String exData) {
                answers.add("canceled");
            }
        });
    }

    @Test
    public void payTakesOnlyAnIntegerPriceAndAnswersThroughTheListener() {
        ChannelSdkInterface.setPaid(true);
        // A String price is rejected with a toast, and no listener method runs.
        pay("2");
        assertEquals("propPrice数据类型错误", ShadowToast.getTextOfLatestToast());
        assertTrue(answers.isEmpty());
        pay(2);
        // The success message is the exData value "0" passed in pay.
        assertEquals("[success 0]", answers.toString());
        ChannelSdkInterface.setPaid(false);
        pay(2);
        // With the flag cleared, the same call fails, and the failure is appended after the
        // earlier success.
        assertEquals("[success 0, failed]", answers.toString());
    }

    @Test
    public void accountChannelAndAddressesComeFromTheChannel() {
        assertEquals("tv0001", VCCommonSdkInterface.getUserId(context));
        assertEquals("stub", VCCommonSdkInterface.getChannel());
        VCCommonSdkInterface.offlinePayment();
        assertEquals("localhost:8080", VCCommonSdkInterface.getBackendServiceHost() + ":" + VCCommonSdkInterface.getBackendServicePort());
        assertEquals("localhost:8081", VCCommonSdkInterface.getDownloadHost() + ":" + VCCommonSdkInterface.getDownloadPort());
        assertFalse(VCCommonSdkInterface.isProxyEnv());
        assertEquals("localhost:3128:1080", VCCommonSdkInterface.getProxyHost() + ":"
                + VCCommonSdkInterface.getProxyHttpPort() + ":" + VCCommonSdkInterface.getProxySocksPort());
        // None of the calls above, offlinePayment included, may write to the WoCheng log tag.
        assertTrue("no simulated call", ShadowLog.getLogsForTag("WoCheng").isEmpty());
    }

    @Test
    public void callbacksAnswerFromTheChannel() {
        // The flag is unpaid here, so the authorisation answers -1.
        VCCommonSdkInterface.payAuth(2, "daoju1", new IWCPayAuthCallBack() {
            public void onPayAuthFinish(int code, String msg) {
                answers.add("auth " + code);
            }
        });
        VCCommonSdkInterface.getDownloadURLByResourceName("a.zip", new IWCResourceUrlCallBack() {
            public void onGetResourceUrlFinish(int code, String url) {
                answers.add(code + " " + url);
            }
        });
        VCCommonSdkInterface.getWJYXUserLoginAccount(context, new IWCGameLobbyUserLoginCallBack() {
            public void onUserLoginFinish(int code, String account) {
                answers.add(code + " " + account);
            }
        });
        // All three callbacks run before their calls return, which is why one assertion right
        // after them works; the URL joins the download host, port and resource name.
        assertEquals("[auth -1, 0 http://localhost:8081/a.zip, 0 tv0001]", answers.toString());
    }

    @Test
    public void exitEndsTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VCCommonSdkInterface.exit(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toLongIdReadsUpTo16HexDigits() {
        // A null id gives 0 rather than throwing.
        assertEquals(0L, VCSdkManager.toLongId(null));
        assertEquals(0x1a2bL, VCSdkManager.toLongId("1a2b"));
        // The braced 32-digit id yields only its first 16 hex digits, with braces and dashes
        // skipped and upper case read like lower case.
        assertEquals(0x0123456789abcdefL, VCSdkManager.toLongId("{01234567-89AB-CDEF-0123-456789ABCDEF}"));
    }
}
