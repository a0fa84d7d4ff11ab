/*
 * Composes one navigation destination each time the navigation graph invokes this function. The
 * switch on the stored type picks a branch. Each branch casts the stored view model and may read
 * string arguments from the NavBackStackEntry passed as the second argument. It then uses the
 * Composer from the third argument to remember navigation callbacks built around the stored
 * NavHostController. A callback is rebuilt only when the controller instance changes or its
 * composition slot is still empty. When composition tracing is on, each branch opens a trace
 * section before composing and closes it before returning.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * Composable content for one navigation destination, chosen by type. Cases 0 to 10 each render a
 * fixed screen. Any other value falls to the default branch, which renders the parental control
 * screen and expects a LiveRepository instead of a PlayerViewModel. If viewModel is the wrong
 * class for the chosen type, the cast throws ClassCastException.
 */
public final class NavGraphContent implements Function4 {
    // Selects which navigation destination this lambda renders
    public final int type;
    /**
     * Cast again on every invoke. The cast is the first step of each branch, before any trace
     * section opens, so a mismatched view model fails before composition work starts.
     */
    public final ViewModel viewModel;
    /**
     * Captured by every callback that invoke builds and used as the key for their remembered
     * slots. Passing the same controller instance on each call lets cached callbacks be reused.
     */
    public final NavHostController navState;

    /**
     * Arguments arrive as view model, controller, type, while the type is stored first. None is
     * checked here, so a mismatched view model only fails when invoke casts it.
     */
    public NavGraphContent(ViewModel baseViewModel, NavHostController navState, int type) {
        this.type = type;
        this.viewModel = baseViewModel;
        this.navState = navState;
    }

