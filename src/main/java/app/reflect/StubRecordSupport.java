/*
 * Record support for runtimes without records: isRecord answers false for every class, so a caller
 * that checks it first never reaches the other three methods, and each of those throws
 * UnsupportedOperationException.
 */
package app.reflect;

import app.compat.CompatHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StubRecordSupport extends CompatHelper {
  /**
   * The int is passed straight to CompatHelper.
   */
  public StubRecordSupport(int i) {
    super(i);
  }

  @Override
  public final Constructor getConstructor(Class cls) {
    throw new UnsupportedOperationException(
        "Records are not supported on this JVM, this method should not be called");
  }

  @Override
  public final String[] getFieldNames(Class cls) {
    throw new UnsupportedOperationException(
        "Records are not supported on this JVM, this method should not be called");
  }

  @Override
  public final Method getAccessor(Class cls, Field field) {
    throw new UnsupportedOperationException(
        "Records are not supported on this JVM, this method should not be called");
  }

  @Override
  public final boolean isRecord(Class cls) {
    return false;
  }
}
