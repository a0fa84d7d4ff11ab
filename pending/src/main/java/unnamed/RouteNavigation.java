package unnamed;

/**
 * Callback whose kind picks the destination route. Kinds 1 and 4 navigate with a slide transition;
 * every other kind uses navigateDefault.
 */
public final class RouteNavigation implements Function1 {
    public final int kind;
    public final NavState controller;

    public RouteNavigation(NavState controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NavState controller = this.controller;
        switch (kind) {
            case 0: {
                String category = (String)value;
                // Throws NullPointerException on a null category before any route is built.
                category.getClass();
                // Kinds 0 and 3 share this route and differ only in the trailing flag: false here,
                // true for kind 3.
                NavState.navigateDefault(controller, "category_content/" + category + "/false", null, 6);
                return unit;
            }
            case 1: {
                // A null value throws NullPointerException when unboxed.
                controller.navigate(ComposeHelper.prefixed((Integer)value, "series_detail/"), new SlideTransitionSpec(21));
                return unit;
            }
            case 2: {
                NavState.navigateDefault(controller, "movie_detail/" + ((Integer)value).intValue(), null, 6);
                return unit;
            }
            case 3: {
                String category = (String)value;
                category.getClass();
                NavState.navigateDefault(controller, "category_content/" + category + "/true", null, 6);
                return unit;
            }
            case 4: {
                controller.navigate(ComposeHelper.prefixed((Integer)value, "movie_detail/"), new SlideTransitionSpec(24));
                return unit;
            }
            case 5: {
                NavState.navigateDefault(controller, "movie_detail/" + ((Integer)value).intValue(), null, 6);
                return unit;
            }
            case 6: {
                NavState.navigateDefault(controller, "series_detail/" + ((Integer)value).intValue(), null, 6);
                return unit;
            }
            case 7: {
                NavState.navigateDefault(controller, "series_detail/" + ((Integer)value).intValue(), null, 6);
                return unit;
            }
            case 8: {
                NavState.navigateDefault(controller, "movie_detail/" + ((Integer)value).intValue(), null, 6);
                return unit;
            }
        }
        // Any kind outside 0 to 8 falls through to the series detail route.
        NavState.navigateDefault(controller, "series_detail/" + ((Integer)value).intValue(), null, 6);
        return unit;
    }
}
