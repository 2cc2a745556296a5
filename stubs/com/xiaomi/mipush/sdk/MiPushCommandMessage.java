// Stand-in for the Mi Push client SDK's MiPushCommandMessage: only what this app's receiver and its tests use.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushCommandMessage implements Serializable {
	private String command;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	@Override
	public String toString() {
		return "MiPushCommandMessage{command=" + command + "}";
	}
}
