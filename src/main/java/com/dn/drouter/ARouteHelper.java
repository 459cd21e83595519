package com.dn.drouter;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * Calls a service registered in ARouter by its path, without a compile-time link to the service's
 * module.
 */
public final class ARouteHelper {

    private ARouteHelper() {
    }

    /**
     * Finds the IProvider at {@code path} and calls its public method {@code methodName} with
     * {@code args} (null for none). Returns the method's result, or null when no service is there
     * or it has no such method.
     */
    public static Object routeAccessServiceForResult(String path, String methodName, Object[] args) {
        Object service = ARouter.getInstance().build(path).navigation();
        if (!(service instanceof IProvider)) {
            return null;
        }
        int count = args == null ? 0 : args.length;
        for (Method method : service.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                try {
                    return method.invoke(service, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(path + " " + methodName, e);
                }
            }
        }
        return null;
    }
}
