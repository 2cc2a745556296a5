// Stand-in for the Mono runtime's Runtime: keeps each class's registered native handlers and delivers the
// calls that reach them to the managed side, which here records and logs them.
package mono.android;

import android.util.Log;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Runtime {
	/** A class's registration: its managed "type, assembly" and each native method's handler, by name. */
	public record Registration(String managedType, Map<String, String> handlers) {
	}

	/** A call delivered to a managed handler, with the Java instance it was made on. */
	public record ManagedCall(Object instance, String managedType, String handler, Object[] args) {
	}

	private static final Map<Class<?>, Registration> registrations = new ConcurrentHashMap<>();
	/** Every call delivered to the managed side, in order. */
	public static final List<ManagedCall> calls = new CopyOnWriteArrayList<>();

	private Runtime() {
	}

	/** Registers the natives of a class: methods holds one name:signature:handler entry a line. */
	public static void register(String managedType, Class<?> type, String methods) {
		// Unlike the Mono runtime, whose register binds the listed natives through JNI, this only
		// parses each entry into the handler map; nothing is linked, so calls reach a handler only
		// through the Robolectric shadow.
		Registration registration = new Registration(managedType, new LinkedHashMap<>());
		for (String entry : methods.split("\n")) {
			if (!entry.isEmpty()) {
				String[] parts = entry.split(":", 3);
				registration.handlers().put(parts[0], parts[2]);
			}
		}
		registrations.put(type, registration);
	}

	public static Registration registration(Class<?> type) {
		return registrations.get(type);
	}

	/** Calls the managed handler bound to the native method name that type declares. */
	public static void invoke(Class<?> type, Object instance, String name, Object... args) {
		Registration registration = registrations.get(type);
		String handler = registration == null ? null : registration.handlers().get(name);
		if (handler == null) {
			throw new UnsatisfiedLinkError(type.getName() + "." + name + " is not registered");
		}
		calls.add(new ManagedCall(instance, registration.managedType(), handler, args));
		Log.i("monodroid", registration.managedType() + " " + handler + " " + Arrays.toString(args));
	}
}
