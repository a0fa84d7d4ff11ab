package unnamed;

/** A measurement flag: t name, H type (1 long .. 5 bytes), u/v/w/x/y its value by type. */
public interface FlagValue {
    String t();

    int H();

    long u();

    boolean v();

    double w();

    String x();

    ByteString y();
}
