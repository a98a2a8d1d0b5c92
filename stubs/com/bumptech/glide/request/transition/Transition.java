// Stand-in for Glide's Transition: only the type this app names.
package com.bumptech.glide.request.transition;

public interface Transition {
}
