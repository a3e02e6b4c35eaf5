/*
 * Forwards each connectivity broadcast to the MainActivity it was built with, passing the result
 * of loadintertialads.hasActiveInternetConnection for the receiving context. The receiver keeps no
 * state of its own besides that activity.
 */
package valbevio.com.myapplication.Connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sv.muharrammix.loadintertialads;

import valbevio.com.myapplication.MainActivity;

/**
 * Registered by MainActivity for connectivity changes; reports each change back to it.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    MainActivity activity;

    public NetworkChangeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.connectionCallback(loadintertialads.hasActiveInternetConnection(context));
    }
}
