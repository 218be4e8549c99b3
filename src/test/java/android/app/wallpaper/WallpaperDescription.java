package android.app.wallpaper;

/**
 * An Android 16 class that Robolectric 4.18.1's WallpaperManager shadow names in its methods; the
 * SDK 35 jar lacks it, so WallpaperManager can't load under Robolectric without this empty one.
 */
public final class WallpaperDescription {
}
