// Stands in for the B4A RichString library: a text with typeface, size and subscript spans.
package anywheresoftware.b4a.agraham.richstring;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
	public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
		public void Initialize(CharSequence text) {
			setObject(new SpannableStringBuilder(text));
		}

		public int getLength() {
			return getObject().length();
		}

		private void span(Object span, int start, int end) {
			getObject().setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		public void TypefaceCustom(Typeface typeface, int start, int end) {
			span(new TypefaceSpan(typeface), start, end);
		}

		public void RelativeSize(float proportion, int start, int end) {
			span(new RelativeSizeSpan(proportion), start, end);
		}

		public void Subscript(int start, int end) {
			span(new SubscriptSpan(), start, end);
		}
	}
}
