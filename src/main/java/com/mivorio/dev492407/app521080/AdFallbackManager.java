/*
 * Keeps one static slot for each of fifteen overlay network types, shared by every
 * AdFallbackManager, and relays activity lifecycle events to whichever slots are non-null.
 * notifyActivityCreated, notifyActivityResumed and notifyActivityPaused call the matching callback
 * on each network in a fixed order. notifyActivityStarted and notifyActivityStopped only read each
 * field into a local. Through the OverlayConfig methods, resetFallbackIndex and
 * getNextFallbackNetwork move a static cursor that decides which network, if any, is bound into a
 * container found under a parent view.
 */
package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements OverlayConfig {
  /**
   * debugEnabled and testMode are compile-time constants set to false; debugEnabled feeds the
   * lower bound in the static block and gates the branch of the fallback scan that selects a
   * network.
   */
  private static final boolean debugEnabled = false;

  private static final boolean testMode = false;
  /**
   * Static cursor shared by all instances; resetFallbackIndex sets it to 0, and each
   * getNextFallbackNetwork call with a non-null parent adds one before scanning.
   */
  private static int fallbackIndex = 0;

  /**
   * The slot fields start at -1, except slotG, which starts at 0.
   */
  private static int slotA = -1;
  private static int slotB = -1;
  private static int slotC = -1;
  private static int slotD = -1;
  private static int slotE = -1;
  private static int slotF = -1;
  private static int slotG = 0;
  private static int slotH = -1;
  private static int slotI = -1;
  private static int slotJ = -1;
  private static int slotK = -1;
  private static int slotL = -1;
  private static int slotM = -1;
  private static int slotN = -1;
  private static int slotO = -1;
  private static int slotP = -1;
  private static int slotQ = -1;
  private static int slotR = -1;
  private static int slotS = -1;
  private static int slotT = -1;
  private static int slotU = -1;
  private static int slotV = -1;
  private static int slotW = -1;
  private static int slotX = -1;
  private static int slotY = -1;
  private static int slotZ = -1;
  private static int slotAa = -1;
  private static int slotAb = -1;
  private static int slotAc = -1;
  private static int slotAd = -1;
  private static boolean fallbackActive = false;
  /**
   * Each network field is private, static and starts null, so every notify method checks it before
   * use; in this class only getNextFallbackNetwork assigns one, creating it on first use.
   */
  private static FirstAdNetwork firstNetwork;
  private static DisabledOverlay secondNetwork;
  private static ThirdAdNetwork thirdNetwork;
  private static FourthAdNetwork fourthNetwork;
  private static FifthAdNetwork fifthNetwork;
  private static SixthAdNetwork sixthNetwork;
  private static LeadBoltAdNetwork leadBoltNetwork;
  private static SeventhAdNetwork seventhNetwork;
  private static EighthAdNetwork eighthNetwork;
  private static NinthAdNetwork ninthNetwork;
  private static NoOpAdNetwork tenthNetwork;
  private static EleventhAdNetwork eleventhNetwork;
  private static TwelfthAdNetwork twelfthNetwork;
  private static ThirteenthAdNetwork thirteenthNetwork;
  private static FourteenthAdNetwork fourteenthNetwork;
  /**
   * Inclusive upper bound of the fallback scan.
   */
  private static final int maxFallbackIndex;

  static {
    // With debugEnabled false this is Math.max(0, 9) = 9, and with it true Math.max(1, 9) is also
    // 9, so the bound is 9 either way.
    maxFallbackIndex = Math.max(debugEnabled ? 1 : 0, 9);
  }

  /**
   * Calls onActivityCreated on each non-null network in the order the fields are declared; a null
   * field is skipped rather than treated as an error.
   */
  static void notifyActivityCreated(Activity activity) {
    if (firstNetwork != null) {
      firstNetwork.onActivityCreated(activity);
    }

    if (secondNetwork != null) {
      secondNetwork.onActivityCreated(activity);
    }

    if (thirdNetwork != null) {
      thirdNetwork.onActivityCreated(activity);
    }

    if (fourthNetwork != null) {
      fourthNetwork.onActivityCreated(activity);
    }

    if (fifthNetwork != null) {
      fifthNetwork.onActivityCreated(activity);
    }

    if (sixthNetwork != null) {
      sixthNetwork.onActivityCreated(activity);
    }

    if (leadBoltNetwork != null) {
      leadBoltNetwork.onActivityCreated(activity);
    }

    if (seventhNetwork != null) {
      seventhNetwork.onActivityCreated(activity);
    }

    if (eighthNetwork != null) {
      eighthNetwork.onActivityCreated(activity);
    }

    if (ninthNetwork != null) {
      ninthNetwork.onActivityCreated(activity);
    }

    if (tenthNetwork != null) {
      tenthNetwork.onActivityCreated(activity);
    }

    if (eleventhNetwork != null) {
      eleventhNetwork.onActivityCreated(activity);
    }

    if (twelfthNetwork != null) {
      twelfthNetwork.onActivityCreated(activity);
    }

    if (thirteenthNetwork != null) {
      thirteenthNetwork.onActivityCreated(activity);
    }

    if (fourteenthNetwork != null) {
      fourteenthNetwork.onActivityCreated(activity);
    }
  }

  /**
   * Same fan-out and order as notifyActivityCreated, calling onActivityResumed instead.
   */
  static void notifyActivityResumed(Activity activity) {
    if (firstNetwork != null) {
      firstNetwork.onActivityResumed(activity);
    }

    if (secondNetwork != null) {
      secondNetwork.onActivityResumed(activity);
    }

    if (thirdNetwork != null) {
      thirdNetwork.onActivityResumed(activity);
    }

    if (fourthNetwork != null) {
      fourthNetwork.onActivityResumed(activity);
    }

    if (fifthNetwork != null) {
      fifthNetwork.onActivityResumed(activity);
    }

    if (sixthNetwork != null) {
      sixthNetwork.onActivityResumed(activity);
    }

    if (leadBoltNetwork != null) {
      leadBoltNetwork.onActivityResumed(activity);
    }

    if (seventhNetwork != null) {
      seventhNetwork.onActivityResumed(activity);
    }

    if (eighthNetwork != null) {
      eighthNetwork.onActivityResumed(activity);
    }

    if (ninthNetwork != null) {
      ninthNetwork.onActivityResumed(activity);
    }

    if (tenthNetwork != null) {
      tenthNetwork.onActivityResumed(activity);
    }

    if (eleventhNetwork != null) {
      eleventhNetwork.onActivityResumed(activity);
    }

    if (twelfthNetwork != null) {
      twelfthNetwork.onActivityResumed(activity);
    }

    if (thirteenthNetwork != null) {
      thirteenthNetwork.onActivityResumed(activity);
    }

    if (fourteenthNetwork != null) {
      fourteenthNetwork.onActivityResumed(activity);
    }
  }

  /**
   * Same fan-out and order, calling onActivityPaused.
   */
  static void notifyActivityPaused(Activity activity) {
    if (firstNetwork != null) {
      firstNetwork.onActivityPaused(activity);
    }

    if (secondNetwork != null) {
      secondNetwork.onActivityPaused(activity);
    }

    if (thirdNetwork != null) {
      thirdNetwork.onActivityPaused(activity);
    }

    if (fourthNetwork != null) {
      fourthNetwork.onActivityPaused(activity);
    }

    if (fifthNetwork != null) {
      fifthNetwork.onActivityPaused(activity);
    }

    if (sixthNetwork != null) {
      sixthNetwork.onActivityPaused(activity);
    }

    if (leadBoltNetwork != null) {
      leadBoltNetwork.onActivityPaused(activity);
    }

    if (seventhNetwork != null) {
      seventhNetwork.onActivityPaused(activity);
    }

    if (eighthNetwork != null) {
      eighthNetwork.onActivityPaused(activity);
    }

    if (ninthNetwork != null) {
      ninthNetwork.onActivityPaused(activity);
    }

    if (tenthNetwork != null) {
      tenthNetwork.onActivityPaused(activity);
    }

    if (eleventhNetwork != null) {
      eleventhNetwork.onActivityPaused(activity);
    }

    if (twelfthNetwork != null) {
      twelfthNetwork.onActivityPaused(activity);
    }

    if (thirteenthNetwork != null) {
      thirteenthNetwork.onActivityPaused(activity);
    }

    if (fourteenthNetwork != null) {
      fourteenthNetwork.onActivityPaused(activity);
    }
  }

  /**
   * Copies each non-null field into a local variable; no network method is called.
   */
  static void notifyActivityStarted() {
    if (firstNetwork != null) {
      FirstAdNetwork network = firstNetwork;
    }

    if (secondNetwork != null) {
      DisabledOverlay network = secondNetwork;
    }

    if (thirdNetwork != null) {
      ThirdAdNetwork network = thirdNetwork;
    }

    if (fourthNetwork != null) {
      FourthAdNetwork network = fourthNetwork;
    }

    if (fifthNetwork != null) {
      FifthAdNetwork network = fifthNetwork;
    }

    if (sixthNetwork != null) {
      SixthAdNetwork network = sixthNetwork;
    }

    if (leadBoltNetwork != null) {
      LeadBoltAdNetwork network = leadBoltNetwork;
    }

    if (seventhNetwork != null) {
      SeventhAdNetwork network = seventhNetwork;
    }

    if (eighthNetwork != null) {
      EighthAdNetwork network = eighthNetwork;
    }

    if (ninthNetwork != null) {
      NinthAdNetwork network = ninthNetwork;
    }

    if (tenthNetwork != null) {
      NoOpAdNetwork network = tenthNetwork;
    }

    if (eleventhNetwork != null) {
      EleventhAdNetwork network = eleventhNetwork;
    }

    if (twelfthNetwork != null) {
      TwelfthAdNetwork network = twelfthNetwork;
    }

    if (thirteenthNetwork != null) {
      ThirteenthAdNetwork network = thirteenthNetwork;
    }

    if (fourteenthNetwork != null) {
      FourteenthAdNetwork network = fourteenthNetwork;
    }
  }

  /**
   * Same reads as notifyActivityStarted, with no network method called.
   */
  static void notifyActivityStopped() {
    if (firstNetwork != null) {
      FirstAdNetwork network = firstNetwork;
    }

    if (secondNetwork != null) {
      DisabledOverlay network = secondNetwork;
    }

    if (thirdNetwork != null) {
      ThirdAdNetwork network = thirdNetwork;
    }

    if (fourthNetwork != null) {
      FourthAdNetwork network = fourthNetwork;
    }

    if (fifthNetwork != null) {
      FifthAdNetwork network = fifthNetwork;
    }

    if (sixthNetwork != null) {
      SixthAdNetwork network = sixthNetwork;
    }

    if (leadBoltNetwork != null) {
      LeadBoltAdNetwork network = leadBoltNetwork;
    }

    if (seventhNetwork != null) {
      SeventhAdNetwork network = seventhNetwork;
    }

    if (eighthNetwork != null) {
      EighthAdNetwork network = eighthNetwork;
    }

    if (ninthNetwork != null) {
      NinthAdNetwork network = ninthNetwork;
    }

    if (tenthNetwork != null) {
      NoOpAdNetwork network = tenthNetwork;
    }

    if (eleventhNetwork != null) {
      EleventhAdNetwork network = eleventhNetwork;
    }

    if (twelfthNetwork != null) {
      TwelfthAdNetwork network = twelfthNetwork;
    }

    if (thirteenthNetwork != null) {
      ThirteenthAdNetwork network = thirteenthNetwork;
    }

    if (fourteenthNetwork != null) {
      FourteenthAdNetwork network = fourteenthNetwork;
    }
  }

  static void initNoOp() {
  }

  @Override
  public final void resetFallbackIndex() {
    // The next getNextFallbackNetwork call then scans from index 1, because that call increments
    // the cursor before it scans.
    fallbackIndex = 0;
  }

  @Override
  public final void getNextFallbackNetwork(Activity context,
      View parent) {
    // A null parent leaves the cursor unchanged and binds nothing, since there is no view tree to
    // search for a container.
    if (parent != null) {
      // Example: after resetFallbackIndex the cursor goes from 0 to 1 and the loop checks i = 1
      // through 9; with the cursor already past 9 the loop body runs zero times.
      fallbackIndex++;
      AnimatedOverlay adNetwork = null;
      for (int i = fallbackIndex; i <= maxFallbackIndex; i++) {
        // A network is chosen only when debugEnabled is true and i equals -1; the cursor is then
        // set to i, the network is created on first use and reused afterwards, and the loop stops.
        if (debugEnabled && i == -1) {
          fallbackIndex = i;
          if (leadBoltNetwork == null) {
            leadBoltNetwork = new LeadBoltAdNetwork();
          }
          adNetwork = leadBoltNetwork;
          break;
        }
      }

      View container;
      if (adNetwork != null) {
        // The handler and fallback flag are set on the chosen network before bindView runs, so
        // both are in place during binding.
        adNetwork.fallbackHandler = this;
        adNetwork.isFallback = true;
      }
      if (adNetwork != null) {
        // The container is looked up under parent by the network's layout id; when none is found
        // nothing is bound, and a null adNetwork skips the lookup entirely.
        container = ViewHelper.findContainer(parent, adNetwork.getLayoutId());

        if (container != null) {
          adNetwork.bindView(context, container);
        }
      }
    }
  }
}
