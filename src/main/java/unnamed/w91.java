package unnamed;

import android.util.SparseArray;

public enum w91 {
    MOBILE,
    WIFI,
    MOBILE_MMS,
    MOBILE_SUPL,
    MOBILE_DUN,
    MOBILE_HIPRI,
    WIMAX,
    BLUETOOTH,
    DUMMY,
    ETHERNET,
    MOBILE_FOTA,
    MOBILE_IMS,
    MOBILE_CBS,
    WIFI_P2P,
    MOBILE_IA,
    MOBILE_EMERGENCY,
    PROXY,
    VPN,
    NONE;

    /**
     * Maps numeric network type ids to their constants.
     */
    public static final SparseArray<w91> q = new SparseArray<>();

    static {
        // Keys 0 to 17 equal the constants' ordinals, so the declaration order must not change.
        q.put(0, MOBILE);
        q.put(1, WIFI);
        q.put(2, MOBILE_MMS);
        q.put(3, MOBILE_SUPL);
        q.put(4, MOBILE_DUN);
        q.put(5, MOBILE_HIPRI);
        q.put(6, WIMAX);
        q.put(7, BLUETOOTH);
        q.put(8, DUMMY);
        q.put(9, ETHERNET);
        q.put(10, MOBILE_FOTA);
        q.put(11, MOBILE_IMS);
        q.put(12, MOBILE_CBS);
        q.put(13, WIFI_P2P);
        q.put(14, MOBILE_IA);
        q.put(15, MOBILE_EMERGENCY);
        q.put(16, PROXY);
        q.put(17, VPN);
        // NONE is keyed by -1, not by its ordinal 18. SparseArray.get returns null for any
        // unlisted id.
        q.put(-1, NONE);
    }
}
