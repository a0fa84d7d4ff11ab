/*
 * Packs the arguments of one composable call into a Function2 that is later invoked with a
 * Composer and a boxed Integer. The variant field picks the target: 0 forwards to LazyDslKt's
 * LazyColumn$lambda$1 and 1 to LazyRow$lambda$1, both through PrivateCalls.call. The second
 * constructor fixes variant 2, which renders LoginComponentsKt.LoginInputField. The fields are
 * shared slots whose types depend on the variant, and each branch of invoke casts them back.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Only 0 and 1 have cases of their own; every other value, including the 2 set by the login
     * constructor, takes the default branch.
     */
    public final int variant;
    public final Modifier modifier;
    public final Object state;
    public final Object values;
    public final boolean enabled;
    /**
     * Whatever its name, this slot holds the vertical arrangement in variant 0, the horizontal
     * arrangement in variant 1 and the FocusRequester in the login variant; vertical pairs with it
     * as alignment or KeyboardOptions.
     */
    public final Object horizontal;
    public final Object vertical;
    public final Object behavior;
    public final boolean readOnly;
    public final Function1 onKeyEvent;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Modifier modifier = this.modifier;
                LazyListState lazyListState = (LazyListState) this.state;
                PaddingValues paddingValues = (PaddingValues) this.values;
                boolean enabled = this.enabled;
                // Variant 0 reads the horizontal slot as Arrangement.Vertical and the vertical
                // slot as Alignment.Horizontal, which are the column's parameter types; variant 1
                // reads the same slots with the row's types.
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.horizontal;
                Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.vertical;
                FlingBehavior flingBehavior = (FlingBehavior) this.behavior;
                boolean readOnly = this.readOnly;
                Function1 onKeyEvent = this.onKeyEvent;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                // p1 must be the Composer and p2 an Integer, which is unboxed and passed after the
                // stored flags; the value PrivateCalls.call returns becomes invoke's result.
                return PrivateCalls.call(LazyDslKt.class, "LazyColumn$lambda$1", null, modifier, lazyListState, paddingValues, enabled, verticalArrangement, horizontalAlignment, flingBehavior, readOnly, onKeyEvent, changedFlags, defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            }
            case 1: {
                Modifier modifier = this.modifier;
                LazyListState lazyListState = (LazyListState) this.state;
                PaddingValues paddingValues = (PaddingValues) this.values;
                boolean enabled = this.enabled;
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.horizontal;
                Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.vertical;
                FlingBehavior flingBehavior = (FlingBehavior) this.behavior;
                boolean readOnly = this.readOnly;
                Function1 onKeyEvent = this.onKeyEvent;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                return PrivateCalls.call(LazyDslKt.class, "LazyRow$lambda$1", null, modifier, lazyListState, paddingValues, enabled, horizontalArrangement, verticalAlignment, flingBehavior, readOnly, onKeyEvent, changedFlags, defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            }
            default: {
                // An object built by the first constructor with a variant other than 0 or 1 lands
                // here and fails this cast, since state then holds a LazyListState.
                String text = (String) this.state;
                Function1 onValueChange = this.onKeyEvent;
                String label = (String) this.values;
                Modifier modifier = this.modifier;
                boolean isPassword = this.enabled;
                boolean isError = this.readOnly;
                FocusRequester focusRequester = (FocusRequester) this.horizontal;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.vertical;
                KeyboardActions keyboardActions = (KeyboardActions) this.behavior;
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                // changedFlags | 1 always sets the lowest bit before updateChangedFlags, so a
                // stored 6 is passed as 7; defaultFlags is passed unchanged.
                LoginComponentsKt.LoginInputField(text, onValueChange, label, modifier, isPassword, isError, focusRequester, keyboardOptions, keyboardActions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambdaAdapter(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean enabled, Object horizontal, Object vertical, FlingBehavior flingBehavior, boolean readOnly, Function1 onKeyEvent, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.state = lazyListState;
        this.values = paddingValues;
        this.enabled = enabled;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.behavior = flingBehavior;
        this.readOnly = readOnly;
        this.onKeyEvent = onKeyEvent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * enabled and readOnly land in the slots that the login branch reads as isPassword and
     * isError.
     */
    public ComposeLambdaAdapter(String text, Function1 onValueChange, String label, Modifier modifier, boolean enabled, boolean readOnly, FocusRequester focusRequester, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int changedFlags, int defaultFlags) {
        this.variant = 2;
        this.state = text;
        this.onKeyEvent = onValueChange;
        this.values = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.horizontal = focusRequester;
        this.vertical = keyboardOptions;
        this.behavior = keyboardActions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

}
