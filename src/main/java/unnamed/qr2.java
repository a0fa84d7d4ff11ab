package unnamed;

/** Measurement log monitor: one logger per level and kind. */
public final class qr2 {
    public nr2 v;
    public nr2 w;
    public nr2 x;
    public nr2 y;
    public nr2 z;
    public nr2 A;
    public nr2 B;
    public nr2 C;
    public nr2 D;
}
