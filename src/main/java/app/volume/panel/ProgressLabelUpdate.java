package app.volume.panel;

import android.widget.SeekBar;

import androidx.fragment.app.v0_2;

import lambdas.SuspendLambda;
import functions.OrderChangeListener;
import coroutine.CoroutineScope;
import unit.UnitValue;
import continuation.Continuation;
import kotlin.ResultKt;
import markers.SuspendMarker;

/** Coroutine body that refreshes a row's percentage label. */
public final class ProgressLabelUpdate extends SuspendLambda implements OrderChangeListener {
    public final PanelViewHolder $holder;
    public final SeekBar $seekBar;

    /**
     * Captures the row and its seek bar so the label can be refreshed later on whatever dispatcher
     * launches this body.
     */
    public ProgressLabelUpdate(PanelViewHolder holder, SeekBar seekBar, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.$seekBar = seekBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same holder and seek bar.
        return new ProgressLabelUpdate(this.$holder, this.$seekBar, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressLabelUpdate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The same refresh as ProgressLabelRunnable. The Ring Volume path launches it on the main
        // dispatcher, since view text belongs on the UI thread.
        if (this.$holder.valueText != null) {
            v0_2.u(this.$seekBar.getProgress(), "%", this.$holder.valueText);
        }
        return UnitValue.INSTANCE;
    }

}
