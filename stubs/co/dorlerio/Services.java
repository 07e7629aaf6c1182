// Stand-in for the ad, store and data-consent services that Enhance wraps, which are not
// rebuilt. It logs each request; no ad is watched and the store answers unpaid.
package co.dorlerio;

import android.util.Log;

import java.util.List;

class Services {

    static boolean showAd(String ad) {
        Log.d("Services", ad);
        return false;
    }

    static boolean store(String request) {
        Log.d("Services", request + ": unpaid");
        return false;
    }

    static void consent(String request, List<String> sdks) {
        Log.d("Services", request + " " + (sdks == null ? "all" : sdks));
    }
}
