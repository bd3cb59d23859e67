/*
 * Callbacks that a host implements to receive signup input: either a name with a phone number, or
 * the full address form with credentials and an area.
 */
package addresssignup;

public interface AddressSignupListener {
    void onPhoneSubmit(String name, String phoneNumber);

    void onAddressSubmit(
            String name,
            String phone,
            String email,
            String pass,
            String street,
            String building,
            String landmark,
            String area
    );
}
