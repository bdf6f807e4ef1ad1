// Stand-in for the Google Mobile Ads SDK (not served by any registry): the marker of mediation adapters that take
// network extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
