/*
 * Callbacks a caller supplies to follow start()'s progress and failures.
 */
package com.pingan.bank.apps.pingan_weixin;

public interface PaBack {
    void startCheck();

    void processCheck();

    void finishCheck();

    void failedCheck(String msg);

}
