/*
 * Lists four font choices, each carrying a fixed string name that getType returns unchanged.
 */
package com.tormevan.instabook.model;

public enum IxritraFontType {

    AVENIR_BLACK("Avenir-Black"),
    AVENIR_BOOK("Avenir-Book"),
    LUCIDA_HANDWRITING("Lucida-Handwriting"),
    BRADLEY_HAND("Bradley-Hand");


     private final String type;

    private IxritraFontType(String type) {
        this.type = type;
    }

    public final String getType(){
        return type;
    }

}
