package app.cart;

/**
 * Removes the one cart whose id is bound at parameter 1. No matching row, no change.
 */
public final class DeleteCartStatement extends j1.y_2 {

  public DeleteCartStatement(j1.u_2 __db) {
    super(__db);
  }

  @Override
  public final String b() {
    final String _query = "delete from Cart where id == ?";
    return _query;
  }
}
