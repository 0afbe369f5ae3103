package net.youmi.overseas.android.mvp.model;

/**
 * A reply model of the offer wall's server that the MVP views receive; its fields are not in the tree.
 */
public class GetAdSuccessEntity {
}
