/*
 * Builder over a UserSettingsMessage held by BuilderBase. Every method that changes data first
 * calls ensureMutable, then casts super.message to UserSettingsMessage and forwards the value.
 * getItems, getCount and getStoredString only read, so they skip ensureMutable. Methods that take
 * another builder call its build() and store the built message, so that builder must be complete
 * when it is passed in.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserSettingsBuilder extends BuilderBase {

   public final void setProfile(ProfileData value) {
      // ensureMutable runs before message is read, so the cast and the write reach whatever
      // message ensureMutable leaves in place.
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setProfile(value);
   }

   public final void setTimestamp(long value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setTimestamp(value);
   }

   public final void setItemList(ItemListHolder value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      // A null value throws NullPointerException at build(), before the message is changed; a
      // built message that is not an ItemListMessage throws ClassCastException.
      GeneratedMessageLite built = value.build();
      settings.setItemList((ItemListMessage)built);
   }

   public final void setUsername(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setUsername(value);
   }

   public final void setPassword(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setPassword(value);
   }

   public final void clearList() {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).clearList();
   }

   public final void setParentalPin(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setParentalPin(value);
   }

   public final void clearHistory() {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).clearHistory();
   }

   public final void setHistory(ArrayList value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setHistory(value);
   }

   public final void setDeviceId(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setDeviceId(value);
   }

   /**
    * The value is forwarded unchanged; this class accepts any int here.
    */
   public final void setSortMode(int value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setSortMode(value);
   }

   public final void clearFavorites() {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).clearFavorites();
   }

   public final void setFavorites(List value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setFavorites(value);
   }

   public final void setLastPosition(long value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setLastPosition(value);
   }

   public final void setLastContentId(long value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setLastContentId(value);
   }

   public final void setLastChannelId(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setLastChannelId(value);
   }

   public final void setLastContentType(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setLastContentType(value);
   }

   public final void setHistoryTime(long value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setHistoryTime(value);
   }

   public final void setLoggedIn(boolean value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setLoggedIn(value);
   }

   /**
    * Returns an unmodifiable view, so calling add on it throws UnsupportedOperationException; use
    * addItem, setItemAt or removeItem to change the list.
    */
   public final List getItems() {
      return Collections.unmodifiableList(((UserSettingsMessage)super.message).getItems());
   }

   /**
    * Read-only, so it makes no ensureMutable call.
    */
   public final int getCount() {
      return ((UserSettingsMessage)super.message).getCount();
   }

   /**
    * The ProtoBuilder is built and the result cast to ItemData; index refers to the same positions
    * that getItems shows.
    */
   public final void setItemAt(int index, ProtoBuilder value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      GeneratedMessageLite built = value.build();
      settings.setItemAt(index, (ItemData)built);
   }

   public final void addItem(ProtoBuilder value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      GeneratedMessageLite built = value.build();
      settings.addItem((ItemData)built);
   }

   /**
    * Uses the same positions as getItems, so removing an item shifts every later index down by
    * one.
    */
   public final void removeItem(int index) {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).removeItem(index);
   }

   /**
    * Builds the ScoreRecordBuilder and casts the result to ScoreRecord, which throws
    * ClassCastException for any other built type.
    */
   public final void setScoreRecord(ScoreRecordBuilder value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      GeneratedMessageLite built = value.build();
      settings.setScoreRecord((ScoreRecord)built);
   }

   public final void clearAll() {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).clearAll();
   }

   public final void setCacheSize(long value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setCacheSize(value);
   }

   public final void clearSeries() {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).clearSeries();
   }

   public final void setVersion(long value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setVersion(value);
   }

   public final void resetPosition() {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).resetPosition();
   }

   public final void resetState() {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).resetState();
   }

   /**
    * Takes no argument: it stores Build.MODEL, read before ensureMutable, which is the model of
    * the device running the app.
    */
   public final void setDeviceModel() {
      String model = Build.MODEL;
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setDeviceModel(model);
   }

   public final void setDns(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setDns(value);
   }

   /**
    * level is forwarded unchanged; this class makes no range check.
    */
   public final void setAdultLevel(int level) {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).setAdultLevel(level);
   }

   public final void setUrl(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setUrl(value);
   }

   /**
    * Read-only accessor, so it skips ensureMutable.
    */
   public final String getStoredString() {
      return ((UserSettingsMessage)super.message).getStoredString();
   }

   public final void setEpgUrl(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setEpgUrl(value);
   }

   public final void setEpgId(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setEpgId(value);
   }

   public final void setUpdatedAt(long value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setUpdatedAt(value);
   }

   public final void clearCache() {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).clearCache();
   }

   public final void setSeriesKey(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setSeriesKey(value);
   }

   public final void setEpgEnabled(boolean value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setEpgEnabled(value);
   }

   public final void setPinHash(String value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setPinHash(value);
   }

   public final void setSeriesTime(long value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setSeriesTime(value);
   }

   public final void setSeriesIndex(int value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setSeriesIndex(value);
   }

   public final void clearValues() {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).clearValues();
   }

   /**
    * order is forwarded unchanged, like the setSortMode value; no check is made here.
    */
   public final void setSortOrder(int order) {
      this.ensureMutable();
      ((UserSettingsMessage)super.message).setSortOrder(order);
   }

   public final void setSettings(SettingsData value) {
      this.ensureMutable();
      UserSettingsMessage settings = (UserSettingsMessage)super.message;
      settings.setSettings(value);
   }

   /**
    * The message is handed to BuilderBase, and every method here casts super.message to
    * UserSettingsMessage, so any other message type fails at its first cast.
    */
   public UserSettingsBuilder(GeneratedMessageLite message) {
      super(message);
   }
}
