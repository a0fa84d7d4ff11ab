/*
 * Gives each network type constant a numeric id through valueMap, a SparseArray filled once in the
 * static block; ids 0 to 17 follow declaration order and NONE gets -1. A lookup with
 * valueMap.get(id) returns null for any id not put there, such as 18.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkType {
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
    public static final SparseArray<NetworkType> valueMap = new SparseArray<>();

    static {
        valueMap.put(0, MOBILE);
        valueMap.put(1, WIFI);
        valueMap.put(2, MOBILE_MMS);
        valueMap.put(3, MOBILE_SUPL);
        valueMap.put(4, MOBILE_DUN);
        valueMap.put(5, MOBILE_HIPRI);
        valueMap.put(6, WIMAX);
        valueMap.put(7, BLUETOOTH);
        valueMap.put(8, DUMMY);
        valueMap.put(9, ETHERNET);
        valueMap.put(10, MOBILE_FOTA);
        valueMap.put(11, MOBILE_IMS);
        valueMap.put(12, MOBILE_CBS);
        valueMap.put(13, WIFI_P2P);
        valueMap.put(14, MOBILE_IA);
        valueMap.put(15, MOBILE_EMERGENCY);
        valueMap.put(16, PROXY);
        valueMap.put(17, VPN);
        // NONE is the only constant whose id differs from its ordinal: its ordinal is 18, but its
        // id is -1.
        valueMap.put(-1, NONE);
    }
}
