/*
 * Checks, under Robolectric, that MiPushMessageReceiver is the receiver found for the Mi Push
 * receive action, is activated as the managed type TYPE, and forwards each push callback to its
 * registered managed handler. A broadcast goes from sendBroadcast through the PushMessageReceiver
 * stub's onReceive to one of the receiver's native methods. The shadow hands that native call to
 * Runtime.invoke, and the ManagedCall it records shows which handler was reached. The last test
 * drives the GC bridge methods directly.
 */
package Garveza.Ems.Mobile.Droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiPushMessageReceiverTest {
	private static final String TYPE = "Garveza.Ems.Mobile.Droid.MiPushMessageReceiver, Garveza.Ems.Mobile.Droid";

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void clearCalls() {
		// Runtime.calls is static and outlives each test; without clearing it, the size check in
		// broadcast would also count earlier tests' calls.
		Runtime.calls.clear();
	}

	/** Sends a broadcast to the app and returns the one managed call that it caused. */
	private Runtime.ManagedCall broadcast(String action, Serializable message) {
		app.sendBroadcast(new Intent(action).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
		// sendBroadcast only queues delivery; idling the main looper runs onReceive before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, Runtime.calls.size());
		// Removing the call lets a later broadcast in the same test again find exactly one.
		Runtime.ManagedCall call = Runtime.calls.remove(0);
		assertEquals(TYPE, call.managedType());
		assertTrue(call.args()[0] instanceof Context);
		// Compared by toString, which both stubs build from their fields, so equal content passes
		// whether or not the handler got the same object.
		assertEquals(message.toString(), call.args()[1].toString());
		return call;
	}

	private static MiPushMessage message(String content, int passThrough) {
		MiPushMessage message = new MiPushMessage();
		message.setContent(content);
		message.setPassThrough(passThrough);
		return message;
	}

	private static MiPushCommandMessage command(String name) {
		MiPushCommandMessage command = new MiPushCommandMessage();
		command.setCommand(name);
		return command;
	}

	@Test
	public void startsFromTheManifestRegisteredAndActivated() {
		List<BroadcastReceiver> receivers = shadowOf(app)
				.getReceiversForIntent(new Intent(PushMessageReceiver.RECEIVE_MESSAGE));
		assertEquals(1, receivers.size());
		BroadcastReceiver receiver = receivers.get(0);
		assertEquals(MiPushMessageReceiver.class, receiver.getClass());
		// Exactly one activation, as TYPE, is expected on this instance.
		assertEquals(List.of(TYPE), TypeManager.peersOf(receiver));

		Runtime.Registration registration = Runtime.registration(MiPushMessageReceiver.class);
		assertEquals(TYPE, registration.managedType());
		// The order is checked too: the keys keep the order in which the receiver's registration
		// string lists its natives.
		assertEquals(List.of("n_onReceivePassThroughMessage", "n_onNotificationMessageClicked",
				"n_onNotificationMessageArrived", "n_onCommandResult", "n_onReceiveRegisterResult"),
				List.copyOf(registration.handlers().keySet()));

		assertSame(receiver, broadcast(PushMessageReceiver.RECEIVE_MESSAGE, message("hello", 1)).instance());
		// An anonymous subclass must record no peer, so activation is expected only for the exact
		// class.
		assertEquals(List.of(), TypeManager.peersOf(new MiPushMessageReceiver() {
		}));
	}

	@Test
	public void pushMessagesReachTheirHandlers() {
		assertTrue(broadcast(PushMessageReceiver.RECEIVE_MESSAGE, message("data", 1)).handler()
				.startsWith("GetOnReceivePassThroughMessage_"));
		// MESSAGE_ARRIVED is tested before passThrough, so 0 here still reaches the arrived
		// handler, while the same 0 with RECEIVE_MESSAGE below counts as a tap.
		assertTrue(broadcast(PushMessageReceiver.MESSAGE_ARRIVED, message("shown", 0)).handler()
				.startsWith("GetOnNotificationMessageArrived_"));
		assertTrue(broadcast(PushMessageReceiver.RECEIVE_MESSAGE, message("tapped", 0)).handler()
				.startsWith("GetOnNotificationMessageClicked_"));
	}

	@Test
	public void commandResultsReachTheirHandlers() {
		// Command dispatch ignores the action: "register" reaches the register result, and any
		// other name, even with ERROR, reaches the generic command result.
		assertTrue(broadcast(PushMessageReceiver.RECEIVE_MESSAGE, command("register")).handler()
				.startsWith("GetOnReceiveRegisterResult_"));
		assertTrue(broadcast(PushMessageReceiver.ERROR, command("subscribe-topic")).handler()
				.startsWith("GetOnCommandResult_"));
	}

	@Test
	public void gcBridgeKeepsAndDropsReferences() throws Exception {
		MiPushMessageReceiver receiver = new MiPushMessageReceiver();
		receiver.monodroidClearReferences();
		Object first = new Object();
		Object second = new Object();
		receiver.monodroidAddReference(first);
		receiver.monodroidAddReference(second);
		// refList is private, so it is read by reflection; the equals check also shows that adding
		// keeps the order.
		Field refList = MiPushMessageReceiver.class.getDeclaredField("refList");
		refList.setAccessible(true);
		assertEquals(List.of(first, second), refList.get(receiver));
		receiver.monodroidClearReferences();
		// Equal to an empty list, so clearing leaves an empty list rather than null.
		assertEquals(List.of(), refList.get(receiver));
	}
}
