/*
 * Base insets implementation that reports nothing: getters return Insets.NONE, null or fixed
 * flags, consume calls hand back the wrapped host unchanged, and setters store nothing. Subclasses
 * override chosen getters, and because equals and hashCode read values through the getters,
 * overridden values take part in both. A shared CONSUMED instance is built once at class load for
 * inset() to return.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public class InsetsHolder {
    public static final WindowInsetsCompat CONSUMED;
    /**
     * The WindowInsetsCompat this holder belongs to, returned unchanged by each consume method.
     */
    public final WindowInsetsCompat host;

    static {
        // CONSUMED is built once at class load; the Builder picks its implementation for API 30+, 29, or older.
        WindowInsetsCompat consumed = new WindowInsetsCompat.Builder().build().consumeDisplayCutout().consumeStableInsets().consumeSystemWindowInsets();
        CONSUMED = consumed;
    }

    public InsetsHolder(final WindowInsetsCompat host) {
        super();
        this.host = host;
    }

    public WindowInsetsCompat consumeDisplayCutout() {
        return this.host;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return this.host;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public Insets getInsets(final int typeMask) {
        return Insets.NONE;
    }

    public Insets getStableInsets() {
        return Insets.NONE;
    }

    public Insets getInsetsIgnoringVisibility(final int typeMask) {
        // Masks containing bit 0x8 are rejected, as the message names IME; for example mask 0x1
        // returns NONE while 0x9 throws.
        if ((typeMask & 0x8) == 0x0) {
            return Insets.NONE;
        }
        throw new IllegalArgumentException("Unable to query the maximum insets for IME");
    }

    public Insets getSystemGestureInsets() {
        // System gesture, mandatory system gesture and tappable element insets all defer to getSystemWindowInsets, so
        // overriding that one method changes all three.
        return this.getSystemWindowInsets();
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return this.host;
    }

    public Insets getSystemWindowInsets() {
        return Insets.NONE;
    }

    public Insets getTappableElementInsets() {
        return this.getSystemWindowInsets();
    }

    public Insets getMandatorySystemGestureInsets() {
        return this.getSystemWindowInsets();
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible(final int typeMask) {
        return true;
    }

    /**
     * The copy and set methods below keep no state at this level.
     */
    public void copyWindowDataInto(final WindowInsetsCompat windowInsets) {
    }

    public void copyRootViewBounds(final View view) {
    }

    public void setRootViewData(final Insets values) {
    }

    public void setOverriddenInsets(final Insets[] array) {
    }

    public void setRootWindowInsets(final WindowInsetsCompat windowInsets) {
    }

    public void setStableInsets(final Insets values) {
    }

    /**
     * Any amounts, all zeros included, give the shared CONSUMED instance rather than a reduced
     * copy of host.
     */
    public WindowInsetsCompat inset(final int left, final int top, final int right, final int bottom) {
        return InsetsHolder.CONSUMED;
    }

    /**
     * A bare holder always reports not consumed, and this value feeds equals and hashCode.
     */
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
        // The host is not compared, so holders of different hosts whose consumed flag, round flag,
        // system window insets, stable insets and cutout agree are equal.
        return this.isConsumed() == insetsHolder.isConsumed() && this.isRound() == insetsHolder.isRound() && Objects.equals(this.getSystemWindowInsets(), insetsHolder.getSystemWindowInsets()) && Objects.equals(this.getStableInsets(), insetsHolder.getStableInsets()) && Objects.equals(this.getDisplayCutout(), insetsHolder.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes the same five values equals compares, so equal holders hash alike.
        return Objects.hash(new Object[] { this.isConsumed(), this.isRound(), this.getSystemWindowInsets(), this.getStableInsets(), this.getDisplayCutout() });
    }
}
