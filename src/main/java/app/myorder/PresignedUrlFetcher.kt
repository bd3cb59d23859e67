/*
 * Produces a time-limited S3 download link for an order's thumbnail. It uses one S3 client shared
 * through CoroutineUtils, which is created from the session credentials the first time both keys
 * are present. It returns null when no client can be built or when signing fails.
 */
package app.myorder

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.RegionUtils
import com.amazonaws.services.s3.AmazonS3Client
import com.tormevan.instabook.model.Order
import app.session.AppSession
import java.util.Date
import app.util.CoroutineUtils
import app.util.withRemoteEndpoint
import app.crash.CrashReporter

class PresignedUrlFetcher(private val order: Order) {
    fun fetch(): String? {
        // Callers must check thumbnailPath first, because a null path throws here.
        val key = order.thumbnailPath!!
        // The shared S3 client is created lazily once both credentials are known
        if (CoroutineUtils.s3Client == null && AppSession.awsSecretKey != null) {
            val accessKey = AppSession.awsAccessKey
            if (accessKey != null && CoroutineUtils.s3Client == null) {
                // Later calls reuse this client, so changes to the credentials in the session do
                // not reach it.
                CoroutineUtils.s3Client = withRemoteEndpoint(AmazonS3Client(
                    BasicAWSCredentials(accessKey, AppSession.awsSecretKey),
                    RegionUtils.getRegion(AppSession.awsRegion)
                ))
            }
        }
        val client = CoroutineUtils.s3Client
        if (client != null) {
            try {
                val bucket = AppSession.awsBucket
                // The signed link stays valid for ten minutes
                return client
                    .generatePresignedUrl(bucket, key, Date(System.currentTimeMillis() + 600_000))
                    .toString()
            } catch (e: Exception) {
                CrashReporter.getInstance().log(e)
                e.printStackTrace()
            }
        }
        return null
    }
}
