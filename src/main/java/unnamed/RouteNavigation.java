/*
 * Navigation callback that turns a selected value into a route string and navigates the controller
 * there, with kind choosing the destination. Kinds 0 and 3 open a category's content with a
 * trailing false or true flag. Kind 5 opens the live screen and ignores the value. The other kinds
 * open a movie or series detail by id, and any kind outside 0 to 8 falls through to series detail.
 */
package unnamed;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback whose kind picks the destination route.
 */
public final class RouteNavigation implements Function1 {
    public final int kind;
    public final NavHostController controller;

    public RouteNavigation(NavHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // The category name goes into the route as is; "Drama" gives
                // category_content/Drama/false.
                String category = (String)value;
                category.getClass();
                controller.navigate("category_content/" + category + "/false");
                return unit;
            }
            case 1: {
                // The value is joined by its string form, so any type is accepted, e.g. 42 gives
                // series_detail/42; kinds 2 and 6 to 8 cast to Integer and throw
                // ClassCastException for anything else.
                controller.navigate("series_detail/" + value);
                return unit;
            }
            case 2: {
                controller.navigate("movie_detail/" + ((Integer)value).intValue());
                return unit;
            }
            case 3: {
                String category = (String)value;
                category.getClass();
                controller.navigate("category_content/" + category + "/true");
                return unit;
            }
            case 4: {
                controller.navigate("movie_detail/" + value);
                return unit;
            }
            case 5: {
                // A history channel: HistoryScreen has started it, the live screen shows it.
                controller.navigate("live_tv");
                return unit;
            }
            case 6: {
                // A history movie.
                controller.navigate("movie_detail/" + ((Integer)value).intValue());
                return unit;
            }
            case 7: {
                controller.navigate("series_detail/" + ((Integer)value).intValue());
                return unit;
            }
            case 8: {
                controller.navigate("movie_detail/" + ((Integer)value).intValue());
                return unit;
            }
        }
        controller.navigate("series_detail/" + ((Integer)value).intValue());
        return unit;
    }
}
