package app.cart;

import j1.u_2;
import j1.y_2;

/**
 * Deletes by id. A missing id removes nothing and raises no error.
 */
public final class DraftDeleteStatement extends y_2 {
    public DraftDeleteStatement(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "delete from Draft where id == ?";
    }
}
