package app.imageselect;

/**
 * The module of the image-selection graph, as the providers that read the selection screen's
 * state (the chosen product, the count selected before) see it.
 */
public interface ImageSelectOwner {
}
