/*
 * Callbacks from an offer picker: one on dismissal, one with the chosen offer.
 */
package productui;

public interface OfferSelectionListener {
    void onDismiss();

    void onOfferSelected(int offerId);
}
