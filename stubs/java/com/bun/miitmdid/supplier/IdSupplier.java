// Stand-in for the MSA device-identifier SDK's IdSupplier (com.bun.miitmdid): the device ids handed back.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
