import processing.core.PApplet;
import processing.core.PFont;

/**
 * Processing sketch whose inner font class builds every PFont the screens use, plus a timestamped
 * log line formatter.
 */
public class lcdMaker extends PApplet {

	Parameter xmlData = new Parameter();

	/**
	 * Holds fonts that setFont creates. Every getter returns null until setFont has run, so
	 * setFont must be called before any drawing that uses them.
	 */
	class font {

		private PFont font;
		private PFont font2;
		private PFont font3;
		private PFont font4;
		private PFont font5;
		private PFont font6;
		private PFont font7;
		private PFont font8;
		private PFont font9;
		private PFont font10;
		private PFont font11;
		private PFont font12;
		private PFont font13;
		private PFont font14;

		private PFont fontE;
		private PFont fontE2;
		private PFont fontE3;
		private PFont fontE4;
		private PFont fontE5;
		private PFont fontE6;
		private PFont fontE7;
		private PFont fontE8;
		private PFont fontE9;
		private PFont fontE10;
		private PFont fontE11;

		private PFont fontNormal;
		private PFont fontNormal2;

		private PFont fontN;
		private PFont fontN2;
		private PFont fontN3;
		private PFont fontN4;
		private PFont fontN5;
		private PFont fontN6;

		private PFont fontCN;

		private PFont msgfont;

