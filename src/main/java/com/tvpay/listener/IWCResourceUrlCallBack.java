/*
 * Receives the result of a download-address lookup as a code and message.
 */
package com.tvpay.listener;

public interface IWCResourceUrlCallBack {
    void onGetResourceUrlFinish(int code, String msg);
}
