/*
 * Supplies the per-index body of a lazy Compose list: invoke receives the item scope, an index,
 * the Composer and the changed flags, and kind picks which of five renderers draws
 * items.get(index). Kinds 0 and 1 show Series or Movie entries as poster cards, kinds 2 and 3 show
 * series or movie history entries as history cards with progress, and any other kind hands the raw
 * element to a generic poster view. Every renderer follows the same order: complete the changed
 * bits, skip if nothing changed, otherwise open a replace group, memoize a click action built from
 * the item and onClick, draw, and close the group. kind, items and onClick are fixed at
 * construction and shared by every call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.seldadex.fiujobo.data.model.Movie;
import com.seldadex.fiujobo.data.model.Series;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class CardItemContent implements Function4 {
    /**
     * Selects the renderer in invoke: 0 series, 1 movie, 2 series history, 3 movie history, any
     * other value the generic poster view.
     */
    public final int kind;
    /**
     * Elements are cast to the type the kind expects, so a list whose elements do not match kind
     * fails with ClassCastException when an item is drawn.
     */
    public final List items;
    /**
     * Passed into every ButtonClickAction and also part of each memo key, so a new onClick
     * instance rebuilds the cached click actions.
     */
    public final Function1 onClick;

    /**
     * Arguments come in the order kind, onClick, list, which differs from the field order.
     */
    public CardItemContent(int kind, Function1 onClick, List list) {
        this.kind = kind;
        this.items = list;
        this.onClick = onClick;
    }

    /**
     * Unboxes the generic Function4 arguments: index and changed arrive as Numbers and are
     * converted to int before dispatch.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return seriesItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
            case 1:
                return movieItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
            case 2:
                return seriesHistoryItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
            case 3:
                return movieHistoryItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
            default:
                return posterItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        }
    }

    /**
     * Draws a Series as a favorite poster card, recomposing only when the scope or index reported
     * as changed.
     */
    private final Object seriesItem(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        // When the caller left the scope's two-bit field at zero, it is filled here with 4 if the
        // composer sees a changed scope and 2 if not, so later checks always find a definite
        // answer.
        if ((changed & 6) == 0) {
            changed |= (composer.changed(lazyItemScope) ? 4 : 2);
        }
        int dirty = changed;
        // Same for the index field: 32 when the index changed, 16 when it did not.
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.changed(index) ? 32 : 16);
        }
        // The body is skipped only when the masked flags equal 146 exactly, for example scope same
        // (2) plus index same (16) plus the caller's 128 bit with bit 0 clear; the low bit dirty &
        // 1 is passed along too.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index comes from the lazy list, so it is expected to lie within items; an index
            // outside it throws from List.get.
            Series series = (Series) this.items.get(index);
            // The replace group scopes the remembered click action below to this item; it must be
            // closed by endReplaceGroup on the same path.
            composer.startReplaceGroup(1360373997);
            String name = series.getName();
            // A missing name or cover is replaced by an empty string, so the card never receives
            // null text or image.
            if (name == null) {
                name = "";
            }
            String cover = series.getCover();
            String imageUrl = cover != null ? cover : "";
            // changedInstance compares the series by identity and changed compares onClick; the
            // non-short-circuit | makes both checks run on every pass, each recording its value
            // for the next comparison.
            boolean invalid = composer.changedInstance(series) | composer.changed(this.onClick);
            Object remembered = composer.rememberedValue();
            // The action is rebuilt when either input changed or the slot is still empty on the
            // first composition; otherwise the stored instance is reused.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ButtonClickAction(series, this.onClick, 0);
                composer.updateRememberedValue(remembered);
            }
            FavoritesScreenKt.FavoritePosterCard(name, imageUrl, (Function0) remembered, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer keeps the previous output for this group instead of
            // redrawing.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as seriesItem for a Movie, except the image comes from getStreamIcon and the click
     * action is built with kind 1.
     */
    private final Object movieItem(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= (composer.changed(lazyItemScope) ? 4 : 2);
        }
        int dirty = changed;
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.changed(index) ? 32 : 16);
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            Movie movie = (Movie) this.items.get(index);
            composer.startReplaceGroup(1915644950);
            String name = movie.getName();
            if (name == null) {
                name = "";
            }
            String streamIcon = movie.getStreamIcon();
            String imageUrl = streamIcon != null ? streamIcon : "";
            boolean invalid = composer.changedInstance(movie) | composer.changed(this.onClick);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ButtonClickAction(movie, this.onClick, 1);
                composer.updateRememberedValue(remembered);
            }
            FavoritesScreenKt.FavoritePosterCard(name, imageUrl, (Function0) remembered, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a series history entry as a history card with a subtitle, progress, remaining time and
     * a still image.
     */
    private final Object seriesHistoryItem(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        String subtitle;
        String imageUrl;
        if ((changed & 6) == 0) {
            changed |= (composer.changed(lazyItemScope) ? 4 : 2);
        }
        int dirty = changed;
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.changed(index) ? 32 : 16);
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            SeriesHistory seriesHistory = (SeriesHistory) this.items.get(index);
            composer.startReplaceGroup(-733118845);
            String showTitle = seriesHistory.getShowTitle();
            // With a non-empty season-and-episode such as "S1E2" and episode title "Pilot", the
            // subtitle becomes "S1E2 • Pilot"; with an empty one it is just "Pilot".
            if (seriesHistory.getSeasonAndEpisode().length() > 0) {
                subtitle = new StringBuilder().append(seriesHistory.getSeasonAndEpisode()).append(" \u2022 ").append(seriesHistory.getEpisodeTitle()).toString();
            } else {
                subtitle = seriesHistory.getEpisodeTitle();
            }
            float progress = seriesHistory.getProgress();
            String remainingTime = seriesHistory.getRemainingTime();
            String stillPath = seriesHistory.getStillPath();
            // A blank still path yields an empty image URL; a path starting with "/", such as
            // "/a.jpg", is appended to the fixed w780 image base; any other value, such as a full
            // URL, is used unchanged.
            if (!StringsKt.isBlank(stillPath)) {
                imageUrl = stillPath;
                if (StringsKt.startsWith(stillPath, "/", false)) {
                    imageUrl = "https://image.tmdb.org/t/p/w780".concat(stillPath);
                }
            } else {
                imageUrl = "";
            }
            // Unlike the favorite renderers, the entry is compared with changed, by equality, so
            // an equal but new history object keeps the cached action.
            boolean invalid = composer.changed(this.onClick) | composer.changed(seriesHistory);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Here onClick comes before the item in the constructor arguments, the reverse of
                // the favorite renderers.
                remembered = new ButtonClickAction(this.onClick, seriesHistory, 2);
                composer.updateRememberedValue(remembered);
            }
            HistoryComposables.HistoryCard(showTitle, subtitle, progress, remainingTime, imageUrl, (Function0) remembered, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a movie history entry the same way as seriesHistoryItem, using the title and the
     * year-or-genre text as subtitle.
     */
    private final Object movieHistoryItem(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        String imageUrl;
        if ((changed & 6) == 0) {
            changed |= (composer.changed(lazyItemScope) ? 4 : 2);
        }
        int dirty = changed;
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.changed(index) ? 32 : 16);
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            MovieHistory movieHistory = (MovieHistory) this.items.get(index);
            composer.startReplaceGroup(82918425);
            String title = movieHistory.getTitle();
            String yearOrGenre = movieHistory.getYearOrGenre();
            float progress = movieHistory.getProgress();
            String remainingTime = movieHistory.getRemainingTime();
            // The backdrop path goes through the same rule as the series still path: blank gives
            // an empty string, a leading "/" gets the image base prepended.
            String backdropPath = movieHistory.getBackdropPath();
            if (!StringsKt.isBlank(backdropPath)) {
                imageUrl = backdropPath;
                if (StringsKt.startsWith(backdropPath, "/", false)) {
                    imageUrl = "https://image.tmdb.org/t/p/w780".concat(backdropPath);
                }
            } else {
                imageUrl = "";
            }
            boolean invalid = composer.changed(this.onClick) | composer.changed(movieHistory);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ButtonClickAction(this.onClick, movieHistory, 3);
                composer.updateRememberedValue(remembered);
            }
            HistoryComposables.HistoryCard(title, yearOrGenre, progress, remainingTime, imageUrl, (Function0) remembered, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fallback for any kind other than 0 to 3: the element is passed through uncast, so any
     * element type reaches the poster view.
     */
    private final Object posterItem(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= (composer.changed(lazyItemScope) ? 4 : 2);
        }
        int dirty = changed;
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.changed(index) ? 32 : 16);
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            Object item = this.items.get(index);
            composer.startReplaceGroup(308002016);
            // The untyped item is compared by identity, as in seriesItem, and the click action is
            // built with kind 0 and the same argument order as seriesItem.
            boolean invalid = composer.changedInstance(item) | composer.changed(this.onClick);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ButtonClickAction(item, this.onClick, 0);
                composer.updateRememberedValue(remembered);
            }
            // Only the item and click action vary; every trailing argument is a fixed constant.
            CollectionPartsKt.vodPosterView(item, (Function0) remembered, null, false, false, 0.0f, 0.0f, composer, 0, 124);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
