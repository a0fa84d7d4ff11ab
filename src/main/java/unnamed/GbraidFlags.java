package unnamed;

public final class GbraidFlags {

    public static final MeasurementFlag NUMBERED_FLAG;

    public static final MeasurementFlag GBRAID_STOP_LGCLID_FLAG;

    static {
        // Both flags are created once, at class load, from MeasurementFlagState.c.
        FlagFactory flags = MeasurementFlagState.c;
        NUMBERED_FLAG = flags.a("45753512", false);
        GBRAID_STOP_LGCLID_FLAG = flags.a("measurement.gbraid_campaign.stop_lgclid", false);
    }

}
