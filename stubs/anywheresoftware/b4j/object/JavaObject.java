// Stand-in for the B4J JavaObject (anywheresoftware.b4j.object): calls Java classes, methods and fields by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.*;

public class JavaObject extends AbsObjectWrapper<Object> {
    private boolean statik;

    @Override
    public void setObject(Object object) {
        statik = false;
        super.setObject(object);
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(cls(className));
        statik = true;
        return this;
    }

    public void InitializeNewInstance(String className, Object[] params) throws Exception {
        Object[] a = params == null ? new Object[0] : params;
        Constructor<?> c = (Constructor<?>) pick(cls(className).getConstructors(), null, a, false);
        setObject(call(c, null, a));
    }

    public void InitializeContext(BA ba) {
        setObject(ba.activity != null ? ba.activity : ba.context);
    }

    public void InitializeArray(String className, Object[] values) throws ClassNotFoundException {
        Object arr = Array.newInstance(cls(className), values.length);
        for (int i = 0; i < values.length; i++)
            Array.set(arr, i, values[i]);
        setObject(arr);
    }

    public Object RunMethod(String methodName, Object[] params) throws Exception {
        Object o = getObject();
        Object[] a = params == null ? new Object[0] : params;
        Method m = (Method) pick((statik ? (Class<?>) o : o.getClass()).getMethods(), methodName, a, statik);
        return call(m, statik ? null : o, a);
    }

    public JavaObject RunMethodJO(String methodName, Object[] params) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(RunMethod(methodName, params));
        return j;
    }

    public Object GetField(String field) throws Exception {
        Object o = getObject();
        Field f = (statik ? (Class<?>) o : o.getClass()).getField(field);
        f.trySetAccessible();
        return f.get(statik ? null : o);
    }

    // "a.b.Outer.Inner" -> "a.b.Outer$Inner"
    private static Class<?> cls(String n) throws ClassNotFoundException {
        try {
            return Class.forName(n);
        } catch (ClassNotFoundException e) {
            int i = n.lastIndexOf('.');
            if (i < 0) throw e;
            return cls(n.substring(0, i) + "$" + n.substring(i + 1));
        }
    }

    private static Executable pick(Executable[] cands, String name, Object[] a, boolean onlyStatic) throws NoSuchMethodException {
        Executable best = null;
        int bestScore = -1;
        for (Executable e : cands) {
            Class<?>[] p = e.getParameterTypes();
            if (name != null && !e.getName().equals(name) || p.length != a.length
                    || onlyStatic && !Modifier.isStatic(e.getModifiers())) continue;
            int s = 0;
            for (int i = 0; i < p.length && s >= 0; i++) {
                int k = score(p[i], a[i]);
                s = k < 0 ? -1 : s + k;
            }
            if (s > bestScore) {
                best = e;
                bestScore = s;
            }
        }
        if (best == null) throw new NoSuchMethodException((name == null ? "<init>" : name) + " for " + a.length + " argument(s)");
        return best;
    }

    private static int score(Class<?> p, Object v) {
        if (v == null) return p.isPrimitive() ? -1 : 1;
        Class<?> b = p.isPrimitive() ? Array.get(Array.newInstance(p, 1), 0).getClass() : p;
        if (b == v.getClass()) return 4;
        if (b.isInstance(v)) return b == Object.class ? 2 : 3;
        if (p.isEnum() && v instanceof String) return 2;
        return p.isPrimitive() && p != boolean.class && p != char.class && v instanceof Number ? 1 : -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object call(Executable e, Object target, Object[] a) throws Exception {
        Class<?>[] p = e.getParameterTypes();
        Object[] c = new Object[a.length];
        for (int i = 0; i < a.length; i++) {
            Object v = a[i];
            if (v instanceof String && p[i].isEnum()) v = Enum.valueOf((Class) p[i], (String) v);
            else if (v instanceof Number && p[i].isPrimitive()) {
                Number n = (Number) v;
                v = p[i] == int.class ? (Object) n.intValue() : p[i] == long.class ? (Object) n.longValue() : p[i] == float.class ? (Object) n.floatValue()
                        : p[i] == double.class ? (Object) n.doubleValue() : p[i] == short.class ? (Object) n.shortValue() : (Object) n.byteValue();
            }
            c[i] = v;
        }
        e.trySetAccessible();
        try {
            return e instanceof Method ? ((Method) e).invoke(target, c) : ((Constructor<?>) e).newInstance(c);
        } catch (InvocationTargetException x) {
            throw x.getCause() instanceof Exception ? (Exception) x.getCause() : x;
        }
    }
}
