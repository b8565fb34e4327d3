/*
 * Receives a payment's result: success, failure with a code, or cancellation.
 */
package com.norvitia.listener;

public interface VCPayResultListener {
    void onSuccess(String msg);

    void onFailed(String msg, String code);

    void onCanceled(String exData);
}
