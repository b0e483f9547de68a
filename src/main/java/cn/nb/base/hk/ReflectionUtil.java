package cn.nb.base.hk;

import java.lang.reflect.Method;

public class ReflectionUtil {

    /**
     * Calls the named method of the named class (private ones too) and returns its result. A null
     * target calls a static method; null types and args stand for no parameters. Lookup and call
     * failures are thrown to the caller.
     */
    public static Object invoke(String clsName, String methodName, Object target, Class<?>[] types, Object[] args) throws Exception {
        Class<?> cls = Class.forName(clsName);
        Method method = cls.getDeclaredMethod(methodName, types == null ? new Class<?>[0] : types);
        method.setAccessible(true);
        return method.invoke(target, args == null ? new Object[0] : args);
    }
}
