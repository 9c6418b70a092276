// Stand-in for the MSA device-identifier SDK's IIdentifierListener (com.bun.miitmdid): answer of InitSdk.
package com.bun.miitmdid.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
