package productui;

/**
 * Receives the offer picked in the offers list: the dialog handles the click in onOfferClicked,
 * and a row click reaches it as onOfferSelected with the offer's id.
 */
public interface OfferSelectionCallback {
    void onOfferClicked(int offerId);

    default void onOfferSelected(int offerId) {
        onOfferClicked(offerId);
    }
}
