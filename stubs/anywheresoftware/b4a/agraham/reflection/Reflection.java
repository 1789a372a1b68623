// Stand-in for the Reflection library (anywheresoftware.b4a.agraham.reflection): methods and fields of Target by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import java.lang.reflect.*;

public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object GetField(String field) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.trySetAccessible();
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    public Object RunMethod(String method) throws Exception {
        return run(method, new Object[0], new String[0]);
    }

    public Object RunMethod2(String method, String arg1, String type1) throws Exception {
        return run(method, new Object[]{arg1}, new String[]{type1});
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return run(method, new Object[]{arg1, arg2}, new String[]{type1, type2});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return run(method, args, types);
    }

    private Object run(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] t = new Class<?>[types.length];
        Object[] a = args.clone();
        for (int i = 0; i < t.length; i++) {
            t[i] = type(types[i]);
            if (a[i] instanceof String && t[i].isPrimitive()) a[i] = parse((String) a[i], t[i]);
        }
        Method m = Target.getClass().getMethod(method, t);
        m.trySetAccessible();
        try {
            return m.invoke(Target, a);
        } catch (InvocationTargetException x) {
            throw x.getCause() instanceof Exception ? (Exception) x.getCause() : x;
        }
    }

    // "java.lang.int" etc. name the primitive types
    private static Class<?> type(String n) throws ClassNotFoundException {
        switch (n.startsWith("java.lang.") ? n.substring(10) : n) {
            case "boolean": return boolean.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(n);
        }
    }

    private static Object parse(String s, Class<?> t) {
        if (t == boolean.class) return Boolean.parseBoolean(s);
        if (t == char.class) return s.charAt(0);
        double d = Double.parseDouble(s);
        return t == int.class ? (Object) (int) d : t == long.class ? (Object) (long) d : t == float.class ? (Object) (float) d
                : t == short.class ? (Object) (short) d : t == byte.class ? (Object) (byte) d : d;
    }
}
