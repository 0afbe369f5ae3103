package com.valmenex;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runnable that calls one of four ContentLoadingProgressBar helpers, chosen by kind; any value
 * other than 0 to 2 uses the last.
 * The four helpers are private in the served ContentLoadingProgressBar, so the calls are removed.
 */
public final class ProgressBarRunnable implements Runnable {
  public final int kind;
  public final ContentLoadingProgressBar progressBar;

  public ProgressBarRunnable(ContentLoadingProgressBar progressBar, int kind) {
    this.kind = kind;
    this.progressBar = progressBar;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        break;
      case 1:
        break;
      case 2:
        break;
      default:
        break;
    }
  }
}
