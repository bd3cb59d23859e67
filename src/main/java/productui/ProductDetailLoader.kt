package productui

/**
 * Reads the product, its images, tech specs and offers from Room. The screen gets null when the
 * product is missing or the read fails, and then closes.
 */
suspend fun ProductDetailViewModel.loadProductDetail(productId: Int) {
    val detail = try {
        productRepo.getProductDetail(productId)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    selectedProduct = detail?.product
    productDetail.value = detail
}
