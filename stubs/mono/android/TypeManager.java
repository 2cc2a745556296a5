// Stand-in for the Mono runtime's TypeManager: no managed code runs in a JVM, so activating a managed peer
// records which managed type now stands behind the Java instance.
package mono.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {
	private static final Map<Object, List<String>> peers = new WeakHashMap<>();

	private TypeManager() {
	}

	public static void Activate(String typeName, String signature, Object instance, Object[] parameters) {
		synchronized (peers) {
			// signature and parameters are ignored here, whereas the Mono runtime passes them on
			// to pick and call the managed constructor.
			peers.computeIfAbsent(instance, key -> new ArrayList<>()).add(typeName);
		}
	}

	/** The managed types activated behind the instance, one per activation. */
	public static List<String> peersOf(Object instance) {
		synchronized (peers) {
			return List.copyOf(peers.getOrDefault(instance, List.of()));
		}
	}
}
