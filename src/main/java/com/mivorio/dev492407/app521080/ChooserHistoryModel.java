/*
 * Keeps one shared model per history file name, holding the activities that can handle a share
 * intent and a list of timestamped, weighted choice records. Callers get the model through get,
 * which queues a history read once; setIntent then fills the activity list and sorts it against
 * the records. chooseActivity and recordSelection append records, which trims the list, queues a
 * write and re-sorts. State is guarded by the per-instance lock, and file tasks run on one shared
 * single-thread executor.
 */
package com.mivorio.dev492407.app521080;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class ChooserHistoryModel extends DataSetObservable {

  static final String LOG_TAG = ChooserHistoryModel.class
      .getSimpleName();

  private static final Object sRegistryLock = new Object();
  /**
   * Maps each history file name to its single model; get is the only code that touches it, always
   * under sRegistryLock.
   */
  private static final Map sRegistry = new HashMap();

  /**
   * Shared by all models, so queued read and write tasks run one at a time in submission order.
   */
  private static final Executor SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

  final String historyFileName;

  final Object lock = new Object();

  final Context context;

  private Intent intent;
  
  private final List activities = new ArrayList();

  final List historicalRecords = new ArrayList();
  
  private SortStrategy sortStrategy = new DefaultSortStrategy(this, (byte) 0);

  private int historySize = 50;

  /**
   * readPending and dirty both start true so that the first get queues a read; a queued write
   * clears dirty and sets readPending again.
   */
  private boolean readPending = true;

  private boolean historyRead = false;

  boolean dirty = true;

  final Handler handler = new Handler();
  
  private ProviderPredicate predicate;

  /**
   * Creates the model on first use with the first caller's context; later calls with the same name
   * reuse that instance and ignore their context.
   */
  public static ChooserHistoryModel get(Context context, String historyFileName) {
    synchronized (sRegistryLock) {
      ChooserHistoryModel dataModel = (ChooserHistoryModel) sRegistry.get(historyFileName);
      if (dataModel == null) {
        dataModel = new ChooserHistoryModel(context, historyFileName);
        sRegistry.put(historyFileName, dataModel);
      }
      synchronized (dataModel.lock) {
        // read the history file once, off the UI thread
        if (dataModel.readPending && dataModel.dirty) {
          dataModel.readPending = false;
          // historyRead must be set here, or addHistoricalRecord throws IllegalStateException on
          // the first record.
          dataModel.historyRead = true;
          // An empty or null file name queues no task, so the history then lives only in memory.
          if (!TextUtils.isEmpty(dataModel.historyFileName))
	          SERIAL_EXECUTOR.execute(new PersistTask(dataModel, (byte) 0));
        }
      }
      return dataModel;
    }
  }

  /**
   * Constructor
   * @param context
   * @param historyFileName
   */
  private ChooserHistoryModel(Context context, String historyFileName) {
    this.context = context.getApplicationContext();
    // Adds the suffix only when it is missing, e.g. "share_history" becomes "share_history.xml";
    // an empty or null name is kept as it is.
    if(!TextUtils.isEmpty(historyFileName) && !historyFileName.endsWith(".xml")) {
      this.historyFileName = historyFileName + ".xml";
    }
    else
    {
      this.historyFileName = historyFileName;	
    }
  }

  private boolean addHistoricalRecord(HistoricalRecord record) {
    final boolean added;

    synchronized (lock) {
      added = historicalRecords.add(record);
      if (added) {	
        dirty = true;
        trimHistory();
        synchronized (lock) {
          if (!historyRead) {
            throw new IllegalStateException("No preceding call to #readHistoricalData");
          }
          // write the history off the UI thread
          if (dirty) {
            dirty = false;
            readPending = true;
            if (!TextUtils.isEmpty(historyFileName)) {
              // Queued on the serial executor, so this write runs after any read that get queued
              // earlier.
              SERIAL_EXECUTOR.execute(new WriteTask(this, (byte) 0));
            }
          }
        }
   	    sortActivities();
      }
      
      return added;
    }
  }

	
	/**
	 * Sort the activities
	 */
	final void sortActivities() {
		synchronized (lock) {
			if (sortStrategy != null && !activities.isEmpty()) {
				sortStrategy.sort(activities,
						Collections.unmodifiableList(historicalRecords));
				notifyChanged();
			}
		}
	}

	/**
	 * Trim the size of the history, in case it is greater than the setting
	 */
	final void trimHistory() {
		// Records are appended at the end, so removing index 0 drops the earliest ones: with 53
		// records and historySize 50, oversize is 3 and the first three go.
		final List records = historicalRecords;
		final int oversize = records.size() - historySize;
		if (oversize <= 0) {
			return;
		}

		dirty = true;

		for (int i = 0; i < oversize; i++) {
			records.remove(0);
		}
	}

  public final int getActivityCount() {
    synchronized (lock) {
      return activities.size();
    }
  }

  /**
   * Matches by reference, so only ResolveInfo instances handed out by this model are found;
   * anything else gives -1.
   */
  public final int getActivityIndex(ResolveInfo activity) {
    List activities = this.activities;
    int activityCount = activities.size();
    for (int i = 0; i < activityCount; i++) {
      ActivityEntry currentActivity = (ActivityEntry) activities.get(i);
      if (currentActivity.resolveInfo == activity) {
        return i;
      }
    }
    return -1;
  }

  public final ResolveInfo getActivity(int index) {
    synchronized (lock) {
      return ((ActivityEntry) activities.get(index)).resolveInfo;
    }
  }

  /**
   * Set the intent to be used with the providers
   */
  public final void setIntent(Intent intent) {
    synchronized (lock) {
  	    // Compared by reference, so passing the same Intent instance again keeps the current list
  	    // without a new package manager query.
  	    if (this.intent != intent) {
	        this.intent = intent;
	        activities.clear();
	        if(this.intent != null)
	        {
		        final List<ResolveInfo> resolveInfos = this.context
		                .getPackageManager().queryIntentActivities(this.intent, 0);
		        final int resolveInfoCount = resolveInfos.size();
		        for (int i = 0; i < resolveInfoCount; i++) {
		          ResolveInfo resolveInfo = resolveInfos.get(i);
		          activities.add(new ActivityEntry(this, resolveInfo));
		        }
		        // sortActivities notifies observers only when the list is non-empty, so an intent
		        // that resolves to no activity leaves observers unnotified.
		        sortActivities();
	        }
	        else
	        {
	        	// A null intent leaves the list empty and observers are still told that it
	        	// changed.
	        	notifyChanged();
	        }
  	    }
    }
  }

  /**
   * Sets the predicate that is checked before an activity is chosen.
   * Can be null, in which case it won't be used.
   * @param predicate
   */
  public final void setPredicate(ProviderPredicate predicate) {	  
  	this.predicate = predicate;
  }
  
  /**
   * Choose an activity, and add a history record for it
   */
  public final Intent chooseActivity(int index) {
	 // index is a position in the sorted list; a value outside it throws from List.get.
	 ActivityEntry chosenActivity = (ActivityEntry) activities.get(index);

    ComponentName chosenName = new ComponentName(
        chosenActivity.resolveInfo.activityInfo.packageName,
        chosenActivity.resolveInfo.activityInfo.name);

    Intent choiceIntent = new Intent(intent);
    choiceIntent.setComponent(chosenName);

    //Do check for the predicate
    if(predicate != null)
    {
    	//Run the predicate, and return null if it handled the choice
		if(predicate.test())
		{
			// No record is added on this path, so callers must check for null before starting the
			// intent.
			return null;
		}    	
    }
    
    
    HistoricalRecord historicalRecord = new HistoricalRecord(chosenName,
        System.currentTimeMillis(), 1.0f);
    addHistoricalRecord(historicalRecord);

    return choiceIntent;
  }
  
  /**
   * Retrieve the default activity for this model
   * @return default activity
   */
  public final ResolveInfo getDefaultActivity() {
	  synchronized (lock) {
		// After sorting, position 0 holds the default; null when nothing resolved.
		return activities.isEmpty() ? null : ((ActivityEntry) activities.get(0)).resolveInfo;
	}
  }
  
  /**
   * Record a selection from the list for an activity
   * @param index
   */
  public final void recordSelection(int index) {
	 ActivityEntry activity = (ActivityEntry) activities.get(index);
	 ActivityEntry defaultActivity = (ActivityEntry) activities.get(0);
	
    float weight = 1.0f;
    if (defaultActivity != null) {
      // Never insert new entry below top activity.
      weight = defaultActivity.weight - activity.weight + 5f;
    }
    ComponentName selectedName = new ComponentName(
            activity.resolveInfo.activityInfo.packageName,
            activity.resolveInfo.activityInfo.name);
    HistoricalRecord historicalRecord = new HistoricalRecord(selectedName,
            System.currentTimeMillis(), weight);
    addHistoricalRecord(historicalRecord); 
  }

}
