/*
 * Receives the pay SDK's initialisation result as a code and message.
 */
package com.tvpay.listener;

public interface IWCPayInitCallBack {
    void onInitFinish(int code, String msg);
}
