/*
 * Declares how the Flutter engine asks for deferred components to be installed, queried and
 * uninstalled, each named by a loading unit id and a component name. It also has setters for the
 * DeferredComponentChannel and FlutterJNI objects it works with.
 */
package io.flutter.embedding.engine.deferredcomponents;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.systemchannels.DeferredComponentChannel;

public interface DeferredComponentManager {
    void destroy();

    String getDeferredComponentInstallState(int unitId, String name);

    void installDeferredComponent(int unitId, String name);

    boolean uninstallDeferredComponent(int unitId, String name);

    void setDeferredComponentChannel(DeferredComponentChannel channel);

    void setJNI(FlutterJNI jni);
}
