package upload;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target at the resource's original size that hands the loaded resource to
 * onResourceReady(Object). Subclasses also implement onLoadCleared.
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        onResourceReady((Object) resource);
    }
}