		/**
		 * Creates all fonts in one pass and prints one log line per font, in creation order. The
		 * sizes are chosen by xmlData.getRate(), not by the font_data argument.
		 */
		public void setFont(String font_data) {
			// 共通フォント
			font = createFont("Meiryo UI Bold", 174);
			println(datalog("set_font", "set", "Meiryo UI Bold[0]"));
			fontE = createFont("Vrinda Bold", 144);
			println(datalog("set_font", "set", "Vrinda Bold[0]"));

			// sizes depend on the scale rate from the settings
			if (xmlData.getRate() < 1.3f) {
				font2 = createFont("Meiryo Bold", 52);
				println(datalog("set_font", "set", "Meiryo Bold[1]"));
				font3 = createFont("Meiryo UI Bold", 18);
				println(datalog("set_font", "set", "Meiryo UI Bold[2]"));
				font4 = createFont("Meiryo UI Bold", 28);
				println(datalog("set_font", "set", "Meiryo UI Bold[3]"));
				font5 = createFont("Meiryo UI Bold", 16);
				println(datalog("set_font", "set", "Meiryo UI Bold[4]"));
				font6 = createFont("Meiryo UI Bold", 88);
				println(datalog("set_font", "set", "Meiryo UI Bold[5]"));
				font7 = createFont("Meiryo UI Bold", 40);
				println(datalog("set_font", "set", "Meiryo UI Bold[6]"));
				font8 = createFont("Meiryo UI Bold", 21);
				println(datalog("set_font", "set", "Meiryo UI Bold[7]"));
				font9 = createFont("Meiryo UI Bold", 48);
				println(datalog("set_font", "set", "Meiryo UI Bold[8]"));
				font10 = createFont("Meiryo UI Bold", 36);
				println(datalog("set_font", "set", "Meiryo UI Bold[9]"));
				font11 = createFont("Meiryo UI Bold", 42);
				println(datalog("set_font", "set", "Meiryo UI Bold[10]"));
				font12 = createFont("Meiryo UI Bold", 66);
				println(datalog("set_font", "set", "Meiryo UI Bold[11]"));
				font13 = createFont("Meiryo UI Bold", 116);
				println(datalog("set_font", "set", "Meiryo UI Bold[12]"));
				font14 = createFont("Meiryo UI Bold", 44);
				println(datalog("set_font", "set", "Meiryo Bold[13]"));

				fontE2 = createFont("Vrinda Bold", 54);
				println(datalog("set_font", "set", "Vrinda Bold[1]"));
				// This is a prebuilt bitmap font loaded from the data folder, not a system font.
				// Its size is fixed by the file, so the large branch loads a separate 36 px file
				// instead of scaling this 24 px one.
				fontE3 = loadFont("data/common/YuGothic-Bold-24.vlw");
				println(datalog("set_font", "set", "Vrinda Bold[2]"));
				fontE4 = createFont("Vrinda Bold", 60);
				println(datalog("set_font", "set", "Vrinda Bold[3]"));
				fontE5 = createFont("Vrinda Bold", 32);
				println(datalog("set_font", "set", "Vrinda Bold[4]"));
				fontE6 = createFont("Vrinda Bold", 24);
				println(datalog("set_font", "set", "Vrinda Bold[5]"));
				fontE7 = createFont("Vrinda Bold", 20);
				println(datalog("set_font", "set", "Vrinda Bold[6]"));
				fontE8 = createFont("Vrinda Bold", 40);
				println(datalog("set_font", "set", "Vrinda Bold[7]"));
				fontE9 = createFont("Vrinda Bold", 28);
				println(datalog("set_font", "set", "Vrinda Bold[8]"));
				fontE10 = createFont("Vrinda Bold", 38);
				println(datalog("set_font", "set", "Vrinda Bold[9]"));
				fontE11 = createFont("Vrinda Bold", 46);
				println(datalog("set_font", "set", "Vrinda Bold[10]"));

				fontNormal = createFont("Meiryo UI", 30);
				println(datalog("set_font", "set", "MeiryoUI[0]"));

				fontNormal2 = createFont("Meiryo UI", 22);
				println(datalog("set_font", "set", "MeiryoUI[1]"));

				fontN = createFont("Khmer UI Bold", 60);
				println(datalog("set_font", "set", "Khmer UI Bold[0]"));
				fontN2 = createFont("Khmer UI Bold", 34);
				println(datalog("set_font", "set", "Khmer UI Bold[1]"));
				fontN3 = createFont("Khmer UI Bold", 10);
				println(datalog("set_font", "set", "Khmer UI Bold[2]"));
				fontN4 = createFont("Khmer UI Bold", 84);
				println(datalog("set_font", "set", "Khmer UI Bold[3]"));
				fontN5 = createFont("Khmer UI Bold", 20);
				println(datalog("set_font", "set", "Khmer UI Bold[4]"));
				fontN6 = createFont("Khmer UI Bold", 30);
				println(datalog("set_font", "set", "Khmer UI Bold[5]"));
			} else {
				font2 = createFont("Meiryo Bold", 78);
				println(datalog("set_font", "set", "Meiryo Bold[1]"));
				font3 = createFont("Meiryo UI Bold", 28);
				println(datalog("set_font", "set", "Meiryo UI Bold[2]"));
				font4 = createFont("Meiryo UI Bold", 42);
				println(datalog("set_font", "set", "Meiryo UI Bold[3]"));
				font5 = createFont("Meiryo UI Bold", 24);
				println(datalog("set_font", "set", "Meiryo UI Bold[4]"));
				// font6 is 88 in both branches, so it does not grow with the rate.
				font6 = createFont("Meiryo UI Bold", 88);
				println(datalog("set_font", "set", "Meiryo UI Bold[5]"));
				font7 = createFont("Meiryo UI Bold", 60);
				println(datalog("set_font", "set", "Meiryo UI Bold[6]"));
				font8 = createFont("Meiryo UI Bold", 35);
				println(datalog("set_font", "set", "Meiryo UI Bold[7]"));
				font9 = createFont("Meiryo UI Bold", 70);
				println(datalog("set_font", "set", "Meiryo UI Bold[8]"));
				font10 = createFont("Meiryo UI Bold", 54);
				println(datalog("set_font", "set", "Meiryo UI Bold[9]"));
				font11 = createFont("Meiryo UI Bold", 63);
				println(datalog("set_font", "set", "Vrinda Bold[10]"));
				font12 = createFont("Meiryo UI Bold", 99);
				println(datalog("set_font", "set", "Vrinda Bold[11]"));
				font13 = createFont("Meiryo UI Bold", 174);
				println(datalog("set_font", "set", "Vrinda Bold[12]"));
				font14 = createFont("Meiryo UI Bold", 66);
				println(datalog("set_font", "set", "Meiryo UI Bold[13]"));

				fontE2 = createFont("Vrinda Bold", 81);
				println(datalog("set_font", "set", "Vrinda Bold[1]"));
				// This must stay a separate .vlw file. A size change here means generating a new
				// file, not editing a number.
				fontE3 = loadFont("data/common/YuGothic-Bold-36.vlw");
				println(datalog("set_font", "set", "Vrinda Bold[2]"));
				fontE4 = createFont("Vrinda Bold", 90);
				println(datalog("set_font", "set", "Vrinda Bold[3]"));
				fontE5 = createFont("Vrinda Bold", 48);
				println(datalog("set_font", "set", "Vrinda Bold[4]"));
				fontE6 = createFont("Vrinda Bold", 36);
				println(datalog("set_font", "set", "Vrinda Bold[5]"));
				fontE7 = createFont("Vrinda Bold", 30);
				println(datalog("set_font", "set", "Vrinda Bold[6]"));
				fontE8 = createFont("Vrinda Bold", 60);
				println(datalog("set_font", "set", "Vrinda Bold[7]"));
				fontE9 = createFont("Vrinda Bold", 42);
				println(datalog("set_font", "set", "Vrinda Bold[8]"));
				fontE10 = createFont("Vrinda Bold", 57);
				println(datalog("set_font", "set", "Vrinda Bold[9]"));
				fontE11 = createFont("Vrinda Bold", 69);
				println(datalog("set_font", "set", "Vrinda Bold[10]"));

				fontNormal = createFont("Meiryo UI", 45);
				println(datalog("set_font", "set", "MeiryoUI[0]"));

				fontNormal2 = createFont("Meiryo UI", 33);
				println(datalog("set_font", "set", "MeiryoUI[1]"));

				fontN = createFont("Khmer UI Bold", 90);
				println(datalog("set_font", "set", "Khmer UI Bold[0]"));
				fontN2 = createFont("Khmer UI Bold", 51);
				println(datalog("set_font", "set", "Khmer UI Bold[1]"));
				fontN3 = createFont("Khmer UI Bold", 15);
				println(datalog("set_font", "set", "Khmer UI Bold[2]"));
				fontN4 = createFont("Khmer UI Bold", 126);
				println(datalog("set_font", "set", "Khmer UI Bold[3]"));
				fontN5 = createFont("Khmer UI Bold", 30);
				println(datalog("set_font", "set", "Khmer UI Bold[4]"));
				fontN6 = createFont("Khmer UI Bold", 45);
				println(datalog("set_font", "set", "Khmer UI Bold[5]"));
			}

			fontCN = createFont("Segoe UI Semibold", 98);
			println(datalog("set_font", "set", "Segoe UI Semibold[0]"));

			// msgfont is 22 in every case, the same size as fontNormal2 in the small branch, but
			// it does not grow with the rate.
			msgfont = createFont("Meiryo UI", 22);
			println(datalog("set_font", "set", "Meiryo UI[0]"));

			println(datalog("set_font", "end", "reading the font_data"));
		}

