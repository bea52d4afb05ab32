// Stand-in for Glide 3's ResourceEncoder under its shrunk name: encodes a resource's value.
package com.bumptech.glide.load;

public interface f<T> extends Encoder<com.bumptech.glide.load.b.l<T>> {
}
