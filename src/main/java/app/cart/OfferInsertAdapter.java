package app.cart;

import com.tormevan.instabook.model.db.Offer;

/**
 * Binds one Offer for INSERT OR REPLACE. The column is spelled productID, matching the filter in
 * getOffers.
 */
public final class OfferInsertAdapter extends j1.h_2 {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `Offer` (`id`,`productID`,`name`,`name_ar`,`save`,`isInclusive`,`isActive`,`itemCount`,`offerPrice`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public OfferInsertAdapter(j1.u_2 database) {
        super(database);
    }

    @Override
    public final void d(n1.e_2 statement, Object o) {
        Offer offer = (Offer) o;
        statement.O(1, offer.getId());
        statement.O(2, offer.getProductId());
        if (offer.getName() == null) {
            statement.w(3);
        } else {
            statement.Y(offer.getName(), 3);
        }
        if (offer.getNameAr() == null) {
            statement.w(4);
        } else {
            statement.Y(offer.getNameAr(), 4);
        }
        if (offer.getSave() == null) {
            statement.w(5);
        } else {
            statement.Y(offer.getSave(), 5);
        }
        // Stored as 1 or 0. getOffers filters on isActive = 1, so an offer saved with false is
        // hidden from it.
        statement.O(6, offer.isInclusive() ? 1L : 0L);
        statement.O(7, offer.isActive() ? 1L : 0L);
        // itemCount and offerPrice may be NULL. getOffers maps NULL back to null rather than to 0.
        if (offer.getItemCount() == null) {
            statement.w(8);
        } else {
            statement.O(8, offer.getItemCount().intValue());
        }
        if (offer.getOfferPrice() == null) {
            statement.w(9);
        } else {
            statement.t(offer.getOfferPrice(), 9);
        }
    }
}
