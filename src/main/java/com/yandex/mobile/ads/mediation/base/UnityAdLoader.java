/*
 * Collects load callbacks per placement and answers them when the Unity Ads SDK reports back
 * through this listener. addCallback queues a callback. onUnityAdsReady answers and drops one
 * placement's queue. onUnityAdsError and onInitTimeout each empty every queue, with code 1 and
 * code 2 errors respectively. load() does not touch the queues and answers at once from
 * UnityAds.isReady. The map is shared across threads and guarded by locking on it. Each dispatch
 * method takes its callbacks out under the lock and invokes them after releasing it. A callback
 * added while a dispatch is running therefore waits for the next SDK event, and is not answered by
 * the current one.
 */
package com.yandex.mobile.ads.mediation.base;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the callbacks added per placement until the SDK answers them. Each callback is answered
 * once and then dropped.
 */
public final class UnityAdLoader implements IUnityAdsListener {
    /**
     * The key is the placement id, and each list keeps its callbacks in the order they were added.
     * Adding the same callback twice makes it get answered twice.
     */
    private final Map<String, List<UnityLoadCallback>> callbacks = new HashMap<String, List<UnityLoadCallback>>();

    public UnityAdLoader(UnityConfig config) {
    }

    public final void addCallback(String placementId, UnityLoadCallback callback) {
        synchronized (this.callbacks) {
            List<UnityLoadCallback> placementCallbacks = this.callbacks.get(placementId);
            // The first callback for a placement creates that placement's list; later ones append
            // to it.
            if (placementCallbacks == null) {
                placementCallbacks = new ArrayList<UnityLoadCallback>();
                this.callbacks.put(placementId, placementCallbacks);
            }
            placementCallbacks.add(callback);
        }
    }

    /**
     * Answers at once from placement readiness; the callback is not kept.
     */
    public final void load(String placementId, UnityLoadCallback callback) {
        // A not-ready placement is reported as an error straight away, and the callback is not
        // kept for a later ready event.
        if (UnityAds.isReady(placementId)) {
            callback.onReady();
        } else {
            callback.onError(UnityConfig.createNotReadyError(placementId));
        }
    }

    /**
     * Every callback still waiting gets the not-ready error of its placement.
     */
    public final void onInitTimeout() {
        Map<String, List<UnityLoadCallback>> waiting;
        synchronized (this.callbacks) {
            // The map is copied and then cleared under the lock, so the SDK's ready or error
            // events cannot answer these callbacks a second time.
            waiting = new HashMap<String, List<UnityLoadCallback>>(this.callbacks);
            this.callbacks.clear();
        }
        for (Map.Entry<String, List<UnityLoadCallback>> entry : waiting.entrySet()) {
            for (UnityLoadCallback callback : entry.getValue()) {
                // Every callback gets its own placement's message, for example "Unity ads
                // placement banner is not ready" for every callback waiting on "banner".
                callback.onError(UnityConfig.createNotReadyError(entry.getKey()));
            }
        }
    }

    @Override
    public final void onUnityAdsReady(String placementId) {
        List<UnityLoadCallback> placementCallbacks;
        synchronized (this.callbacks) {
            // remove() both takes the list and empties the slot, so a second ready event for the
            // same placement finds nothing.
            placementCallbacks = this.callbacks.remove(placementId);
        }
        // The list is null when nothing is waiting for this placement, for example when every
        // callback was answered through load().
        if (placementCallbacks != null) {
            for (UnityLoadCallback callback : placementCallbacks) {
                callback.onReady();
            }
        }
    }

    /**
     * The SDK's errors name no placement, so every waiting callback gets code 1 with the SDK's
     * message.
     */
    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        List<UnityLoadCallback> waiting = new ArrayList<UnityLoadCallback>();
        synchronized (this.callbacks) {
            for (List<UnityLoadCallback> placementCallbacks : this.callbacks.values()) {
                waiting.addAll(placementCallbacks);
            }
            this.callbacks.clear();
        }
        for (UnityLoadCallback callback : waiting) {
            // A new error object is made for each callback, all with the same SDK message.
            callback.onError(new AdRequestError(1, message));
        }
    }

    /**
     * Start and finish events need nothing from a loader, so both are empty.
     */
    @Override
    public final void onUnityAdsStart(String placementId) {
    }

    @Override
    public final void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
    }
}
