package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;
import android.content.ContextWrapper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The set-as-wallpaper and share steps of every gallery screen, grid and pager alike. They run in
 * the screen's context; the screen says where its pending wallpaper flag is kept.
 */
abstract class PhotoActions extends ContextWrapper {
    /**
     * Kept apart from the base context because WallpaperFallback.enable takes an Activity.
     */
    private final Activity activity;
    private final int photoFilesArrayId;
    private final String assetFolder;

    // Wallpaper and share enabled
    final boolean wallpaperEnabled = !DeviceCheck.isWallpaperBlocked();
    /**
     * Both flags are fixed when the object is built. shareEnabled is always true, so the grid
     * always registers its context menu.
     */
    final boolean shareEnabled = true;

    /**
     * @param photoFilesArrayId The string array of the gallery's photo files
     * @param assetFolder The gallery's asset folder, ending in "/"
     */
    PhotoActions(Activity activity, int photoFilesArrayId, String assetFolder) {
        super(activity);
        this.activity = activity;
        this.photoFilesArrayId = photoFilesArrayId;
        this.assetFolder = assetFolder;
    }

    /**
     * Set to true just before a wallpaper is applied or handed off, and to false when opening the
     * asset fails; the screen's wallpaper-changed receiver clears it too.
     */
    abstract void setWallpaperPending(boolean pending);

