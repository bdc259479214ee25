package com.obterex.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.lorbetia.upi.Upicap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final List<String> answers = new ArrayList<>();

	static BridgeActivity start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("com.obterex.app");
		return (BridgeActivity) Robolectric.buildActivity((Class) Class.forName(launch.getComponent().getClassName()), launch)
			.setup().get();
	}

	private PluginCall call(String... pairs) {
		JSObject data = new JSObject();
		for (int i = 0; i < pairs.length; i += 2) {
			data.put(pairs[i], pairs[i + 1]);
		}
		return new PluginCall(data, (result, error) -> answers.add(result != null ? result.toString() : error));
	}

	@Test
	public void startsAndEchoes() throws Exception {
		start().call("Upicap", "echo", call("value", "hi"));
		assertEquals("[{\"value\":\"hi\"}]", answers.toString());
		assertEquals("hi", ShadowLog.getLogsForTag("Echo").get(0).msg);
		assertEquals("x", new Upicap().startPayment("x"));
	}
}
