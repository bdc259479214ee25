/*
 * Logs and returns echoed values; casts payment data to String unchanged.
 */
package com.lorbetia.upi;

import android.util.Log;

public class Upicap {

    public String echo(String value) {
        Log.i("Echo", String.valueOf(value));
        return value;
    }

   public String startPayment(Object data) {
        return (String) data;
   }
}
