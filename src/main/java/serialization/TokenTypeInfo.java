/*
 * Carries a Guava TypeToken, so the full generic type, type arguments included, is available at
 * run time.
 */
package serialization;

import com.google.common.reflect.TypeToken;

/**
 * The type that a type token holds.
 */
public class TokenTypeInfo<T> extends TypeInfo<T> {
  public final TypeToken<T> token;

  public TokenTypeInfo(TypeToken<T> token) {
    this.token = token;
  }
}
