import processing.core.PApplet;

public class lcdMaker extends PApplet {
	
	Parameter xmlData = new Parameter();
	font fontData = new font();
	getImage getImage = new getImage();
	
	int stNum = 0; //停車区間
	
	// 長距離路線図
	class longMap {
		int Y_GRID = 320;
		int X_GRID = 107;
		int motionNum = 0;
		int motionFlag = 0;
		
		public void routeMapName () { //路線駅名表示
			textFont(fontData.getFontN5());
			textAlign (CENTER);
			textSize(rate(20));
			fill (0);
			int count = 0;
			for (int i=0; i < xmlData.getStNameSize(); i++) {
				// Shift the name image by rate(25) only when this station and the one before it
				// both have no line logo; the first station counts as such a run when its own logo
				// is empty.
				if (("".equals(xmlData.getLine_logo(xmlData.getFlag(i))))
						&& (i != 0)) {
					if (("".equals(xmlData.getLine_logo(xmlData.getFlag(i-1))))) {
						count = rate(25);
					} else {
						count = 0;
					}
				} else if ((i == 0)
						&& ("".equals(xmlData.getLine_logo(xmlData.getFlag(i))))) {
					count = rate(25);
				} else {
					count = 0;
				}
				if (xmlData.getPass(i) == 1) {
					tint (255, 100);
				}
				if ((motionFlag != 0)
						&& (motionFlag != 2)) {
					// The rotated layout turns each name image by a quarter turn about its own
					// slot, so positions are given before the rotation and resetMatrix undoes both
					// afterwards.
					translate(rate3(X_GRID + 28 + i * 56, -56), rate(Y_GRID + 62));
					rotate (PI/2);
					if (i < stNum) {
						tint (255, 100);
					}
					if ((i < stNum + 1)
							&& (motionNum != 0)) {
						tint (255, 100);
					}
					image (getImage.getStNameRomaLongLineImage(i), 0-count, 0, rate(274), rate (56));
					resetMatrix();
					tint (255);
				} else {
					if (i < stNum) {
						tint (255, 100);
					}
					if ((i < stNum + 1)
							&& (motionNum != 0)) {
						tint (255, 100);
					}
					// Slots are 56 units apart from X_GRID, so station 3 sits at 107 - 28 + 168 =
					// 247 before scaling.
					image (getImage.getStNameLongLineImage(i), rate3(X_GRID - 28 + i * 56, 56), rate(Y_GRID + 62-count), rate(56), rate (274));
					// Reset the tint so dimming from a passed station does not carry over to the
					// next image.
					tint (255);
				}
				fill (0, 255);
				if ((i < stNum)
						|| (xmlData.getPass(i) == 1)) {
					fill (0, 0, 0, 100);
				}
				if (((i < stNum + 1)
						&& (motionNum != 0))
						|| (xmlData.getPass(i) == 1)) {
					fill (0, 0, 0, 100);
				}
				// No logo means no station code text, so the fill is made fully transparent.
				if ("".equals(xmlData.getLine_logo(xmlData.getFlag(i)))) {
					fill (0, 0, 0, 0);
				}
				// A station without a logo that follows one with a logo is made visible again,
				// because it shows the previous line's code joined with a plus or minus number.
				if (((i != 0) && "".equals(xmlData.getLine_logo(xmlData.getFlag(i))))
						&& (!"".equals(xmlData.getLine_logo(xmlData.getFlag(i-1))))) {
					fill (0, 0, 0, 255);
					if ((i < stNum)
							|| (xmlData.getPass(i) == 1)) {
						fill (0, 0, 0, 100);
					}
					if (((i < stNum + 1)
							&& (motionNum != 0))
							|| (xmlData.getPass(i) == 1)) {
						fill (0, 0, 0, 100);
					}
				}
				if (stNum < i && i != 0) {  // 現在駅より先の駅
					// The line number changes here, so the shown code depends on which side of the
					// join has a logo.
					if (xmlData.getFlag(i) - xmlData.getFlag(i-1) != 0) { //路線がかわる駅
						if ((!"".equals(xmlData.getLine_logo(xmlData.getFlag(i))))
								&& ("".equals(xmlData.getLine_logo(xmlData.getFlag(i-1))))) {
							// Two-letter logos use a smaller text size so the code fits the
							// 56-unit slot.
							if (xmlData.getLine_logo(xmlData.getFlag(i).intValue()).length() == 2) {
								textSize(rate(16));
							}
							text (Logo(i) + "-" + Number(i), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
						} else {
							if (xmlData.getLine_logo(xmlData.getFlag(i-1).intValue()).length() == 2) {
								textSize(rate(16));
							}
							if (xmlData.getNeg(i-1) == 0) { //linejoinの逆側のプラスマイナス
								text(LogoJoin(i-1) + "-" + NumberPlus(i-1), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
							} else {
								text(LogoJoin(i-1) + "-" + NumberMinus(i-1), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
							}
						}
					} else {
						if (xmlData.getLine_logo(xmlData.getFlag(i).intValue()).length() == 2) {
							textSize(rate(16));
						}
						text (Logo(i) + "-" + Number(i), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
					}
				} else if (i != 0) { // 現在駅までの駅
					if (("".equals(xmlData.getLine_logo(xmlData.getFlag(i))))
							&& (!"".equals(xmlData.getLine_logo(xmlData.getFlag(i-1))))) {
						if (xmlData.getLine_logo(xmlData.getFlag(i-1).intValue()).length() == 2) {
							textSize(rate(16));
						}
						if (xmlData.getNeg(i-1) == 0) { //linejoinの逆側のプラスマイナス
							text(LogoJoin(i-1) + "-" + NumberPlus(i-1), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
						} else {
							text(LogoJoin(i-1) + "-" + NumberMinus(i-1), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
						}
					} else {
						if (xmlData.getLine_logo(xmlData.getFlag(i).intValue()).length() == 2) {
							textSize(rate(16));
						}
						text(Logo(i) + "-" + Number(i), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
					}
				} else {
					if (xmlData.getLine_logo(xmlData.getFlag(i).intValue()).length() == 2) {
						textSize(rate(16));
					}
					text (Logo(i) + "-" +Number(i), rate2(X_GRID + 56 * i), rate(Y_GRID + 52));
				}
				fill (0);
			}
		}
	}

}
