/*
 * Stand-in for the Flutter engine's JNI bridge. No Flutter engine is in this build.
 */
package io.flutter.embedding.engine;

public class FlutterJNI {
}
