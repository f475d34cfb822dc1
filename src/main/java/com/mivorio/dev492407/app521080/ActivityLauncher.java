/*
 * Starts activities through AdManager, always calling AdManager.countAction and then
 * AdManager.runAction with an IntentLaunchTask. launchActivityByName resolves a class in the app's
 * package and either launches it as an activity or calls its runIntent methods.
 */
package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

  public static void launchIntent(final Activity activity, final Intent intent) {
    AdManager.countAction();

    AdManager.runAction(activity, new IntentLaunchTask(activity, intent));
  }

  public static void launchActivityByName(final Activity activity,
      final String activityName, String holderName) {
    // The name is taken relative to the package, e.g. package "a.b" and name "Main" give
    // "a.b.Main".
    final String className = activity.getPackageName() + "." + activityName;
    try {
      Class cls = Class.forName(className);

      if (Activity.class.isAssignableFrom(cls)) {
        Intent intent = new Intent(activity, cls);
        // CLEAR_TOP reuses an existing instance in the task by finishing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        AdManager.countAction();

        AdManager.runAction(activity, new IntentLaunchTask(activity, intent));
      } else {
        try {
          // A class that is not an activity needs an accessible no-argument constructor; each
          // declared method named runIntent is invoked with the activity, and failures are
          // ignored.
          Object c = cls.newInstance();
          for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals("runIntent")) {
              try {
                m.invoke(c, activity);
              } catch (InvocationTargetException e) {
              }
            }
          }
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
      }

    } catch (ClassNotFoundException e) {
      // An unknown class is ignored.
    }

  }

}
