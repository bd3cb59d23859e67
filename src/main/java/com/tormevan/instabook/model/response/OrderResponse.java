/*
 * Holds the integer orderID from an order response. The id alone drives equality and toString, and
 * it is also the hash, so order 42 hashes to 42.
 */
package com.tormevan.instabook.model.response;

public final class OrderResponse {
    private int orderID;

    @Override
    public int hashCode() {
        return this.orderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OrderResponse)) {
            return false;
        } else {
            OrderResponse response = (OrderResponse) o;
            return this.orderID == response.orderID;
        }
    }

    @Override
    public String toString() {
        return "OrderResponse(orderID=" + this.orderID + ')';
    }

    public int getOrderID() {
        return this.orderID;
    }
}
