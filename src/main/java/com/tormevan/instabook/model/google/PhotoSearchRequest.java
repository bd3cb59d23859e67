/*
 * Describes a photo search request with a fixed page size of 75 and a photo-only media type
 * filter. Its page token starts null and changes only through setPageToken.
 */
package com.tormevan.instabook.model.google;

public final class PhotoSearchRequest {
    private final int pageSize = 75;
    private final MediaTypeFilter filters = new MediaTypeFilter();
    private String pageToken = null;

    // The argument is ignored; page size and filter are fixed.
    public PhotoSearchRequest(int ignored) {

    }

    public PhotoSearchRequest() {
        this(0);
    }

    public final void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    public final String getPageToken() {
        return this.pageToken;
    }
}
