/*
 * Declares the operations used to edit a stored user settings message: setters for scalar and
 * nested fields, clear and reset methods for groups of values, and an indexed list of ItemData
 * handled through getItems, getCount, setItemAt, addItem and removeItem. Implementations hold all
 * the state, and nothing here fixes an order of calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The message UserSettingsBuilder edits: one accessor or mutator per field. */
public interface UserSettingsMessage {
    void setProfile(ProfileData value);

    void setTimestamp(long value);

    void setItemList(ItemListMessage value);

    void setUsername(String value);

    void setPassword(String value);

    void clearList();

    void setParentalPin(String value);

    void clearHistory();

    /**
     * History takes a concrete ArrayList, whereas favorites accept any List.
     */
    void setHistory(ArrayList value);

    void setDeviceId(String value);

    void setSortMode(int value);

    void clearFavorites();

    void setFavorites(List value);

    void setLastPosition(long value);

    void setLastContentId(long value);

    void setLastChannelId(String value);

    void setLastContentType(String value);

    void setHistoryTime(long value);

    void setLoggedIn(boolean value);

    /**
     * getItems, getCount and getStoredString are the only methods here that return a value.
     */
    List getItems();

    int getCount();

    void setItemAt(int index, ItemData value);

    void addItem(ItemData value);

    void removeItem(int index);

    void setScoreRecord(ScoreRecord value);

    void clearAll();

    void setCacheSize(long value);

    void clearSeries();

    void setVersion(long value);

    void resetPosition();

    void resetState();

    void setDeviceModel(String value);

    void setDns(String value);

    void setAdultLevel(int level);

    void setUrl(String value);

    String getStoredString();

    void setEpgUrl(String value);

    void setEpgId(String value);

    void setUpdatedAt(long value);

    void clearCache();

    void setSeriesKey(String value);

    void setEpgEnabled(boolean value);

    void setPinHash(String value);

    void setSeriesTime(long value);

    void setSeriesIndex(int value);

    void clearValues();

    void setSortOrder(int order);

    void setSettings(SettingsData value);
}
