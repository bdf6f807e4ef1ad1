/*
 * Static graphics helpers: bitmap resizing, screen density lookup, closing resources while
 * ignoring checked exceptions, and trimming a path to a fraction of its length. trimPath takes its
 * PathMeasure and two working paths from static pools held by the class.
 */
package app.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import pooling.ObjectPool;

import java.io.Closeable;

public abstract class GraphicsUtils {

	public static final Matrix identityMatrix = new Matrix();
	public static final ObjectPool measurePool = new ObjectPool(2);
	public static final ObjectPool pathPool = new ObjectPool(3);
	public static final ObjectPool tempPathPool = new ObjectPool(4);
	public static final ObjectPool scratchPool = new ObjectPool(5);
	/**
	 * sqrt(2)/2, about 0.7071, stored as a float.
	 */
	public static final float halfSqrt2 = (float) (Math.sqrt(2) / 2);

	/**
	 * Returns the input unchanged when it already has the target size; otherwise the source is
	 * recycled, so callers must use only the returned bitmap.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
			return bitmap;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		bitmap.recycle();
		return scaled;
	}

	public static float getDisplayDensity() {
		// Uses the system resources, so no context is needed.
		return Resources.getSystem().getDisplayMetrics().density;
	}

	public static void closeQuietly(Closeable closeable) {
		// Checked exceptions from close are swallowed, but runtime exceptions still propagate.
		try {
			closeable.close();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {}
	}

	public static void trimPath(Path path, float startValue, float endValue, float offsetValue) {

		PathMeasure pathMeasure = (PathMeasure) measurePool.get();
		Path trimmedPath = (Path) pathPool.get();
		Path scratch = (Path) tempPathPool.get();
		pathMeasure.setPath(path, false);
		float length = pathMeasure.getLength();
		// The path is left untouched when it is shorter than 1 unit or the trim spans the whole
		// length, e.g. start 0 and end 1 gives |1 - 0 - 1| = 0, below 0.01.
		if ((startValue == 1f && endValue == 0f) || length < 1 || Math.abs(endValue - startValue - 1f) < 0.01) {
			return;
		}

		float start = length * startValue;
		float end = length * endValue;
		float newStart = Math.min(start, end);
		float newEnd = Math.max(start, end);

		float offset = length * offsetValue;
		newStart += offset;
		newEnd += offset;

		// If the trim values apply to translations of the path, we need to wrap
		// the trim values back
		// to the start of the path.
		if (newStart >= length && newEnd >= length) {
			newStart = MathUtils.floorMod(newStart, length);
			newEnd = MathUtils.floorMod(newEnd, length);
		}
		if (newStart < 0) {
			newStart = MathUtils.floorMod(newStart, length);
		}
		if (newEnd < 0) {
			newEnd = MathUtils.floorMod(newEnd, length);
		}
		// Equal ends mean an empty trim, so the path is cleared rather than kept.
		if (newStart == newEnd) {
			path.reset();
			return;
		}
		if (newStart >= newEnd) {
			// Move start back to "negative" range so that it creates a proper
			// path.
			newStart -= length;
		}
		trimmedPath.reset();
		// Example with length 100, start 0.8, end 0.3, offset 0.5: the ordered ends 30 and 80
		// shift to 80 and 130, this call keeps 80..100 since PathMeasure clamps to the length, and
		// the branch below appends 0..30.
		pathMeasure.getSegment(newStart, newEnd, trimmedPath, true);
		if (newEnd > length) {
			scratch.reset();
			pathMeasure.getSegment(0, newEnd % length, scratch, true);
			trimmedPath.addPath(scratch);
		} else if (newStart < 0) {
			scratch.reset();
			pathMeasure.getSegment(newStart + length, length, scratch, true);
			trimmedPath.addPath(scratch);
		}
		path.set(trimmedPath);
	}

}
