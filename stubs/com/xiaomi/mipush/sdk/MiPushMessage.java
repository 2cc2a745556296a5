// Stand-in for the Mi Push client SDK's MiPushMessage: only what this app's receiver and its tests use.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
	private String content;
	/** 1 for a pass-through message that the app handles itself, 0 for a notification. */
	private int passThrough;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getPassThrough() {
		return passThrough;
	}

	public void setPassThrough(int passThrough) {
		this.passThrough = passThrough;
	}

	@Override
	public String toString() {
		return "MiPushMessage{content=" + content + ", passThrough=" + passThrough + "}";
	}
}
