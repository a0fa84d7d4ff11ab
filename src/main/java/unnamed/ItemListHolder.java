/*
 * Builder whose setItems calls ensureMutable before replacing the wrapped message's items.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder extends BuilderBase {

   public final void setItems(ArrayList value) {
      this.ensureMutable();
      ((ItemListMessage) this.message).setItems(value);
   }

   public ItemListHolder(GeneratedMessageLite message) {
      super(message);
   }
}
