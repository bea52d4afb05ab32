// Stand-in for Glide 3's GlideAnimation (the transition handed with a resource), shrunk name.
package com.bumptech.glide.f.a;

public interface c<R> {
}
