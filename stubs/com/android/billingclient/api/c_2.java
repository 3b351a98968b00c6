package com.android.billingclient.api;

import i2.f_2;
import i2.m_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's purchases query task (see README). With no billing service on
 * this host it answers "service disconnected" with no purchases.
 */
public final class c_2 implements Callable<Void> {

    public final b_2 client;
    public final f_2 listener;

    public c_2(b_2 client, f_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.c.post(() -> listener.a(m_2.i, new ArrayList<Purchase>()));
        return null;
    }
}