		public PFont getFont() {
			return this.font;
		}

		public PFont getFont2() {
			return this.font2;
		}

		public PFont getFont3() {
			return this.font3;
		}

		public PFont getFont4() {
			return this.font4;
		}

		public PFont getFont5() {
			return this.font5;
		}

		public PFont getFont6() {
			return this.font6;
		}

		public PFont getFont7() {
			return this.font7;
		}

		public PFont getFont8() {
			return this.font8;
		}

		public PFont getFont9() {
			return this.font9;
		}

		public PFont getFont10() {
			return this.font10;
		}

		public PFont getFont11() {
			return this.font11;
		}

		public PFont getFont12() {
			return this.font12;
		}

		public PFont getFont13() {
			return this.font13;
		}

		public PFont getFont14() {
			return this.font14;
		}

		public PFont getFontE() {
			return this.fontE;
		}

		public PFont getFontE2() {
			return this.fontE2;
		}

		public PFont getFontE3() {
			return this.fontE3;
		}

		public PFont getFontE4() {
			return this.fontE4;
		}

		public PFont getFontE5() {
			return this.fontE5;
		}

		public PFont getFontE6() {
			return this.fontE6;
		}

		public PFont getFontE7() {
			return this.fontE7;
		}

		public PFont getFontE8() {
			return this.fontE8;
		}

		public PFont getFontE9() {
			return this.fontE9;
		}

		public PFont getFontE10() {
			return this.fontE10;
		}

		public PFont getFontE11() {
			return this.fontE11;
		}

		public PFont getFontN() {
			return this.fontN;
		}

		public PFont getFontN2() {
			return this.fontN2;
		}

		public PFont getFontN3() {
			return this.fontN3;
		}

		public PFont getFontN4() {
			return this.fontN4;
		}

		public PFont getFontN5() {
			return this.fontN5;
		}

		public PFont getFontN6() {
			return this.fontN6;
		}

		public PFont getFontCN() {
			return this.fontCN;
		}

		public PFont getFontNormal() {
			return this.fontNormal;
		}

		public PFont getFontNormal2() {
			return this.fontNormal2;
		}

		public PFont getMsgFont() {
			return this.msgfont;
		}

		/**
		 * Builds a log line such as "[2024/3/5 09:07:02] [set_font                ] [set   ]
		 * Meiryo UI Bold[0]".
		 */
		public String datalog(String group, String type, String log) {

			// Right-pads group to 24 characters so the bracketed columns line up. Longer values
			// are left as they are and push the following columns right.
			while (group.length() < 24) {
				group += " ";
			}
			// Pads type to 6 characters for the same column alignment. "set" becomes "set   " and
			// "end" becomes "end   ".
			while (type.length() < 6) {
				type += " ";
			}
			// Hours, minutes and seconds are zero-padded to two digits by nf. Month and day are
			// not padded, so dates vary in width, for example 2024/3/5 against 2024/12/15.
			return	 "["	+ year()
					+ "/"	+ month()
					+ "/"	+ day()	+ " "
					+ nf(hour(), 2) + ":"
					+ nf(minute(), 2) + ":"
					+ nf(second(), 2)
					+ "]" + " ["
					+ group + "] ["
					+ type + "] "
					+ log;
		}
	}
}
