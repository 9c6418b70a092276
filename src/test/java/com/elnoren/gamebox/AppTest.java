package com.elnoren.gamebox;

import org.junit.After;
import org.junit.BeforeClass;

/** Base of the app's tests: the server stand-in (once per JVM), and each test ends after its replies have run. */
public abstract class AppTest {
    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }
}
