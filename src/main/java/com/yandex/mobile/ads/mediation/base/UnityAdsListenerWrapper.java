package com.yandex.mobile.ads.mediation.base;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

/**
 * Forwards start, click and finish only for its own placement; events for other placements are
 * dropped.
 */
public final class UnityAdsListenerWrapper implements IUnityAdsExtendedListener {
    private final IUnityAdsExtendedListener listener;
    private final String placementId;

    public UnityAdsListenerWrapper(String placementId, IUnityAdsExtendedListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Registers and shows only if the placement is ready. Otherwise nothing happens and no
     * callback fires.
     */
    public final void show(Activity activity) {
        if (UnityAds.isReady(this.placementId)) {
            UnityAds.addListener(this);
            UnityAds.show(activity, this.placementId);
        }
    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
        // Errors are forwarded whatever the placement, unlike the other events.
        this.listener.onUnityAdsError(unityAdsError, str);
    }

    @Override
    public final void onUnityAdsReady(String placementId) {
    }

    @Override
    public final void onUnityAdsStart(String s) {
        if (s != null && s.equals(this.placementId)) {
            this.listener.onUnityAdsStart(s);
        }
    }

    @Override
    public final void onUnityAdsClick(String s) {
        if (s != null && s.equals(this.placementId)) {
            this.listener.onUnityAdsClick(s);
        }
    }

    @Override
    public final void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        if (s != null && s.equals(this.placementId)) {
            this.listener.onUnityAdsFinish(s, finishState);
            // Unregistering on finish stops this wrapper from receiving events from later shows.
            UnityAds.removeListener(this);
        }
    }

    @Override
    public final void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState2) {
    }
}
