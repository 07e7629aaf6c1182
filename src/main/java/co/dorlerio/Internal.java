/*
 * Turns plain string arguments into calls on Enhance for rewarded, overlay and banner ads,
 * purchases and data-consent opt-in. Position strings map to TOP unless they equal "bottom",
 * ignoring case. A comma-separated SDK list is split into a List, and a null or empty list selects
 * the all-SDKs variant instead. Consent callbacks are sent back through
 * fglenhancejni.onEnhanceEvent with an event type value and integer arguments.
 */
package co.dorlerio;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class Internal {
    
    //Set flag indicating that Enhance's JNI interface has been started
    public static void startJNIInterface(){
        // The flag is a static field on Enhance, so setting it here is process-wide shared state.
        Enhance.isJNIEnabled = true;
    }
    
    //JNI From CoreLib Bridge
    public static void showRewardedAdFromJNI(String placementID){
        Enhance.showRewardedAd(null, placementID);
    }
    
    //JNI From CoreLib bridge
    public static void showOverlayAdWithPositionJNI(String position) {
        
        // TOP is the fallback: null, "Bottom" and "BOTTOM" behave as described, while any other
        // text such as "middle" or "" stays TOP.
        Enhance.Position pos = Enhance.Position.TOP;
        if (position !=null ) {
            if (position.equalsIgnoreCase("bottom")) {
                pos = Enhance.Position.BOTTOM;
            }
        }
        Enhance.showBannerAdWithPosition(pos);
    }
    
    //JNI From CoreLib Bridge
    public static void showBannerAdWithPositionJNI(String placementID, String position){
        
        if (placementID == null ){
            // Only null is replaced; an empty string is passed on unchanged as the placement.
            placementID = "default";
        }
        Enhance.Position pos = Enhance.Position.TOP;
        if (position != null ){
            // Without braces, only the assignment belongs to this if.
            if (position.equalsIgnoreCase("bottom"))
                pos = Enhance.Position.BOTTOM;
        }
        Enhance.showBannerAdWithPosition(placementID, pos);
    }

    //JNI From CoreLib Bridge
    public static void attemptPurchaseJNI(String skuID){
        // Null goes in the second argument slot, as in the other purchase calls below.
        Enhance.purchases.attemptPurchase(skuID, null);
    }

    //JNI From CoreLib Bridge
    public static void consumeJNI(String skuID) {
        Enhance.purchases.consume(skuID, null);

    }

    //JNI From CoreLib Bridge
    public static void manuallyRestorePurchasesJNI() {
        Enhance.purchases.manuallyRestorePurchases(null);
    }

    //JNI From CoreLib Bridge
    public static void requiresDataConsentOptInJNI() {

        Enhance.requiresDataConsentOptIn(new Enhance.OptInRequiredCallback() {
            @Override
            public void onServiceOptInRequirement(boolean optInRequired) {

                // The boolean is sent as an int, 1 for true and 0 for false, and -1 fills the last
                // two int arguments.
                fglenhancejni.onEnhanceEvent(
                        Enhance.JNIEventType.ENHANCE_EVENT_ON_SERVICE_OPT_IN_REQUIREMENT.value,
                        null,
                        optInRequired ? 1 : 0,
                        -1,
                        -1);
                Log.d("EnhanceJNI", "onServiceOptInRequirement: " + (optInRequired ? "true" : "false"));
            }
        });
        Log.d("EnhanceJNI", "requiresDataConsentOptIn");
    }

    //JNI From CoreLib Bridge
    public static void serviceTermsOptInJNI(final String sdkListString) {

        if (sdkListString == null || sdkListString.isEmpty()) {
            Log.d("EnhanceJNI", "serviceTermsOptIn, for all SDKs");
            Enhance.serviceTermsOptIn();
        } else {
            // split does not trim, so "a, b" yields "a" and " b"; trailing empty entries are
            // dropped ("a,b," gives two), but "a,,b" keeps an empty middle entry.
            List<String> sdkList = Arrays.asList(sdkListString.split(","));
            Enhance.serviceTermsOptIn(sdkList);
            Log.d("EnhanceJNI", "serviceTermsOptIn, for SDKs: " + sdkListString);
        }
    }

    //JNI From CoreLib Bridge
    public static void showServiceOptInDialogsJNI(final String sdkListString) {
        Enhance.OnDataConsentOptInComplete completionListener = new Enhance.OnDataConsentOptInComplete() {
            @Override
            public void onDialogComplete() {
                // This event carries no data: the string is null and all three ints are -1.
                fglenhancejni.onEnhanceEvent(
                        Enhance.JNIEventType.ENHANCE_EVENT_ON_DIALOG_COMPLETE.value,
                        null, -1 , -1, -1);
                Log.d("EnhanceJNI", "onDialogComplete");
            }
        };

        if (sdkListString == null || sdkListString.isEmpty()) {
            Enhance.showServiceOptInDialogs(completionListener);
            Log.d("EnhanceJNI", "showServiceOptInDialogs, for all SDKs");
        } else {
            List<String> sdkList = Arrays.asList(sdkListString.split(","));
            Enhance.showServiceOptInDialogs(sdkList, completionListener);
            Log.d("EnhanceJNI", "showServiceOptInDialogs, for SDKs: " + sdkListString);
        }
    }
}
