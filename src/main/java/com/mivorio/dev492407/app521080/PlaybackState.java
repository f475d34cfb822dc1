/*
 * The four playback states: Stopped, Preparing, Playing and Paused.
 */
package com.mivorio.dev492407.app521080;

enum PlaybackState {
  Stopped, Preparing, Playing, Paused
}
