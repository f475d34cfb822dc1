package com.mivorio.dev492407.app521080;

import java.util.List;

/**
 * Orders the activities of a model using its history.
 */
interface SortStrategy {

	/**
	 * Sorts the ActivityEntry list in place using the HistoricalRecord list.
	 */
	void sort(List activities, List historicalRecords);
}
