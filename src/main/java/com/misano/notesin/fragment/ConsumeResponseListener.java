/*
 * Implements e_2 with an empty no-argument constructor; consumePurchase passes a new instance as
 * its consume listener.
 */
package com.misano.notesin.fragment;

import i2.e_2;

public final class ConsumeResponseListener implements e_2 {
    public ConsumeResponseListener() {
    }
}
