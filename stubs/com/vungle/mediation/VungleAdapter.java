// Stand-in for the Vungle mediation adapter of Google Mobile Ads (not served by any registry): the class that an
// AdRequest's network extras are keyed by. There is no mediation in this build.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class VungleAdapter implements MediationExtrasReceiver {
}
