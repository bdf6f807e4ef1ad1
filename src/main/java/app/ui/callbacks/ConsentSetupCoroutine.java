package app.ui.callbacks;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.vungle.ads.VunglePrivacySettings;

import consent.ConsentHelper;
import continuations.Continuation;
import core.UnitValue;
import coroutines.SuspendLambda;
import functions.OrderChangeListener;
import kotlin.jvm.internal.Intrinsics;
import markers.SuspendMarker;
import scope.CoroutineScope;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;

/**
 * This coroutine body pushes fixed privacy values to MBridge, Vungle and AppLovin. None of them
 * depend on any stored choice read here.
 */
public final class ConsentSetupCoroutine extends SuspendLambda implements OrderChangeListener {
    public final SplashActivity activity;

    public ConsentSetupCoroutine(SplashActivity splashActivity, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsentSetupCoroutine(this.activity, continuation);
    }

    @Override // functions.OrderChangeListener
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs the body once. Its result is
        // discarded and Unit is returned.
        ConsentSetupCoroutine consentSetupCoroutine = (ConsentSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        consentSetupCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends and always returns UnitValue.INSTANCE.
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ConsentHelper.throwOnFailure(obj);
        MBridgeSDK mBridgeSDKFactory = MBridgeSDKFactory.getMBridgeSDK();
        Intrinsics.checkNotNullExpressionValue(mBridgeSDKFactory, "getMBridgeSDK(...)");
        SplashActivity splashActivity = this.activity;
        mBridgeSDKFactory.setConsentStatus(splashActivity, 1);
        mBridgeSDKFactory.setDoNotTrackStatus(false);
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
        VunglePrivacySettings.setCCPAStatus(true);
        AppLovinPrivacySettings.setHasUserConsent(true, splashActivity);
        AppLovinPrivacySettings.setDoNotSell(true, splashActivity);
        return UnitValue.INSTANCE;
    }
}
