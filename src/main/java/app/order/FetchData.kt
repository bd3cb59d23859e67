/*
 * Loads the order screen: chooses the delivery address from the index saved under
 * pref_delivery_price, loads cart items, attaches each item's product variant, then calls
 * buildOrderList, all inside launchDataLoad.
 */
package app.order

import app.data.repo.getProductVariant

fun PlaceOrderViewModel.fetchData() {
    launchDataLoad {
        val savedPricePos = storage.getString("pref_delivery_price", "0")?.toIntOrNull()

        addressList = addressRepo.getDeliveryAddresses()

        // An index past the end is saved back as the last index, then read again. For example, a
        // saved 5 with 3 addresses stores and uses 2, and a negative index becomes 0.
        val pricePos = if (savedPricePos!! > addressList.size - 1) {

            storage.putString("pref_delivery_price", (addressList.size - 1).toString())

            storage.getString("pref_delivery_price", "0")?.toIntOrNull()!!
        } else {
            savedPricePos.coerceAtLeast(0)
        }

        address = addressList[pricePos]
        orderModels = cartRepo.getCartItems()

        for (orderCartModel in orderModels) {
            val productVariant = productVariantRepo.getProductVariant(orderCartModel.cartID)
            orderCartModel.productVariant = productVariant
        }

        buildOrderList()
    }
}
