// Stand-in for the Google Mobile Ads SDK (not served by any registry): the error of a failed ad load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** No ad server answers this stand-in, so responseInfo is always null. */
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
    }
}
