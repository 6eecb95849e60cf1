package android.app.wallpaper;

/**
 * Mends the host, not the app: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class,
 * which android-all 15 lacks, so WallpaperManager.getInstance fails without it.
 */
public class WallpaperDescription {
}
