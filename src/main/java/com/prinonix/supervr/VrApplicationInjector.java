package com.prinonix.supervr;

/**
 * Performs field injection into the {@link VrApplication VrApplication} class.
 */
public final class VrApplicationInjector {

    /**
     * Sets the value of the {@code model} field  in {@code
     * target}. This just reassigns the field, so there are no
     * restrictions on the <b>state</b> of the instance.
     */
    public static void setModel( com.prinonix.supervr.VrApplication target, com.prinonix.supervr.model.DataRepository value) {
        // Overwrites any earlier value, and a null value is stored as is, with no check.
        target.model = value;
    }
}
