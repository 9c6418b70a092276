// Stand-in for the Testin crash SDK's CrashRecord (com.testin.agent.storage): a kept crash (type 10) or caught
// exception (type 11). Nothing is kept here (see ExceptionCache), so none is ever made.
package com.testin.agent.storage;

public class CrashRecord {
    private int type;

    public int getType() {
        return type;
    }
}
