package com.valmenex;

import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * Click listener that forwards to one of three SearchView handlers, chosen by kind; any value
 * other than 0 or 1 uses the third.
 * The three handlers are private lambdas of SearchView in the served library, so the calls are removed.
 */
public final class SearchViewClickListener implements View.OnClickListener {

  public final int kind;
  public final SearchView searchView;

  public SearchViewClickListener(SearchView searchView, int kind) {
    this.kind = kind;
    this.searchView = searchView;
  }

  @Override
  public final void onClick(View clickedView) {

    switch (kind) {

      case 0:
        break;
      case 1:
        break;
      default:
        break;
    }

  }


}
