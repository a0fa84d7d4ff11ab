package unnamed;

/** Measurement component that logs through its service's monitor. */
public final class ys2 extends tj2 {
}
