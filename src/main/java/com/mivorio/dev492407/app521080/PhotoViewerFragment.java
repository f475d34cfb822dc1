package com.mivorio.dev492407.app521080;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

/**
 * One page of a photo pager: the zoomable photo, with its title and caption on a sliding panel.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener {
	PhotoPagerImageHolder imageHolder;
	private SlidingPanel panel;
	private boolean primary = false;

	/**
	 * @param fullScreen True when the action bar hides and shows with the overlay
	 */
	public static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
			boolean overlayVisible, boolean fullScreen) {
		// These keys must match the reads in onCreateView and setOverlayVisible.
		Bundle args = new Bundle();
		args.putString("asset_path", assetPath);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("overlay_visible", overlayVisible);
		args.putBoolean("full_screen", fullScreen);
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View page = inflater.inflate(R.layout.photo_page, container, false);
		Bundle args = getArguments();
		GalleryContentActivity content = (GalleryContentActivity) getActivity();

		PhotoPagerImageView image = (PhotoPagerImageView) page.findViewById(R.id.photo);
		image.setOnClickListener(this);
		String assetPath = args.getString("asset_path");
		// The tag is the path the view waits for; the callback checks it before showing the bitmap.
		image.setTag(assetPath);
		// load returns the cached drawable or null. With a hit, the bitmap is shown now and the
		// tag cleared, so the callback's tag check will not show it again.
		BitmapDrawable cached = content.imageLoader.load(assetPath, new BitmapLoadCallback(image, assetPath));
		if (cached != null) {
			image.setImageBitmapReset(cached.getBitmap());
			image.setTag(null);
		}
		imageHolder = new PhotoPagerImageHolder(content.pager);
		imageHolder.setImage(image);
		// setMenuVisibility can run before the view exists, so the stored flag is applied here.
		if (primary)
			imageHolder.show();

		panel = (SlidingPanel) page.findViewById(R.id.panel);
		((TextView) page.findViewById(R.id.title)).setText(args.getString("title"));
		((TextView) page.findViewById(R.id.caption)).setText(args.getString("caption"));
		// setShown, not show, so a new page starts in the overlay's current state without sliding.
		panel.setShown(args.getBoolean("overlay_visible"));
		return page;
	}

	/**
	 * The pager adapter makes the current page's menu visible: its photo is the one that gets the
	 * pager's touches.
	 */
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		primary = menuVisible;
		// Before onCreateView only the flag is kept, and onCreateView applies it.
		if (imageHolder == null)
			return;
		if (menuVisible)
			imageHolder.show();
		else
			imageHolder.hide();
	}

	@Override
	public void onClick(View v) {
		((GalleryContentActivity) getActivity()).toggleOverlay();
	}

	void setOverlayVisible(boolean visible) {
		// Without a view there is no panel to move, and nothing is stored.
		if (panel == null)
			return;
		if (visible)
			panel.show();
		else
			panel.hide();
		// The current page alone shows or hides the bar, so each tap does it once.
		ActionBar bar = ((GalleryContentActivity) getActivity()).getSupportActionBar();
		if (primary && getArguments().getBoolean("full_screen") && bar != null) {
			if (visible)
				bar.show();
			else
				bar.hide();
		}
	}
}
