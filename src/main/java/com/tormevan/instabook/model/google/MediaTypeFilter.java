/*
 * Wraps one new MediaType instance in a field named mediaTypeFilter.
 */
package com.tormevan.instabook.model.google;

final class MediaTypeFilter {
    private final MediaType mediaTypeFilter = new MediaType();

    public MediaTypeFilter() {}
}
