package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

/**
 * Base implementation with no platform data. Values are EMPTY, the display is not round, every
 * type is visible, and the setters do nothing. Subclasses override the parts their API level
 * supports.
 */
public class InsetsHolder {
    public static final WindowInsetsState CONSUMED;
    public final WindowInsetsState insets;

    static {
        final int sdkInt = Build.VERSION.SDK_INT;
        // CONSUMED is built once at class load, using the builder for API 30+, 29, or older.
        WindowInsetsState consumed = (sdkInt >= 30 ? new InsetsBuilder30() : sdkInt >= 29 ? new InsetsBuilder29() : new InsetsBuilderLegacy()).build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getSystemGestureInsets();
        CONSUMED = consumed;
    }

    public InsetsHolder(final WindowInsetsState insets) {
        super();
        this.insets = insets;
    }

    public WindowInsetsState getInsets() {
        return this.insets;
    }

    public WindowInsetsState getInsetsIgnoringVisibility() {
        return this.insets;
    }

    public CutoutInfo getDisplayCutout() {
        // Null means no display cutout.
        return null;
    }

    public InsetValues getInsetsForType(final int n) {
        return InsetValues.EMPTY;
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return InsetValues.EMPTY;
    }

    public InsetValues getMaximumInsets(final int n) {
        // Masks without bit 0x8 return EMPTY. A mask with it fails, per the IME message.
        if ((n & 0x8) == 0x0) {
            return InsetValues.EMPTY;
        }
        CoroutineCallState.fail("Unable to query the maximum insets for IME");
        return null;
    }

    public InsetValues getStatusBarInsets() {
        // Status bar, tappable element and waterfall insets all defer to getSystemWindowInsets, so
        // overriding that one method changes all three.
        return this.getSystemWindowInsets();
    }

    public WindowInsetsState getSystemGestureInsets() {
        return this.insets;
    }

    public InsetValues getSystemWindowInsets() {
        return InsetValues.EMPTY;
    }

    public InsetValues getTappableElementInsets() {
        return this.getSystemWindowInsets();
    }

    public InsetValues getWaterfallInsets() {
        return this.getSystemWindowInsets();
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible(final int n) {
        return true;
    }

    public void onApplyWindowInsets(final WindowInsetsState windowInsets) {
    }

    public void onRootViewAttached(final View view) {
    }

    public void setDisplayInsets(final InsetValues values) {
    }

    public void setOverriddenInsets(final InsetValues[] array) {
    }

    public void setRootWindowInsets(final WindowInsetsState windowInsets) {
    }

    public void setStableInsets(final InsetValues values) {
    }

    public WindowInsetsState withInsets(final int n, final int n2, final int n3, final int n4) {
        // The four offsets are ignored here. This always returns the shared CONSUMED instance.
        return InsetsHolder.CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsetsHolder)) {
            return false;
        }
        final InsetsHolder insetsHolder = (InsetsHolder)o;
        // Only five properties count toward equality. hashCode uses the same five, so the two
        // methods must change together.
        return this.isConsumed() == insetsHolder.isConsumed() && this.isRound() == insetsHolder.isRound() && Objects.equals(this.getSystemWindowInsets(), insetsHolder.getSystemWindowInsets()) && Objects.equals(this.getMandatorySystemGestureInsets(), insetsHolder.getMandatorySystemGestureInsets()) && Objects.equals(this.getDisplayCutout(), insetsHolder.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[] { this.isConsumed(), this.isRound(), this.getSystemWindowInsets(), this.getMandatorySystemGestureInsets(), this.getDisplayCutout() });
    }
}
