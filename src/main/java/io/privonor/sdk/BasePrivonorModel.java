package io.privonor.sdk;

/**
 * Common base of the SDK's data models.
 */
abstract class BasePrivonorModel {
}
