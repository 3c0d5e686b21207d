/*
 * Stand-in for React Native's assertion helper (under the name the code calls): a(condition,
 * message) fails with the message when the condition does not hold.
 */
package com.facebook.infer.annotation;

public class Assertions {

    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
