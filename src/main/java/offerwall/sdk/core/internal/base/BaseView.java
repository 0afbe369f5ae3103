package offerwall.sdk.core.internal.base;

/**
 * Common type of the MVP views (mvp.view).
 */
public interface BaseView {
}
