// Stand-in for Glide's SimpleTarget: receives the loaded resource.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

public abstract class SimpleTarget {
    /** Called on the main thread with the loaded Bitmap; the transition is null. */
    public abstract void onResourceReady(Object resource, Transition transition);
}
