package com.mivorio.dev492407.app521080;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a model's history file, puts the records before any newer ones and re-sorts.
 */
final class PersistTask implements Runnable {

	final ChooserHistoryModel model;

	/**
	 * The byte argument is not stored.
	 */
	PersistTask(ChooserHistoryModel model, byte unused) {
		this.model = model;
	}

	@Override
	public void run() {
		final FileInputStream in;
		try {
			in = model.context.openFileInput(model.historyFileName);
		} catch (FileNotFoundException e) {
			return; // no history yet
		}
		// Records are collected outside the lock, so the file read does not hold up the model.
		final List records = new ArrayList();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			// Skips to the first start tag. An empty file reaches END_DOCUMENT with no name, so
			// the check below throws.
			int type = parser.next();
			while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
				type = parser.next();
			}
			if (!"historical-records".equals(parser.getName())) {
				throw new XmlPullParserException("History file does not start with historical-records");
			}
			// Any other tag is skipped, and reading stops at the end of the document.
			while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
				if (type != XmlPullParser.START_TAG || !"historical-record".equals(parser.getName())) {
					continue;
				}
				ComponentName activity = ComponentName.unflattenFromString(
						parser.getAttributeValue(null, "activity"));
				long time = Long.parseLong(parser.getAttributeValue(null, "time"));
				float weight = Float.parseFloat(parser.getAttributeValue(null, "weight"));
				// A record whose activity string cannot be unflattened is dropped. Reading carries
				// on with the next one.
				if (activity != null) {
					records.add(new HistoricalRecord(activity, time, weight));
				}
			}
		} catch (Exception e) {
			// a parse or read error, or a missing or malformed attribute: keep what was read
			Log.e(ChooserHistoryModel.LOG_TAG, "Error reading history file " + model.historyFileName, e);
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
		// The file records are put first and the history is trimmed while holding the model lock.
		synchronized (model.lock) {
			// the file's records are older than any added since the model was created
			model.historicalRecords.addAll(0, records);
			model.trimHistory();
		}
		// Sorting is posted to the model handler, so it runs on that thread after the lock is
		// released.
		model.handler.post(new Runnable() {
			@Override
			public void run() {
				model.sortActivities();
			}
		});
	}
}
