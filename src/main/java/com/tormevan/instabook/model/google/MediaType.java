/*
 * Holds a fixed list of media types whose only entry is PHOTO.
 */
package com.tormevan.instabook.model.google;

import kotlin.collections.CollectionsKt;

import java.util.List;

final class MediaType {
    private final List<String> mediaTypes = CollectionsKt.listOf("PHOTO");

    public MediaType() {}
}
