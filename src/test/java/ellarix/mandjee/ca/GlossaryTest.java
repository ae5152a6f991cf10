package ellarix.mandjee.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.Toolbar;

import org.junit.Test;

public class GlossaryTest extends AppTestBase {
	@Test
	public void iaButtonOpensTheGlossaryPage() {
		click("btn_ia");
		assertEquals("Les 101 mots de l'IA", ((Toolbar) view("actoolbarlight1")).getTitle().toString());
		Spinner fr = view("spnfr");
		assertEquals("Entrée en français", fr.getItemAtPosition(0));
		assertEquals(View.VISIBLE, view("btn_bas_ia").getVisibility());
		assertEquals("tbl_IA", mainPage()._pageunlexique._tablename);
	}
}
