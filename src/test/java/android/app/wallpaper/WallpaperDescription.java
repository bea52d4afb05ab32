// For the host only: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its
// method signatures, and on SDK 35 its absence stops WallpaperManager from loading.
package android.app.wallpaper;

/**
 * Kept empty, since the signatures only need the type to exist and use none of its members.
 */
public final class WallpaperDescription {
}
