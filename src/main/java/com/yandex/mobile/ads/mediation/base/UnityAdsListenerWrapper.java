/*
 * Attaches a listener to the Unity Ads SDK for one show of one placement. show registers this
 * wrapper only when the placement is ready. Callbacks for other placements are dropped, and the
 * wrapper removes itself after forwarding the finish of its own placement. Errors are forwarded
 * for every placement, while ready and state-change callbacks are ignored.
 */
package com.yandex.mobile.ads.mediation.base;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public final class UnityAdsListenerWrapper implements IUnityAdsExtendedListener {
    private final IUnityAdsExtendedListener listener;
    private final String placementId;

    public UnityAdsListenerWrapper(String placementId, IUnityAdsExtendedListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public final void show(Activity activity) {
        // If the placement is not ready, nothing is registered or shown and the wrapped listener
        // hears nothing.
        if (UnityAds.isReady(this.placementId)) {
            UnityAds.addListener(this);
            UnityAds.show(activity, this.placementId);
        }
    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // Error callbacks carry no placement id, so they are passed on without filtering.
        this.listener.onUnityAdsError(error, message);
    }

    @Override
    public final void onUnityAdsReady(String placementId) {
    }

    @Override
    public final void onUnityAdsStart(String placementId) {
        // The SDK calls every registered listener, so events for other placements are dropped
        // here.
        if (placementId != null && placementId.equals(this.placementId)) {
            this.listener.onUnityAdsStart(placementId);
        }
    }

    @Override
    public final void onUnityAdsClick(String placementId) {
        if (placementId != null && placementId.equals(this.placementId)) {
            this.listener.onUnityAdsClick(placementId);
        }
    }

    @Override
    public final void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if (placementId != null && placementId.equals(this.placementId)) {
            this.listener.onUnityAdsFinish(placementId, finishState);
            // Removing the wrapper after forwarding ends its registration; a later show adds it
            // again.
            UnityAds.removeListener(this);
        }
    }

    @Override
    public final void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
    }
}
