// Stand-in for the B4A MSMaterialDrawer library (com.maximussoft.msmaterialdrawer): a profile of the account header (wraps its name).
package com.maximussoft.msmaterialdrawer;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MSProfile extends AbsObjectWrapper<Object> {
}
