// Stand-in for Capacitor's PluginCall: a call's data; its answer goes to the caller.
package com.getcapacitor;

import java.util.function.BiConsumer;

public class PluginCall {

	private final JSObject data;
	private final BiConsumer<JSObject, String> answer;

	public PluginCall(JSObject data, BiConsumer<JSObject, String> answer) {
		this.data = data;
		this.answer = answer;
	}

	public JSObject getData() {
		return data;
	}

	public String getString(String name) {
		return data.optString(name, null);
	}

	public void resolve(JSObject result) {
		answer.accept(result, null);
	}

	public void reject(String message) {
		answer.accept(null, message);
	}
}
