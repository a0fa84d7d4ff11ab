/*
 * Implements a one-argument function whose behavior is chosen by kind. Each case casts the two
 * captured objects, first and second, and the call argument to the types that case needs. Most
 * cases forward to a named private lambda method of a Compose, runtime or text class through
 * PrivateCalls.call, passing first, second and the argument in that order, and return that call's
 * result. The other cases run app logic inline: text callbacks, keyboard hiding, lifecycle
 * observers, search queries, list keys, detail navigation, focus callbacks and handler cleanup.
 * These inline cases return Unit, except the list-key case, which returns a String, and the
 * lifecycle case, which returns a DisposableEffectResult.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider;
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.foundation.text.ContentResolverForSecureTextField;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.spatial.RelativeLayoutBounds;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.android.HandlerContext;
import android.os.Handler;

import com.seldadex.fiujobo.data.model.Category;
import com.seldadex.fiujobo.data.model.LiveStream;
import com.seldadex.fiujobo.data.model.Movie;
import com.seldadex.fiujobo.data.model.Series;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DispatchingFunction implements Function1 {
    /**
     * Selects the branch in invoke. The cases from 0 to 28 are listed; any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Captured values whose expected types depend on kind. If an object does not match the cast
     * for its case, that call fails with ClassCastException.
     */
    public final Object first, second;

    public DispatchingFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Runs for every kind not listed below, including any value above 28.
            default: {
                result = PrivateCalls.call(SelectionContainerKt.class, "SelectionContainer$lambda$7$0", null, (CoroutineScope)first, (Clipboard)second, (AnnotatedString)arg);
                break;
            }
            // Delivers the text to onValue first, and only then runs onDone. The getClass call
            // rejects a null string before either callback runs.
            case 28: {
                Function1 onValue = (Function1)first;
                Function0 onDone = (Function0)second;
                String text = (String)arg;
                text.getClass();
                onValue.invoke(text);
                onDone.invoke();
                result = unit;
                break;
            }
            // The keyboard is hidden only when a controller exists; the action runs either way.
            // The scope argument is only checked for null.
            case 27: {
                SoftwareKeyboardController controller = (SoftwareKeyboardController)first;
                Function0 action = (Function0)second;
                ((KeyboardActionScope)arg).getClass();
                if (controller != null) {
                    controller.hide();
                }
                action.invoke();
                result = unit;
                break;
            }
            case 26: {
                result = PrivateCalls.call(Recomposer.class, "writeObserverOf$lambda$0", null, (ControlledComposition)first, (MutableScatterSet)second, arg);
                break;
            }
            case 25: {
                result = PrivateCalls.call(Recomposer.class, "effectJob$lambda$0$0$0$0", null, (Recomposer)first, (Throwable)second, (Throwable)arg);
                break;
            }
            case 24: {
                result = PrivateCalls.call(PagerMeasureKt.class, "measurePager_7L1iB3k$lambda$18", null, (MutableState)first, (List)second, (Placeable.PlacementScope)arg);
                break;
            }
            case 23: {
                result = PrivateCalls.call(Operations.class, "toCollectionString$lambda$0", null, (Operations)first, (String)second, arg);
                break;
            }
            // Registers a new PreviewStopObserver on the owner's lifecycle. The returned result
            // removes that same observer instance when it is disposed, so each registration is
            // undone by its own dispose.
            case 22: {
                LifecycleOwner owner = (LifecycleOwner)first;
                PlayerViewModel viewModel = (PlayerViewModel)second;
                ((DisposableEffectScope)arg).getClass();
                PreviewStopObserver observer = new PreviewStopObserver(viewModel, 1);
                owner.getLifecycle().addObserver(observer);
                result = (DisposableEffectResult) () -> owner.getLifecycle().removeObserver(observer);
                break;
            }
            // Passes the query to the view model, then stores the current wall-clock time in the
            // long state, so the state changes on every call, even when the text does not.
            case 21: {
                PlayerViewModel viewModel = (PlayerViewModel)first;
                MutableLongState state = (MutableLongState)second;
                String text = (String)arg;
                text.getClass();
                viewModel.updateSearchQuery(text);
                state.setLongValue(System.currentTimeMillis());
                result = unit;
                break;
            }
            // Builds a key from three parts: the category id ("none" when the category or its id
            // is null), the stream id (0 when null) and the stream's position in the list (-1 when
            // absent). For example, category id "7" with stream id 42 at position 3 gives
            // "7_42_3", and a null category with a null stream id at position 0 gives "none_0_0".
            case 20: {
                Category category = (Category)first;
                List list = (List)second;
                LiveStream stream = (LiveStream)arg;
                stream.getClass();
                String id;
                if (category == null || (id = category.getId()) == null) {
                    id = "none";
                }
                Integer streamId = stream.getStreamId();
                result = id + "_" + (streamId != null ? streamId.intValue() : 0) + "_" + list.indexOf(stream);
                break;
            }
            // The holder class is looked up by name; if it is not found, the
            // ClassNotFoundException is wrapped in an IllegalStateException.
            case 19: {
                try {
                    result = PrivateCalls.call(Class.forName("androidx.compose.foundation.lazy.layout.LazySaveableStateHolder$Companion"), "saver$lambda$1", null, (SaveableStateRegistry)first, (SaveableStateHolder)second, (Map)arg);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                break;
            }
            case 18: {
                result = PrivateCalls.call(LazyGridMeasureKt.class, "measureLazyGrid_t1x4au0$lambda$7", null, (LazyGridMeasuredLineProvider)first, (LazyGridMeasuredItemProvider)second, (Integer)arg);
                break;
            }
            case 17: {
                result = PrivateCalls.call(InfiniteTransitionKt.class, "animateValue$lambda$2$0", null, (InfiniteTransition)first, (InfiniteTransition.TransitionAnimationState)second, (DisposableEffectScope)arg);
                break;
            }
            // Finds the first item whose Movie stream id or Series series id equals the argument,
            // skipping items of any other type and items with null ids. It then navigates to
            // movie_detail or series_detail with that id. For example, a Series with series id 42
            // and the argument 42 leads to "series_detail/42".
            case 16: {
                List items = (List)first;
                NavHostController navState = (NavHostController)second;
                int id = (Integer)arg;
                Iterator iterator = items.iterator();
                Object match;
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    if (match instanceof Movie) {
                        Integer streamId = ((Movie)match).getStreamId();
                        if (streamId == null || streamId != id) continue;
                        break;
                    }
                    if (!(match instanceof Series)) continue;
                    Integer seriesId = ((Series)match).getSeriesId();
                    if (seriesId == null || seriesId != id) continue;
                    break;
                }
                // When nothing matched, match is null, so neither branch runs and no navigation
                // happens.
                if (match instanceof Movie) {
                    Integer streamId = ((Movie)match).getStreamId();
                    if (streamId != null) {
                        navState.navigate("movie_detail/" + streamId.intValue());
                    }
                } else if (match instanceof Series) {
                    Integer seriesId = ((Series)match).getSeriesId();
                    if (seriesId != null) {
                        navState.navigate("series_detail/" + seriesId.intValue());
                    }
                }
                result = unit;
                break;
            }
            // onFocused gets the captured text only when the new state is focused; losing focus
            // does nothing.
            case 15: {
                Function1 onFocused = (Function1)first;
                String text = (String)second;
                FocusState state = (FocusState)arg;
                state.getClass();
                if (state.isFocused()) {
                    onFocused.invoke(text);
                }
                result = unit;
                break;
            }
            // The Throwable argument is not used. The captured Runnable is removed from the
            // dispatcher's Handler, which is read from the "handler" field through
            // PrivateCalls.field, so the task will not run later if it has not run yet.
            case 14: {
                HandlerContext dispatcher = (HandlerContext)first;
                Runnable task = (Runnable)second;
                Throwable cause = (Throwable)arg;
                ((Handler) PrivateCalls.field(HandlerContext.class, "handler", dispatcher)).removeCallbacks(task);
                result = unit;
                break;
            }
            case 13: {
                result = PrivateCalls.call(FontFamilyResolverImpl.class, "resolve$lambda$0", null, (FontFamilyResolverImpl)first, (TypefaceRequest)second, (Function1)arg);
                break;
            }
            case 12: {
                result = PrivateCalls.call(FocusableNode.class, "emitWithFallback$lambda$0", null, (MutableInteractionSource)first, (Interaction)second, (Throwable)arg);
                break;
            }
            case 11: {
                result = PrivateCalls.call(EditProcessor.class, "generateBatchErrorMessage$lambda$0$0", null, (EditCommand)first, (EditProcessor)second, (EditCommand)arg);
                break;
            }
            case 10: {
                result = PrivateCalls.call(CoreTextFieldSemanticsModifierNode.class, "applySemantics$lambda$4", null, (CoreTextFieldSemanticsModifierNode)first, (SemanticsPropertyReceiver)second, (AnnotatedString)arg);
                break;
            }
            case 9: {
                result = PrivateCalls.call(CoreTextFieldKt.class, "CoreTextField$lambda$24$0", null, (LegacyTextFieldState)first, (Brush)second, (ContentDrawScope)arg);
                break;
            }
            case 8: {
                result = PrivateCalls.call(ContextMenuAreaKt.class, "ContextMenuArea$lambda$1$0", null, (Function0)first, (ContextMenuState)second, (Offset)arg);
                break;
            }
            case 7: {
                result = PrivateCalls.call(ClickableTextKt.class, "ClickableText_4YKlhWE$lambda$3$0", null, (MutableState)first, (Function1)second, (TextLayoutResult)arg);
                break;
            }
            case 6: {
                result = PrivateCalls.call(BringIntoViewRequestPriorityQueue.class, "enqueue$lambda$1", null, (BringIntoViewRequestPriorityQueue)first, (ContentInViewNode.Request)second, (Throwable)arg);
                break;
            }
            case 5: {
                result = PrivateCalls.call(BorderModifierNode.class, "drawGenericBorder$lambda$0", null, (Outline.Generic)first, (Brush)second, (ContentDrawScope)arg);
                break;
            }
            case 4: {
                result = PrivateCalls.call(BorderModifierNode.class, "drawRoundRectBorder_JqoCqck$lambda$1", null, (Path)first, (Brush)second, (ContentDrawScope)arg);
                break;
            }
            case 3: {
                result = PrivateCalls.call(BasicTextFieldKt.class, "BasicTextField$lambda$27$0", null, (TextFieldValue)first, (Function1)second, (TextFieldValue)arg);
                break;
            }
            case 2: {
                result = PrivateCalls.call(BasicSecureTextField_androidKt.class, "platformAllowsRevealLastTyped$lambda$5$0", null, (ContentResolverForSecureTextField)first, (android.database.ContentObserver)second, (DisposableEffectScope)arg);
                break;
            }
            case 1: {
                result = PrivateCalls.call(AwaitFirstLayoutModifier.Node.class, "requestOnAfterLayoutCallback$lambda$0", null, (AwaitFirstLayoutModifier.Node)first, (AwaitFirstLayoutModifier)second, (RelativeLayoutBounds)arg);
                break;
            }
            // This is the last case in the switch, so it ends without a break.
            case 0: {
                result = PrivateCalls.call(AbstractClickableNode.class, "handlePressInteractionCancel$lambda$0$0$0", null, (MutableInteractionSource)first, (PressInteraction.Cancel)second, (Throwable)arg);
            }
        }
        return result;
    }
}
