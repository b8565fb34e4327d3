/*
 * Receives the result of a lobby sign-in request as a code and message.
 */
package com.tvpay.listener;

public interface IWCGameLobbyUserLoginCallBack {
    void onUserLoginFinish(int code, String msg);
}
