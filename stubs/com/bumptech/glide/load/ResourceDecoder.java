// Stand-in for Glide's ResourceDecoder: decodes a source into a resource.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options);

    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
