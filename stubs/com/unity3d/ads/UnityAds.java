// Stand-in for the Unity Ads SDK entry point: state set by the caller, events sent to added listeners.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {
    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    public enum FinishState {
        COMPLETED
    }

    public enum PlacementState {
    }

    private static final Set<String> READY_PLACEMENTS = new HashSet<String>();
    private static final List<IUnityAdsListener> LISTENERS = new ArrayList<IUnityAdsListener>();
    private static boolean supported = true;
    private static boolean initialized;
    private static String gameId;
    private static String shownPlacementId;

    public static boolean isSupported() {
        return supported;
    }

    public static void setSupported(boolean value) {
        supported = value;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Ends at once: the SDK counts as initialized and each placement already marked ready is
     * announced to the listeners.
     */
    public static void initialize(Activity activity, String id) {
        // Completes at once and announces only placements already marked ready; Unity Ads
        // initializes in the background and reports readiness as ads load.
        gameId = id;
        initialized = true;
        for (String placementId : new ArrayList<String>(READY_PLACEMENTS)) {
            for (IUnityAdsListener listener : new ArrayList<IUnityAdsListener>(LISTENERS)) {
                listener.onUnityAdsReady(placementId);
            }
        }
    }

    public static String getGameId() {
        return gameId;
    }

    public static boolean isReady(String placementId) {
        return READY_PLACEMENTS.contains(placementId);
    }

    /**
     * Marks the placement ready and announces it to the listeners.
     */
    public static void markReady(String placementId) {
        READY_PLACEMENTS.add(placementId);
        for (IUnityAdsListener listener : new ArrayList<IUnityAdsListener>(LISTENERS)) {
            listener.onUnityAdsReady(placementId);
        }
    }

    /**
     * Sends an error event to the listeners.
     */
    public static void sendError(UnityAdsError error, String message) {
        for (IUnityAdsListener listener : new ArrayList<IUnityAdsListener>(LISTENERS)) {
            listener.onUnityAdsError(error, message);
        }
    }

    public static void addListener(IUnityAdsListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * Only records the placement: no ad plays, and listeners hear neither onUnityAdsStart nor
     * onUnityAdsFinish, which Unity Ads sends for a shown ad.
     */
    public static void show(Activity activity, String placementId) {
        shownPlacementId = placementId;
    }

    public static String getShownPlacementId() {
        return shownPlacementId;
    }

    public static void reset() {
        READY_PLACEMENTS.clear();
        LISTENERS.clear();
        supported = true;
        initialized = false;
        gameId = null;
        shownPlacementId = null;
    }
}
