/*
 * Static helpers that each pass their arguments to one Android framework call with a fixed flag or
 * constant. The calls cover notification channels, vibration, job constraints, bitmap decode
 * options, media seeking, strict-mode policy and broadcast receiver registration.
 */
package app.volume.platform;

import app.ui.callbacks.ActionReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;
import android.os.StrictMode;
import android.os.VibrationEffect;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

/**
 * Declared abstract and holds only static methods, so it is never instantiated.
 */
public abstract class ApiCompatHelper {
  public static NotificationChannel createVolumeChannel(String channelId) {
    // Only the channel id varies; every channel made here has the same visible name and default
    // importance.
    return new NotificationChannel(channelId, "Channel volume style",
      NotificationManager.IMPORTANCE_DEFAULT);
  }

  public static VibrationEffect createOneShotVibration(long milliseconds) {
    // DEFAULT_AMPLITUDE leaves the strength to the device; createOneShot throws
    // IllegalArgumentException when milliseconds is zero or negative.
    return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
  }

  public static void applyStorageNotLow(JobInfo.Builder builder, boolean enabled) {
    builder.setRequiresStorageNotLow(enabled);
  }

  public static void applyBatteryNotLow(JobInfo.Builder builder, boolean enabled) {
    builder.setRequiresBatteryNotLow(enabled);
  }

  public static void clearOutConfig(BitmapFactory.Options options) {
    options.outConfig = null;
  }

  public static void clearOutColorSpace(BitmapFactory.Options options) {
    options.outColorSpace = null;
  }

  public static void clearPreferredColorSpace(BitmapFactory.Options options) {
    options.inPreferredColorSpace = null;
  }

  public static void setPreferredColorSpace(BitmapFactory.Options options,
      ColorSpace colorSpace) {
    options.inPreferredColorSpace = colorSpace;
  }

  public static void seekPlayerTo(MediaPlayer player, long milliseconds) {
    // SEEK_PREVIOUS_SYNC moves to the sync frame at or before the requested time, so playback can
    // resume slightly earlier than milliseconds.
    player.seekTo(milliseconds, MediaPlayer.SEEK_PREVIOUS_SYNC);
  }

  public static void enableUnbufferedIoDetection(
      StrictMode.ThreadPolicy.Builder builder) {
    builder.detectUnbufferedIo();
  }

  public static void registerAccessibilityReceiver(VolumeAccessibilityService service,
      BroadcastReceiver receiver, IntentFilter filter) {
    // RECEIVER_NOT_EXPORTED limits the service's receiver to broadcasts sent from within the app.
    service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void registerAppReceiver(VolumeStyleApplication application,
                                  ActionReceiver receiver, IntentFilter filter) {
    // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver as well.
    application.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }
}
