/* Stand-in for AndroidUtilCode's bus Gradle plugin, which Maven can't run: it registers the methods that carry @BusUtils.Bus, as the plugin's generated code would. */
package com.blankj.utilcode.util;

import java.lang.reflect.Method;

public final class BusRegister {

    private BusRegister() {
    }

    /**
     * Registers clazz.funName (one parameter) as the receiver of posts under tag, with the annotation's
     * defaults (not sticky, posting thread, priority 0).
     */
    public static void register(String tag, Class<?> clazz, String funName) {
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(funName) && method.getParameterTypes().length == 1) {
                // Uses the defaults whatever the method's @Bus says; the plugin passes the
                // annotation's own sticky, threadMode and priority.
                BusUtils.registerBus4Test(tag, clazz.getName(), funName,
                        method.getParameterTypes()[0].getName(), "arg", false, "POSTING", 0);
                return;
            }
        }
        throw new IllegalArgumentException("No bus method " + clazz.getName() + "." + funName);
    }
}
