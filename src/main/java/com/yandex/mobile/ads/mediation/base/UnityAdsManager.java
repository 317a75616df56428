/*
 * A process-wide singleton that starts Unity Ads SDK initialization and sends load requests
 * through one shared UnityAdLoader. initialize writes consent metadata and answers at once if the
 * SDK is already initialized. Otherwise it queues the callback on the loader and, under LOCK,
 * starts initialization unless one is already pending. A timeout task posted on a Handler clears
 * the pending flag and notifies the loader if initialization has not finished by then.
 */
package com.yandex.mobile.ads.mediation.base;

import android.app.Activity;
import android.os.Handler;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.MetaData;
import com.yandex.mobile.ads.common.AdRequestError;

public final class UnityAdsManager {
    /**
     * Guards singleton creation, the initStarted flag and the timeout task.
     */
    private static final Object LOCK = new Object();
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile UnityAdsManager instance;
    private final UnityConfig config;
    private final UnityInitStatus initStatus;
    /**
     * Set when initialization starts and cleared only by the timeout task; read and written under
     * LOCK.
     */
    private boolean initStarted;
    private final UnityAdLoader loader;
    /**
     * Handler() binds to the looper of the thread that creates the manager, so the timeout task
     * runs on that thread.
     */
    private final Handler handler = new Handler();
    private final UnityListenerRegistry listenerRegistry = new UnityListenerRegistry();

    /**
     * Unless the SDK has initialized by then, clears the flag under LOCK so a later initialize call
     * starts over. It then detaches the loader and reports the timeout to it.
     */
    public final class InitTimeoutTask implements Runnable {
        @Override
        public final void run() {
            synchronized (UnityAdsManager.LOCK) {
                if (UnityAds.isInitialized()) {
                    return;
                }
                UnityAdsManager.this.initStarted = false;
                UnityAds.removeListener(UnityAdsManager.this.loader);
                UnityAdsManager.this.loader.onInitTimeout();
            }
        }
    }

    /**
     * This is double-checked locking; once the instance exists, the config passed in later calls
     * is ignored.
     */
    public static UnityAdsManager getInstance(UnityConfig config) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new UnityAdsManager(config);
                }
            }
        }
        return instance;
    }

    private UnityAdsManager(UnityConfig unityConfig) {
        this.config = unityConfig;
        this.initStatus = new UnityInitStatus();
        this.loader = new UnityAdLoader(unityConfig);
    }

    public final void initialize(Activity activity, String gameId, String placementId, UnityConsent consent, UnityLoadCallback callback) {
        if (UnityAds.isSupported()) {
            Boolean consentValue = consent.getUserConsent();
            // Consent metadata is written only when consent is known; a null value leaves it
            // untouched.
            if (consentValue != null) {
                MetaData metaData = new MetaData(activity);
                metaData.set("gdpr.consent", consentValue);
                metaData.commit();
            }
            // An SDK that is already initialized is answered right away from the placement's
            // readiness, without going through the loader.
            if (UnityAds.isInitialized()) {
                if (UnityAds.isReady(placementId)) {
                    callback.onReady();
                    return;
                } else {
                    callback.onError(UnityConfig.createNotReadyError(placementId));
                    return;
                }
            }
            // The callback is queued on every call, so several placements can wait on the same
            // pending initialization.
            this.loader.addCallback(placementId, callback);
            synchronized (LOCK) {
                // Only the first caller while no initialization is pending starts the SDK and the
                // timeout.
                if (!this.initStarted) {
                    this.initStarted = true;
                    UnityAds.addListener(this.loader);
                    MediationMetaData appMetaData = new MediationMetaData(activity);
                    appMetaData.setName("Yandex");
                    appMetaData.setVersion("1.5.0");
                    appMetaData.commit();
                    UnityAds.initialize(activity, gameId);
                    // 60000 ms gives initialization 60 seconds.
                    int timeoutMs = 60000;
                    this.handler.postDelayed(new InitTimeoutTask(), timeoutMs);
                }
            }
            return;
        }
        // An unsupported device gets error code 2 and no initialization.
        callback.onError(new AdRequestError(2, "Unity ads is not supported on this device"));
    }

    public final void load(String placementId, UnityLoadCallback callback) {
        // A null placement or callback is ignored without any reply.
        if (placementId != null && callback != null) {
            this.loader.load(placementId, callback);
        }
    }
}
