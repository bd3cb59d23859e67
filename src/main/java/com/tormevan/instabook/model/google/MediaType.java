package com.tormevan.instabook.model.google;

import h6.a_2;

import java.util.List;

final class MediaType {
    /**
     * The list holds PHOTO alone, and no member changes it.
     */
    private final List<String> mediaTypes = a_2.L("PHOTO");

    public MediaType() {}
}
