package io.flutter.embedding.engine.deferredcomponents;

import io.flutter.embedding.engine.FlutterJNI;

/**
 * Four methods share the name a; argument types pick which.
 */
public interface a {
    void a();

    String b(int unitId, String name);

    void a(int unitId, String name);

    boolean c(int unitId, String name);

    void a(io.flutter.embedding.engine.systemchannels.b channel);

    void a(FlutterJNI jni);
}
