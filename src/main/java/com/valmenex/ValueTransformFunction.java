/*
 * A Guava Function whose kind picks the transform. Kind 0 copies a Collection into an
 * ImmutableMultiset. Any other kind formats a String as a media-type parameter value: a non-empty
 * token is returned unchanged, and anything else is quoted.
 */
package com.valmenex;

import com.google.common.base.Function;
import com.google.common.base.CharMatcher;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;

import java.util.Collection;

public final class ValueTransformFunction implements Function {

  public final int kind;

  public ValueTransformFunction(int kind) {
    this.kind = kind;
  }


  @Override
  public final Object apply(Object value) {

    switch (this.kind) {

      case 0:

        // A value that is not a Collection throws ClassCastException, and copyOf rejects null
        // elements.
        return ImmutableMultiset.copyOf((Collection) value);


      default:

        String text = (String) value;

        // Empty values and values that are not plain tokens are quoted, escaping \r, \\ and ".
        // Tokens are matched as MediaType's own TOKEN_MATCHER does (that field is private).
        if (!CharMatcher.ascii().and(CharMatcher.javaIsoControl().negate()).and(CharMatcher.isNot(' ')).and(CharMatcher.noneOf("()<>@,;:\\\"/[]?=")).matchesAllOf(text)
            || text.isEmpty()) {
          // The extra 16 chars leave room for the two quotes and a few escapes before the builder
          // has to grow.
          StringBuilder builder = new StringBuilder(text.length() + 16);
          builder.append('"');
          // Example: a"b becomes "a\"b", and a b, which fails the token test only because of its
          // space, becomes "a b" with no escapes.
          for (int i = 0; i < text.length(); ++i) {
            char ch = text.charAt(i);
            if (ch == '\r' || ch == '\\' || ch == '"') {
              builder.append('\\');
            }
            builder.append(ch);
          }
          builder.append('"');
          text = builder.toString();
        }
        return text;

    }

  }


}
