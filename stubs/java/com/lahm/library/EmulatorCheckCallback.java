// Stand-in for easy-protector (com.lahm.library, not served by any registry): the callback of its
// emulator check, which reports the emulator found.
package com.lahm.library;

public interface EmulatorCheckCallback {
    void findEmulator(String emulatorInfo);
}
