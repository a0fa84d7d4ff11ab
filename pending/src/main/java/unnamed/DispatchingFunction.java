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
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1;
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

import com.seldadex.fiujobo.data.model.Category;
import com.seldadex.fiujobo.data.model.LiveStream;
import com.seldadex.fiujobo.data.model.Movie;
import com.seldadex.fiujobo.data.model.Series;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DispatchingFunction implements gf0 {
    public final int kind;
    public final Object first, second;

    public DispatchingFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;
        int kind = this.kind;
        f62 unit = f62.a;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            default: {
                result = SelectionContainerKt.l((CategoryItemsViewModel)first, (Clipboard)second, (AnnotatedString)arg);
                break;
            }
            case 28: {
                gf0 onValue = (gf0)first;
                ClickAction onDone = (ClickAction)second;
                String text = (String)arg;
                text.getClass();
                onValue.invoke(text);
                onDone.invoke();
                result = unit;
                break;
            }
            case 27: {
                SoftwareKeyboardController controller = (SoftwareKeyboardController)first;
                ClickAction action = (ClickAction)second;
                ((KeyboardActionScope)arg).getClass();
                if (controller != null) {
                    controller.hide();
                }
                action.invoke();
                result = unit;
                break;
            }
            case 26: {
                result = Recomposer.b((ControlledComposition)first, (ComposeHook)second, arg);
                break;
            }
            case 25: {
                result = Recomposer.g((Recomposer)first, (Throwable)second, (Throwable)arg);
                break;
            }
            case 24: {
                result = PagerMeasureKt.c((MutableState)first, (List)second, (Placeable.PlacementScope)arg);
                break;
            }
            case 23: {
                result = Operations.a((Operations)first, (String)second, arg);
                break;
            }
            case 22: {
                LifecycleOwnerHolder owner = (LifecycleOwnerHolder)first;
                CacheRepository repository = (CacheRepository)second;
                ((DisposableEffectScope)arg).getClass();
                ObserverHolder observer = new ObserverHolder(repository, 1);
                owner.getLifecycle().addObserver(observer);
                result = new s20(3, owner, observer);
                break;
            }
            case 21: {
                CacheRepository repository = (CacheRepository)first;
                MutableLongState state = (MutableLongState)second;
                String text = (String)arg;
                text.getClass();
                repository.store.update(text);
                state.setLongValue(System.currentTimeMillis());
                result = unit;
                break;
            }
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
            case 19: {
                result = ((LazySaveableStateHolder.Companion)null).a((SaveableStateRegistry)first, (SaveableStateHolder)second, (Map)arg);
                break;
            }
            case 18: {
                result = LazyGridMeasureKt.d((LazyGridMeasuredLineProvider)first, (LazyGridMeasuredItemProvider)second, (Integer)arg);
                break;
            }
            case 17: {
                result = InfiniteTransitionKt.b((InfiniteTransition)first, (InfiniteTransition.TransitionAnimationState)second, (DisposableEffectScope)arg);
                break;
            }
            case 16: {
                List items = (List)first;
                NavState navState = (NavState)second;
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
                if (match instanceof Movie) {
                    Integer streamId = ((Movie)match).getStreamId();
                    if (streamId != null) {
                        NavState.navigate(navState, "movie_detail/" + streamId.intValue(), null, 6);
                    }
                } else if (match instanceof Series) {
                    Integer seriesId = ((Series)match).getSeriesId();
                    if (seriesId != null) {
                        NavState.navigate(navState, "series_detail/" + seriesId.intValue(), null, 6);
                    }
                }
                result = unit;
                break;
            }
            case 15: {
                gf0 onFocused = (gf0)first;
                String text = (String)second;
                FocusState state = (FocusState)arg;
                state.getClass();
                if (state.isFocused()) {
                    onFocused.invoke(text);
                }
                result = unit;
                break;
            }
            case 14: {
                uh0 dispatcher = (uh0)first;
                yf0 task = (yf0)second;
                Throwable cause = (Throwable)arg;
                dispatcher.q.removeCallbacks(task);
                result = unit;
                break;
            }
            case 13: {
                result = FontFamilyResolverImpl.c((FontFamilyResolverImpl)first, (TypefaceRequest)second, (gf0)arg);
                break;
            }
            case 12: {
                result = FocusableNode.a((MutableInteractionSource)first, (Interaction)second, (Throwable)arg);
                break;
            }
            case 11: {
                result = EditProcessor.a((EditCommand)first, (EditProcessor)second, (EditCommand)arg);
                break;
            }
            case 10: {
                result = CoreTextFieldSemanticsModifierNode.b((CoreTextFieldSemanticsModifierNode)first, (SemanticsPropertyReceiver)second, (AnnotatedString)arg);
                break;
            }
            case 9: {
                result = CoreTextFieldKt.e((LegacyTextFieldState)first, (Brush)second, (ContentDrawScope)arg);
                break;
            }
            case 8: {
                result = ContextMenuAreaKt.c((ClickAction)first, (ContextMenuState)second, (Offset)arg);
                break;
            }
            case 7: {
                result = ClickableTextKt.c((MutableState)first, (gf0)second, (TextLayoutResult)arg);
                break;
            }
            case 6: {
                result = BringIntoViewRequestPriorityQueue.a((BringIntoViewRequestPriorityQueue)first, (ContentInViewNode.Request)second, (Throwable)arg);
                break;
            }
            case 5: {
                result = BorderModifierNode.e((Outline.Generic)first, (Brush)second, (ContentDrawScope)arg);
                break;
            }
            case 4: {
                result = BorderModifierNode.a((Path)first, (Brush)second, (ContentDrawScope)arg);
                break;
            }
            case 3: {
                result = BasicTextFieldKt.v((TextFieldValue)first, (gf0)second, (TextFieldValue)arg);
                break;
            }
            case 2: {
                result = BasicSecureTextField_androidKt.a((ContentResolverForSecureTextField)first, (BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1)second, (DisposableEffectScope)arg);
                break;
            }
            case 1: {
                result = AwaitFirstLayoutModifier.Node.a((AwaitFirstLayoutModifier.Node)first, (AwaitFirstLayoutModifier)second, (RelativeLayoutBounds)arg);
                break;
            }
            case 0: {
                result = AbstractClickableNode.c((MutableInteractionSource)first, (PressInteraction.Cancel)second, (Throwable)arg);
            }
        }
        return result;
    }
}
