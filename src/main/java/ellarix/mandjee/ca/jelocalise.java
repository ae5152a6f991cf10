/*
 * Turns the device's language into one map of UI strings looked up by key, with all state held in
 * static fields. _process_globals must run first, because it creates the four Map wrappers that
 * every other method uses. _initializelanguage then reads the default locale's language code into
 * language and calls _loadtranslations. That method fills translations from either the French set
 * or the English set, each rebuilt by its own loader. The English set is used only for the code
 * "en"; every other code, including an unrecognised or empty one, gets French.
 */
package ellarix.mandjee.ca;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class jelocalise {
	private static jelocalise mostCurrent = new jelocalise();
	/**
	 * Lowercase code as returned by Locale.getLanguage, compared with "en" and "fr" by exact,
	 * case-sensitive equality.
	 */
	public static String language = "";
	public static Map translations = null;
	public static Map frenchStrings = null;
	public static Map englishStrings = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public dbutils _dbutils = null;
	public statemanager _statemanager = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections =null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
	/**
	 * Always throws, because the module is used only through its static methods and has no
	 * instance object to hand out.
	 */
	public static Object getObject() {
	    throw new RuntimeException("Code module does not support this method.");
	}
	public static String  _getdefaultlanguage(BA ba) throws Exception{
		// Language code of the device's default locale
		JavaObject jo = new JavaObject();
		// A static JavaObject wrapper on java.util.Locale runs getDefault with no arguments, the
		// returned Locale is wrapped again, and getLanguage runs on it, giving a code such as "fr"
		// or "de".
		return BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), jo.InitializeStatic("java.util.Locale").RunMethod("getDefault", 
		(Object[])(Common.Null)))).RunMethod("getLanguage", (Object[])(Common.Null)));
	}
	public static String  _loadtranslations(BA ba) throws Exception{
		String key = "";
		anywheresoftware.b4a.BA.IterableList frenchKeys;
		int frenchIndex;
		int frenchCount;
		anywheresoftware.b4a.BA.IterableList englishKeys;
		int englishCount;
		int englishIndex;
		// Initialize gives an empty map on each call, so calling this again after language changes
		// leaves no keys from the previous set behind.
		translations.Initialize();

		 //Default translations
		if ((language.equals("fr")) || (language.equals("en")== false) ) {
			_loadfrenchstrings(ba);
			frenchKeys = frenchStrings.Keys();
			frenchIndex = 0;
			frenchCount = frenchKeys.getSize();

			while (frenchIndex < frenchCount) {
				key = BA.ObjectToString(frenchKeys.Get(frenchIndex));
				String translation = BA.ObjectToString(frenchStrings.Get(key));
				translations.Put(key,(Object)(translation));
				frenchIndex = frenchIndex + 1;
			}

		}
		// Only "en" gets here, and since the French block was skipped, translations ends up
		// holding just the English entries.
		if ((language.equals("en"))) {
			_loadenglishstrings(ba);

			englishKeys = englishStrings.Keys();
			englishIndex = 0;
			englishCount = englishKeys.getSize();

			while (englishIndex < englishCount) {
				key = BA.ObjectToString(englishKeys.Get(englishIndex));
				String translation = BA.ObjectToString(englishStrings.Get(key));
				translations.Put(key,(Object)(translation));
				englishIndex = englishIndex + 1;
			}

		}
		return "";
	}
	/**
	 * Rebuilds the English set from scratch with the same 34 keys as _loadfrenchstrings. A key
	 * added in one set must also be added in the other, because for "en" only this map is copied
	 * and no French value stands in for a missing key.
	 */
	public static String  _loadenglishstrings(BA ba) throws Exception{
		englishStrings.Initialize();

		 //English strings
		englishStrings.Put("btnFin","Finish");
		englishStrings.Put("btnPlus","+");
		englishStrings.Put("btnRAZ","Reset");
		englishStrings.Put("menu1","Save segment");
		englishStrings.Put("menu2","Browse DataBase");
		englishStrings.Put("menu3","About");
		englishStrings.Put("menu4","Delete DataBase");
		englishStrings.Put("menu5","Exporter DataBase");
		englishStrings.Put("titreAct","Tempus fugit of ");
		englishStrings.Put("btnMenu","ABOUT");
		// Values carry <br> line breaks and &nbsp; padding as literal text, and the amount of
		// padding for the same key differs between the two languages.
		englishStrings.Put("messageAccueil","- Click button + to keep track of time at each step.<br><br>- Click button Finish to finish recording and see stats on time.<br><br>- Click button Reset to start over.");
		englishStrings.Put("btnPnl2Retour","BACK TO MAIN SCREEN");
		englishStrings.Put("messageAPropos","About - Tempus fugit<br><br>This App has been developped during COVID-19 time.<br><br>Because we have to walk and it has to be fast, so we keep track of the time and the speed.<br><br>© Sample Labs");
		englishStrings.Put("fin1","End");
		englishStrings.Put("fin2","End:");
		englishStrings.Put("resumeFinal","Summary");
		englishStrings.Put("debut","Start:&nbsp;&nbsp;&nbsp;");
		englishStrings.Put("dureeTotale","Duration:");
		englishStrings.Put("moinsRapide","Slowest:&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		englishStrings.Put("plusRapide","Fastest:&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		englishStrings.Put("nombrePas","Number of steps:");
		englishStrings.Put("distanceParcourue","Distance:&nbsp;");
		englishStrings.Put("lblClvTri","Sort by");
		englishStrings.Put("btnClvDuree","Duration");
		englishStrings.Put("vitesse","Speed:&nbsp;");
		englishStrings.Put("tridesc","Sort desc.");
		englishStrings.Put("loctitre","Activity Details");
		englishStrings.Put("locHintDescription","Enter a description");
		englishStrings.Put("locStatistiques","STATISTICS");
		englishStrings.Put("locEnregVierge","Empty record. <br><br>Use buttons below to go through database");
		englishStrings.Put("locAjout","Add");
		englishStrings.Put("locSupprimer","Delete");
		englishStrings.Put("locMAJ","Update");
		englishStrings.Put("locInviteSuppression","Are you sure you want to delete ");
		
		return "";
	}
	/**
	 * Rebuilds the French set, which is the one loaded for every language code other than "en".
	 */
	public static String  _loadfrenchstrings(BA ba) throws Exception{
		frenchStrings.Initialize();

		 //French strings
		frenchStrings.Put("btnFin","Terminer");
		frenchStrings.Put("btnPlus","+");
		frenchStrings.Put("btnRAZ","RÀZ");
		frenchStrings.Put("menu1","Sauvegarder");
		frenchStrings.Put("menu2","Parcourir la base");
		frenchStrings.Put("menu3","À propos"); 
		frenchStrings.Put("menu4","Supprimer la base");
		frenchStrings.Put("menu5","Exporter la base");
		frenchStrings.Put("titreAct","Tempus fugit du ");
		frenchStrings.Put("btnMenu","À PROPOS");
		frenchStrings.Put("messageAccueil","- Cliquez sur le bouton + pour garder une trace du temps à chaque étape.<br><br>- Cliquez sur le bouton Terminer pour connaître le temps écoulé.<br><br>- Cliquer sur le bouton RÀZ pour remettre à zéro et recommencer.");
		frenchStrings.Put("btnPnl2Retour","RETOUR VERS ACCUEIL");
		frenchStrings.Put("messageAPropos","À propos - Tempus Fugit - 20200531<br><br>Application conçue au temps du COVID19<br><br>Parce qu'on fait beaucoup de marche et qu'elle doit être rapide, on tient une trace du temps qui passe et de la vitesse.<br><br>© Sample Labs");
		frenchStrings.Put("fin1","Fin");
		frenchStrings.Put("fin2","Fin :");
		frenchStrings.Put("resumeFinal","Résumé");
		frenchStrings.Put("debut","Début :");
		frenchStrings.Put("dureeTotale","Durée :&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
		frenchStrings.Put("moinsRapide","Moins rapide :");
		frenchStrings.Put("plusRapide","Plus rapide :");
		frenchStrings.Put("nombrePas","Nombre de pas :&nbsp;");
		frenchStrings.Put("distanceParcourue","Distance :&nbsp;");
		frenchStrings.Put("lblClvTri","Tri par");
		frenchStrings.Put("btnClvDuree","Durée");
		frenchStrings.Put("vitesse","Vitesse : &nbsp;&nbsp;");
		frenchStrings.Put("tridesc","Tri desc.");
		frenchStrings.Put("loctitre","Détails d'une activité");
		frenchStrings.Put("locHintDescription","Saisir la description");
		frenchStrings.Put("locStatistiques","STATISTIQUES");
		frenchStrings.Put("locEnregVierge","Enregistrement vierge. <br><br>Utiliser les touches ci-dessous pour parcourir la base");
		frenchStrings.Put("locAjout","Ajout");
		frenchStrings.Put("locSupprimer","Suppr.");
		frenchStrings.Put("locMAJ","MàJ");
		frenchStrings.Put("locInviteSuppression","Êtes-vous sûr de vouloir supprimer ");
		
		return "";
	}
	/**
	 * Needs _process_globals to have run first, since the loaders call Initialize on the maps it
	 * creates. It can be called again to pick up a changed device locale.
	 */
	public static String  _initializelanguage(BA ba) throws Exception {
		
		language = _getdefaultlanguage(ba);
		_loadtranslations(ba);
		return "";
	}
	/**
	 * Only constructs empty wrappers, which become usable maps when _loadtranslations and the two
	 * loaders call Initialize on them.
	 */
	public static String  _process_globals() throws Exception{
		language = "";
		translations=new Map();
		frenchStrings=new Map();
		englishStrings=new Map() ;
		return "";
	}
}
