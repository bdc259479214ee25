/*
 * Runs echo and startPayment with data taken from system properties, printing each answer; if a
 * UPI intent was started it prints its URI and answers it with a canceled FAILURE result.
 */
package com.obterex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.util.function.BiConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The README's start command: plays the page with the -D values, and a UPI app that answers unpaid.
@RunWith(RobolectricTestRunner.class)
public class PayExample {

	@Test
	public void run() throws Exception {
		BridgeActivity app = MainActivityTest.start();
		BiConsumer<JSObject, String> print = (result, error) -> System.out.println(result != null ? "resolved " + result : "rejected " + error);
		JSObject data = new JSObject();
		for (String name : "value vpa amount name trans_id merchant_code".split(" ")) {
			// An unset property gives null, and putting null removes the key, so startPayment then
			// rejects for the missing vpa.
			data.put(name, System.getProperty(name));
		}
		app.call("Upicap", "echo", new PluginCall(data, print));
		app.call("Upicap", "startPayment", new PluginCall(data, print));
		Intent sent = shadowOf(app).getNextStartedActivity();
		if (sent != null) {
			System.out.println("started " + sent.toUri(0));
			// Result code 0 is RESULT_CANCELED; txnRef copies the decoded tr parameter.
			shadowOf(app).receiveResult(sent, 0, new Intent().putExtra("Status", "FAILURE").putExtra("txnRef", sent.getData().getQueryParameter("tr")));
		}
	}
}
