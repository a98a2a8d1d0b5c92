// Stand-in for Glide's RequestManagerRetriever (the type of Glide.requestManagerRetriever): only the members this app calls.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Activity activity) {
        // A new manager on every call; Glide reuses one per activity.
        return new RequestManager(glide, activity);
    }
}
