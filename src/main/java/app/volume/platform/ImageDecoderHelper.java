package app.volume.platform;

import android.graphics.ImageDecoder;
import android.webkit.TracingConfig;

public abstract class ImageDecoderHelper {
  // Only performs the cast; the result is not used.
  public static void asImageSource(Object source) {
    // A source of any other type throws ClassCastException here, while null passes the cast.
    ImageDecoder.Source imageSource = (ImageDecoder.Source) (source);
  }

  // Only creates a builder; it is not used further.
  public static void newTracingConfigBuilder() {
    TracingConfig.Builder tracingConfigBuilder = new TracingConfig.Builder();
  }

  public static void useSoftwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void useHardwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }

  /**
   * Lets the decoder lower image quality to keep the bitmap's memory footprint small.
   */
  public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
  }
}
