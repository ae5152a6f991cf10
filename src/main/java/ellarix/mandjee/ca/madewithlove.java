/*
 * A custom view that fills its base panel with a centred label reading "Made with", then a red
 * heart glyph, then " in B4X". _initialize runs innerInitialize, which links the instance to the
 * runtime and resets its globals, and then stores the event name and callback. The designer later
 * calls _designercreateview with the base view and a label, and _base_resize keeps that label the
 * same size as the base.
 */
package ellarix.mandjee.ca;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class madewithlove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _eventname = "";
    public Object _callback = null;
    public B4XViewWrapper _base = null;
    public B4XViewWrapper.XUI _xui = null;
    public Object _tag = null;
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
     * One BA is created per instance, while htSubs is static, so the first instance loads the sub
     * table and later ones reuse it. Globals are reset on every call, by reflection in shell mode
     * and by raising class_globals otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ellarix.mandjee.ca.madewithlove");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", madewithlove.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Child 0 is taken to be the label added by _designercreateview, and a duration of 0 applies
     * the new size at once from the base's top-left corner.
     */
    public String _base_resize(double _width,double _height) throws Exception{
_base.GetView((int) (0)).SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
return "";
}
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_tag = new Object();
_base = new B4XViewWrapper();
_eventname = "";
_callback = new Object();
return "";
}
public String  _designercreateview(Object _baseview,LabelWrapper _lbl,Map _props) throws Exception{
B4XViewWrapper _lb = null;
CSBuilder _cs = null;
_base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _baseview);
_tag = _base.getTag();
// The base's previous tag is kept in _tag before the base is tagged with this instance, so code
// holding the base view can get back to this object.
_base.setTag(this);
_lb = new B4XViewWrapper();
_lb = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (_lbl.getObject()));
_cs = new CSBuilder();
// 0xf004 is the FontAwesome heart icon
_cs.Initialize().Append(BA.ObjectToCharSequence("Made with ")).Typeface(__c.Typeface.getFONTAWESOME()).Color(__c.Colors.Red).Append(BA.ObjectToCharSequence(__c.Chr((int) (0xf004)))).Pop().Pop().Append(BA.ObjectToCharSequence(" in B4X")).PopAll();
// The builder pushes the typeface and the colour before the glyph, and the two Pop calls close
// both, so " in B4X" is drawn in the label's normal style.
_lb.setText(BA.ObjectToCharSequence(_cs.getObject()));
_lb.SetTextAlignment("CENTER","CENTER");
_base.AddView((View)(_lb.getObject()),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
return "";
}
public String  _initialize(BA ba,Object _module,String _eventname) throws Exception{
// Order matters here: innerInitialize resets _eventname and _callback, so they can only be
// assigned after it.
innerInitialize(ba);
this._eventname = _eventname;
_callback = _module;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
