/*
 * Robolectric tests of the Upicap plugin in the app's launcher activity: each test starts it so
 * its bridge loads the plugins, runs plugin methods by name with calls built from name/value
 * pairs, and checks the collected answers and the UPI intent started.
 */
package com.obterex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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

	/**
	 * Every resolve or reject, in order, as result JSON or error message; empty at each test's
	 * start.
	 */
	private final List<String> answers = new ArrayList<>();
	private BridgeActivity app;

	/**
	 * setup() runs onCreate, so plugins are loaded before any call; the launcher activity must
	 * extend BridgeActivity.
	 */
	static BridgeActivity start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("com.obterex.app");
		return (BridgeActivity) Robolectric.buildActivity((Class) Class.forName(launch.getComponent().getClassName()), launch)
			.setup().get();
	}

	/**
	 * Arguments alternate name and value; an odd count throws when reading past the end.
	 */
	private PluginCall call(String... pairs) {
		JSObject data = new JSObject();
		for (int i = 0; i < pairs.length; i += 2) {
			data.put(pairs[i], pairs[i + 1]);
		}
		return new PluginCall(data, (result, error) -> answers.add(result != null ? result.toString() : error));
	}

	/**
	 * Keeps the activity in app so results sent later reach the plugin holding this call.
	 */
	private Intent pay() throws Exception {
		app = start();
		app.call("Upicap", "startPayment", call("vpa", "v@b", "amount", "9", "name", "N", "trans_id", "T", "merchant_code", "M"));
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void startsAndEchoes() throws Exception {
		start().call("Upicap", "echo", call("value", "hi"));
		assertEquals("[{\"value\":\"hi\"}]", answers.toString());
		assertEquals("hi", ShadowLog.getLogsForTag("Echo").get(0).msg);
		assertEquals("x", new Upicap().startPayment("x"));
	}

	@Test
	public void startPaymentOpensUpiAppOrRejectsWithoutVpa() throws Exception {
		Intent sent = pay();
		// The @ is encoded as %40, and the parameters follow the order pa, pn, tr, mc, am.
		assertEquals("upi://pay?pa=v%40b&pn=N&tr=T&mc=M&am=9", sent.toUri(0));

		app.call("Upicap", "startPayment", call("amount", "9"));
		// Only the reject shows here; the first payment is still unanswered.
		assertEquals("[Must provide an Vpa]", answers.toString());
		assertNull(shadowOf(app).getNextStartedActivity());
		app.call("Upicap", "startPayment", call("vpa", "v"));
		assertEquals("upi://pay?pa=v", shadowOf(app).getNextStartedActivity().toUri(0));
	}

	@Test
	public void upiAnswerResolvesTheCall() throws Exception {
		Intent sent = pay();
		// Codes 7, -1 and 0 each resolve the same saved call; without data only the amount comes
		// back.
		shadowOf(app).receiveResult(sent, 7, null);
		shadowOf(app).receiveResult(sent, -1, new Intent().putExtra("Status", "S").putExtra("txnId", "I")
			.putExtra("txnRef", "R").putExtra("responseCode", "C").putExtra("ApprovalRefNo", "A"));
		shadowOf(app).receiveResult(sent, 0, null);
		assertEquals("[{\"amount\":\"9\"}, {\"status\":\"S\",\"amount\":\"9\",\"txnId\":\"I\",\"txnRef\":\"R\",\"responseCode\":\"C\","
			+ "\"approvalRefNo\":\"A\"}, {\"amount\":\"9\"}]", answers.toString());
	}
}
