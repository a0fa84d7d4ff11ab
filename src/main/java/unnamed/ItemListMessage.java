package unnamed;

import java.util.ArrayList;

/** Message holding a list of items. */
public interface ItemListMessage {
    void setItems(ArrayList items);
}
