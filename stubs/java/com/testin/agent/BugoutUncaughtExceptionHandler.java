// Stand-in for the Testin crash SDK's BugoutUncaughtExceptionHandler (com.testin.agent): the hand-off after a
// crash report, when an app sets one.
package com.testin.agent;

public interface BugoutUncaughtExceptionHandler {
    void bugoutUncaughtException();
}
