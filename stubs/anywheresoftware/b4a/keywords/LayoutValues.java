// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.LayoutValues): the layout variant passed to designer scripts.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
