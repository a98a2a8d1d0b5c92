/*
 * Drives AdsManager.showPopup and records each listener callback in order. The first test expects
 * every call to end in completed. It also expects ad.e to be set only on alternate pairs of calls,
 * each pair coming once forty seconds have passed since lastShownTime. The second test expects
 * Unity to be used when AdMob fails to load, and the failed load to be retried, without the caller
 * ever hearing failed.
 */
package com.zendaria.genshin.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.zzma;
import com.zendaria.genshin.wallpaper.ads.AdsManager;
import com.zendaria.genshin.wallpaper.ads.admob.AdmobAdsManager;
import com.zendaria.genshin.wallpaper.ads.callback.PopupAdsListener;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PopupAdsTest extends AppTest {

    /**
     * Shared by both calls of each pair and by every pair, so its size and order show every
     * callback.
     */
    private final List<String> results = new ArrayList<>();
    private final PopupAdsListener listener = new PopupAdsListener() {
        @Override
        public void onAdFailed() {
            results.add("failed");
        }

        @Override
        public void onAdCompleted() {
            results.add("completed");
        }
    };

    @Test
    public void popupCompletesEveryCallAndShowsAdMobEveryOtherTimeOncePer40Seconds() throws Exception {
        launch();
        AdsManager ads = AdsManager.getInstance();
        // The test only watches this object's fields, reached through the current AdMob model.
        zzma ad = AdmobAdsManager.currentModel.ad.a;
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Cleared before each pair, so a non-null value afterwards was set by that pair.
            ad.e = null;
            ads.showPopup(listener);
            ads.showPopup(listener);
            shown.add(ad.e != null);
            assertEquals(2 * (i + 1), results.size());
            // Moves the last show forty seconds back, so the next pair falls outside the interval.
            ads.lastShownTime -= 40000;
        }
        // Only pairs two and four set ad.e, though every pair still reports two completions.
        assertEquals(Arrays.asList(false, true, false, true), shown);
        assertEquals(Collections.nCopies(8, "completed"), results);
    }

    @Test
    public void withoutAnAdMobAdUnityCompletesAndAFailedLoadIsRetriedOnce() throws Exception {
        launch();
        AdsManager ads = AdsManager.getInstance();
        zzma ad = AdmobAdsManager.currentModel.ad.a;
        // Reads the listener the manager registered, so the wrapper can forward to it while
        // counting load failures.
        Field registered = zzma.class.getDeclaredField("listener");
        registered.setAccessible(true);
        AdListener manager = (AdListener) registered.get(ad);
        int[] failures = {0};
        ad.b(new AdListener() {
            @Override
            public void onAdClosed() {
                manager.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                failures[0]++;
                manager.onAdFailedToLoad(errorCode);
            }
        });
        ad.f = null;
        assertNull(ads.unityManager.listener);
        ads.showPopup(listener);
        // One call gives two failures, the first load and its single retry; the model is then
        // marked failed, Unity receives a listener and the caller still gets completed.
        assertEquals(2, failures[0]);
        assertTrue(AdmobAdsManager.currentModel.failed);
        assertNotNull(ads.unityManager.listener);
        assertEquals(Arrays.asList("completed"), results);

        ads.lastShownTime -= 40000;
        ads.showPopup(listener);
        // Forty seconds later AdMob is tried once more, bringing the count to three.
        assertEquals(3, failures[0]);

        ads.unityManager.listener = null;
        ads.preferAdmob = false;
        ads.lastShownTime -= 40000;
        // With preferAdmob false the AdMob count stays at three and Unity is given a listener
        // again.
        ads.showPopup(listener);
        assertEquals(3, failures[0]);
        assertNotNull(ads.unityManager.listener);
        assertEquals(Arrays.asList("completed", "completed", "completed"), results);
    }
}
