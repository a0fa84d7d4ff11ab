package unnamed;

/** Measurement log monitor: one logger per level and kind. */
public final class qr2 {
    public LevelLogger v;
    public LevelLogger w;
    public LevelLogger x;
    public LevelLogger y;
    public LevelLogger z;
    public LevelLogger A;
    public LevelLogger B;
    public LevelLogger C;
    public LevelLogger D;
}
