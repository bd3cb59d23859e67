/*
 * Enumerates the tags an IxritraPreviewListItem can carry. The constants hold no data, so only
 * their names and declaration order tell them apart.
 */
package com.tormevan.instabook.model;

public enum IxritraPreviewType {

    EDIT_COVER,
    COVER,
    FONT,
    ORGANIZE,
    ITEM,
    ADDMORE,
    EDIT_ALBUM,
    BACK_COVER,
    CLASSIC_COVER,
    BABY_BOY_COVER,
    BABY_GIRL_COVER,
    BOOK_OF_MEMORIES,
    WEDDING_DAY,
    CIRCLE_OF_LOVE,
    YOU_AND_ME,
    HAPPY_MOTHERS_DAY,
    I_LOVE_YOU_MOM,
    PICTURE_COVER,
    FRIENDS,
    FLORAL_COVER,
    TRAVEL_COVER,
    SUMMER_COVER,
    THE_FAMILY,
    OUR_FAMILY,
    FAMILY_MEMORIES,
    OUR_SON,
    OUR_DAUGHTER,
    GRADUATION,
    WEDDING_DAY_1,
    BIRTHDAY,
    BIRTHDAY_1,
    FLORAL_PATTERN_COVER,
    FOREVER_FLORAL_COVER,
    WEDDING_LILAC_COVER,
    FLORAL_BOY_COVER,
    BABY_FLORAL_CIRCLE_COVER,
    BABY_SEASONS_COVER,
    LITTLE_PRINCE_COVER,
    BABY_BOY_ELEPHANT_COVER,
    BABY_GIRL_ELEPHANT_COVER,
    BABY_BOY_DUMBO_COVER,
    BABY_GIRL_DUMBO_COVER;

    /**
     * Companion is a static holder with no members, reachable as IxritraPreviewType.Companion.
     */
    public static final Companion Companion = new Companion();
    public static final class Companion {
    }
}
