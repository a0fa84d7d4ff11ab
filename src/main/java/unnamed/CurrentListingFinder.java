/*
 * One suspend-lambda class runs one of three jobs, chosen by caseIndex, over a list it captures.
 * Cases 0 to 2 scan a list of EpgListing objects for the one whose start/stop window covers the
 * current time in seconds, and fall back to the first element. Case 3 publishes the list to
 * SharedListFlows.primaryFlow, and every higher index publishes it to secondaryFlow. invoke first
 * builds a fresh instance through create, carrying the same list and index, and then runs
 * invokeSuspend on that instance.
 */
package unnamed;

import com.seldadex.fiujobo.data.model.EpgListing;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CurrentListingFinder extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the branch in create, invoke and invokeSuspend; every value above 3 behaves like 4.
     */
    public final int caseIndex;
    public final List listings;

    /**
     * Reading SharedListFlows.INSTANCE here makes sure SharedListFlows is initialized before this
     * lambda runs; create uses this overload for index 3 and above.
     */
    public CurrentListingFinder(List list, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        SharedListFlows instance = SharedListFlows.INSTANCE;
        this.listings = list;
    }

    /**
     * create uses this overload for indexes 0 to 2; the boolean only picks the overload.
     */
    public CurrentListingFinder(List list, Continuation continuation, int i, boolean z) {
        super(2, continuation);
        this.caseIndex = i;
        this.listings = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.listings;
        switch (this.caseIndex) {
            case 0:
                return new CurrentListingFinder(list, continuation, 0, false);
            case 1:
                return new CurrentListingFinder(list, continuation, 1, false);
            case 2:
                return new CurrentListingFinder(list, continuation, 2, false);
            case 3: {
                SharedListFlows instance = SharedListFlows.INSTANCE;
                return new CurrentListingFinder(list, continuation, 3);
            }
            default: {
                SharedListFlows instance = SharedListFlows.INSTANCE;
                return new CurrentListingFinder(list, continuation, 4);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.caseIndex) {
            case 0:
            case 1:
            case 2:
                // Cases 0 to 2 return the listing found by invokeSuspend, while the other cases
                // discard its result and return Unit.
                return ((CurrentListingFinder) create(scope, continuation)).invokeSuspend(unit);
            case 3:
                ((CurrentListingFinder) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((CurrentListingFinder) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        List list = this.listings;
        switch (this.caseIndex) {
            case 0:
            case 1:
            case 2: {
                ResultKt.throwOnFailure(obj);
                // Picks the listing airing now, else the first one
                long now = System.currentTimeMillis() / 1000L;
                Object current = null;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    EpgListing listing = (EpgListing) item;
                    Long startTimestamp = listing.getStartTimestamp();
                    // A missing start counts as 0 and a missing stop as Long.MAX_VALUE, so a
                    // listing with neither timestamp always matches.
                    long start = startTimestamp != null ? startTimestamp.longValue() : 0L;
                    Long stopTimestamp = listing.getStopTimestamp();
                    long stop = stopTimestamp != null ? stopTimestamp.longValue() : Long.MAX_VALUE;
                    // Both bounds are inclusive and in seconds: with now = 1000, a listing from
                    // 900 to 1000 still matches. The first match in list order wins.
                    if (start <= now && now <= stop) {
                        current = item;
                        break;
                    }
                }
                EpgListing found = (EpgListing) current;
                // With no match this falls back to the first element, so an empty list yields
                // null.
                return found == null ? (EpgListing) CollectionsKt.firstOrNull(list) : found;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                SharedListFlows instance = SharedListFlows.INSTANCE;
                // The flow now holds this same list reference, not a copy.
                SharedListFlows.primaryFlow.setValue(list);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                SharedListFlows instance = SharedListFlows.INSTANCE;
                SharedListFlows.secondaryFlow.setValue(list);
                return unit;
            }
        }
    }
}
