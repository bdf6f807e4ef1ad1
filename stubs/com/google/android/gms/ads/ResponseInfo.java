// Stand-in for the Google Mobile Ads SDK (not served by any registry): only the type named by LoadAdError's
// constructor; no ad server answers this stand-in, so there is never an instance.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
