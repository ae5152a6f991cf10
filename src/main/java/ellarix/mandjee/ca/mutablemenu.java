/*
 * Keeps an ordered map from menu title to event name and rebuilds the activity's options menu from
 * it. _initialize must be called first to store the activity and initialize the map. The add,
 * insert, remove and rename methods only change the map. Nothing shows on screen until
 * _refreshmenu clears the activity's stored items by reflection, adds every entry back in map
 * order and asks Android to redraw the menu. Inserting and renaming copy entries into a new map
 * because Put places a new key after the existing ones.
 */
package ellarix.mandjee.ca;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mutablemenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public Map _menuitems = null;
    public ActivityWrapper _activity = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public dbutils _dbutils = null;
    public jelocalise _jelocalise = null;
    public statemanager _statemanager = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
    /**
     * One BA is made per instance, the sub table is shared by all instances, and _class_globals
     * reruns on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ellarix.mandjee.ca.mutablemenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mutablemenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Adding a title that is already present keeps one entry and only replaces its event name.
 */
public String  _additem(String _id_item,String _string_key) throws Exception{
_menuitems.Put((Object)(_id_item),(Object)(_string_key));
return "";
}
public String  _class_globals() throws Exception{
_menuitems = new anywheresoftware.b4a.objects.collections.Map();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
return "";
}
public boolean  _insertitemat(String _id_item,String _string_key,int _index) throws Exception{
anywheresoftware.b4a.objects.collections.Map _tempmap = null;
int _i = 0;
// Inserting at the end is refused (an index equal to the size returns false); use _additem for
// that. On an empty menu every index fails.
if (_index>_menuitems.getSize()-1) { 
if (true) return __c.False;};
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
_tempmap.Initialize();
// Rebuild the map, putting the new item just before the one at index
{
final int step3 = 1;
final int limit3 = (int) (_menuitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// With items A, B, C and index 1 the rebuilt map is A, X, B, C.
if (_i==_index) { 
_tempmap.Put((Object)(_id_item),(Object)(_string_key));};
_tempmap.Put(_menuitems.GetKeyAt(_i),_menuitems.GetValueAt(_i));
 }
};
_menuitems.Clear();
// The rebuilt map replaces the field, and the original instance is emptied first.
_menuitems = _tempmap;
return true;
}
/**
 * _class_globals, run by innerInitialize, only creates the map wrapper; Initialize here makes it
 * usable, so every other method depends on this call.
 */
public String  _initialize(BA ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
innerInitialize(ba);
_activity = _act;
_menuitems.Initialize();
return "";
}
public int  _getitemcount() throws Exception{
if (true) return _menuitems.getSize();
return 0;
}
public String  _refreshmenu() throws Exception{
Reflection _r = null;
int _i = 0;
_r = new Reflection();
_r.Target = (Object)(_r.GetActivity(ba));
// Drop the activity's current menu items so they are added again below
_r.SetField2("menuItems",__c.Null);
{
final int step3 = 1;
final int limit3 = (int) (_menuitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Each key becomes the visible title and each value the event name raised when that item is
// chosen, added in map order.
_activity.AddMenuItem(BA.ObjectToCharSequence(_menuitems.GetKeyAt(_i)),BA.ObjectToString(_menuitems.GetValueAt(_i)));
 }
};
// Makes Android rebuild the options menu so the re-added items appear; without it the menu already
// on screen stays as it was.
_r.RunMethod("invalidateOptionsMenu");
return "";
}
/**
 * A title that is not present leaves the map unchanged.
 */
public String  _removeitem(String _id_item) throws Exception{
_menuitems.Remove((Object)(_id_item));
return "";
}
public String  _removeitemat(int _index) throws Exception{
String _key = BA.ObjectToString(_menuitems.GetKeyAt(_index));
_menuitems.Remove((Object)(_key));
return "";
}
/**
 * Order and values are kept and only the key changes: A:a, B:b with B renamed to Z gives A:a, Z:b.
 */
public String  _renameitem(String _id_item,String _new_id_item) throws Exception{
anywheresoftware.b4a.objects.collections.Map _tempmap = null;
int _i = 0;
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
_tempmap.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_menuitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_menuitems.GetKeyAt(_i)).equals((Object)(_id_item))) { 
_tempmap.Put((Object)(_new_id_item),(Object)(_menuitems.GetValueAt(_i)));}
else {
_tempmap.Put(_menuitems.GetKeyAt(_i),_menuitems.GetValueAt(_i));};
 }
};
_menuitems.Clear();
_menuitems = _tempmap;
return "";
}
public String  _renameitemat(int _index,String _new_id_item) throws Exception{
anywheresoftware.b4a.objects.collections.Map _tempmap = null;
int _i = 0;
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
_tempmap.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_menuitems.getSize()-1);
_i = (int) (0) ;
// An index outside 0 to size-1 matches no entry, so the rebuilt map has the same contents as the
// old one.
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_i==_index) { 
_tempmap.Put((Object)(_new_id_item),(Object)(_menuitems.GetValueAt(_i)));}
else {
_tempmap.Put(_menuitems.GetKeyAt(_i),_menuitems.GetValueAt(_i));};
 }
};
_menuitems.Clear();
_menuitems = _tempmap;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
