/*
 * Uploads cart photos to S3, then clears the uploaded items and their remote image folders, and
 * reports the outcome through LiveData. startCheckOutProcess works on IO: for each cart item not
 * yet uploaded it builds an UploadModel, calls uploadImage (Glide loads and resizes the photo,
 * which is JPEG-encoded and put to the bucket with user and device metadata), and removes the item
 * from the cart. It then deletes each cart's image prefix and picks which LiveData to publish.
 * productImagesList and cartItems are lateinit and must be set before checkout,
 * buildRequestMetadata or updateCompletion run.
 */
package upload

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crash.CrashReporter
import app.data.repo.AddressRepo
import app.data.repo.CartRepo
import app.session.AppSession
import app.thumbnail.ResizeTransformation
import app.util.CoroutineUtils
import app.util.withRemoteEndpoint
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.RegionUtils
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.bumptech.glide.Glide
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.UploadModel
import com.tormevan.instabook.model.VerifyUploads
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.CartWithProduct
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class UploadViewModel(val cartRepo: CartRepo, val addressRepo: AddressRepo, val context: Context) : ViewModel()
{
    lateinit var productImagesList: List<CartProductImage>
    lateinit var cartItems: List<CartWithProduct>
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Failed verifications appended by the verifyUploads extension; if any remain at the end of
     * checkout, a copy goes to verifiedUploadsLiveData instead of the addresses.
     */
    var verifyUploads: MutableList<VerifyUploads> = ArrayList()

    val uploadsLiveData: MutableLiveData<List<UploadModel>> = MutableLiveData()
    val messageLiveData: MutableLiveData<String> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts false and becomes true only when checkout finds no delivery addresses.
     */
    val finishedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val addressesLiveData: MutableLiveData<ArrayList<Address>?> = MutableLiveData(null)
    val verifiedUploadsLiveData: MutableLiveData<ArrayList<VerifyUploads>?> = MutableLiveData(null)

    suspend fun uploadImage(uploadModel: UploadModel)
    {
        // Suspends until the continuation handed to GlideBitmapCallback is resumed, with the photo
        // resized to uploadSize.
        val originalBitmap: Bitmap = suspendCancellableCoroutine { continuation ->

            with(Glide.with(context).asBitmap().load(uploadModel.photoUrl).transform(ResizeTransformation(uploadModel.uploadSize)))
            {
                listener(GlideBitmapCallback(continuation)).submit()
            }
        }

        val baos = ByteArrayOutputStream()

        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        val objectMetadata: ObjectMetadata = ObjectMetadata()

        objectMetadata.setUserMetadata(buildRequestMetadata(uploadModel))

        // A null storagePath throws here, before anything is sent.
        val key = uploadModel.storagePath!!

        val bitmapByteArray = baos.toByteArray()

        //create the S3 client on first use, once the AWS keys are known
        if (CoroutineUtils.s3Client == null)
        {
            val secretKey = AppSession.awsSecretKey

            if (secretKey != null)
            {
                val accessKey = AppSession.awsAccessKey

                // Re-checked just before assigning, so an existing client is never replaced.
                if (accessKey != null && CoroutineUtils.s3Client == null)
                {
                    CoroutineUtils.s3Client = withRemoteEndpoint(AmazonS3Client(BasicAWSCredentials(accessKey, secretKey), RegionUtils.getRegion(AppSession.awsRegion)))
                }
            }
        }

        val s3Client = CoroutineUtils.s3Client

        // With no client, because the AWS keys are missing, nothing is sent and no error is
        // raised; startCheckOutProcess reads the same field to decide whether to remove the item.
        if (s3Client != null)
        {
            // The body is a plain byte stream, so its length is set from the encoded array.
            objectMetadata.contentLength = bitmapByteArray.size.toLong()

            s3Client.putObject(PutObjectRequest(AppSession.awsBucket, key, ByteArrayInputStream(bitmapByteArray), objectMetadata))
        }

    }

    /**
     * Always carries userID and deviceID; for a non-cart item whose cartProductID matches an entry
     * in productImagesList, that image's field map is appended after them, and any equal keys take
     * the image's values. Needs AppSession.user to be set.
     */
    fun buildRequestMetadata(uploadModel: UploadModel): Map<String, String>
    {
        val userId = AppSession.user!!.userID.toString()

        val deviceId = AppSession.deviceId

        val requestMetadata = mapOf(Pair("userID", userId), Pair("deviceID", deviceId))

        if (!uploadModel.isCartItem)
        {
            val cartProductImage = productImagesList.find { it.id == uploadModel.cartProductID!! }

            if (cartProductImage != null)
            {

                val returnMap = LinkedHashMap(requestMetadata)

                returnMap.putAll(cartProductImage.toFieldMap())

                return returnMap
            }

        }

        return requestMetadata

    }

    fun startCheckOutProcess()
    {

        viewModelScope.launch {

            withContext(Dispatchers.IO)
            {

                // Only items whose cart is not yet marked uploaded are sent.
                cartItems.filter { !it.cart.isUploaded }.forEach {
                     uploadModel ->

                    val model = UploadModel(uploadModel)

                    uploadImage(model)

                    // Without an S3 client nothing was sent, so the item stays in the cart.
                    if (CoroutineUtils.s3Client != null)
                        cartRepo.removeItem(uploadModel.cart.id, true)
                }

                val cartPrefix = "Android"

                // Example: cart 7 with images 3 and 5 gives prefix
                // Android/UserID-u/DeviceID-d/CartID-7 and paths CartThumbnail,
                // CartProductImageID-3 and CartProductImageID-5 under it, with the thumbnail
                // inserted first.
                productImagesList.groupBy { it.cartID }.forEach {

                    val cartId = it.key

                    val userPart = "UserID-${AppSession.user!!.userID}/DeviceID-${AppSession.deviceId}/CartID-$cartId"

                    val prefix = "$cartPrefix/$userPart"

                    val paths: Iterable<String?> = it.value.map { pImage ->

                        val prefix1 = pImage.id

                        "$prefix/CartProductImageID-$prefix1"

                    }.toMutableList().apply { add(0, "$prefix/CartThumbnail") }

                    // A failed delete is reported and logged, so the remaining carts are still
                    // cleaned.
                    try {

                        CoroutineUtils.deleteCartImages(prefix, paths)

                    } catch (e: Exception) {

                        CrashReporter.getInstance().logException(e)
                        e.printStackTrace()
                    }

                }
            }

           // Runs after the IO block on viewModelScope's main dispatcher, so the LiveData values
           // below may be set directly.
           val addresses =  addressRepo.getDeliveryAddresses()

            //no delivery addresses: signal that the checkout can finish
            if(addresses.isNullOrEmpty())
                 finishedLiveData.value = true
            else
            {
                if(verifyUploads.isNotEmpty())
                {
                    // Publishes a snapshot of the failures after 1000 ms; the addresses are not
                    // published in this case.
                    mainHandler.postDelayed({ verifiedUploadsLiveData.value = ArrayList(verifyUploads) }, 1000)
                }
                else
                    addressesLiveData.value = ArrayList(addresses)
            }

        }

    }

    /**
     * The id is cartProductID when present, otherwise cartID; isCartItem picks whether the repo
     * and the in-memory lists treat it as a cart or an image. Marking the cart item as uploaded
     * makes the next checkout skip it.
     */
    suspend fun updateCompletion(uploadModel: UploadModel)
    {
        val itemId = if(uploadModel.cartProductID != null) uploadModel.cartProductID!! else uploadModel.cartID!!

        cartRepo.removeItem(itemId, uploadModel.isCartItem)

        if(uploadModel.isCartItem)
        {
            cartItems.find { it.cart.id == itemId }?.let {
                cartWithProduct ->
                cartWithProduct.cart.isUploaded = true
            }
        }
        else
        {
            productImagesList.find { it.id == itemId }?.let {
                cartProductImage ->
                cartProductImage.isUploaded = true
            }
        }
    }

    override fun onCleared()
    {
        // Stops checkout work and verifyUploads launches still running in this scope.
        viewModelScope.cancel()
    }

}
