/*
 * Coroutine body that runs the adapter's postBind for a row again. Then, when the row has both its
 * icon and preview image, it colors them through a PanelColorHelper built from the adapter's panel
 * position and color values. create copies the captured adapter, holder and position into a fresh
 * instance for a new continuation, and invoke runs that instance at once. The body has no
 * suspension points, so it finishes in one call.
 */
package app.volume.panel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.volume.panel2.PanelColorHelper;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;

/** Coroutine body that finishes binding a panel row and loads its images. */
public final class PanelImageUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VolumeController this$0;
    public final PanelViewHolder $holder;
    public final int $position;

    public PanelImageUpdate(VolumeController adapter, PanelViewHolder holder, int position, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adapter;
        this.$holder = holder;
        this.$position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PanelImageUpdate(this.this$0, this.$holder, this.$position, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PanelImageUpdate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VolumeController.postBind(this.this$0, this.$holder, this.$position);
        // The helper needs both image views; a row whose layout lacks either one skips coloring,
        // but it has still been bound above.
        if (this.$holder.previewImage != null && this.$holder.iconView != null) {
            int i2 = this.this$0.panelPosition;
            int i3 = this.this$0.colorProgress;
            int i4 = this.this$0.colorBackground;
            VolumeAccessibilityService context = this.this$0.context;
            PanelColorHelper imageBinder = new PanelColorHelper(context, i2, this.$holder.iconView, this.$holder.previewImage, this.$position, i3, i4);
            imageBinder.applyColors();
        }
        return Unit.INSTANCE;
    }

}
