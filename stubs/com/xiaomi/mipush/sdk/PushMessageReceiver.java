// Stand-in for the Mi Push client SDK's PushMessageReceiver: turns the broadcasts that the push service sends
// the app into the callbacks that the app's receiver overrides.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
	public static final String MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
	public static final String ERROR = "com.xiaomi.mipush.ERROR";
	/** The extra that carries the broadcast's MiPushMessage or MiPushCommandMessage. */
	public static final String EXTRA_MESSAGE = "message";
	public static final String COMMAND_REGISTER = "register";

	public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);

	public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

	public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);

	public abstract void onCommandResult(Context context, MiPushCommandMessage message);

	public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);

	@Override
	public void onReceive(Context context, Intent intent) {
		Serializable extra = intent.getSerializableExtra(EXTRA_MESSAGE);
		if (extra instanceof MiPushCommandMessage) {
			// A command's result; a failed one comes with ERROR.
			MiPushCommandMessage command = (MiPushCommandMessage) extra;
			if (COMMAND_REGISTER.equals(command.getCommand())) {
				onReceiveRegisterResult(context, command);
			} else {
				onCommandResult(context, command);
			}
		} else if (extra instanceof MiPushMessage) {
			MiPushMessage message = (MiPushMessage) extra;
			if (MESSAGE_ARRIVED.equals(intent.getAction())) {
				onNotificationMessageArrived(context, message);
			} else if (message.getPassThrough() == 1) {
				onReceivePassThroughMessage(context, message);
			} else {
				// A notification that the user tapped.
				onNotificationMessageClicked(context, message);
			}
		}
	}
}
