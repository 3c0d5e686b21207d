/*
 * Stand-in for React Native's running instance: the native modules of one React context, by name.
 * No JS runs here; invoke() is the host's call of a module method from JS: the method marked
 * @ReactMethod with that name and as many parameters as arguments given, with JS numbers (double)
 * turned into the method's int or long. It returns what a synchronous method returns. As in React
 * Native, a module whose @ReactMethod names repeat is refused.
 */
package com.facebook.react.bridge;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CatalystInstance {

    private final Map<String, NativeModule> modules = new LinkedHashMap<>();

    public CatalystInstance(Iterable<NativeModule> nativeModules) {
        for (NativeModule module : nativeModules) {
            Set<String> names = new HashSet<>();
            for (Method method : module.getClass().getMethods()) {
                if (method.isAnnotationPresent(ReactMethod.class) && !names.add(method.getName())) {
                    throw new IllegalArgumentException(module.getName() + " method name already registered: " + method.getName());
                }
            }
            modules.put(module.getName(), module);
        }
    }

    public NativeModule getNativeModule(String moduleName) {
        return modules.get(moduleName);
    }

    public Object invoke(String moduleName, String methodName, Object... args) throws Exception {
        NativeModule module = modules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("no native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.isAnnotationPresent(ReactMethod.class) && method.getName().equals(methodName) && types.length == args.length) {
                Object[] values = args.clone();
                for (int i = 0; i < types.length; i++) {
                    if (values[i] instanceof Number && (types[i] == int.class || types[i] == Integer.class)) {
                        values[i] = ((Number) values[i]).intValue();
                    } else if (values[i] instanceof Number && (types[i] == long.class || types[i] == Long.class)) {
                        values[i] = ((Number) values[i]).longValue();
                    }
                }
                return method.invoke(module, values);
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName + " with " + args.length + " arguments");
    }
}
