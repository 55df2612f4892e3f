/*
 * Single callback that SAKbdReceiver invokes when a close broadcast arrives.
 */
package com.pingan.bank.apps.pingan_weixin.receiver;

/**
 * 安全键盘关闭时的回调
 */
public interface SAKbdReceiver$OnColseListener {
	void onClose();
}
