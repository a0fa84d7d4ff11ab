/*
 * Gathers nine Compose callbacks in one Function1: kind selects the branch, the four captured
 * objects are cast per branch, and the argument is the scope, session or item the caller supplies.
 * Five branches only forward to Compose's own lambda helpers for text fields, lazy layout
 * prefetch, mouse wheel scrolling and context menus. The others build app screens: two lazy lists
 * of optional sections, a stream pick handler that toggles or starts playback, and the navigation
 * graph that registers each route with its composable content.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;

import com.seldadex.fiujobo.data.model.LiveStream;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

public final class ScreenContentLambda implements Function1 {
    public final Object first;
    public final Object second;
    /**
     * Values 0 to 7 each have their own case; any other value goes to the text field context menu
     * item.
     */
    public final int kind;
    public final Object third;
    public final Object fourth;

    /**
     * Arguments land in first to fourth in order, and each branch gives them a different meaning.
     */
    public ScreenContentLambda(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
    }
    /**
     * Fields are copied to locals once and cast per branch; a kind built with the wrong object
     * types fails with ClassCastException.
     */
    public final Object invoke(Object obj) {
        Object firstItem = this.first;
        Object secondItem = this.second;
        Object thirdItem = this.third;
        Object fourthItem = this.fourth;

        switch(kind) {
            case 0: {
                final LegacyTextFieldState textFieldState = (LegacyTextFieldState) firstItem;
                final TextInputService inputService = (TextInputService) secondItem;
                final TextFieldValue value = (TextFieldValue) thirdItem;
                final ImeOptions imeOptions = (ImeOptions) fourthItem;
                final DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                // The text field state, input service, value and IME options go with the effect
                // scope to CoreTextField's effect lambda.
                return PrivateCalls.call(CoreTextFieldKt.class, "CoreTextField$lambda$22$0", null, textFieldState, inputService, value, imeOptions, effectScope);
            }
            case 1: {
                List firstList = (List) firstItem;
                List secondList = (List) secondItem;
                final Function1 firstAction = (Function1) thirdItem;
                final Function1 secondAction = (Function1) fourthItem;
                final LazyListScope scope = (LazyListScope) obj;
                // getClass() serves as a null check on the scope.
                scope.getClass();
                // The leading item is always added first, so the list holds at least one item even
                // when both sections are empty.
                scope.item(null, null, LeadingItemContent.content);
                // Each section is added only when its list has items; with the first list empty
                // and the second not, the list holds the leading item and the second section only.
                if (!firstList.isEmpty()) {
                    // The row content gets kind 0, the first action and the list; the true
                    // argument is the Compose runtime's tracked flag.
                    scope.item(null, null,
                            (Function3) ComposableLambdaKt.composableLambdaInstance(1317069225, true,
                                    new ListRowContent(0, firstAction, firstList)));
                }
                if (!secondList.isEmpty()) {
                    // The second section uses kind 1 of ListRowContent with the second action and
                    // list.
                    scope.item(null, null,
                            (Function3) ComposableLambdaKt.composableLambdaInstance(115109024, true,
                                    new ListRowContent(1, secondAction, secondList)));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Same layout as the previous branch, but each section's list is read from a
                // State, so emptiness reflects the value at the moment this builder runs.
                final State firstState = (State) firstItem;
                final Function1 firstAction = (Function1) secondItem;
                final State secondState = (State) thirdItem;
                final Function1 secondAction = (Function1) fourthItem;
                final LazyListScope scope = (LazyListScope) obj;
                scope.getClass();
                scope.item(null, null, LeadingStateItemContent.content);
                if (!((List) firstState.getValue()).isEmpty()) {
                    // StateRowContent receives the State itself rather than the list, with index 0
                    // for the first section.
                    scope.item(null, null,
                            (Function3) ComposableLambdaKt.composableLambdaInstance(-1917581815, true,
                                    new StateRowContent(firstState, firstAction, 0)));
                }
                if (!((List) secondState.getValue()).isEmpty()) {
                    // Index 1 marks the second section.
                    scope.item(null, null,
                            (Function3) ComposableLambdaKt.composableLambdaInstance(998352000, true,
                                    new StateRowContent(secondState, secondAction, 1)));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) firstItem;
                final LazyLayoutItemContentFactory itemContentFactory = (LazyLayoutItemContentFactory)secondItem;
                final SubcomposeLayoutState subcomposeState = (SubcomposeLayoutState) thirdItem;
                final PrefetchScheduler scheduler = (PrefetchScheduler) fourthItem;
                final DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                // The prefetch state, item content factory, subcompose state and scheduler go with
                // the effect scope to LazyLayout's effect lambda.
                return PrivateCalls.call(LazyLayoutKt.class, "LazyLayout$lambda$1$2$0", null, prefetchState, itemContentFactory, subcomposeState, scheduler, effectScope);
            }
            case 4: {
                final PlayerViewModel viewModel = (PlayerViewModel) firstItem;
                // Holds the id of the currently selected stream, compared with the picked stream
                // before anything plays.
                final State selectedStreamId = (State) secondItem;
                final MutableState visible = (MutableState) thirdItem;
                final MutableLongState lastSyncTime = (MutableLongState) fourthItem;
                final LiveStream stream = (LiveStream) obj;
                // getClass() fails on a null stream before the comparison.
                stream.getClass();
                // Selecting the stream that is already selected hides it instead
                if (java.util.Objects.equals((Integer) selectedStreamId.getValue(), stream.getStreamId())) {
                    // Only visibility changes; playback and the current id stay as they are.
                    visible.setValue(Boolean.FALSE);
                } else {
                    // Starts the picked stream, then records its id as the current one.
                    viewModel.playStream(stream);
                    final Integer streamId = stream.getStreamId();
                    viewModel.getCurrentStreamId().setValue(streamId);
                }
                // Runs on both paths, so every pick, a toggle-off included, sets the last sync
                // time to now in milliseconds.
                lastSyncTime.setLongValue(System.currentTimeMillis());
                return Unit.INSTANCE;
            }
            case 5: {
                // The float holder, scrolling logic, nested scroll scope and callback go with the
                // animation scope to the mouse wheel scroll lambda.
                return PrivateCalls.call(MouseWheelScrollingLogic.class, "animateMouseWheelScroll$lambda$0", null, (Ref.FloatRef) firstItem, (MouseWheelScrollingLogic) secondItem,
                        (NestedScrollScope) thirdItem, (Function1) fourthItem, (AnimationScope) obj);
            }
            case 6: {
                // The auth view model, nav controller, player view model and repository are shared
                // by all the routes below.
                final AuthViewModel session = (AuthViewModel) firstItem;
                final NavHostController navigator = (NavHostController) secondItem;
                final PlayerViewModel viewModel = (PlayerViewModel) thirdItem;
                final LiveRepository parentalControl = (LiveRepository) fourthItem;
                final NavGraphBuilder graphBuilder = (NavGraphBuilder) obj;
                graphBuilder.getClass();
                // splash, login, home and settings use RouteContent, each built from the same
                // three objects in a different argument order.
                RouteBuilders.addDestination(graphBuilder, "splash",
                        ComposableLambdaKt.composableLambdaInstance(-1719012399, true, new RouteContent(session, navigator, viewModel)));
                RouteBuilders.addDestination(graphBuilder, "login",
                        ComposableLambdaKt.composableLambdaInstance(-75213176, true, new RouteContent(session, viewModel, navigator)));
                RouteBuilders.addDestination(graphBuilder, "home",
                        ComposableLambdaKt.composableLambdaInstance(1143066441, true, new RouteContent(viewModel, session, navigator)));
                // The remaining routes use NavGraphContent with the player view model, the
                // controller and a distinct index.
                RouteBuilders.addDestination(graphBuilder, "live_tv",
                        ComposableLambdaKt.composableLambdaInstance(-1933621238, true, new NavGraphContent(viewModel, navigator, 0)));
                RouteBuilders.addDestination(graphBuilder, "movies",
                        ComposableLambdaKt.composableLambdaInstance(-715341621, true, new NavGraphContent(viewModel, navigator, 1)));
                RouteBuilders.addDestination(graphBuilder, "series",
                        ComposableLambdaKt.composableLambdaInstance(502937996, true, new NavGraphContent(viewModel, navigator, 2)));
                // Segments in braces are route arguments in the Navigation library's route
                // templates; this route takes an id.
                RouteBuilders.addDestination(graphBuilder, "movie_detail/{id}",
                        ComposableLambdaKt.composableLambdaInstance(1721217613, true, new NavGraphContent(viewModel, navigator, 3)));
                RouteBuilders.addDestination(graphBuilder, "series_detail/{id}",
                        ComposableLambdaKt.composableLambdaInstance(-1355470066, true, new NavGraphContent(viewModel, navigator, 4)));
                // The player route carries four arguments: stream id, type, extension and parent
                // id.
                RouteBuilders.addDestination(graphBuilder, "player/{stream_id}/{type}/{extension}/{parent_id}",
                        ComposableLambdaKt.composableLambdaInstance(-137190449, true, new NavGraphContent(viewModel, navigator, 5)));
                RouteBuilders.addDestination(graphBuilder, "category_content/{category_id}/{is_movie}",
                        ComposableLambdaKt.composableLambdaInstance(1081089168, true, new NavGraphContent(viewModel, navigator, 6)));
                RouteBuilders.addDestination(graphBuilder, "kids",
                        ComposableLambdaKt.composableLambdaInstance(-1741599364, true, new NavGraphContent(viewModel, navigator, 7)));
                RouteBuilders.addDestination(graphBuilder, "novelas",
                        ComposableLambdaKt.composableLambdaInstance(-523319747, true, new NavGraphContent(viewModel, navigator, 8)));
                RouteBuilders.addDestination(graphBuilder, "settings",
                        ComposableLambdaKt.composableLambdaInstance(694959870, true, new RouteContent(viewModel, navigator, session)));
                // Only this route gets the repository instead of the player view model, with index
                // 11, while history and favorites after it use 9 and 10.
                RouteBuilders.addDestination(graphBuilder, "parental_control",
                        ComposableLambdaKt.composableLambdaInstance(1913239487, true, new NavGraphContent(parentalControl, navigator, 11)));
                RouteBuilders.addDestination(graphBuilder, "history",
                        ComposableLambdaKt.composableLambdaInstance(-1163448192, true, new NavGraphContent(viewModel, navigator, 9)));
                RouteBuilders.addDestination(graphBuilder, "favorites",
                        ComposableLambdaKt.composableLambdaInstance(54831425, true, new NavGraphContent(viewModel, navigator, 10)));
                return Unit.INSTANCE;
            }
            case 7: {
                final State textState = (State) firstItem;
                final ContextMenuState menuState = (ContextMenuState) secondItem;
                final Function2 menuContent = (Function2) thirdItem;
                final TextFieldSelectionState selectionState = (TextFieldSelectionState) fourthItem;
                final ContextMenuScope menuScope = (ContextMenuScope) obj;
                // The text state, context menu state, menu content and selection state go with the
                // menu scope to the text field context menu builder lambda.
                return PrivateCalls.call(TextFieldSelectionStateKt.class, "contextMenuBuilder$lambda$0", null, textState, menuState, menuContent, selectionState, menuScope);
            }
            default: {
                final Function0 firstAction = (Function0) firstItem;
                final Function0 secondAction = (Function0) secondItem;
                final TextFieldSelectionState selectionState = (TextFieldSelectionState) thirdItem;
                final TextToolbarState toolbarState = (TextToolbarState) fourthItem;
                final TextContextMenuSession session = (TextContextMenuSession) obj;
                // Any kind above 7 lands here, forwarding both actions, the selection and toolbar
                // states and the session to the basic text field menu item lambda.
                return PrivateCalls.call(TextFieldSelectionState_androidKt.class, "addBasicTextFieldTextContextMenuComponents$lambda$0$textFieldItem$0", null, firstAction, secondAction, selectionState, toolbarState, session);
            }
        }
    }
}
