// Stand-in for Capacitor's BridgeActivity, with no web view: loads the listed plugins, runs their methods by name
// and hands them activity results.
package com.getcapacitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BridgeActivity extends Activity {

	final List<Plugin> plugins = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try (InputStream in = getAssets().open("capacitor.plugins.json")) {
			JSONArray list = new JSONArray(new String(in.readAllBytes()));
			for (int i = 0; i < list.length(); i++) {
				Plugin plugin = (Plugin) Class.forName(list.getJSONObject(i).getString("classpath")).getConstructor().newInstance();
				plugin.bridge = this;
				plugins.add(plugin);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Unlike Capacitor, where calls arrive from JavaScript in the web view, this stub runs a
	 * plugin's annotated method directly by plugin and method name.
	 */
	public void call(String pluginName, String methodName, PluginCall call) throws ReflectiveOperationException {
		for (Plugin plugin : plugins) {
			if (plugin.getClass().getAnnotation(CapacitorPlugin.class).name().equals(pluginName)) {
				Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
				if (method.isAnnotationPresent(PluginMethod.class)) {
					method.invoke(plugin, call);
					return;
				}
			}
		}
		throw new NoSuchMethodException(pluginName + "." + methodName);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Plugin plugin = plugins.get(requestCode);
		try {
			Method callback = plugin.getClass().getDeclaredMethod(plugin.callbackName, PluginCall.class, ActivityResult.class);
			callback.setAccessible(true);
			callback.invoke(plugin, plugin.savedCall, new ActivityResult(resultCode, data));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
