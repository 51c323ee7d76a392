package com.dalrifen.supe.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules checked on the log-in and registration screens before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void emailPasswordAndUsernameRules() {
        Validator validator = new Validator();

        assertTrue(validator.isValidEmail("bob@example.com"));
        assertTrue(validator.isValidEmail(" bob@example.com "));
        assertFalse(validator.isValidEmail(""));
        assertFalse(validator.isValidEmail(null));
        assertFalse(validator.isValidEmail("bob"));
        assertFalse(validator.isValidEmail("bob@"));
        assertFalse(validator.isValidEmail("bob smith@example.com"));

        assertTrue(validator.isValidPassword("secret"));
        assertFalse(validator.isValidPassword("short"));
        assertFalse(validator.isValidPassword(""));
        assertFalse(validator.isValidPassword(null));

        assertTrue(validator.isValidUsername("bob_smith.2"));
        assertTrue(validator.isValidUsername("abc"));
        assertTrue(validator.isValidUsername("a23456789012345678901234567890"));
        assertFalse(validator.isValidUsername("ab"));
        assertFalse(validator.isValidUsername("a234567890123456789012345678901"));
        assertFalse(validator.isValidUsername("bob smith"));
        assertFalse(validator.isValidUsername("bob@example.com"));
        assertFalse(validator.isValidUsername(""));
        assertFalse(validator.isValidUsername(null));
    }
}
