// Stand-in for Capacitor's Plugin: runs in the bridge and keeps a call for its result.
package com.getcapacitor;

import android.content.Intent;

public class Plugin {

	BridgeActivity bridge;
	PluginCall savedCall;
	String callbackName;

	protected void startActivityForResult(PluginCall call, Intent intent, String callbackName) {
		savedCall = call;
		this.callbackName = callbackName;
		bridge.startActivityForResult(intent, bridge.plugins.indexOf(this));
	}
}
