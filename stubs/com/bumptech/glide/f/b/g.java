// Stand-in for Glide 3's SizeReadyCallback under its shrunk name.
package com.bumptech.glide.f.b;

public interface g {
    void a(int width, int height);
}
