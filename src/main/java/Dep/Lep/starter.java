package Dep.Lep;

/**
 * The starter module: it runs before the first activity and holds the process globals.
 */
public class starter extends Object{
public static String  _process_globals() throws Exception{
return "";
}
}
