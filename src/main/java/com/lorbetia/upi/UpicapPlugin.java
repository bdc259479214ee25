package com.lorbetia.upi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.ActivityCallback;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "Upicap")
public class UpicapPlugin extends Plugin {

    private Upicap implementation = new Upicap();

    @PluginMethod
    public void echo(PluginCall call) {
        String value = call.getString("value");

        JSObject ret = new JSObject();
        ret.put("value", implementation.echo(value));
        call.resolve(ret);
    }

    @PluginMethod
    public void startPayment(PluginCall call) {
        String vpa = call.getString("vpa");
        String amount = call.getString("amount");
        String name = call.getString("name");
        String transId = call.getString("trans_id");
        String merchant_code = call.getString("merchant_code");
        // Only vpa is required; each other parameter is appended just when it is non-null.
        if (!call.getData().has("vpa")) {
            call.reject("Must provide an Vpa");
        } else {
            Uri.Builder builder = Uri.parse("upi://pay")
                .buildUpon()
                .appendQueryParameter("pa", vpa);
            if (name != null) builder.appendQueryParameter("pn", name);
            if (transId != null) builder.appendQueryParameter("tr",transId);
            if (merchant_code != null) builder.appendQueryParameter("mc", merchant_code);
            if (amount != null) builder.appendQueryParameter("am", amount);
            Uri uri = builder.build();

            Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
            upiPayIntent.setData(uri);
            // Capacitor saves the call and later hands it, with the activity result, to the method
            // named here.
            startActivityForResult(call, upiPayIntent, "upiResponses");

        }
    }
    @ActivityCallback
    private void upiResponses(PluginCall call, ActivityResult result) {
        // The saved call may be missing, in which case there is nothing to resolve.
        if (call == null) {
          return;
        }        
        // The amount is taken from the original request, since none of the returned extras read
        // here carries it.
        String amount = call.getString("amount");        
        Intent data = result.getData();
        String responseCode = null;
        String txnId = null;
        String txnRef = null;
        String status = null;
        String approvalRefNo = null;
        // The UPI app may return no data, e.g. when the user backs out
        if (data != null) {
            status = data.getStringExtra("Status");
            txnId = data.getStringExtra("txnId");
            txnRef = data.getStringExtra("txnRef");
            responseCode = data.getStringExtra("responseCode");
            approvalRefNo = data.getStringExtra("ApprovalRefNo");
        }
        JSObject object = new JSObject();
        object.put("status", status);
        object.put("amount", amount);
        object.put("txnId", txnId);
        object.put("txnRef", txnRef);
        object.put("responseCode", responseCode);
        object.put("approvalRefNo", approvalRefNo);

        // Cancelled and other codes also resolve, with null fields when no data came back.
        switch (result.getResultCode()) {

            /*
             * E.g. case RESULT_OK:
             */
            case Activity.RESULT_OK:
                //Code to handle successful transaction here.
                Log.i("result", "Payment successful "+object);
                call.resolve(object);
                break;
            case Activity.RESULT_CANCELED:
                Log.i("error", "User Cancel the Transactions");
                call.resolve(object);
                break;
            default:
                Log.i("default","Initiating..");
                call.resolve(object);

        }
    }
}
