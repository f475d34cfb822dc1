/*
 * A read-only content provider. openAssetFile maps the URI path to an app asset and returns its
 * descriptor, getType always reports JPEG, and the query, insert, update and delete methods change
 * nothing.
 */
package com.mivorio.dev492407.app521080.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the app's asset named by the URI path, so that a share target can read a photo.
 */
public final class FileAssetProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
		try {
			// substring(1) drops the leading slash, so the path /Gallery71260/x/photo2.jpg opens
			// the asset Gallery71260/x/photo2.jpg.
			return getContext().getAssets().openFd(uri.getPath().substring(1));
		} catch (IOException e) {
			// A missing asset surfaces as FileNotFoundException carrying the URI, the only checked
			// exception the method declares.
			throw new FileNotFoundException(uri.toString());
		}
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
}
