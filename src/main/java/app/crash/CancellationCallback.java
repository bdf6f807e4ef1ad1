/*
 * Runs one of four callbacks chosen by kind, with owner and state whose types depend on that kind.
 * Kind 0 removes a scheduled task from a dispatcher's handler. Kind 1 passes a throwable to a
 * callback, closes a channel with it and drains the channel's remaining elements into a shared
 * element handler. Kind 2 marks a pending operation failed under the index map's lock. Any other
 * kind settles a CallbackToFutureAdapter completer from the throwable or from a finished job's
 * result, and every branch returns Unit.
 */
package app.crash;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import coroutines.CoroutineLauncher;
import coroutines.FailedState;
import coroutines.Incomplete;
import coroutines.RewardedAdManager;
import coroutines.Waiter;

import channels.ChannelSegment;
import channels.ChannelSymbols;
import channels.ClosedResult;
import channels.ElementChannel;
import channels.FailedResult;
import channels.FailureMarker;

import bindings.DetailItemBinding;

import media.MediaViewHolder;

import markers.Marker;

import operations.PendingOperation;

import futures.CompleterFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import scheduling.ScheduledTask;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import indexing.StateIndexMap;

import kotlin.Unit;

public final class CancellationCallback extends Lambda implements Function1 {
    public final Object owner;
    public final Object state;

    /**
     * Selects the branch in invoke: 0, 1 and 2 are explicit, and every other value takes the
     * completer branch.
     */
    public final int kind;

