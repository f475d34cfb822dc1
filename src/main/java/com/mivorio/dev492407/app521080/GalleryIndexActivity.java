package com.mivorio.dev492407.app521080;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

/**
 * Grid of bundled asset photos; a long press offers set-as-wallpaper and share, a tap opens the
 * pager viewer at that position. Each gallery's screen supplies its adapter, tap listener,
 * wallpaper receiver and the fields they read.
 */
abstract class GalleryIndexActivity extends SherlockActivity {
	/**
	 * Null until onCreate finds the grid view. It stays null on a layout without one.
	 */
	BaseAdapter galleryAdapter;

    // Theme
    int themeIndex = -1;

    /**
     * Not read or written anywhere in this class.
     */
    private int pendingIndex = -1;

    /**
     * The wallpaper and share steps, in this screen's context.
     */
    final PhotoActions photoActions;

    /**
     * Static, so one styler is shared by every gallery screen in the process.
     */
    private static HomeAsUpHelper actionBarStyler = new HomeAsUpHelper();
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    private BroadcastReceiver wallpaperChangeReceiver;

    // Gallery grid variables
    private int numGridColumns = 0;

    /**
     * The PhotoActions wraps this activity as its base context. Its resource, broadcast and intent
     * calls therefore go through the activity.
     */
    GalleryIndexActivity(int photoFilesArrayId, String assetFolder) {
        photoActions = new PhotoActions(this, photoFilesArrayId, assetFolder) {
            @Override
            void setWallpaperPending(boolean pending) {
                // Forwards to the subclass flag, which the receiver from createWallpaperReceiver
                // reads.
                GalleryIndexActivity.this.setWallpaperPending(pending);
            }
        };
    }

    /**
     * Stores the cell size where the gallery's adapter reads it and returns that adapter.
     */
    abstract BaseAdapter createAdapter(int itemSize);

    /**
     * Called at most once per onCreate, and only when the layout has a grid view.
     */
    abstract AdapterView.OnItemClickListener createItemClickListener();

    /**
     * Called once at the start of onCreate. The same instance is unregistered in onDestroy.
     */
    abstract BroadcastReceiver createWallpaperReceiver();

    /**
     * Sets the gallery's pending wallpaper flag, which its receiver reads.
     */
    abstract void setWallpaperPending(boolean pending);

    @Override
    public boolean onContextItemSelected (MenuItem item) {
        // The item id is the grid position set in onCreateContextMenu, so it doubles as the photo
        // index. The group id picks the action: 1 is wallpaper, 3 is share.
        return photoActions.onPhotoAction(item.getGroupId(), item.getItemId()) || super.onContextItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        LifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every gallery's grid screen has this layout.
        setContentView(R.layout.photo_index_gallery71260);

        // Register for the wallpaper change notification.
        wallpaperChangeReceiver = createWallpaperReceiver();
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Registered for the whole life of the activity, not only while visible. A wallpaper
        // change while paused or stopped still reaches the receiver.
        registerReceiver(wallpaperChangeReceiver, iFilter);

        // -1 means no theme chosen yet. A subclass that sets themeIndex before onCreate keeps its
        // own value.
        if (themeIndex == -1)
            themeIndex = ActionBarHelper.getThemeIndex(this);

        // Set the action bar title and icon
        ActionBar bar = this.getSupportActionBar();
        if (bar != null) {
            // Without an action bar, neither the title, icon nor theme is set here.
            ActionBarHelper.configure(bar, false, actionBarStyler.shouldUseHomeAsUp(this, "classic"));

            // Set the theme
            ActionBarHelper.applyTheme(this,bar, themeIndex);
        }

        // Instantiate the grid view and set the layout for it
        GridView gridView = (GridView) findViewById(R.id.gridview);

        // Without a grid view, the adapter, column count, context menu and click listener are all
        // left unset.
        if (gridView != null) {
            // Calculate the standard icon size
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // One cell is a third of the shorter screen side. If width is not a multiple of it, a
            // column is added and cells shrink. Example: 500x800 gives 166, then 500/166 = 3, but
            // 3 < 3.01 so 4 columns, then 500/4 - 4 = 121. A 480x800 screen gives 160, 3 columns
            // and 156.
            int galleryItemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            numGridColumns = display.getWidth() / galleryItemSize;
            // The cast keeps the fraction that the integer division above drops. Only a screen
            // width that is not a whole multiple of the cell size adds a column.
            if (numGridColumns < (double) display.getWidth() / galleryItemSize)
                numGridColumns += 1;
            // The 4 pixels taken off each cell leave room for spacing between cells.
            galleryItemSize = ((display.getWidth()  / numGridColumns) - 4);

            // Create the gallery adapter
            galleryAdapter = createAdapter(galleryItemSize);

            gridView.setNumColumns(numGridColumns);
            // Bind the data to the grid view
            gridView.setAdapter(galleryAdapter);

            // The context menu is only needed when at least one of its actions is available.
            if (photoActions.wallpaperEnabled || photoActions.shareEnabled) {
                // Register for the context menu if we will be needing it.
                registerForContextMenu(gridView);
            }

            // Start the gallery viewer again if an item is selected
            gridView.setOnItemClickListener(createItemClickListener());
        }

        // Must follow setContentView, since the banner is placed into contentLayout from this
        // layout.
        LifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));

        // Initialize analytics
        AnalyticsHelper.init(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.photo_context_menu_title);
        // Only the grid view is registered for this menu, so the info is always an adapter one.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Group ids 1 and 3 must match those in PhotoActions.onPhotoAction. The grid position
        // becomes the item id.
        if (photoActions.wallpaperEnabled)
            menu.add(1, info.position, 0, R.string.photo_context_menu_wallpaper);

        if (photoActions.shareEnabled)
            menu.add(3, info.position, 0, R.string.photo_context_menu_share);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog result;

        // Dialog id 0 is built by DialogFactory. Every other id goes to the superclass.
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
        // The banner is torn down before super.onDestroy, while the activity is still whole.
        LifecycleHelper.onDestroy(this);

        // The receiver is unregistered after super.onDestroy; registering in onCreate and
        // unregistering here keeps the two balanced.
        super.onDestroy();

        // Unregister the wallpaper change notifications
        unregisterReceiver(wallpaperChangeReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        // ActionBarHelper gets the first chance to handle the item. Only unhandled items reach the
        // superclass.
        return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // LifecycleHelper runs before super.onPause, mirroring onResume, where it runs after
        // super.onResume.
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

    /**
     * Runs on every start, including returns from other screens, with the themeIndex fixed in
     * onCreate.
     */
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
