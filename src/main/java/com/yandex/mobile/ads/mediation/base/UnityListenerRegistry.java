package com.yandex.mobile.ads.mediation.base;

/**
 * UnityAdsManager creates one and keeps it; nothing reads it yet.
 */
public final class UnityListenerRegistry {
}
