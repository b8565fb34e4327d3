/*
 * Receives the result of a payment authorisation as a code and message.
 */
package com.tvpay.listener;

public interface IWCPayAuthCallBack {
    void onPayAuthFinish(int code, String msg);
}
