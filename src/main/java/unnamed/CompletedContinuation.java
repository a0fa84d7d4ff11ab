/*
 * Immutable record of how a continuation was resumed: the result plus an optional cancel handler,
 * cancellation callback, idempotent-resume token and cancellation cause. The mask constructor and
 * copy use bit flags to choose, field by field, between null or a new value and the value already
 * held. equals and hashCode compare all five fields, so two records with the same field values are
 * equal even when built by different paths.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancelHandler;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object obj, CancelHandler cancelHandler, Function3 onCancellation, Throwable cancelCause, int i) {
        // Each mask bit replaces one argument with null: bit 2 the handler, bit 4 the callback,
        // bit 16 the cause, while the idempotent token is always null here. For example, i = 6
        // nulls both the handler and the callback and keeps the passed cause.
        this(obj, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : onCancellation, null, (i & 16) != 0 ? null : cancelCause);
    }

    // Bit 2 of the mask keeps the old cancel handler, bit 16 keeps the old cancel cause.
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, CancelHandler cancelHandler, Throwable cancelCause, int i) {
        // The result, the cancellation callback and the idempotent token always carry over
        // unchanged, so only the handler and cause can differ in the copy; i = 18 keeps both and
        // yields an equal record.
        Object result = completedContinuation.result;
        CancelHandler handler = (i & 2) != 0 ? completedContinuation.cancelHandler : cancelHandler;
        Function3 onCancellation = completedContinuation.onCancellation;
        Object idempotentResume = completedContinuation.idempotentResume;
        Throwable cause = (i & 16) != 0 ? completedContinuation.cancelCause : cancelCause;
        return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cause);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        // Intrinsics.areEqual tolerates nulls on either side, so unset fields compare equal to
        // each other.
        if (!Intrinsics.areEqual(this.result, completedContinuation.result) || !Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) || !Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) || !Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) || !Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object obj = this.result;
        // The hash folds the five fields with multiplier 31 in declaration order, and a null field
        // adds 0; a record with every field null hashes to 0.
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int iHashCode2 = cancelHandler == null ? 0 : cancelHandler.hashCode();
        int i = (iHashCode + iHashCode2) * 31;
        Function3 onCancellation = this.onCancellation;
        int iHashCode3 = onCancellation == null ? 0 : onCancellation.hashCode();
        int i2 = (i + iHashCode3) * 31;
        Object idempotentResume = this.idempotentResume;
        int iHashCode4 = idempotentResume == null ? 0 : idempotentResume.hashCode();
        int i3 = (i2 + iHashCode4) * 31;
        Throwable cancelCause = this.cancelCause;
        return i3 + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    /**
     * The full constructor that every other path ends in; it stores each argument as given, nulls
     * included.
     */
    public CompletedContinuation(Object obj, CancelHandler cancelHandler, Function3 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = obj;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }
}
