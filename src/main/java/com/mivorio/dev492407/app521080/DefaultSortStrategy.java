package com.mivorio.dev492407.app521080;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

/**
 * Weighs each activity by the sum of its record weights and puts the heaviest first.
 */
final class DefaultSortStrategy implements SortStrategy {

	DefaultSortStrategy(ChooserHistoryModel model, byte unused) {
	}

	@Override
	public void sort(List activities, List historicalRecords) {
		final int activityCount = activities.size();
		final int recordCount = historicalRecords.size();
		for (int i = 0; i < activityCount; i++) {
			ActivityEntry entry = (ActivityEntry) activities.get(i);
			ResolveInfo info = entry.resolveInfo;
			ComponentName name = new ComponentName(info.activityInfo.packageName,
					info.activityInfo.name);
			// Reset first, so sorting the same list again does not add to the last weights.
			entry.weight = 0;
			for (int j = 0; j < recordCount; j++) {
				HistoricalRecord record = (HistoricalRecord) historicalRecords.get(j);
				// Matches on package and class name. Records A 1, B 2 and A 0.5 give A 1.5 and B
				// 2, so B comes first.
				if (name.equals(record.activity)) {
					entry.weight += record.weight;
				}
			}
		}
		// Collections.sort is a stable merge sort, so ties keep their order.
		Collections.sort(activities);
	}
}
