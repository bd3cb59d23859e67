package address

import kotlin.coroutines.Continuation

/**
 * Exceptions from the repository propagate to the caller, for example launchDataLoad.
 */
suspend fun AddressViewModel.deleteAddress(addressId: Int) {
        isDone.value = addressRepo.deleteDeliveryAddress(addressId)
    }

/**
 * The delete of one address as a block for LaunchDataLoadCoroutine. The continuation argument is
 * unused; the caller passes null.
 */
class DeleteAddressCoroutine(
    private val viewModel: AddressViewModel,
    private val addressId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.deleteAddress(addressId)
    }
}
