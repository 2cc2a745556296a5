// Stand-in for the Mono runtime's binding of native methods: a Robolectric shadow that hands each of the
// receiver's native calls to the Runtime stand-in, which delivers it to the registered managed handler.
package mono.android;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import Garveza.Ems.Mobile.Droid.MiPushMessageReceiver;

@Implements(MiPushMessageReceiver.class)
public class ShadowMiPushMessageReceiver extends ShadowBroadcastReceiver {
	@RealObject
	private MiPushMessageReceiver self;

	@Implementation
	protected void n_onCommandResult(Context context, MiPushCommandMessage message) {
		invoke("n_onCommandResult", context, message);
	}

	@Implementation
	protected void n_onNotificationMessageArrived(Context context, MiPushMessage message) {
		invoke("n_onNotificationMessageArrived", context, message);
	}

	@Implementation
	protected void n_onNotificationMessageClicked(Context context, MiPushMessage message) {
		invoke("n_onNotificationMessageClicked", context, message);
	}

	@Implementation
	protected void n_onReceivePassThroughMessage(Context context, MiPushMessage message) {
		invoke("n_onReceivePassThroughMessage", context, message);
	}

	@Implementation
	protected void n_onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		invoke("n_onReceiveRegisterResult", context, message);
	}

	private void invoke(String name, Object... args) {
		Runtime.invoke(MiPushMessageReceiver.class, self, name, args);
	}
}
