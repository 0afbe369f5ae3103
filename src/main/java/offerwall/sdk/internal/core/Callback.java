/*
 * A single action with no arguments and no result, run through execute.
 */
package offerwall.sdk.internal.core;

/**
 * Callback interface
 *
 */
public interface Callback {
    void execute();
}
