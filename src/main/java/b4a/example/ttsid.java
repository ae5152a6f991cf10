/*
 * Wraps a text-to-speech object for a B4A app. _initialize sets up the engine, a voice list and a
 * one-second timer. The engine's ready callback, _tts_ready, tries a fixed list of locale codes,
 * keeps the ones the engine accepts in _voices, and then raises <eventname>_Done in the caller's
 * module. Most speech, pitch, rate and language methods do nothing, or return false or a fallback,
 * until the engine is initialized. _savetoaudiofile starts synthesis to a file, and the timer
 * handler polls for that file and raises <eventname>_AudioSaved with true or false.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ttsid extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so every instance shares this method table; it is loaded from the class only for the
     * first instance to initialize.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "b4a.example.ttsid");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals: shell mode calls it through reflection, otherwise the
        // BA raises the class_globals sub. The fields are rebuilt on each call.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.example.ttsid.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Returns the live list that _tts_ready fills, not a copy.
     */
    public List getVoices() throws Exception {
        return _voices;
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.obejcts.TTS  _tts = null;
public String[] _locales = null;
public anywheresoftware.b4a.objects.collections.List _voices = null;
/**
 * Holds a plain placeholder object until _initialize or _savetoaudiofile stores the module that
 * should receive the events.
 */
public Object _eventsmodule = null;
public anywheresoftware.b4a.objects.Timer _tempotimer = null;
public String _audiofiledir = "";
public String _audiofilename = "";
/**
 * Poll counter for the save timer: 0 to 59 means still waiting, 60 means timed out, and a negative
 * value means the file was found.
 */
public int _ticks = 0;
public String _eventname = "";
public String  _class_globals() throws Exception{
_tts = new anywheresoftware.b4a.obejcts.TTS();
String[] _loc = null;
_loc = new String[(int) (0)];
java.util.Arrays.fill(_loc,"");
_locales = _loc;
// Each code is a language, optionally followed by "_country" and possibly a third part; _tts_ready
// splits each one on "_".
_loc = new String[]{"ar","ar_EG","bg","bg_BG","ca","ca_ES","cs","cs_CZ","da","da_DK","de","de_AT","de_BE","de_CH","de_DE","de_LI","de_LU","el","el_CY","el_GR","en","en_AU","en_BE","en_BW","en_BZ","en_CA","en_GB","en_HK","en_IE","en_IN","en_JM","en_MH","en_MT","en_NA","en_NZ","en_PH","en_PK","en_RH","en_SG","en_TT","en_US","en_US_POSIX","en_VI","en_ZA","en_ZW","es","es_AR","es_BO","es_CL","es_CO","es_CR","es_DO","es_EC","es_ES","es_GT","es_HN","es_MX","es_NI","es_PA","es_PE","es_PR","es_PY","es_SV","es_US","es_UY","es_VE","et","et_EE","eu","eu_ES","fa","fa_IR","fi","fi_FI","fr","fr_BE","fr_CA","fr_CH","fr_FR","fr_LU","fr_MC","gl","gl_ES","hr","hr_HR","hu","hu_HU","in","in_ID","is","is_IS","it","it_CH","it_IT","iw","iw_IL","ja","ja_JP","kk","kk_KZ","ko","ko_KR","lt","lt_LT","lv","lv_LV","mk","mk_MK","ms","ms_BN","ms_MY","nl","nl_BE","nl_NL","no","no_NO","no_NO_NY","pl","pl_PL","pt","pt_BR","pt_PT","ro","ro_RO","ru","ru_RU","ru_UA","sh","sh_BA","sh_CS","sh_YU","sk","sk_SK","sl","sl_SI","sq","sq_AL","sr","sr_BA","sr_ME","sr_RS","sv","sv_FI","sv_SE","th","th_TH","tr","tr_TR","uk","uk_UA","vi","vi_VN","zh","zh_CN","zh_HK","zh_HANS_SG","zh_HANT_MO","zh_MO","zh_TW"};
_locales = _loc;
_voices = new anywheresoftware.b4a.objects.collections.List();
_eventsmodule = new Object();
_tempotimer = new anywheresoftware.b4a.objects.Timer();
_audiofiledir = "";
_audiofilename = "";
_ticks = 0;
_eventname = "";
return "";
}
/**
 * Does not check IsInitialized, so an uninitialized engine fails inside the try and produces an
 * empty list.
 */
public List  _getengines() throws Exception{
anywheresoftware.b4a.objects.collections.List _engines = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
java.util.List _ob = null;
List _sl = null;
int _i = 0;
_engines = new anywheresoftware.b4a.objects.collections.List();
_sl = new List();
_engines.Initialize();
_engines.Clear();
try { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_tts.getObject());
// getEngines is called by name through reflection, and the "name" field is read from each entry it
// returns.
_ob = (java.util.List)(_r.RunMethod("getEngines"));
_sl.setObject(_ob);
{
final int step3 = 1;
final int limit3 = (int) (_sl.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_r.Target = _sl.Get(_i);
_engines.Add(_r.GetField("name"));
 }
};
 } 
       catch (Exception e11) {
			// If reflection fails partway through the loop, the names collected so far are still
			// returned, and the error is kept as the last exception.
			ba.setLastException(e11);
	}
return _engines;
}
public int  _getmaxspeechlength() throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
if (_tts.IsInitialized()) { 
try { 
_j = new anywheresoftware.b4j.object.JavaObject();
_j.setObject((Object)(_tts.getObject()));
// Returns one less than the engine's reported limit, so a reported 4000 gives 3999.
return (int) (anywheresoftware.b4a.BA.ObjectToNumber(_j.RunMethod("getMaxSpeechInputLength",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) - 1;
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
// The same fallback is used when the call fails and when the engine is not initialized.
return (int) (2999);
 }
}else {
return (int) (2999);
 }
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mod,String _name) throws Exception{
// innerInitialize resets the fields, so the IsInitialized checks below always apply to freshly
// built objects.
innerInitialize(_ba);
_eventname = _name;
_eventsmodule = _mod;
if (_voices.IsInitialized()==__c.False) { 
_voices.Initialize();
 };
if (_tts.IsInitialized()==__c.False) { 
// The event prefix "TTS" is what sends the engine's ready event to _tts_ready.
_tts.Initialize(ba,"TTS");
 };
if (_tempotimer.IsInitialized()==__c.False) { 
// The prefix "tempotts" routes ticks to _tempotts_tick. The timer is only created here;
// _savetoaudiofile enables it.
_tempotimer.Initialize(ba,"tempotts",(long) (1000));
 };
return "";
}
public boolean  _hasvoice(String _voice) throws Exception{
boolean _r = false;
int _i = 0;
if (_tts.IsInitialized()) { 
_r = __c.False;
{
final int step3 = 1;
final int limit3 = (int) (_voices.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Matching ignores case, and the loop does not stop early, so the whole list is scanned. An empty
// _voices list gives false.
if ((anywheresoftware.b4a.BA.ObjectToString(_voices.Get(_i))).toLowerCase().equals(_voice.toLowerCase())) { 
_r = __c.True;
 };
 }
};
return _r;
 }else {
return __c.False;
 }
}
public boolean  _isspeaking() throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
if (_tts.IsInitialized()) { 
try { 
_j = new anywheresoftware.b4j.object.JavaObject();
_j.setObject((Object)(_tts.getObject()));
// Any result other than the boxed false counts as speaking.
return !_j.RunMethod("isSpeaking",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).equals((Object)(__c.False));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
return __c.False;
 }
 }else {
return __c.False;
 }
}
public String  _setpitch(float _p) throws Exception{
if (_tts.IsInitialized()) { 
_tts.setPitch(_p);};
return "";
}
public boolean  _isinitialized() throws Exception{
return _tts.IsInitialized();
}
public String  _release() throws Exception{
if (_tts.IsInitialized()) { 
_tts.Release();};
return "";
}
public boolean  _setengine(String _engname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_tts.getObject());
// The string is passed as the engine's package name. Failure is reported through the return value,
// not an exception.
_r.RunMethod2("setEngineByPackageName",_engname,"java.lang.String");
return __c.True;
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
return __c.False;
 }
}
public boolean  _setlanguage(String _lang,String _location) throws Exception{
if (_tts.IsInitialized()) { 
try { 
_tts.SetLanguage(_lang,_location);
return __c.True;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
return __c.False;
 }
 }else {
return __c.False;
 }
}
public String  _speak(String _text,boolean _queue) throws Exception{
if (_tts.IsInitialized()) { 
_tts.Speak(_text,_queue);
 };
return "";
}
public String  _setspeechrate(float _s) throws Exception{
if (_tts.IsInitialized()) { 
_tts.setSpeechRate(_s);};
return "";
}
public String  _stopspeaking() throws Exception{
if (_tts.IsInitialized()) { 
// Stop is called only while the engine reports that it is speaking.
if (_isspeaking()) { 
_tts.Stop();};
 };
return "";
}
public String  _tempotts_tick() throws Exception{
// a negative count means the audio file was found on an earlier tick
_ticks = (int) (_ticks+1);
// Found case: _savetoaudiofile starts the count at 0, and finding the file sets it to -2. The next
// tick raises it to -1, stops the timer and reports true.
if (_ticks<0) { 
_tempotimer.setEnabled(__c.False);
if (__c.SubExists(getActivityBA(),_eventsmodule,_eventname+"_AudioSaved")) { 
__c.CallSubNew2(getActivityBA(),_eventsmodule,_eventname+"_AudioSaved",(Object)(__c.True));
 };
 };
// wait up to 60 ticks for the file to appear
if (_ticks<60) { 
if (__c.File.Exists(_audiofiledir,_audiofilename)) { 
_ticks = (int) (-2);
 };
 }else {
// Reached on the tick that raises the count to 60, which is about sixty seconds with the
// one-second interval, if the file never appeared.
_tempotimer.setEnabled(__c.False);
if (__c.SubExists(getActivityBA(),_eventsmodule,_eventname+"_AudioSaved")) { 
__c.CallSubNew2(getActivityBA(),_eventsmodule,_eventname+"_AudioSaved",(Object)(__c.False));
 };
 };
return "";
}
public String  _savetoaudiofile(Object _mod,String _text,String _dir,String _name) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
if (_tts.IsInitialized()) { 
try { 
// The count is reset and the timer started before synthesis. If synthesizeToFile throws, the timer
// keeps running, and AudioSaved(False) still fires when the count runs out. The module passed here
// replaces the one from initialize. A file left under the same name by an earlier save is deleted
// first, so that only the new one is seen.
_ticks = 0;
_tempotimer.setEnabled(__c.True);
_eventsmodule = _mod;
_audiofiledir = _dir;
_audiofilename = _name;
__c.File.Delete(_dir,_name);
_j = new anywheresoftware.b4j.object.JavaObject();
_j.setObject((Object)(_tts.getObject()));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("java.util.HashMap",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// The parameters are passed as an empty HashMap, and the target path is built from the directory
// and file name.
_j.RunMethod("synthesizeToFile",new Object[]{(Object)(_text),(Object)(_jo.getObject()),(Object)(__c.File.Combine(_dir,_name))});
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.Log("Error saving audio file.");
 };
 };
return "";
}
/**
 * Called when the engine finishes setting up. Success decides whether _voices is rebuilt; _Done is
 * raised either way.
 */
