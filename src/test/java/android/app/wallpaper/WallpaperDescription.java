package android.app.wallpaper;

/**
 * Test-classpath stand-in: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class,
 * which SDK 35 lacks; an empty class lets the shadow load, so the wallpaper steps can run.
 */
public final class WallpaperDescription {
}
