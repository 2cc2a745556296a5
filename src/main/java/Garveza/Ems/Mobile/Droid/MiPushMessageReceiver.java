/*
 * Receives Xiaomi push callbacks on the Java side and passes each one, unchanged, to a native
 * method whose implementation lives in the managed runtime. Loading the class registers those
 * natives from __md_methods, and constructing an instance activates its managed peer, so both
 * happen before any callback can reach an instance. Each of the five overrides pairs with one
 * entry in that string and one n_ method. refList is the only instance state; it keeps Java
 * objects reachable for the managed peer until it is cleared.
 */
package Garveza.Ems.Mobile.Droid;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MiPushMessageReceiver extends PushMessageReceiver implements IGCUserPeer {
	/**
	 * Each entry is name:JNI signature:handler, one per line.
	 */
	public static final String __md_methods = "n_onReceivePassThroughMessage:(Landroid/content/Context;Lcom/xiaomi/mipush/sdk/MiPushMessage;)V:GetOnReceivePassThroughMessage_Landroid_content_Context_Lcom_xiaomi_mipush_sdk_MiPushMessage_Handler\nn_onNotificationMessageClicked:(Landroid/content/Context;Lcom/xiaomi/mipush/sdk/MiPushMessage;)V:GetOnNotificationMessageClicked_Landroid_content_Context_Lcom_xiaomi_mipush_sdk_MiPushMessage_Handler\nn_onNotificationMessageArrived:(Landroid/content/Context;Lcom/xiaomi/mipush/sdk/MiPushMessage;)V:GetOnNotificationMessageArrived_Landroid_content_Context_Lcom_xiaomi_mipush_sdk_MiPushMessage_Handler\nn_onCommandResult:(Landroid/content/Context;Lcom/xiaomi/mipush/sdk/MiPushCommandMessage;)V:GetOnCommandResult_Landroid_content_Context_Lcom_xiaomi_mipush_sdk_MiPushCommandMessage_Handler\nn_onReceiveRegisterResult:(Landroid/content/Context;Lcom/xiaomi/mipush/sdk/MiPushCommandMessage;)V:GetOnReceiveRegisterResult_Landroid_content_Context_Lcom_xiaomi_mipush_sdk_MiPushCommandMessage_Handler\n";
	/**
	 * Created lazily on the first added reference, so an instance that never receives one carries
	 * no list.
	 */
	private ArrayList refList;

	// Binds the native handlers below to their managed implementations.
	static {
		mono.android.Runtime.register("Garveza.Ems.Mobile.Droid.MiPushMessageReceiver, Garveza.Ems.Mobile.Droid",
				MiPushMessageReceiver.class,
				__md_methods);
	}

	public MiPushMessageReceiver() {
		// Only create the managed peer for this exact type; subclasses activate their own.
		if (getClass() == MiPushMessageReceiver.class) {
			TypeManager.Activate("Garveza.Ems.Mobile.Droid.MiPushMessageReceiver, Garveza.Ems.Mobile.Droid", "", this,
					new Object[0]);
		}
	}

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		// Each override only delegates, so all behaviour for these callbacks lives in the managed
		// handler named in __md_methods.
		n_onReceivePassThroughMessage(context, message);
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		n_onNotificationMessageClicked(context, message);
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		n_onNotificationMessageArrived(context, message);
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		n_onCommandResult(context, message);
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		n_onReceiveRegisterResult(context, message);
	}

	@Override
	public void monodroidAddReference(Object o) {
		if (refList == null) {
			refList = new ArrayList<>();
		}
		// Duplicates are kept, because each call appends another entry.
		refList.add(o);
	}

	@Override
	public void monodroidClearReferences() {
		// Clearing before any add does nothing, since the list does not exist yet.
		if (refList != null) {
			refList.clear();
		}
	}

	/**
	 * Each native's name and parameter types must stay in step with its name and JNI signature in
	 * __md_methods, which registration uses to bind it.
	 */
	private native void n_onCommandResult(Context context, MiPushCommandMessage message);

	private native void n_onNotificationMessageArrived(Context context, MiPushMessage message);

	private native void n_onNotificationMessageClicked(Context context, MiPushMessage message);

	private native void n_onReceivePassThroughMessage(Context context, MiPushMessage message);

	private native void n_onReceiveRegisterResult(Context context, MiPushCommandMessage message);
}
