package com.lorbetia.upi;

import android.util.Log;

import com.getcapacitor.JSObject;

public class Upicap {

    public String echo(String value) {
        Log.i("Echo", String.valueOf(value));
        return value;
    }

   public String startPayment(Object data) {
        JSObject ret = new JSObject();
        return (String) data;
   }
}
