/*
 * Coroutine body that writes a row's seek bar progress into its label as a percentage, so progress
 * 62 shows as 62%. PanelVolumeUpdate launches it on the main dispatcher for the ring panel, which
 * keeps the view change on the UI thread.
 */
package app.volume.panel;

import android.widget.SeekBar;


import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Coroutine body that refreshes a row's percentage label. */
public final class ProgressLabelUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PanelViewHolder $holder;
    public final SeekBar $seekBar;

    public ProgressLabelUpdate(PanelViewHolder holder, SeekBar seekBar, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.$seekBar = seekBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressLabelUpdate(this.$holder, this.$seekBar, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressLabelUpdate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A row without a label view is left untouched. The progress is read when the body runs,
        // not when it was launched, so a later drag shows its newer value.
        if (this.$holder.valueText != null) {
            this.$holder.valueText.setText(this.$seekBar.getProgress() + "%");
        }
        return Unit.INSTANCE;
    }

}