    public CancellationCallback(int param, Object owner, Object state) {
        // Arity one matches the single argument that invoke takes.
        super(1);
        this.kind = param;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ((HandlerDispatcher) owner).handler.removeCallbacks((ScheduledTask) state);
                return Unit.INSTANCE;
            case 1: {
                Throwable th = (Throwable) obj;
                ((Function1) owner).invoke(th);
                DetailItemBinding binding = (DetailItemBinding) state;
                ElementChannel channel = (ElementChannel) binding.channel;
                Marker noCloseCause = ChannelSymbols.NO_CLOSE_CAUSE;
                // Record the cause unless another close got there first.
                boolean closedHere;
                // The CAS succeeds only while the cause still holds NO_CLOSE_CAUSE. If it fails
                // and the field has already changed, another closer won and closedHere is false;
                // if it fails spuriously with the marker still in place, the loop retries.
                while (true) {
                    AtomicReferenceFieldUpdater closeCause = ElementChannel.CLOSE_CAUSE;
                    if (closeCause.compareAndSet(channel, noCloseCause, th)) {
                        closedHere = true;
                        break;
                    }
                    if (closeCause.get(channel) != noCloseCause) {
                        closedHere = false;
                        break;
                    }
                }
                // The top bits of the sender counter hold the close status.
                AtomicLongFieldUpdater sendersAndStatus;
                long current;
                long counter;
                int newStatus;
                // Status sits in bits 60 and up and the send counter in the low 60 bits, which is
                // what the mask keeps. Status 0 becomes 2 and status 1 becomes 3, with the counter
                // kept; for example, status 0 with counter 5 is rewritten as (2 << 60) + 5. Any
                // other status leaves the word unchanged, and the CAS retries if a sender changed
                // it in the meantime.
                do {
                    sendersAndStatus = ElementChannel.SENDERS_AND_STATUS;
                    current = sendersAndStatus.get(channel);
                    int status = (int) (current >> 60);
                    if (status != 0) {
                        if (status != 1) {
                            break;
                        }
                        counter = current & 0xfffffffffffffffL;
                        newStatus = 3;
                    } else {
                        counter = current & 0xfffffffffffffffL;
                        newStatus = 2;
                    }
                } while (!sendersAndStatus.compareAndSet(channel, current, ((long) newStatus << 60) + counter));
                // Runs whether or not this call won the race for the cause above.
                channel.completeClose();
                // Only the call that stored the cause runs the close handler. The field is swapped
                // to CLOSE_HANDLER_CLOSED when empty and to CLOSE_HANDLER_INVOKED when set. The
                // inner loop retries the CAS while the field still holds the value read, the outer
                // loop rereads it when it changed, and a registered handler is then called with
                // the stored cause.
                if (closedHere) {
                    invokeHandler:
                    while (true) {
                        AtomicReferenceFieldUpdater closeHandler = ElementChannel.CLOSE_HANDLER;
                        Object handler = closeHandler.get(channel);
                        Marker replacement = handler == null ? ChannelSymbols.CLOSE_HANDLER_CLOSED : ChannelSymbols.CLOSE_HANDLER_INVOKED;
                        do {
                            if (closeHandler.compareAndSet(channel, handler, replacement)) {
                                if (handler == null) {
                                    break invokeHandler;
                                }
                                // Checks that the handler really is a one-argument function before
                                // the cast.
                                TypeIntrinsics.beforeCheckcastToFunctionOfArity(handler, 1);
                                ((Function1) handler).invoke((Throwable) ElementChannel.CLOSE_CAUSE.get(channel));
                                break invokeHandler;
                            }
                        } while (closeHandler.get(channel) == handler);
                    }
                }
                // Hand every element still buffered to the element handler.
                Unit delivered;
                Unit unit;
                // Each pass tries to receive one element. The loop repeats only while a pass
                // yields a non-null result, so it ends at the first pass with nothing to hand
                // over.
                do {
                    ElementChannel receiver = (ElementChannel) binding.channel;
                    AtomicLongFieldUpdater receivers = ElementChannel.RECEIVERS;
                    long receiveIndex = receivers.get(receiver);
                    long sendStatus = ElementChannel.SENDERS_AND_STATUS.get(receiver);
                    boolean closed = receiver.isClosed(sendStatus, true);
                    delivered = null;
                    Object result;
                    // On a closed channel the pass reports a ClosedResult carrying the stored
                    // cause and reads no cells.
                    if (closed) {
                        Throwable cause = (Throwable) ElementChannel.CLOSE_CAUSE.get(receiver);
                        result = new ClosedResult(cause);
                    } else {
                        // FailureMarker stays the result when the receive index has already
                        // reached the send counter, that is, when nothing is buffered.
                        result = FailureMarker.INSTANCE;
                        if (receiveIndex < (sendStatus & 0xfffffffffffffffL)) {
                            Marker noWaiter = ChannelSymbols.NO_WAITER;
                            ChannelSegment segment = (ChannelSegment) ElementChannel.RECEIVE_SEGMENT.get(receiver);
                            while (true) {
                                if (receiver.isClosed(ElementChannel.SENDERS_AND_STATUS.get(receiver), true)) {
                                    Throwable cause = (Throwable) ElementChannel.CLOSE_CAUSE.get(receiver);
                                    result = new ClosedResult(cause);
                                    break;
                                }
                                // getAndIncrement claims a cell index. The segment is index /
                                // SEGMENT_SIZE and the cell is index % SEGMENT_SIZE, so with
                                // segment size S, index 2S + 6 lands in segment 2, cell 6.
                                long index = receivers.getAndIncrement(receiver);
                                long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                                long segmentId = index / segmentSize;
                                int cell = (int) (index % segmentSize);
                                if (segment.id != segmentId) {
                                    ChannelSegment found = receiver.findSegment(segmentId, segment);
                                    // When no segment exists for that id, the loop moves on and
                                    // claims the next index.
                                    if (found == null) {
                                        continue;
                                    }
                                    segment = found;
                                }
                                Object cellResult = receiver.updateCellReceive(segment, cell, index, noWaiter);
                                // SUSPEND means the cell held no element yet. The pass waits for
                                // buffer expansion past this index, cleans the slot and stops with
                                // FailureMarker as its result.
                                if (cellResult == ChannelSymbols.SUSPEND) {
                                    Waiter waiter;
                                    if ((Object) noWaiter instanceof Waiter) {
                                        waiter = (Waiter) (Object) noWaiter;
                                    } else {
                                        waiter = null;
                                    }
                                    if (waiter != null) {
                                        waiter.onCancellation(segment, cell);
                                    }
                                    receiver.awaitExpansion(index);
                                    segment.onSlotCleaned();
                                    break;
                                }
                                // Any value other than FAILED and the suspend markers is the
                                // element itself: earlier segments are cleaned and it becomes the
                                // result. SUSPEND_NO_WAITER throws. FAILED makes the loop claim
                                // the next index, cleaning earlier segments first when the index
                                // is still inside the buffer.
                                if (cellResult != ChannelSymbols.FAILED) {
                                    if (cellResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                                        throw new IllegalStateException("unexpected");
                                    }
                                    segment.cleanPrev();
                                    result = cellResult;
                                    break;
                                }
                                if (index < receiver.getBufferEnd()) {
                                    segment.cleanPrev();
                                }
                            }
                        }
                    }
                    // A FailedResult counts as no element, which ends the drain loop.
                    if (result instanceof FailedResult) {
                        result = null;
                    }
                    unit = Unit.INSTANCE;
                    if (result != null) {
                        // Each received element goes, together with the close cause, to the shared
                        // element handler.
                        MediaViewHolder.elementHandler.invoke(result, th);
                        delivered = unit;
                    }
                } while (delivered != null);
                return unit;
            }

            // The IOException must be non-null. The operation is marked failed while holding the
            // index map's monitor, so the change is serialized with other code that synchronizes
            // on the same map.
            case 2:
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                StateIndexMap indexMap = (StateIndexMap) owner;
                PendingOperation operation = (PendingOperation) state;
                synchronized (indexMap) {
                    operation.markFailed();
                }
                return Unit.INSTANCE;
                
            // Each outcome sets attemptedSetting first. A successful cancel, setException or set
            // drops tag, future and cancellationFuture; a null future or a rejected attempt leaves
            // them in place.
            default:
                Throwable th2 = (Throwable) obj;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) owner;
                if (th2 != null) {
                    // A CancellationException cancels the future, allowing interruption, and does
                    // not fail it.
                    if (th2 instanceof CancellationException) {
                        completer.attemptedSetting = true;
                        CompleterFuture future = completer.future;
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        completer.attemptedSetting = true;
                        CompleterFuture future2 = completer.future;
                        if (future2 != null && future2.delegate.setException(th2)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                } else {
                    // A null throwable means the job finished normally, so its state is read back
                    // to find the outcome.
                    Object jobState = ((RewardedAdManager) state).getState();
                    if (jobState instanceof Incomplete) {
                        // An Incomplete state means the callback ran before the job completed,
                        // which is rejected.
                        throw new IllegalStateException("This job has not completed yet");
                    } else if (jobState instanceof FailedState) {
                        // A failed job rethrows its cause unchanged through sneakyThrow, even when
                        // it is a checked exception.
                        throw sneakyThrow(((FailedState) jobState).cause);
                    } else {
                        // Otherwise the stored state is unwrapped to the job's value, which is set
                        // on the future.
                        Object value = CoroutineLauncher.unboxState(jobState);
                        completer.attemptedSetting = true;
                        CompleterFuture future3 = completer.future;
                        if (future3 != null && future3.delegate.set(value)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown as is. The return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
