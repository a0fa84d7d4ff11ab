/*
 * Subclasses define how they attach themselves to a given RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewAttachment {
    public abstract void attachToRecyclerView(RecyclerView recyclerView);
}