public String  _tts_ready(boolean _success) throws Exception{
anywheresoftware.b4a.objects.collections.List _locs = null;
String[] _k = null;
int _j = 0;
if (_success) { 
_locs = new anywheresoftware.b4a.objects.collections.List();
_locs.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_locales.length-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
_k = new String[(int) (0)];
java.util.Arrays.fill(_k,"");
_k = __c.Regex.Split("_",_locales[_j]);
// A bare language such as "ar" is tried with an empty country. For "en_US_POSIX", only "en" and
// "US" are passed and the third part is ignored.
if (_k.length==1) { 
// Each probe calls SetLanguage, so afterward the engine keeps whatever language the last call in
// the loop left it with; call _setlanguage afterwards if a specific language is needed.
if (_tts.SetLanguage(_k[(int) (0)],"")) { 
_locs.Add((Object)(_locales[_j]));};
 }else {
if (_tts.SetLanguage(_k[(int) (0)],_k[(int) (1)])) { 
_locs.Add((Object)(_locales[_j]));};
 };
 }
};
// _voices is cleared only after every probe has finished, so it keeps its old contents until the
// new list is complete.
_voices.Clear();
{
final int step14 = 1;
final int limit14 = (int) (_locs.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit14 ;_j = _j + step14 ) {
_voices.Add(_locs.Get(_j));
 }
};
 };
// The event is raised only if the caller's module defines <eventname>_Done.
if (__c.SubExists(getActivityBA(),_eventsmodule,_eventname+"_Done")) { 
__c.CallSubNew2(getActivityBA(),_eventsmodule,_eventname+"_Done",(Object)(_success));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender and returns SubNotFound, so the call is resolved through the BA's method
// table rather than here.
return BA.SubDelegator.SubNotFound;
}
}
