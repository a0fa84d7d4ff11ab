package unnamed;

/** Request carrying a user id; kind picks the request. */
public final class ItemRequest {
    public final String userId;
    public final int kind;

    public ItemRequest(String userId, int kind) {
        this.userId = userId;
        this.kind = kind;
    }
}
