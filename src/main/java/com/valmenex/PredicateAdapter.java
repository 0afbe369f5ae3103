/*
 * androidx Predicate with two behaviours chosen by kind: an equality test against a stored object,
 * or the negation of a stored predicate.
 */
package com.valmenex;

import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Object operand;

    public PredicateAdapter(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override 
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                // Equality is called on the operand, so a null value simply gives false, while a
                // null operand throws.
                return operand.equals(value);
            default:
                // Any kind other than 0 requires the operand to be a Predicate and inverts its
                // answer.
                return !((Predicate) operand).test(value);
        }
    }
}
