/*
 * Stand-in for the Flutter engine's deferred-components system channel (obfuscated as b). No
 * Flutter engine is in this build.
 */
package io.flutter.embedding.engine.systemchannels;

public class b {
}
