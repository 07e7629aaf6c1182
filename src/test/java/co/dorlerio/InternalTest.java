/*
 * Drives Internal's JNI entry points under Robolectric and checks what reaches the Services and
 * fglenhancejni stubs through the Android log that ShadowLog captures. Each test reads the
 * messages for one tag, so the expected lists depend on the exact strings those stubs build.
 */
package co.dorlerio;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InternalTest {

    private static List<String> logs(String tag) {
        // Keeps only the message text, in logging order, so the assertions compare exact strings.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void startJNIInterfaceSetsTheFlag() {
        // Requires the flag to still be false, so nothing earlier in the run may have set it.
        assertFalse(Enhance.isJNIEnabled);
        Internal.startJNIInterface();
        assertTrue(Enhance.isJNIEnabled);
    }

    @Test
    public void rewardedAd() {
        Internal.showRewardedAdFromJNI("level");
        assertEquals(List.of("rewarded level"), logs("Services"));
    }

    @Test
    public void overlayIsAtBottomOnlyForBottomInAnyCase() {
        // Position text matches BOTTOM regardless of case; "middle" and null both fall back to
        // TOP, and the placement becomes "default".
        Internal.showOverlayAdWithPositionJNI("BoTtOm");
        Internal.showOverlayAdWithPositionJNI("middle");
        Internal.showOverlayAdWithPositionJNI(null);
        assertEquals(List.of("banner default BOTTOM", "banner default TOP", "banner default TOP"),
                logs("Services"));
    }

    @Test
    public void bannerFallsBackToDefaultPlacementAndTop() {
        // A null placement becomes "default" and a null position becomes TOP.
        Internal.showBannerAdWithPositionJNI(null, "bottom");
        Internal.showBannerAdWithPositionJNI("shop", null);
        assertEquals(List.of("banner default BOTTOM", "banner shop TOP"), logs("Services"));
    }

    @Test
    public void purchasesAreRefusedAsUnpaid() {
        // The Services stub logs each store request with ": unpaid" appended and returns false.
        Internal.attemptPurchaseJNI("gems");
        Internal.consumeJNI("gems");
        Internal.manuallyRestorePurchasesJNI();
        assertEquals(List.of("purchase gems: unpaid", "consume gems: unpaid", "restore: unpaid"),
                logs("Services"));
    }

    @Test
    public void optInRequirementEndsOnlyWithOptInForAllSdks() {
        // A logged event is the type, the data, then three ints. Here the data is null and the
        // first int is 1 while an opt-in is required and 0 afterwards, as in "0, null, 0, -1, -1".
        String event = Enhance.JNIEventType.ENHANCE_EVENT_ON_SERVICE_OPT_IN_REQUIREMENT.value + ", null, ";
        Internal.requiresDataConsentOptInJNI();
        // The comma list opts in only a and b, so the next check still reports 1.
        Internal.serviceTermsOptInJNI("a,b");
        Internal.requiresDataConsentOptInJNI();
        // The empty string goes through as an opt-in for all SDKs, logged as "opt-in all", which
        // ends the requirement.
        Internal.serviceTermsOptInJNI("");
        Internal.requiresDataConsentOptInJNI();
        assertEquals(List.of(event + "1, -1, -1", event + "1, -1, -1", event + "0, -1, -1"),
                logs("fglenhancejni"));
        assertEquals(List.of("opt-in [a, b]", "opt-in all"), logs("Services"));
    }

    @Test
    public void optInDialogsComplete() {
        // Dialog completion is event 1, with null data and all three ints -1.
        String event = Enhance.JNIEventType.ENHANCE_EVENT_ON_DIALOG_COMPLETE.value + ", null, -1, -1, -1";
        Internal.showServiceOptInDialogsJNI("a,b");
        // null reaches Services as all SDKs, logged as "dialogs all".
        Internal.showServiceOptInDialogsJNI(null);
        assertEquals(List.of(event, event), logs("fglenhancejni"));
        assertEquals(List.of("dialogs [a, b]", "dialogs all"), logs("Services"));
    }
}
