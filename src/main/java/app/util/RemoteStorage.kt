package app.util

import app.session.AppSession
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.RegionUtils
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.DeleteObjectsRequest
import com.amazonaws.services.s3.model.ListObjectsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The app's files on S3 (cart images and thumbnails under Android/UserID-../DeviceID-..), in the
 * session's bucket, with the session's AWS keys and region (AppSession).
 */

/**
 * Points client at the endpoint of the system property app.s3.endpoint, with path-style access
 * (bucket in the path), when that property is set; otherwise leaves it on AWS.
 */
fun withRemoteEndpoint(client: AmazonS3Client): AmazonS3Client {
    val endpoint = System.getProperty("app.s3.endpoint")
    if (!endpoint.isNullOrEmpty()) {
        client.setEndpoint(endpoint)
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
    }
    return client
}

/**
 * The shared S3 client (CoroutineUtils.s3Client), made from the session's keys on first use; null
 * while the keys are unknown.
 */
fun remoteStorageClient(): AmazonS3Client? {
    CoroutineUtils.s3Client?.let { return it }
    val accessKey = AppSession.awsAccessKey ?: return null
    val secretKey = AppSession.awsSecretKey ?: return null
    synchronized(CoroutineUtils) {
        CoroutineUtils.s3Client?.let { return it }
        val client = withRemoteEndpoint(
            AmazonS3Client(BasicAWSCredentials(accessKey, secretKey), RegionUtils.getRegion(AppSession.awsRegion))
        )
        CoroutineUtils.s3Client = client
        return client
    }
}

private fun requireClient(what: String) =
    remoteStorageClient() ?: throw IllegalStateException("No AWS credentials to delete $what")

/**
 * Deletes the object under key from the session's bucket. Throws when the delete fails.
 */
suspend fun removeRemoteFile(key: String) {
    withContext(Dispatchers.IO) {
        requireClient(key).deleteObject(AppSession.awsBucket, key)
    }
}

/**
 * Deletes every object whose key starts with prefix from the session's bucket, listing from marker
 * (null: from the start) page by page. Throws when a listing or a delete fails.
 */
suspend fun clearRemotePath(prefix: String, marker: String?) {
    withContext(Dispatchers.IO) {
        val client = requireClient(prefix)
        val bucket = AppSession.awsBucket
        var nextMarker = marker
        do {
            val listing = client.listObjects(
                ListObjectsRequest().withBucketName(bucket).withPrefix(prefix).withMarker(nextMarker)
            )
            val keys = listing.objectSummaries.map { it.key }
            if (keys.isNotEmpty()) {
                client.deleteObjects(DeleteObjectsRequest(bucket).withKeys(*keys.toTypedArray()))
            }
            nextMarker = if (listing.isTruncated) listing.nextMarker ?: keys.lastOrNull() else null
        } while (nextMarker != null)
    }
}
