/*
 * Copies the model's history records under the model's lock, then writes them outside the lock as
 * one historical-records XML document. Each record becomes a historical-record element with
 * activity component, time and weight attributes. An IOException is logged, not thrown, and an
 * opened stream is closed whatever happens.
 */
package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a snapshot of a model's history to its file, in the format PersistTask reads.
 */
final class WriteTask implements Runnable {

	final ChooserHistoryModel model;

	WriteTask(ChooserHistoryModel model, byte unused) {
		this.model = model;
	}

	@Override
	public void run() {
		final List records;
		synchronized (model.lock) {
			// Copying under model.lock lets the slow file write run without holding the lock while
			// other code changes the list.
			records = new ArrayList(model.historicalRecords);
		}
		FileOutputStream out = null;
		try {
			// Without an append flag, any earlier contents of the file are replaced.
			out = model.context.openFileOutput(model.historyFileName, Context.MODE_PRIVATE);
			XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(out, "UTF-8");
			serializer.startDocument("UTF-8", Boolean.TRUE);
			serializer.startTag(null, "historical-records");
			final int recordCount = records.size();
			for (int i = 0; i < recordCount; i++) {
				HistoricalRecord record = (HistoricalRecord) records.get(i);
				serializer.startTag(null, "historical-record");
				serializer.attribute(null, "activity", record.activity.flattenToString());
				serializer.attribute(null, "time", String.valueOf(record.time));
				serializer.attribute(null, "weight", String.valueOf(record.weight));
				serializer.endTag(null, "historical-record");
			}
			serializer.endTag(null, "historical-records");
			serializer.endDocument();
		} catch (IOException e) {
			Log.e(ChooserHistoryModel.LOG_TAG, "Error writing history file " + model.historyFileName, e);
		} finally {
			// out stays null when openFileOutput itself throws, so there is nothing to close.
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
