/*
 * Drives the Unity Ads classes against a UnityAds SDK whose readiness, errors and support flag the
 * tests set directly. UnityAdsManager starts the SDK once per process, commits consent and
 * mediation metadata, and then hands each placement to a UnityAdLoader. The loader answers every
 * waiting UnityLoadCallback exactly once, on readiness, init timeout or SDK error.
 * UnityAdsListenerWrapper shows its placement only when that placement is ready, and passes on
 * errors plus only the events that name its own placement.
 */
package com.yandex.mobile.ads.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.ads.metadata.MetaData;
import com.yandex.mobile.ads.common.AdRequestError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsTest {
    /**
     * Built but never started; it only serves as the Activity argument for initialize and show.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * Records each answer as "ready" or "code:description", so comparing the whole list also
     * proves how many times the callback was answered.
     */
    private static final class RecordingCallback implements UnityLoadCallback {
        final List<String> events = new ArrayList<String>();

        @Override
        public void onReady() {
            events.add("ready");
        }

        @Override
        public void onError(AdRequestError error) {
            events.add(error.getCode() + ":" + error.getDescription());
        }
    }

    /**
     * Records each SDK event as kind:placement, or error:message for errors, in the order they
     * arrive.
     */
    private static final class RecordingListener implements IUnityAdsExtendedListener {
        final List<String> events = new ArrayList<String>();

        @Override
        public void onUnityAdsReady(String placementId) {
            events.add("ready:" + placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            events.add("start:" + placementId);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            events.add("finish:" + placementId);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            events.add("error:" + message);
        }

        @Override
        public void onUnityAdsClick(String placementId) {
            events.add("click:" + placementId);
        }

        @Override
        public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
            events.add("state:" + placementId);
        }
    }

    /**
     * UnityAds and MetaData keep static state, so both are reset before each test. This stops one
     * test's game id, listeners and commits from leaking into the next.
     */
    @Before
    public void resetSdk() {
        UnityAds.reset();
        MetaData.reset();
    }

    @Test
    public void managerStartsSdkOnceThenAnswersFromReadiness() {
        // The only test that uses the process-wide manager, so it starts uninitialized.
        UnityAdsManager manager = UnityAdsManager.getInstance(new UnityConfig());
        RecordingCallback first = new RecordingCallback();
        manager.initialize(activity, "game", "p1", new UnityConsent(Collections.<String, Object>singletonMap("user_consent", true)), first);
        assertEquals("game", UnityAds.getGameId());
        List<MetaData> committed = MetaData.getCommitted();
        // Two commits, in this order: first the consent flag, then the mediation name and adapter
        // version.
        assertEquals(2, committed.size());
        assertEquals(Boolean.TRUE, committed.get(0).get("gdpr.consent"));
        assertEquals("Yandex", committed.get(1).get("name"));
        assertEquals("1.5.0", committed.get(1).get("version"));
        assertTrue(first.events.isEmpty());
        // The SDK has initialized, so the 60 s timeout keeps the loader and its waiting callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(first.events.isEmpty());
        UnityAds.markReady("p1");
        assertEquals(Arrays.asList("ready"), first.events);

        RecordingCallback second = new RecordingCallback();
        // A second initialize with another game id neither restarts the SDK nor commits metadata
        // again. It answers at once from the placement's current readiness, and p2 was never
        // marked ready.
        manager.initialize(activity, "other", "p2", new UnityConsent(Collections.<String, Object>emptyMap()), second);
        assertEquals(Arrays.asList("2:Unity ads placement p2 is not ready"), second.events);
        assertEquals("game", UnityAds.getGameId());
        assertEquals(2, MetaData.getCommitted().size());

        RecordingCallback loaded = new RecordingCallback();
        // load answers synchronously from readiness: p1 is ready and p2 still isn't, so the shared
        // callback gets one event per call.
        manager.load("p1", loaded);
        manager.load("p2", loaded);
        assertEquals(Arrays.asList("ready", "2:Unity ads placement p2 is not ready"), loaded.events);

        // Support is checked on every initialize call, even though the SDK was already started.
        UnityAds.setSupported(false);
        RecordingCallback unsupported = new RecordingCallback();
        manager.initialize(activity, "game", "p1", new UnityConsent(Collections.<String, Object>emptyMap()), unsupported);
        assertEquals(Arrays.asList("2:Unity ads is not supported on this device"), unsupported.events);
    }

    @Test
    public void loaderAnswersEachWaitingCallbackOnceOnReadyTimeoutOrError() {
        UnityAdLoader loader = new UnityAdLoader(new UnityConfig());
        // The loader hears SDK readiness and errors only as a registered listener.
        UnityAds.addListener(loader);
        RecordingCallback ready = new RecordingCallback();
        RecordingCallback timedOut = new RecordingCallback();
        RecordingCallback failed = new RecordingCallback();
        loader.addCallback("p1", ready);
        loader.addCallback("p2", timedOut);
        UnityAds.markReady("p1");
        // The timeout answers only callbacks that are still waiting. p1 was already answered, so
        // only p2 gets the not-ready error with code 2.
        loader.onInitTimeout();
        // p3 is added after the timeout, so the later SDK error is the only thing that can answer
        // it, with code 1 and the SDK's message.
        loader.addCallback("p3", failed);
        UnityAds.sendError(UnityAds.UnityAdsError.INITIALIZE_FAILED, "init failed");
        // Each list holds exactly one event, so an answered callback is dropped and later timeouts
        // or errors never reach it.
        assertEquals(Arrays.asList("ready"), ready.events);
        assertEquals(Arrays.asList("2:Unity ads placement p2 is not ready"), timedOut.events);
        assertEquals(Arrays.asList("1:init failed"), failed.events);
    }

    @Test
    public void wrapperShowsOnlyReadyPlacementAndForwardsOnlyItsOwnEvents() {
        RecordingListener listener = new RecordingListener();
        UnityAdsListenerWrapper wrapper = new UnityAdsListenerWrapper("p", listener);
        // p is not ready yet, so show starts nothing.
        wrapper.show(activity);
        assertNull(UnityAds.getShownPlacementId());
        UnityAds.markReady("p");
        wrapper.show(activity);
        assertEquals("p", UnityAds.getShownPlacementId());
        // The SDK error reaches the listener even though errors name no placement. The start event
        // for "other" is dropped.
        UnityAds.sendError(UnityAds.UnityAdsError.INITIALIZE_FAILED, "while shown");
        wrapper.onUnityAdsStart("other");
        wrapper.onUnityAdsClick("p");
        wrapper.onUnityAdsFinish("p", UnityAds.FinishState.COMPLETED);
        // Finishing unregisters the wrapper, so later SDK events no longer reach it.
        UnityAds.sendError(UnityAds.UnityAdsError.INITIALIZE_FAILED, "after finish");
        assertEquals(Arrays.asList("error:while shown", "click:p", "finish:p"), listener.events);
    }
}
