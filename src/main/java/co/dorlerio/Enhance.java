/*
 * Static front over the ad, store and data-consent services: each call builds a text request,
 * hands it to Services and passes any boolean result back through a callback. The only shared
 * state is the all-SDK opt-in flag, which the no-argument opt-in sets and requiresDataConsentOptIn
 * reads.
 */
package co.dorlerio;

import java.util.List;

public class Enhance {

    public static boolean isJNIEnabled;

    public static final Purchases purchases = new Purchases();

    // Only an opt-in for all SDKs ends the opt-in requirement.
    private static boolean optedInForAllSdks;

    public enum Position { TOP, BOTTOM }

    //Event codes sent to the native CoreLib
    public enum JNIEventType {
        ENHANCE_EVENT_ON_SERVICE_OPT_IN_REQUIREMENT(0),
        ENHANCE_EVENT_ON_DIALOG_COMPLETE(1);

        /**
         * Sent as the first argument of fglenhancejni.onEnhanceEvent, as the tests check.
         */
        public final int value;

        JNIEventType(int value) {
            this.value = value;
        }
    }

    // Told whether a rewarded ad or purchase went through
    public interface ResultCallback {
        void onResult(boolean success);
    }

    public interface OptInRequiredCallback {
        void onServiceOptInRequirement(boolean optInRequired);
    }

    public interface OnDataConsentOptInComplete {
        void onDialogComplete();
    }

    public static void showRewardedAd(ResultCallback callback, String placement) {
        // The placement is appended to "rewarded ", so "level" gives "rewarded level"; the
        // callback gets whatever showAd returns.
        report(Services.showAd("rewarded " + placement), callback);
    }

    /**
     * A null callback is skipped, so callers may pass none.
     */
    private static void report(boolean success, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(success);
        }
    }

    public static void showBannerAdWithPosition(Position position) {
        // Uses placement "default", and the enum name is appended, giving for example "banner
        // default BOTTOM".
        showBannerAdWithPosition("default", position);
    }

    public static void showBannerAdWithPosition(String placement, Position position) {
        Services.showAd("banner " + placement + " " + position);
    }

    /**
     * Each method sends one store request and passes its boolean to report, so the callback runs
     * before the method returns.
     */
    public static class Purchases {

        public void attemptPurchase(String sku, ResultCallback callback) {
            report(Services.store("purchase " + sku), callback);
        }

        public void consume(String sku, ResultCallback callback) {
            report(Services.store("consume " + sku), callback);
        }

        public void manuallyRestorePurchases(ResultCallback callback) {
            report(Services.store("restore"), callback);
        }
    }

    public static void requiresDataConsentOptIn(OptInRequiredCallback callback) {
        // Answers at once: true until the no-argument opt-in has run. The callback is called
        // without a null check.
        callback.onServiceOptInRequirement(!optedInForAllSdks);
    }

    public static void serviceTermsOptIn() {
        serviceTermsOptIn(null);
        // The flag is set only here, after consent is forwarded; calling serviceTermsOptIn(null)
        // directly sends the same all-SDK request but leaves the requirement on.
        optedInForAllSdks = true;
    }

    // A null list means all SDKs.
    public static void serviceTermsOptIn(List<String> sdks) {
        Services.consent("opt-in", sdks);
    }

    public static void showServiceOptInDialogs(OnDataConsentOptInComplete listener) {
        showServiceOptInDialogs(null, listener);
    }

    public static void showServiceOptInDialogs(List<String> sdks, OnDataConsentOptInComplete listener) {
        Services.consent("dialogs", sdks);
        // Runs directly after Services.consent returns; the listener must not be null.
        listener.onDialogComplete();
    }
}
