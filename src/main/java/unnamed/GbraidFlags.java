package unnamed;

public final class GbraidFlags {

    public static final xy2 NUMBERED_FLAG;

    public static final xy2 GBRAID_STOP_LGCLID_FLAG;

    static {
        // Both flags are created once, at class load, from ak2.c.
        vv2 flags = ak2.c;
        NUMBERED_FLAG = flags.a("45753512", false);
        GBRAID_STOP_LGCLID_FLAG = flags.a("measurement.gbraid_campaign.stop_lgclid", false);
    }

}
