package app.injection;

import app.imageselect.ImageSelectOwner;

/**
 * Module of ImageSelectComponent. It holds no state: the product and the earlier selection count
 * it provides are read from the screen's ImageSelectViewModel each time.
 */
public final class ImageSelectModule implements ImageSelectOwner {
}
