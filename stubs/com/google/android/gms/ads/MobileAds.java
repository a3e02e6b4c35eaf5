/*
 * Stand-in for Google Mobile Ads (not served from a registry): an ad network with no ad to give.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
