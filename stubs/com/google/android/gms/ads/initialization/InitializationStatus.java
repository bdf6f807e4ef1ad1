// Stand-in for the Google Mobile Ads SDK (not served by any registry): the status passed to the initialisation listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
