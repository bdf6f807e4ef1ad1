/*
 * Captures a java.lang.reflect.Type from the generic superclass of TypeToken when an instance is
 * built. The type must be parameterized and its first argument must not be a type variable;
 * otherwise construction throws. equals, hashCode and toString all go through that one captured
 * type, so two tokens holding equal types are interchangeable as map keys.
 */
package app.ui.callbacks;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import reflection.TypeCaptureBase;

/**
 * Captures the type argument of this class's generic superclass.
 */
public final class TypeToken extends TypeCaptureBase implements Serializable {

  /**
   * First actual type argument of the superclass, fixed at construction.
   */
  public final Type type;

  public TypeToken() {
    // TypeToken.class is named directly, so the superclass is the same for every instance.
    Type superType = TypeToken.class.getGenericSuperclass();
    // A raw, non-generic superclass carries no type argument, so construction fails with
    // IllegalArgumentException.
    if (!(superType instanceof ParameterizedType)) {
      throw new IllegalArgumentException(com.bumptech.glide.d_2.t("%s isn't parameterized", superType));
    }
    this.type = ((ParameterizedType) superType).getActualTypeArguments()[0];
    // A bare type variable such as T has no concrete type to capture, so IllegalStateException is
    // thrown.
    if (this.type instanceof TypeVariable )
      throw new IllegalStateException(com.bumptech.glide.d_2.t("Cannot construct a TypeToken for a type variable."
                              + "\nYou probably meant to call new TypeToken<%s>(getClass()) "
                              + "that can resolve the type variable for you."
                              + "\nIf you do need to create a TypeToken of a type variable, "
                              + "please use TypeToken.of() instead.",
              this.type));
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof TypeToken) {
      TypeToken that = (TypeToken) o;
      // Equality is delegated to Type.equals, so two tokens capturing the same parameterized type
      // are equal.
      return this.type.equals(that.type);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Matches equals by hashing the same captured type.
    return type.hashCode();
  }

  @Override
  public final String toString() {
    // A plain class gives its binary name, such as "java.lang.String"; other types use
    // Type.toString, such as "java.util.List<java.lang.String>".
    return type instanceof Class
            ? ((Class<?>) type).getName()
            : type.toString();
  }
}
