// Stand-in for Glide's Key: identifies a load (here a signature kept as a plain value).
package com.bumptech.glide.load;

public interface Key {
}
