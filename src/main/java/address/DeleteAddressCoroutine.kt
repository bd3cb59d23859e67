package address

/**
 * Exceptions from the repository propagate to the caller, for example launchDataLoad.
 */
suspend fun AddressViewModel.deleteAddress(addressId: Int) {
        isDone.value = addressRepo.deleteAddress(addressId)
    }
