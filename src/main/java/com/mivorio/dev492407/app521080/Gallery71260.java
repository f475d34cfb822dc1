package com.mivorio.dev492407.app521080;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Grid of bundled asset photos; a long press offers set-as-wallpaper and share, a tap opens the
 * pager viewer at that position.
 */
public class Gallery71260 extends SherlockActivity {
	Gallery71260IndexAdapter galleryAdapter;

    // Theme
    int themeIndex = -1;

    /**
     * Not read or written anywhere in this class.
     */
    private int pendingIndex = -1;

    // Wallpaper and share enabled
    private boolean wallpaperEnabled = !DeviceCheck.isWallpaperBlocked();
    private boolean shareEnabled = true;

    /**
     * Set to true just before a wallpaper is applied or handed off, and cleared by the
     * wallpaper-changed receiver or when opening the asset fails.
     */
    boolean wallpaperInProgress = false;

    private static HomeAsUpHelper actionBarStyler = new HomeAsUpHelper();
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    private final BroadcastReceiver wallpaperChangeReceiver = new Gallery71260WallpaperReceiver();

    private class Gallery71260WallpaperReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, so the check just guards against other
            // intents reaching this receiver.
            if ("android.intent.action.WALLPAPER_CHANGED".equals(intent.getAction())) {
                wallpaperInProgress = false;
            }
        }
    }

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
        String filePath = getPhotoAssetPath(photoIndex);

        if (filePath != "") {
            imageUri = Uri.parse(filePath);
            if (imageUri != null) {
                realPath = imageUri.getLastPathSegment();

                // Break the filename into base and extension portions.
                String filename = realPath;
                String baseName = filename, extension;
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
            try {
                // Copy the asset file to the output file.
                copyStream(getResources().getAssets().openFd(filePath),outputFile);

                // Have the media scanner add this file to the database
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));

            } catch (IOException e) {
                e.printStackTrace();
                String message = "IOException: " + e;
            }
        }

        return imageUri;
    }

    // Gallery grid variables
    int galleryItemSize = 0;
    private int numGridColumns = 0;

    /**
     * The grid position is passed straight through as the pager's starting page, so both must use
     * the same photo order.
     */
    class Gallery71260ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // Start the viewer on this image
            Gallery71260PagerActivity.launch(Gallery71260.this, position);
        }
    }

    @Override
    public boolean onContextItemSelected (MenuItem item) {

        boolean result = false;
        int index = item.getItemId();
        // The item id is the grid position set in onCreateContextMenu, so it doubles as the photo
        // index. The group id picks the action: 1 is wallpaper, 3 is share.
        if (index != -1) {
            switch (item.getGroupId()) {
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
                                    try {
                                        // Send set wallpaper intent
                                        wallpaperInProgress = true;
                                        InputStream in = getResources().getAssets().open(filePath);
                                        WallpaperManager.getInstance(Gallery71260.this).setStream(in);

                                    } catch (IOException e) {
                                        wallpaperInProgress = false;
                                        Toast.makeText(Gallery71260.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else if (wallpaperEnabled) { // Gingerbread device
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
                                    String selection = MediaStore.Images.Media.DATA + "=? ";
                                    String [] selections = { absPath };
                                    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        projection, selection, selections, null);

                                    // With no row yet (for example, the scan has not finished), a
                                    // row is inserted by hand so the chooser still gets a content
                                    // URI.
                                    if ( cursor != null && cursor.moveToFirst() ) {
                                        int imageIndex = cursor.getInt( cursor.getColumnIndex( MediaStore.MediaColumns._ID ) );
                                        wallpaperURI = Uri.withAppendedPath( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageIndex );
                                    }
                                    else
                                        if ( image.exists() ) { // Check that the file was created
                                            ContentValues values = new ContentValues();
                                            values.put( MediaStore.Images.Media.DATA, absPath );
                                            // Add the file to the database
                                            wallpaperURI = getContentResolver().insert( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values );
                                        }

                                    if (wallpaperURI != null) {
                                        // Attempt to start the gallery intent
                                        Intent wallpaperIntent = new Intent( Intent.ACTION_ATTACH_DATA );

                                        // The "mimeType" extra repeats the type for receivers that
                                        // read it from the extras instead of the intent.
                                        wallpaperIntent.setDataAndType(wallpaperURI,"image/*");
                                        wallpaperIntent.putExtra("mimeType", "image/*");

                                        // Start the Gallery chooser to set wallpaper
                                        Intent chooser = Intent.createChooser(wallpaperIntent, getString(R.string.set_as_chooser_title));
                                        // NEW_TASK lets the chosen wallpaper app run in its own
                                        // task.
                                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        try {
                                            startActivity(chooser);
                                        } catch ( ActivityNotFoundException e ) {
                                            // When no activity can handle the chooser, the app
                                            // falls back either to its own wallpaper fallback or
                                            // to setting the stream directly.
                                            if (WallpaperFallback.isAvailable()) {
                                                WallpaperFallback.enable(this);
                                            }
                                            else { // Try the fallback method
                                                try {
                                                    if (filePath != "") {
                                                        // Send set wallpaper intent
                                                        wallpaperInProgress = true;
                                                        InputStream in = getResources().getAssets().open(filePath);
                                                        WallpaperManager.getInstance(Gallery71260.this).setStream(in);
                                                    }
                                                } catch (IOException ioe) {
                                                    wallpaperInProgress = false;
                                                    // Display the toast message
                                                    Toast.makeText(Gallery71260.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                                } catch (NullPointerException npe) {
                                                    String message = "NullPointerException: " + npe;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Group 2 is never added to the menu; it is still reported as handled.
                case 2:
                    break;
                case 3:
                    // Sharing goes through the app's FileAssetProvider, so the asset is shared as
                    // a content URI without being copied to storage.
                    if (shareEnabled && shareEnabled) {
                        Intent shareIntent = null;
                        {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // The MIME type is fixed at JPEG whatever the asset's real extension
                            // is.
                            intent.setType("image/jpeg"); // assume all images are in jpg format.

                            String filePath = getPhotoAssetPath(index);
                            Uri imageUri = null;
                            if (filePath != "") {
                                imageUri = Uri.parse("content://com.mivorio.dev492407.app521080.provider.FileAssetProvider/" + filePath);

                                String message = "URI to image: " + imageUri;

                                // Insert the image Uri into the sharing intent
                                intent.putExtra(Intent.EXTRA_STREAM, imageUri );

                                shareIntent = Intent.createChooser(intent,getString(R.string.share_using));
                            }
                        }

                        if (shareIntent != null)
                            startActivity(shareIntent);
                    }
                    break;
                default:
                    // Unknown groups go to the superclass and skip the result = true below.
                    return super.onContextItemSelected(item);
            }
            result = true;
        }

        else {
            result = super.onContextItemSelected(item);
        }

        return result;
    }

    /**
     * @param inFd The incoming AssetFileDescription to be copied from
     * @param outFile File to copy to
     * */
    private static void copyStream(AssetFileDescriptor inFd, File outFile) throws IOException {

        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(inFd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(outFile));

            int len = 0;
            byte[] buff = new byte[8192];
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null)
                    in.close();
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
    private String getPhotoAssetPath(int photoIndex) {
        String filePath = "";

        String[] assetPaths;
        assetPaths = getResources().getStringArray(R.array.Gallery71260_photo_files);

        // Asset names are relative to the gallery's asset folder, for example "a.jpg" becomes
        // "Gallery71260/gallery_521080_492407_71260/a.jpg".
        if (assetPaths[photoIndex] != "")
            filePath = "Gallery71260/gallery_521080_492407_71260/" + assetPaths[photoIndex];
        return filePath;
    }

    /**
     * Picks the first free name: "wallpaper.jpg", then "wallpaper1.jpg", "wallpaper2.jpg" and so
     * on.
     */
    private static String uniqueFileUri(String base, String baseName, String extension) {
        int counter = 0;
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

    @Override
    public void onBackPressed() {
        LifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_index_gallery71260);

        // Register for the wallpaper change notification.
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperChangeReceiver, iFilter);

        if (themeIndex == -1)
            themeIndex = ActionBarHelper.getThemeIndex(this);

        // Set the action bar title and icon
        ActionBar bar = this.getSupportActionBar();
        if (bar != null) {
            ActionBarHelper.configure(bar, false, actionBarStyler.getStyle(this, "classic"));

            // Set the theme
            ActionBarHelper.applyTheme(this,bar, themeIndex);
        }

        // Instantiate the grid view and set the layout for it
        GridView gridView = (GridView) findViewById(R.id.gridview);

        if (gridView != null) {
            // Calculate the standard icon size
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // One cell is a third of the shorter screen side. If width is not a multiple of it, a
            // column is added and cells shrink. Example: 500x800 gives 166, then 500/166 = 3, but
            // 3 < 3.01 so 4 columns, then 500/4 - 4 = 121. A 480x800 screen gives 160, 3 columns
            // and 156.
            galleryItemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            numGridColumns = display.getWidth() / galleryItemSize;
            if (numGridColumns < (double) display.getWidth() / galleryItemSize)
                numGridColumns += 1;
            // The 4 pixels taken off each cell leave room for spacing between cells.
            galleryItemSize = ((display.getWidth()  / numGridColumns) - 4);
            String message = "onCreate display.getWidth(): " + display.getWidth() + " display.getHeight(): " + display.getHeight() + " mGalleryItemSize: " + galleryItemSize + " mNumGridColumns: " + numGridColumns;

            // Create the gallery adapter
            galleryAdapter = new Gallery71260IndexAdapter(this, this);

            gridView.setNumColumns(numGridColumns);
            // Bind the data to the grid view
            gridView.setAdapter(galleryAdapter);

            // The context menu is only needed when at least one of its actions is available.
            if (wallpaperEnabled || shareEnabled) {
                // Register for the context menu if we will be needing it.
                registerForContextMenu(gridView);
            }

            // Start the gallery viewer again if an item is selected
            gridView.setOnItemClickListener(new Gallery71260ItemClickListener());
        }

        LifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));

        // Initialize analytics
        AnalyticsHelper.init(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.photo_context_menu_title);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (wallpaperEnabled)
            menu.add(1, info.position, 0, R.string.photo_context_menu_wallpaper);

        if (shareEnabled)
            menu.add(3, info.position, 0, R.string.photo_context_menu_share);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog result;

        switch (id) {
            case 0:
                result = DialogFactory.createDialog(this);
                break;
            default:
                result = super.onCreateDialog(id);
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getSupportMenuInflater();
        if (inflater != null)
            ActionBarHelper.inflateMenu(inflater, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        LifecycleHelper.onDestroy(this);

        // The receiver is unregistered after super.onDestroy; registering in onCreate and
        // unregistering here keeps the two balanced.
        super.onDestroy();

        // Unregister the wallpaper change notifications
        unregisterReceiver(wallpaperChangeReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        LifecycleHelper.onPause(this);

        super.onPause();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {

        switch (id) {
            default:
                super.onPrepareDialog(id, dialog);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleHelper.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleHelper.onStart(this);

        // Adjust the theme if it has changed.
        ActionBarHelper.updateTheme(getSupportActionBar(), themeIndex);
    }

    @Override
        protected void onStop() {
        super.onStop();
        LifecycleHelper.onStop(this);
    }
}
