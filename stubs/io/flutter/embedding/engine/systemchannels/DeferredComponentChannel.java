/*
 * Stand-in for the Flutter engine's deferred-components system channel. No Flutter engine is in
 * this build.
 */
package io.flutter.embedding.engine.systemchannels;

public class DeferredComponentChannel {
}
