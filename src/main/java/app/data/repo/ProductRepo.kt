package app.data.repo

import app.cart.ProductDao
import app.network.ApiService
import app.session.AppSession
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.model.db.ProductDetail
import network.NetworkUtil

/**
 * The repo holds no state of its own. Pagination state lives only inside each fetch call.
 */
class ProductRepo(val productDao: ProductDao, private val api: ApiService) {


    /**
     * Fetches product images from the API and stores them in the database.
     *
     * This function follows these steps:
     * 1. Deletes the existing product images
     * 2. Retrieves the API endpoint from configuration
     * 3. Iteratively calls the API until all pages of data are retrieved (using nextPageUrl)
     * 4. Stores the product images in the database
     *
     * @throws Exception when a page returns no response
     * @see NetworkUtil.makeApiCall for API call handling
     */
    suspend fun fetchProductImages() {

        // This delete runs before any request. If a later page fails, the table keeps only the
        // pages stored before the failure.
        productDao.deleteProductImages()

        // Initialize pagination state
        var nextUrl: String? = null

        // A do-while always runs at least once, so the first request uses the configured endpoint.
        // The loop stops only when a page's nextPageUrl is null.
        do {
            // Determine the effective URL (use provided nextUrl or default from config)
            val effectiveUrl = nextUrl ?: AppSession.config!!.service.productImages

            // Make API call and handle response
            val baseUrl = effectiveUrl
            // A null result from makeApiCall ends the loop with an exception carrying the
            // localized message. Pages stored by earlier iterations are not rolled back.
            val response = NetworkUtil.makeApiCall { api.getProductImages(baseUrl) }
                ?: throw Exception(LanguageItem.somethingWentWrong.localizedText)

            productDao.insertProductImages(response.data)

            nextUrl = response.nextPageUrl

        } while (nextUrl != null)
    }

    /**
     * Fetches offers for products from the API and stores them in the local database.
     *
     * This function executes the following steps:
     * 1. Prepares the local table for fresh data
     * 2. Retrieves the API endpoint from application configuration, if it is loaded
     * 3. Sequentially processes paginated responses until all data is collected
     * 4. Stores the offer records in the local database
     *
     * @throws Exception when a page returns no response
     * @see NetworkUtil.makeApiCall for API call handling
     */
    suspend fun fetchProductOffers() {

        // The delete runs before the first page, so a failure on any page leaves a partial set.
        productDao.deleteOffers()

        // Initialize pagination controller
        var nextPageUrl: String? = null

        do {
            // Determine current URL (use next-page link or base endpoint)
            val currentUrl = nextPageUrl ?: AppSession.config?.service?.offers

            // Execute network call and handle response
            val response = NetworkUtil.makeApiCall { api.getOffers(currentUrl) }
                ?: throw Exception(LanguageItem.somethingWentWrong.localizedText)

            productDao.insertOffers(response.data)

            nextPageUrl = response.nextPageUrl
        } while (nextPageUrl != null)
    }


    /**
     * Fetches technical specifications for all products from the API and stores them in the local database.
     *
     * This function performs the following operations:
     * 1. Prepares the local table for fresh data
     * 2. Retrieves the API endpoint from application configuration
     * 3. Iteratively fetches paginated responses until all available data is collected
     * 4. Stores the retrieved specifications in the database
     *
     * @throws Exception when a page returns no response
     * @see NetworkUtil.makeApiCall for API call handling
     */
    suspend fun fetchProductTechSpecs() {

        productDao.deleteTechSpecs()

        // Initialize pagination tracker
        var nextPageUrl: String? = null

        do {
            // Determine the active endpoint (use existing next-page link or config URL)
            val endpointUrl = nextPageUrl ?: AppSession.config!!.service.productTechSpecs

            // Execute API call and handle response
            val response = NetworkUtil.makeApiCall { api.getProductTechSpecs(endpointUrl) }
                ?: throw Exception(LanguageItem.somethingWentWrong.localizedText)

            productDao.insertTechSpecs(response.data)

            nextPageUrl = response.nextPageUrl
        } while (nextPageUrl != null)
    }

    /**
     * Fetches product data from the API and stores the product records in the local database.
     *
     * Steps:
     * 1. Initialize pagination tracker
     * 2. Loop through API pages until no more data exists
     * 3. Fetch product data from current URL
     * 4. Store the product information in the database
     * 5. Set next URL for subsequent pagination
     *
     * @throws Exception when a page returns no response
     * @see NetworkUtil.makeApiCall for API call handling
     */
    suspend fun fetchProducts() {

        var nextPageUrl: String? = null

        do {

            // Determine effective URL (use new pagination URL or config default)
            val effectiveUrl = nextPageUrl ?: AppSession.config!!.service.getAllProductsWithVariants

            // Execute API call and handle response
            val response = NetworkUtil.makeApiCall { api.getProduct(effectiveUrl) }
                ?: throw Exception(LanguageItem.somethingWentWrong.localizedText)

            productDao.insertProducts(response.data)

            nextPageUrl = response.nextPageUrl
        } while (nextPageUrl != null)
    }


    /**
     * Retrieves detailed information for a specific product from the local database.
     *
     * 1. Queries the database for the product detail using its ID
     * 2. Retrieves the images linked to this product
     * 3. Retrieves the offers for this product
     *
     * @param productId Identifier of the product to retrieve
     * @return Populated [ProductDetail] if the product exists, null otherwise
     */
    suspend fun getProductDetail(productId: Int): ProductDetail? {
        // Returning early means the two later queries run only for an existing product.
        val product = productDao.getProductDetail(productId)
            ?: return null

        val images = productDao.getNonPrimaryImages(productId)
        product.productImages = images

        val offers = productDao.getOffers(productId)
        product.offers = offers

        return product
    }


    /**
     * Refreshes all catalog data from the remote service and stores it locally.
     *
     * Runs in order: products, product images, technical specifications, offers.
     *
     * @throws Exception when any of the data fetches fail
     */
    suspend fun loadData() {
        // The fetches run one after another. An exception in one skips every fetch after it, and
        // data stored by earlier fetches stays in place.
        fetchProducts()
        fetchProductImages()
        fetchProductTechSpecs()
        fetchProductOffers()
    }

    suspend fun getProduct(id: Int) = productDao.getProductById(id)

    /** The active products of a category, in their sort order. */
    suspend fun getProductsByCategory(categoryId: Int) = productDao.getProductsByCategory(categoryId)
}
