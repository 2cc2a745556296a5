// Stand-in for the Mono runtime's IGCUserPeer: the GC bridge's hooks on a Java peer of a managed object.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
