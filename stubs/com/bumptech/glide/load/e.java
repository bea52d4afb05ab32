// Stand-in for Glide 3's ResourceDecoder under its shrunk name.
package com.bumptech.glide.load;

import java.io.IOException;

public interface e<T, Z> {
    /** Decodes the source into a resource. */
    com.bumptech.glide.load.b.l<Z> a(T source, int width, int height) throws IOException;

    /** The decoder's id. */
    String a();
}