    /**
     * Copy an asset to the pictures folder
     * @param photoIndex The index of the photo to copy
     * @param setAsWallpaper True if this image is for use as wallpaper
     * @return The URI of the copied image
     */
    private Uri copyAssetToPictures(int photoIndex, boolean setAsWallpaper) {
        // Returns null when no output file could be named; the caller must be ready for that.
        Uri imageUri = null;
        String realPath = null;
        File outputFile = null;
        // The asset folder plus the array entry, for example
        // "Gallery71260/gallery_521080_492407_71260/a.jpg".
        String filePath = getPhotoAssetPath(photoIndex);

        if (filePath != "") {
            // The last path segment is the bare file name, for example "a.jpg".
            imageUri = Uri.parse(filePath);
            if (imageUri != null) {
                realPath = imageUri.getLastPathSegment();

                // Break the filename into base and extension portions.
                String filename = realPath;
                String baseName = filename, extension;
                // The file name must contain a dot. The extension keeps it, for example ".png".
                extension = filename.substring(filename.lastIndexOf("."));
                // Wallpaper copies are always saved as "wallpaper" plus the asset's own extension,
                // for example "wallpaper.png"; other copies keep the asset's file name.
                if (setAsWallpaper) {
                    if (filename == null || "".equals(filename)) {
                        baseName = "wallpaper";
                        extension = ".jpg";
                    }
                    else {
                        baseName = "wallpaper";
                        extension = filename.substring(filename.lastIndexOf("."));
                    }
                }
                else {
                    if (filename == null || "".equals(filename)) {
                        baseName = "image";
                        extension = ".jpg";
                    }
                }

                // Get a File object for the intended output file.
                File outfilePath;
                // API level 8 added getExternalStoragePublicDirectory; older devices build the
                // same Pictures path by hand.
                if (Build.VERSION.SDK_INT >= 8)
                    outfilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Art Efects for Artisto");
                else
                    outfilePath = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Art Efects for Artisto");

                // mkdirs also creates missing parent folders; its result is not checked, so a
                // failure shows up later when the copy fails.
                if ( !outfilePath.exists() ) {
                    outfilePath.mkdirs();
                }
                // Get the path for the external photos directory.
                realPath = outfilePath.getAbsolutePath();

                if (realPath != null)
                    // Make the output filename unique
                    realPath = uniqueFileUri(realPath, baseName, extension);

                if (realPath != null) {
                    imageUri = Uri.parse(realPath);
                    if (imageUri != null)
                        outputFile = new File( imageUri.getPath() );
                }
                else
                    imageUri = null;
            }
        }

        // An IOException here is only logged; the URI is still returned even though the file may
        // be missing or incomplete.
        if (outputFile != null) {
            // openFd only opens assets stored uncompressed in the APK. A compressed asset throws
            // here and is logged like any other IOException. The media scan is only requested
            // after a successful copy.
            try {
                // Copy the asset file to the output file.
                copyStream(getResources().getAssets().openFd(filePath),outputFile);

                // Have the media scanner add this file to the database
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Null when no output file could be named.
        return imageUri;
    }

    /**
     * Runs a photo action for a screen: group 1 sets the photo as wallpaper, group 3 shares it.
     * Returns false for other groups, which the screen hands on to its superclass.
     */
    boolean onPhotoAction(int groupId, int index) {

        boolean result = false;
        // The item id is the grid position set in onCreateContextMenu, so it doubles as the photo
        // index. The group id picks the action: 1 is wallpaper, 3 is share.
        if (index != -1) {
            // These group ids match those added in GalleryIndexActivity.onCreateContextMenu.
            switch (groupId) {
                case 1:
                    if (wallpaperEnabled) {
                        if (wallpaperEnabled) {
                            // Before API 9, or when the fallback forces it, the asset stream goes
                            // straight to WallpaperManager with no chooser and no copy on disk.
                            if ( (Build.VERSION.SDK_INT < 9) && !WallpaperFallback.isChooserForced()) { // pre 9 device

                                // Check that we have the URI for the image
                                String filePath;
                                filePath = getPhotoAssetPath(index);

                                if (filePath != "") {
                                    // The pending flag is set before setStream, which broadcasts
                                    // ACTION_WALLPAPER_CHANGED, so the screen's receiver sees it.
                                    // An IOException clears it again.
                                    try {
                                        // Send set wallpaper intent
                                        setWallpaperPending(true);
                                        InputStream in = getResources().getAssets().open(filePath);
                                        WallpaperManager.getInstance(this).setStream(in);

                                    } catch (IOException e) {
                                        setWallpaperPending(false);
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else if (wallpaperEnabled) { // Gingerbread device
                                // wallpaperEnabled is true in this branch, so the copy is saved
                                // under the "wallpaper" name.
                                String filePath = getPhotoAssetPath(index);
                                if (filePath != "") {
                                    // Copy the asset to the pictures folder
                                    Uri imageUri = copyAssetToPictures(index, wallpaperEnabled);

                                    // The copied file's new Uri
                                    Uri wallpaperURI = null;

                                    // Create a media item
                                    File image = new File(imageUri.getPath());

                                    wallpaperURI = null;

                                    // Check for the media scanner uri
                                    String absPath = image.getAbsolutePath();
                                    // Looks up the media store row whose DATA column equals the
                                    // copied file's absolute path, to reuse its content URI.
                                    String [] projection = { MediaStore.Images.Media._ID };
                                    // The trailing space in the selection does not change the
                                    // match.
                                    String selection = MediaStore.Images.Media.DATA + "=? ";
                                    String [] selections = { absPath };
                                    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        projection, selection, selections, null);

                                    // With no row yet (for example, the scan has not finished), a
                                    // row is inserted by hand so the chooser still gets a content
                                    // URI.
                                    if ( cursor != null && cursor.moveToFirst() ) {
                                        // _ID is the only projected column, so its index is always
                                        // found.
                                        int imageIndex = cursor.getInt( cursor.getColumnIndex( MediaStore.MediaColumns._ID ) );
                                        // Appends the row id to EXTERNAL_CONTENT_URI; for example,
                                        // id 42 becomes ".../42".
                                        wallpaperURI = Uri.withAppendedPath( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageIndex );
                                    }
                                    else
                                        if ( image.exists() ) { // Check that the file was created
                                            // Only the DATA column is filled. The file's other
                                            // columns are left to the media provider.
                                            ContentValues values = new ContentValues();
                                            values.put( MediaStore.Images.Media.DATA, absPath );
                                            // Add the file to the database
                                            wallpaperURI = getContentResolver().insert( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values );
                                        }

                                    // With no media row and no file on disk, nothing further
                                    // happens and no message is shown.
                                    if (wallpaperURI != null) {
                                        // Attempt to start the gallery intent
                                        Intent wallpaperIntent = new Intent( Intent.ACTION_ATTACH_DATA );

                                        // The "mimeType" extra repeats the type for receivers that
                                        // read it from the extras instead of the intent.
                                        wallpaperIntent.setDataAndType(wallpaperURI,"image/*");
                                        // ACTION_ATTACH_DATA is the "set as" action, so the
                                        // chooser lists apps that can take the image.
                                        wallpaperIntent.putExtra("mimeType", "image/*");

                                        // Start the Gallery chooser to set wallpaper
                                        Intent chooser = Intent.createChooser(wallpaperIntent, getString(R.string.set_as_chooser_title));
                                        // NEW_TASK lets the chosen wallpaper app run in its own
                                        // task.
                                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        try {
                                            // The chooser runs in a new task. A missing handler is
                                            // caught below.
                                            startActivity(chooser);
                                        } catch ( ActivityNotFoundException e ) {
                                            // When no activity can handle the chooser, the app
                                            // falls back either to its own wallpaper fallback or
                                            // to setting the stream directly.
                                            if (WallpaperFallback.isAvailable()) {
                                                // Passed the activity rather than this wrapper.
                                                WallpaperFallback.enable(activity);
                                            }
                                            else { // Try the fallback method
                                                // Same order as the pre-API-9 path: set the flag
                                                // first, then clear it if the asset cannot be
                                                // opened.
                                                try {
                                                    if (filePath != "") {
                                                        // Send set wallpaper intent
                                                        setWallpaperPending(true);
                                                        InputStream in = getResources().getAssets().open(filePath);
                                                        WallpaperManager.getInstance(this).setStream(in);
                                                    }
                                                } catch (IOException ioe) {
                                                    setWallpaperPending(false);
                                                    // Display the toast message
                                                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                                } catch (NullPointerException npe) {
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reported as handled even when wallpaper is disabled or nothing could be set.
                    break;
                // Group 2 is never added to the menu; it is still reported as handled.
                case 2:
                    break;
                case 3:
                    // Sharing goes through the app's FileAssetProvider, so the asset is shared as
                    // a content URI without being copied to storage.
                    if (shareEnabled) {
                        Intent shareIntent = null;
                        // The chooser is built only for a non-empty path. Otherwise nothing
                        // starts, yet the action still counts as handled.
                        if (getPhotoAssetPath(index) != "")
                            shareIntent = Intent.createChooser(getShareIntent(index),getString(R.string.share_using));

                        if (shareIntent != null)
                            startActivity(shareIntent);
                    }
                    break;
                default:
                    // Unknown groups return false and skip the result = true below.
                    return false;
            }
            // Groups 1 to 3 return true whatever the outcome.
            result = true;
        }

        else {
            // An index of -1 is never handled.
            result = false;
        }

        return result;
    }

    /**
     * The ACTION_SEND intent for a photo, streamed from the app's FileAssetProvider.
     */
    Intent getShareIntent(int index) {
        // Returned even when the path is empty, then with no EXTRA_STREAM.
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type is fixed at JPEG whatever the asset's real extension
        // is.
        intent.setType("image/jpeg"); // assume all images are in jpg format.

        String filePath = getPhotoAssetPath(index);
        Uri imageUri = null;
        if (filePath != "") {
            // The authority must match the one the provider is declared with. The asset path is
            // appended as it stands.
            imageUri = Uri.parse("content://com.mivorio.dev492407.app521080.provider.FileAssetProvider/" + filePath);

            // Insert the image Uri into the sharing intent
            intent.putExtra(Intent.EXTRA_STREAM, imageUri );

        }
        return intent;
    }

    /**
     * @param inFd The incoming AssetFileDescription to be copied from
     * @param outFile File to copy to
     * */
    private static void copyStream(AssetFileDescriptor inFd, File outFile) throws IOException {

        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        // createInputStream reads only this asset's part of the APK.
        try {
            in = new BufferedInputStream(inFd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(outFile));

            int len = 0;
            // Copies in 8 KB chunks. A read of -1 marks the end of the asset.
            byte[] buff = new byte[8192];
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown after logging, so copyAssetToPictures catches it and skips the media scan.
            throw e;
        } finally {
            try {
                if (in != null)
                    in.close();
                // Closing the buffered output flushes its last chunk. A failure there is rethrown
                // like a write error.
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Maps a grid index to its asset path from the string array; the index must be within that
     * array's bounds.
     */
    String getPhotoAssetPath(int photoIndex) {
        String filePath = "";

        String[] assetPaths;
        // Read from resources on every call.
        assetPaths = getResources().getStringArray(photoFilesArrayId);

        // Asset names are relative to the gallery's asset folder, for example "a.jpg" becomes
        // "Gallery71260/gallery_521080_492407_71260/a.jpg".
        if (assetPaths[photoIndex] != "")
            filePath = assetFolder + assetPaths[photoIndex];
        return filePath;
    }

    /**
     * Picks the first free name: "wallpaper.jpg", then "wallpaper1.jpg", "wallpaper2.jpg" and so
     * on.
     */
    private static String uniqueFileUri(String base, String baseName, String extension) {
        int counter = 0;
        // The first candidate has no number, so numbered names start at 1, for example
        // "wallpaper1.png".
        String filename = baseName + extension;
        File newFile = new File(base, filename);

        // FIXME: There is a tiny chance that this could still create a collision
        while (newFile.exists()) {
            counter += 1;
            filename = baseName + counter + extension;;
            newFile  = new File(base, filename);
        }
        return "file://" + base + File.separator + filename;
    }
}