    /**
     * The first argument is never read. The second is cast to NavBackStackEntry only by cases 3 to
     * 6, and the third is always used as the Composer. The fourth is unboxed to an int that only
     * reaches traceEventStart, so a null or non-Integer fourth argument throws before any screen
     * is composed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Declared ahead of the switch because case 6 assigns it inside an if condition. No other
        // branch uses it.
        String categoryId;
        switch (this.type) {
            case 0:
                PlayerViewModel liveTvViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState = this.navState;
                Composer composer = (Composer) obj3;
                // The caller's changed bitmask goes only to the trace call. The screen calls below
                // pass their own literal flags instead.
                int intValue = ((Integer) obj4).intValue();
                // A trace section opens only while tracing is active. The traceEventEnd before the
                // return is guarded by the same check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1933621238, intValue, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:90)");
                }
                // This second cast has no effect, since the value is already a Composer. The
                // branch uses the composer2 name from here on.
                Composer composer2 = (Composer) composer;
                // changedInstance compares navState with the value recorded in this slot at the
                // last composition and records the new one. A different controller makes the
                // cached callback stale.
                boolean changedInstance0 = composer2.changedInstance(navState);
                Object rememberedValue = composer2.rememberedValue();
                // getEmpty is the sentinel that rememberedValue returns for a slot not yet
                // written, so the first composition always builds the callback.
                Object obj5 = Composer.Companion.getEmpty();
                // On the first composition the slot is Empty, so a new IconClickLambda is stored.
                // If a recomposition passes the same controller, changedInstance is false and the
                // slot holds a value, so the stored lambda is reused and the screen gets the same
                // Function0 instance.
                if (changedInstance0 || rememberedValue == obj5) {
                    // Variant 16 picks which IconClickLambda behaviour is built around navState.
                    // Each branch passes its own variant number.
                    rememberedValue = new IconClickLambda(navState, 16);
                    composer2.updateRememberedValue(rememberedValue);
                }

                // The slot value is cast to Function0 for the screen. The flags argument is a
                // literal 0 rather than intValue.
                LiveTvComponents.liveTvScreen(liveTvViewModel, (Function0) rememberedValue, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Every branch returns Unit.INSTANCE, whether or not a screen was composed.
                return Unit.INSTANCE;
            // Remembers two callbacks in a fixed order. rememberedValue reads slots in call order,
            // so the first slot holds the IconClickLambda and the second holds the RouteNavigation
            // on every composition of this branch.
            case 1:
                PlayerViewModel moviesViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState2 = this.navState;
                Composer composer3 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-715341621, intValue2, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:99)");
                }
                Composer composer4 = (Composer) composer3;
                boolean changedInstance1 = composer4.changedInstance(navState2);
                Object rememberedValue2 = composer4.rememberedValue();
                // One Empty sentinel is fetched and compared against both slots in this branch.
                Object obj6 = Composer.Companion.getEmpty();
                if (changedInstance1 || rememberedValue2 == obj6) {
                    rememberedValue2 = new IconClickLambda(navState2, 9);
                    composer4.updateRememberedValue(rememberedValue2);
                }
                // Holds the first callback while the second slot is read, since VodScreen receives
                // both together.
                Object obj7 = rememberedValue2;
                boolean changedInstance2 = composer4.changedInstance(navState2);
                Object rememberedValue3 = composer4.rememberedValue();
                if (changedInstance2 || rememberedValue3 == obj6) {
                    // Variant 2 is used for this branch. Case 2 builds the same pair with variants
                    // 12 and 7 instead of 9 and 2.
                    rememberedValue3 = new RouteNavigation(navState2, 2);
                    composer4.updateRememberedValue(rememberedValue3);
                }
                // Besides the callback variants, true here versus false in case 2 is the only
                // difference between the two VodScreen calls. navState is also passed directly,
                // and 48 is forwarded unchanged as the flags.
                VodScreenKt.VodScreen(moviesViewModel, true, navState2, (Function0) obj7, (Function1) rememberedValue3, composer4, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Same shape as case 1. It differs in the IconClickLambda and RouteNavigation variants
            // and passes false to VodScreen.
            case 2:
                PlayerViewModel seriesViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState3 = this.navState;
                Composer composer5 = (Composer) obj3;
                int intValue3 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(502937996, intValue3, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:111)");
                }
                Composer composer6 = (Composer) composer5;
                boolean changedInstance3 = composer6.changedInstance(navState3);
                Object rememberedValue4 = composer6.rememberedValue();
                Object obj8 = Composer.Companion.getEmpty();
                if (changedInstance3 || rememberedValue4 == obj8) {
                    rememberedValue4 = new IconClickLambda(navState3, 12);
                    composer6.updateRememberedValue(rememberedValue4);
                }
                Object obj9 = rememberedValue4;
                boolean changedInstance4 = composer6.changedInstance(navState3);
                Object rememberedValue5 = composer6.rememberedValue();
                if (changedInstance4 || rememberedValue5 == obj8) {
                    rememberedValue5 = new RouteNavigation(navState3, 7);
                    composer6.updateRememberedValue(rememberedValue5);
                }
                VodScreenKt.VodScreen(seriesViewModel, false, navState3, (Function0) obj9, (Function1) rememberedValue5, composer6, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Composes only when the entry's "id" argument parses as an Int. Otherwise nothing is
            // composed, but the trace section still ends and Unit is returned.
            case 3:
                PlayerViewModel movieDetailViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState4 = this.navState;
                // Only cases 3 to 6 read the second argument. A value that is not a
                // NavBackStackEntry throws ClassCastException here.
                NavBackStackEntry entry2 = (NavBackStackEntry) obj2;
                Composer composer7 = (Composer) obj3;
                int intValue4 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1721217613, intValue4, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:123)");
                }
                Composer composer8 = (Composer) composer7;
                // getArguments may return null. In that case the id stays null and the screen is
                // skipped.
                BaseBundle bundle = entry2.getArguments();
                String movieIdText = bundle != null ? bundle.getString("id") : null;
                if (movieIdText != null) {
                    // toIntOrNull returns null for non-numeric or out-of-range text. For example,
                    // "42" gives 42, while "4x" or "2147483648" give null and skip the screen.
                    Integer parsedMovieId = StringsKt.toIntOrNull(movieIdText);
                    if (parsedMovieId != null) {
                        // Unboxed once so the screen receives a primitive int.
                        int movieId = parsedMovieId;
                        // Four callbacks are remembered in a fixed slot order, all keyed only on
                        // navState. The parsed id is passed to the screen directly and none of
                        // them captures it.
                        boolean changedInstance5 = composer8.changedInstance(navState4);
                        Object rememberedValue6 = composer8.rememberedValue();
                        Object obj10 = Composer.Companion.getEmpty();
                        if (changedInstance5 || rememberedValue6 == obj10) {
                            rememberedValue6 = new IconClickLambda(navState4, 10);
                            composer8.updateRememberedValue(rememberedValue6);
                        }
                        Object obj11 = rememberedValue6;
                        boolean changedInstance6 = composer8.changedInstance(navState4);
                        Object rememberedValue7 = composer8.rememberedValue();
                        if (changedInstance6 || rememberedValue7 == obj10) {
                            rememberedValue7 = new RouteNavigation(navState4, 3);
                            composer8.updateRememberedValue(rememberedValue7);
                        }
                        Object obj12 = rememberedValue7;
                        boolean changedInstance7 = composer8.changedInstance(navState4);
                        Object rememberedValue8 = composer8.rememberedValue();
                        if (changedInstance7 || rememberedValue8 == obj10) {
                            rememberedValue8 = new RouteNavigation(navState4, 4);
                            composer8.updateRememberedValue(rememberedValue8);
                        }
                        Object obj13 = rememberedValue8;
                        boolean changedInstance8 = composer8.changedInstance(navState4);
                        Object rememberedValue9 = composer8.rememberedValue();
                        if (changedInstance8 || rememberedValue9 == obj10) {
                            // StateLambda variant 1 is the Function3 callback for this branch.
                            // Case 4 uses variant 0.
                            rememberedValue9 = new StateLambda(navState4, 1);
                            composer8.updateRememberedValue(rememberedValue9);
                        }
                        // Apart from the callbacks, passing true here versus false in case 4 is
                        // the only difference between the two calls. The three Function callbacks
                        // follow slot order, and 384 is forwarded unchanged as the flags.
                        VodDetailScreenKt.vodDetailScreen(movieDetailViewModel, movieId, true, (Function0) obj11, (Function1) obj12, (Function1) obj13, (Function3) rememberedValue9, composer8, 384);
                    }
                }
                // Reached whether or not the screen was composed, so any trace section opened
                // above is closed.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Mirrors case 3 and reads the same "id" key. It uses IconClickLambda 8,
            // RouteNavigation 0 and 1, StateLambda 0, and passes false.
            case 4:
                PlayerViewModel seriesDetailViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState5 = this.navState;
                NavBackStackEntry entry3 = (NavBackStackEntry) obj2;
                Composer composer9 = (Composer) obj3;
                int intValue6 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1355470066, intValue6, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:144)");
                }
                Composer composer10 = (Composer) composer9;
                BaseBundle bundle2 = entry3.getArguments();
                String seriesIdText = bundle2 != null ? bundle2.getString("id") : null;
                if (seriesIdText != null) {
                    Integer parsedSeriesId = StringsKt.toIntOrNull(seriesIdText);
                    // A non-numeric or out-of-range id skips the screen, exactly as in case 3.
                    if (parsedSeriesId != null) {
                        int seriesId = parsedSeriesId;
                        boolean changedInstance9 = composer10.changedInstance(navState5);
                        Object rememberedValue10 = composer10.rememberedValue();
                        Object obj14 = Composer.Companion.getEmpty();
                        if (changedInstance9 || rememberedValue10 == obj14) {
                            rememberedValue10 = new IconClickLambda(navState5, 8);
                            composer10.updateRememberedValue(rememberedValue10);
                        }
                        Object obj15 = rememberedValue10;
                        boolean changedInstance10 = composer10.changedInstance(navState5);
                        Object rememberedValue11 = composer10.rememberedValue();
                        if (changedInstance10 || rememberedValue11 == obj14) {
                            rememberedValue11 = new RouteNavigation(navState5, 0);
                            composer10.updateRememberedValue(rememberedValue11);
                        }
                        Object obj16 = rememberedValue11;
                        boolean changedInstance11 = composer10.changedInstance(navState5);
                        Object rememberedValue12 = composer10.rememberedValue();
                        if (changedInstance11 || rememberedValue12 == obj14) {
                            rememberedValue12 = new RouteNavigation(navState5, 1);
                            composer10.updateRememberedValue(rememberedValue12);
                        }
                        Object obj17 = rememberedValue12;
                        boolean changedInstance12 = composer10.changedInstance(navState5);
                        Object rememberedValue13 = composer10.rememberedValue();
                        if (changedInstance12 || rememberedValue13 == obj14) {
                            rememberedValue13 = new StateLambda(navState5, 0);
                            composer10.updateRememberedValue(rememberedValue13);
                        }
                        VodDetailScreenKt.vodDetailScreen(seriesDetailViewModel, seriesId, false, (Function0) obj15, (Function1) obj16, (Function1) obj17, (Function3) rememberedValue13, composer10, 384);
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Needs stream_id to parse as an Int, while type, extension and parent_id are
            // optional. For example, stream_id "7" with no other arguments leads to PlayerScreen
            // with 7, "movie", "mp4" and -1.
            case 5:
                PlayerViewModel playerViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState6 = this.navState;
                NavBackStackEntry entry4 = (NavBackStackEntry) obj2;
                Composer composer11 = (Composer) obj3;
                int intValue8 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-137190449, intValue8, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:165)");
                }
                Composer composer12 = (Composer) composer11;
                BaseBundle bundle3 = entry4.getArguments();
                String streamIdText = bundle3 != null ? bundle3.getString("stream_id") : null;
                if (streamIdText != null) {
                    Integer parsedStreamId = StringsKt.toIntOrNull(streamIdText);
                    if (parsedStreamId != null) {
                        int streamId = parsedStreamId;
                        // getArguments is fetched and null-checked again for each key. A missing
                        // bundle therefore makes every optional value take its default.
                        BaseBundle bundle4 = entry4.getArguments();
                        String type = bundle4 != null ? bundle4.getString("type") : null;
                        // Only a missing value falls back to "movie". Any string that is present
                        // is passed through unchanged.
                        if (type == null) {
                            type = "movie";
                        }
                        BaseBundle bundleExtension = entry4.getArguments();
                        String extension = bundleExtension != null ? bundleExtension.getString("extension") : null;
                        // As with type, only a missing value is replaced, here by "mp4".
                        if (extension == null) {
                            extension = "mp4";
                        }
                        // -1 when no parent id was passed or it is not a number
                        int parentId = -1;
                        BaseBundle bundleParent = entry4.getArguments();
                        String parentIdString = bundleParent != null ? bundleParent.getString("parent_id") : null;
                        // A parent_id that is present but not numeric, such as "abc", leaves
                        // parentId at -1. Unlike a bad stream_id, it does not skip the screen.
                        if (parentIdString != null) {
                            Integer parsedParentId = StringsKt.toIntOrNull(parentIdString);
                            if (parsedParentId != null) {
                                parentId = parsedParentId;
                            }
                        }
                        // This branch remembers only one callback, and it fetches the Empty
                        // sentinel inline.
                        boolean changedInstance13 = composer12.changedInstance(navState6);
                        Object rememberedValue14 = composer12.rememberedValue();
                        if (changedInstance13 || rememberedValue14 == Composer.Companion.getEmpty()) {
                            rememberedValue14 = new IconClickLambda(navState6, 7);
                            composer12.updateRememberedValue(rememberedValue14);
                        }
                        // The five parsed values are passed in order, and the only remembered
                        // argument is the Function0.
                        PlayerScreenKt.PlayerScreen(playerViewModel, streamId, type, extension, parentId, (Function0) rememberedValue14, composer12, 0);
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Unlike cases 3 to 5, this branch always composes, because both of its arguments have
            // defaults.
            case 6:
                PlayerViewModel categoryViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState7 = this.navState;
                NavBackStackEntry categoryEntry = (NavBackStackEntry) obj2;
                Composer composer13 = (Composer) obj3;
                int intValue10 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1081089168, intValue10, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:181)");
                }
                BaseBundle bundle5 = categoryEntry.getArguments();
                // The assignment sits inside the condition. A null bundle and a missing key both
                // leave categoryId as the empty string.
                if (bundle5 == null || (categoryId = bundle5.getString("category_id")) == null) {
                    categoryId = "";
                }
                BaseBundle bundle6 = categoryEntry.getArguments();

                String isMovieText = bundle6 != null ? bundle6.getString("is_movie") : null;
                // Boolean.parseBoolean ignores case, so "TRUE" gives true, while "yes" or "1" give
                // false. Only an absent is_movie defaults to true.
                final boolean isMovie = isMovieText != null ? Boolean.parseBoolean(isMovieText) : true;
                Composer composer14 = (Composer) composer13;
                boolean changedInstance14 = composer14.changedInstance(navState7);
                Object rememberedValue15 = composer14.rememberedValue();
                Object obj18 = Composer.Companion.getEmpty();
                if (changedInstance14 || rememberedValue15 == obj18) {
                    rememberedValue15 = new IconClickLambda(navState7, 13);
                    composer14.updateRememberedValue(rememberedValue15);
                }
                Object obj19 = rememberedValue15;
                // ValueLambda captures both isMovie and navState, so it is keyed on both.
                // Keying on navState alone would keep a lambda with a stale flag after is_movie
                // changes. The non-short-circuit | runs both checks every time, so each records
                // its current value even when the first already reports a change.
                boolean changed = composer14.changed(isMovie) | composer14.changedInstance(navState7);
                Object rememberedValue16 = composer14.rememberedValue();
                if (changed || rememberedValue16 == obj18) {
                    // ValueLambda variant 3 is the one callback in this branch that captures
                    // isMovie as well as navState.
                    rememberedValue16 = new ValueLambda(3, isMovie, navState7);
                    composer14.updateRememberedValue(rememberedValue16);
                }
                // isMovie goes to the screen directly and is also captured by the ValueLambda, so
                // both always see the same flag for one composition.
                CategoryContentScreenKt.CategoryContentScreen(categoryViewModel, categoryId, isMovie, (Function0) obj19, (Function1) rememberedValue16, composer14, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // The second callback is a PairRouteNavigation, cast to Function2. KidsScreen
            // therefore takes a two-argument callback rather than the one-argument form passed to
            // the VOD screens.
            case 7:
                PlayerViewModel kidsViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState8 = this.navState;
                Composer composer15 = (Composer) obj3;
                int intValue11 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1741599364, intValue11, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:200)");
                }
                Composer composer16 = (Composer) composer15;
                boolean changedInstance15 = composer16.changedInstance(navState8);
                Object rememberedValue17 = composer16.rememberedValue();
                Object obj20 = Composer.Companion.getEmpty();
                if (changedInstance15 || rememberedValue17 == obj20) {
                    rememberedValue17 = new IconClickLambda(navState8, 22);
                    composer16.updateRememberedValue(rememberedValue17);
                }
                Object obj21 = rememberedValue17;
                boolean changedInstance16 = composer16.changedInstance(navState8);
                Object rememberedValue18 = composer16.rememberedValue();
                if (changedInstance16 || rememberedValue18 == obj20) {
                    // Variant 1 here. Case 8 builds the same class with variant 0.
                    rememberedValue18 = new PairRouteNavigation(navState8, 1);
                    composer16.updateRememberedValue(rememberedValue18);
                }
                KidsScreenKt.KidsScreen(kidsViewModel, (Function0) obj21, (Function2) rememberedValue18, composer16, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Same structure as case 7, with IconClickLambda 14 and PairRouteNavigation 0.
            case 8:
                PlayerViewModel novelasViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState9 = this.navState;
                Composer composer17 = (Composer) obj3;
                int intValue12 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-523319747, intValue12, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:214)");
                }
                Composer composer18 = (Composer) composer17;
                boolean changedInstance17 = composer18.changedInstance(navState9);
                Object rememberedValue19 = composer18.rememberedValue();
                Object obj22 = Composer.Companion.getEmpty();
                if (changedInstance17 || rememberedValue19 == obj22) {
                    rememberedValue19 = new IconClickLambda(navState9, 14);
                    composer18.updateRememberedValue(rememberedValue19);
                }
                Object obj23 = rememberedValue19;
                boolean changedInstance18 = composer18.changedInstance(navState9);
                Object rememberedValue20 = composer18.rememberedValue();
                if (changedInstance18 || rememberedValue20 == obj22) {
                    rememberedValue20 = new PairRouteNavigation(navState9, 0);
                    composer18.updateRememberedValue(rememberedValue20);
                }
                NovelasScreenKt.NovelasScreen(novelasViewModel, (Function0) obj23, (Function2) rememberedValue20, composer18, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Three callbacks are remembered. The fourth RouteNavigation given to HistoryScreen is
            // built inline, so a new instance is made each time this branch runs instead of being
            // kept in a slot.
            case 9:
                PlayerViewModel historyViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState10 = this.navState;
                Composer composer19 = (Composer) obj3;
                int intValue13 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1163448192, intValue13, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:251)");
                }
                Composer composer20 = (Composer) composer19;
                boolean changedInstance19 = composer20.changedInstance(navState10);
                Object rememberedValue21 = composer20.rememberedValue();
                Object obj24 = Composer.Companion.getEmpty();
                if (changedInstance19 || rememberedValue21 == obj24) {
                    rememberedValue21 = new IconClickLambda(navState10, 11);
                    composer20.updateRememberedValue(rememberedValue21);
                }
                Object obj25 = rememberedValue21;
                boolean changedInstance20 = composer20.changedInstance(navState10);
                Object rememberedValue22 = composer20.rememberedValue();
                if (changedInstance20 || rememberedValue22 == obj24) {
                    rememberedValue22 = new RouteNavigation(navState10, 5);
                    composer20.updateRememberedValue(rememberedValue22);
                }
                // The second remembered RouteNavigation is held while the third slot is read.
                Object obj26 = rememberedValue22;
                boolean changedInstance21 = composer20.changedInstance(navState10);
                Object rememberedValue23 = composer20.rememberedValue();
                if (changedInstance21 || rememberedValue23 == obj24) {
                    rememberedValue23 = new RouteNavigation(navState10, 6);
                    composer20.updateRememberedValue(rememberedValue23);
                }
                // Cases 9 and 10 share one shape: an IconClickLambda and two RouteNavigation
                // callbacks, each with its own variant number.
                // The history passes a third, to a series' detail.
                HistoryComposables.HistoryScreen(historyViewModel, (Function0) obj25, (Function1) obj26, (Function1) rememberedValue23, new RouteNavigation(navState10, 7), composer20, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Every callback here comes from a remembered slot, with no inline one:
            // IconClickLambda 19, then RouteNavigation 8 and 9.
            case 10:
                PlayerViewModel favoritesViewModel = (PlayerViewModel) this.viewModel;
                NavHostController navState11 = this.navState;
                Composer composer21 = (Composer) obj3;
                int intValue14 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(54831425, intValue14, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:264)");
                }
                Composer composer22 = (Composer) composer21;
                boolean changedInstance22 = composer22.changedInstance(navState11);
                Object rememberedValue24 = composer22.rememberedValue();
                Object obj27 = Composer.Companion.getEmpty();
                if (changedInstance22 || rememberedValue24 == obj27) {
                    rememberedValue24 = new IconClickLambda(navState11, 19);
                    composer22.updateRememberedValue(rememberedValue24);
                }
                Object obj28 = rememberedValue24;
                boolean changedInstance23 = composer22.changedInstance(navState11);
                Object rememberedValue25 = composer22.rememberedValue();
                if (changedInstance23 || rememberedValue25 == obj27) {
                    rememberedValue25 = new RouteNavigation(navState11, 8);
                    composer22.updateRememberedValue(rememberedValue25);
                }
                Object obj29 = rememberedValue25;
                boolean changedInstance24 = composer22.changedInstance(navState11);
                Object rememberedValue26 = composer22.rememberedValue();
                if (changedInstance24 || rememberedValue26 == obj27) {
                    rememberedValue26 = new RouteNavigation(navState11, 9);
                    composer22.updateRememberedValue(rememberedValue26);
                }
                FavoritesScreenKt.FavoritesScreen(favoritesViewModel, (Function0) obj28, (Function1) obj29, (Function1) rememberedValue26, composer22, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached for any type other than 0 to 10, including negative values. This is the
                // only branch that casts viewModel to LiveRepository, so a PlayerViewModel here
                // throws.
                LiveRepository liveRepository = (LiveRepository) this.viewModel;
                // From here the branch follows the same pattern as case 0: one remembered
                // IconClickLambda, variant 15, then the screen call.
                NavHostController navState12 = this.navState;
                Composer composer23 = (Composer) obj3;
                int intValue15 = ((Integer) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1913239487, intValue15, -1, "com.example.player.navigation.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:244)");
                }
                Composer composer24 = (Composer) composer23;
                boolean changedInstance25 = composer24.changedInstance(navState12);
                Object rememberedValue27 = composer24.rememberedValue();
                Object obj30 = Composer.Companion.getEmpty();
                if (changedInstance25 || rememberedValue27 == obj30) {
                    rememberedValue27 = new IconClickLambda(navState12, 15);
                    composer24.updateRememberedValue(rememberedValue27);
                }
                // The screen receives the repository cast above rather than a PlayerViewModel.
                ParentalControlScreenKt.ParentalControlScreen(liveRepository, (Function0) rememberedValue27, composer24, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
