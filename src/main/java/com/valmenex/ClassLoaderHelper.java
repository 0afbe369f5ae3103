/*
 * Static helpers: one builds a DelegateLastClassLoader, which searches dexPath before its parent,
 * and one does nothing.
 */
package com.valmenex;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderHelper {
  public static DelegateLastClassLoader createDelegateLastClassLoader(
      String dexPath, ClassLoader parent) {
    return new DelegateLastClassLoader(dexPath, parent);
  }

  public static void markNoOp() {}
}
