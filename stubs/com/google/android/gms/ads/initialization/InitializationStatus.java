// Stand-in for Google's ads SDK start-up status.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the SDK's interface reports adapter status.
 */
public interface InitializationStatus {
}
