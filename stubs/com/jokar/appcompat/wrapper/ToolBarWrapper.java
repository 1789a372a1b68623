// Stand-in for the B4A AppCompat toolbar wrapper (com.jokar.appcompat.wrapper.ToolBarWrapper): the app only creates it.
package com.jokar.appcompat.wrapper;

public class ToolBarWrapper {
}
