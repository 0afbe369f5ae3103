/*
 * Declares an empty abstract class with no members, state or behaviour.
 */
package com.valmenex;

public abstract class AbstractPlaceholder {
}
