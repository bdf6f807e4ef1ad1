package app.ui.callbacks;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.vungle.ads.VunglePrivacySettings;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;

/**
 * This coroutine body pushes fixed privacy values to MBridge, Vungle and AppLovin. None of them
 * depend on any stored choice read here.
 */
public final class ConsentSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs the body once. Its result is
        // discarded and Unit is returned.
        ConsentSetupCoroutine consentSetupCoroutine = (ConsentSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        consentSetupCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends and always returns Unit.INSTANCE.
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MBridgeSDK mBridgeSDKFactory = MBridgeSDKFactory.getMBridgeSDK();
        Intrinsics.checkNotNullExpressionValue(mBridgeSDKFactory, "getMBridgeSDK(...)");
        SplashActivity splashActivity = this.activity;
        mBridgeSDKFactory.setConsentStatus(splashActivity, 1);
        mBridgeSDKFactory.setDoNotTrackStatus(false);
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
        VunglePrivacySettings.setCCPAStatus(true);
        AppLovinPrivacySettings.setHasUserConsent(true, splashActivity);
        AppLovinPrivacySettings.setDoNotSell(true, splashActivity);
        return Unit.INSTANCE;
    }
}
