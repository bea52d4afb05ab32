// Stand-in for Glide 3's Resource under its shrunk name.
package com.bumptech.glide.load.b;

public interface l<Z> {
    /** The resource's value. */
    Z a();

    /** Releases the resource. */
    void c();
}
