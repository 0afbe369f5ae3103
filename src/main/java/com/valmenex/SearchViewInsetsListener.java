package com.valmenex;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

/**
 * Implements both the androidx insets listener and the Material one that also receives the initial
 * padding.
 * (SearchView's inset lambdas are private in the served library, so the insets are returned unchanged.)
 */
public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener,
    ViewUtils.OnApplyWindowInsetsListener {
  public final SearchView searchView;

  public SearchViewInsetsListener(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(
      View view, WindowInsetsCompat insets) {
    return insets;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(
      View view,
      WindowInsetsCompat insets,
      ViewUtils.RelativePadding initialPadding) {
    // This variant also passes the padding recorded before any insets were applied.
    return insets;
  }
}
