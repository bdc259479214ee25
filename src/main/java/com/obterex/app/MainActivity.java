/*
 * An activity that takes all its behavior from the Capacitor bridge.
 */
package com.obterex.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
