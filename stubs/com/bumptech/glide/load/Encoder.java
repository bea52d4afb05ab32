// Stand-in for Glide 3's Encoder, the supertype of the encoder com.bumptech.glide.load.f.
package com.bumptech.glide.load;

import java.io.OutputStream;

public interface Encoder<T> {
    /** Writes the data; false when it could not. */
    boolean a(T data, OutputStream os);

    /** The encoder's id. */
    String a();
}
