package com.garsarix.testing;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class BackendLoginTest extends AppTestBase {

    @Test
    public void loginStoresToken() throws Exception {
        assertFalse(login(BUYER).isEmpty());
    }
}
