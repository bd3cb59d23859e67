package upload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener reduced to the loaded resource and the failure. Both callbacks return
 * false to Glide, so the target is still updated as usual. onResourceReady(Object) passes to
 * onLoaded and onLoadFailed(GlideException) to onFailed unless they are overridden.
 */
public interface LoadListener<T> extends RequestListener<T> {

    default void onResourceReady(Object resource) {
        onLoaded(resource);
    }

    default void onLoadFailed(GlideException exception) {
        onFailed(exception);
    }

    default void onLoaded(Object resource) {
    }

    default void onFailed(GlideException exception) {
    }

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady((Object) resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException exception, Object model, Target<T> target, boolean isFirstResource) {
        onLoadFailed(exception);
        return false;
    }
}
