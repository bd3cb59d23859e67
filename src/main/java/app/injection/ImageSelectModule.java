package app.injection;

/**
 * Module of ImageSelectComponent. It binds the product held by the image-select view model
 * (ImageSelectProvider, id 2) and the count of photos selected before (ViewModelDependencyProvider,
 * id 2); it holds no state.
 */
public final class ImageSelectModule {
}
