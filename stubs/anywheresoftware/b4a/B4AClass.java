// Stand-in for the B4A runtime (anywheresoftware.b4a): the base of B4A class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
