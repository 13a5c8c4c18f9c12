import processing.core.PApplet;

/**
 * Sketch that draws car-shaped boxes; every coordinate passes through rate() before it reaches the
 * vertex and line calls.
 */
public class lcdMaker extends PApplet {

	Parameter xmlData = new Parameter();

	int stNum = 0;

	class carBox {

		int num = 0;

		/**
		 * Draws one car box with its top-left corner at (xx, yy). plus widens every right-hand x,
		 * and selectNum 0 picks the lighter colour set.
		 */
		public void createCarBoxRight1(int xx, int yy, int selectNum, int plus) {
			// 1-1-1 車両のメイン部分
			noStroke();
			// Every selectNum other than 0 uses a shade 50 darker, for example 225 against 175.
			if (selectNum == 0) {
				fill(225);
			} else {
				fill(175);
			}
			beginShape();
			vertex(rate(7 + xx), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));		
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(7 + xx), rate(65 + yy));			
			vertex(rate(7 + xx), rate(18 + yy));
			endShape();

			// 1-1-1-1リフレクター
			if (selectNum == 0){
				fill(245);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(1 + xx), rate(0 + yy));
			vertex(rate(100 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(7 + xx), rate(18 + yy));
			vertex(rate(1 + xx), rate(0 + yy));
			endShape();

			// 1-1-2 陰影部分 リフレクター
			if (selectNum == 0){
				fill(195);
			} else {
				fill(145);
			}
			beginShape();
			// Starts at y -1, one unit above the reflector's top edge, so this shaded face covers
			// the seam along the left.
			vertex(rate(1 + xx), rate(-1 + yy));
			vertex(rate(8 + xx), rate(18 + yy));
			vertex(rate(8 + xx), rate(65 + yy));
			vertex(rate(1 + xx), rate(47 + yy));
			vertex(rate(1 + xx), rate(-1 + yy));
			endShape();

			// 1-2選択部分
			if (selectNum == 0) {
                                // With selectNum 0 the band colour comes from the L_ values,
                                // looked up through getFlag(stNum).
                                fill(xmlData.getL_r(xmlData.getFlag(stNum)),xmlData.getL_g(xmlData.getFlag(stNum)),xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				// The index is stNum + num + getPassNum(), so with stNum 2, num 1 and passNum 3
				// the colour for entry 6 is used. All three channels summing to 0 means black is
				// taken as "no colour".
				if ((xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))
						+ xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())) + xmlData
						.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))) != 0) {
                                        fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
				} else {
					// Alpha 0 makes the band fully transparent, so the darker body shows through.
					fill(255, 0);
				}
			}
			// Covers the bottom 7 units of the body, from y 58 to 65, and stops one unit inside
			// the right edge at 106.
			beginShape();
			vertex(rate(8 + xx), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(65 + yy));
			vertex(rate(8 + xx), rate(65 + yy));
			vertex(rate(8 + xx), rate(58 + yy));

			endShape();

			// 1-3表示番号の領域
			// 1-3-1番号領域の縁
			strokeWeight(2);
			if (selectNum == 0) {
				stroke(255);
			} else {
				stroke(205);
			}

			// Runs at y 17, just above the reflector/body boundary at 18, and is drawn lighter
			// than either face.
			line(rate(9 + xx), rate(17 + yy), rate(106 + xx + plus), rate(17 + yy));

			// 1-4 外枠
			stroke(0);
			noFill();
			beginShape();
			vertex(rate(0 + xx), rate(0 + yy));
			vertex(rate(100 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(7 + xx), rate(65 + yy));
			// The corner at (0, 47) and the body corner at (7, 65) form the slanted left edge that
			// the shaded face fills.
			vertex(rate(0 + xx), rate(47 + yy));
			vertex(rate(0 + xx), rate(0 + yy));
			endShape();

		}

		/**
		 * Same layout as createCarBoxRight1, but the body's left edge sits at 5 instead of 7, so
		 * the slanted left face is narrower.
		 */
		public void createCarBoxRight2(int xx, int yy, int selectNum, int plus) {
			// 1-1-1 車両のメイン部分
			noStroke();
			if (selectNum == 0) {
				fill(225);
			} else {
				fill(175);
			}
			beginShape();
			vertex(rate(5 + xx), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));		
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(5 + xx), rate(65 + yy));			
			vertex(rate(5 + xx), rate(18 + yy));
			endShape();

			// 1-1-1-1リフレクター
			if (selectNum == 0){
				fill(245);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(1 + xx), rate(0 + yy));
			vertex(rate(100 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(5 + xx), rate(18 + yy));
			vertex(rate(1 + xx), rate(0 + yy));
			endShape();

			// 1-1-2 陰影部分 リフレクター
			if (selectNum == 0){
				fill(195);
			} else {
				fill(145);
			}
			beginShape();
			vertex(rate(1 + xx), rate(-1 + yy));
			vertex(rate(6 + xx), rate(18 + yy));
			vertex(rate(6 + xx), rate(65 + yy));
			vertex(rate(1 + xx), rate(47 + yy));
			vertex(rate(1 + xx), rate(-1 + yy));
			endShape();

			// 1-2選択部分
			if (selectNum == 0) {
                                fill(xmlData.getL_r(xmlData.getFlag(stNum)),xmlData.getL_g(xmlData.getFlag(stNum)),xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				if ((xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))
						+ xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())) + xmlData
						.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))) != 0) {
                                        fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
				} else {
					fill(255, 0);
				}
			}
			beginShape();
			vertex(rate(6 + xx), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(65 + yy));
			vertex(rate(6 + xx), rate(65 + yy));
			vertex(rate(6 + xx), rate(58 + yy));

			endShape();

			// 1-3表示番号の領域
			// 1-3-1番号領域の縁
			strokeWeight(2);
			if (selectNum == 0) {
				stroke(255);
			} else {
				stroke(205);
			}

			line(rate(7 + xx), rate(17 + yy), rate(106 + xx + plus), rate(17 + yy));

			// 1-4 外枠

			stroke(0);
			noFill();
			beginShape();
			vertex(rate(0 + xx), rate(0 + yy));
			vertex(rate(100 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(5 + xx), rate(65 + yy));
			vertex(rate(0 + xx), rate(47 + yy));
			vertex(rate(0 + xx), rate(0 + yy));
			endShape();

		}


		/**
		 * Left edge at 3, and the top-right corner starts at 102 instead of 100, so both slants
		 * are shallower than in Right1 and Right2.
		 */
		public void createCarBoxRight3(int xx, int yy, int selectNum, int plus) {


			// 1-1-1 車両のメイン部分
			noStroke();
			if (selectNum == 0) {
				fill(225);
			} else {
				fill(175);
			}
			beginShape();
			vertex(rate(3 + xx), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(3 + xx), rate(65 + yy));
			vertex(rate(3 + xx), rate(18 + yy));
			endShape();

			// 1-1-1-1リフレクター
			if (selectNum == 0){
				fill(245);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(1 + xx), rate(0 + yy));
			vertex(rate(102 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(3 + xx), rate(18 + yy));
			vertex(rate(1 + xx), rate(0 + yy));
			endShape();

			// 1-1-2 陰影部分 リフレクター
			if (selectNum == 0){
				fill(195);
			} else {
				fill(145);
			}
			beginShape();
			vertex(rate(1 + xx), rate(-1 + yy));
			vertex(rate(4 + xx), rate(18 + yy));
			vertex(rate(4 + xx), rate(65 + yy));
			vertex(rate(1 + xx), rate(47 + yy));
			vertex(rate(1 + xx), rate(-1 + yy));
			endShape();

			// 1-2選択部分
			if (selectNum == 0) {
                                
                                fill(xmlData.getL_r(xmlData.getFlag(stNum)),xmlData.getL_g(xmlData.getFlag(stNum)),xmlData.getL_b(xmlData.getFlag(stNum)));
                                
                        } else {
				if ((xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))
						+ xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())) + xmlData
						.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))) != 0) {
                                        fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
				} else {
					fill(255, 0);
				}
			}
			beginShape();
			vertex(rate(4 + xx), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(65 + yy));
			vertex(rate(4 + xx), rate(65 + yy));
			vertex(rate(4 + xx), rate(58 + yy));
			endShape();

			// 1-3表示番号の領域
			// 1-3-1番号領域の縁
			strokeWeight(2);
			if (selectNum == 0) {
				stroke(255);
			} else {
				stroke(205);
			}

			line(rate(5 + xx), rate(17 + yy), rate(106 + xx + plus), rate(17 + yy));

			// 1-4 外枠
			stroke(0);
			noFill();
			beginShape();
			vertex(rate(0 + xx), rate(0 + yy));
			vertex(rate(102 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(3 + xx), rate(65 + yy));
			vertex(rate(0 + xx), rate(47 + yy));
			vertex(rate(0 + xx), rate(0 + yy));
			endShape();

		}
		/**
		 * Left edge at 1 and top-right corner at 104, the flattest of the four variants.
		 */
		public void createCarBoxRight4(int xx, int yy, int selectNum, int plus) {

			// 1-1-1 車両のメイン部分
			noStroke();
			if (selectNum == 0) {
				fill(225);
			} else {
				fill(175);
			}
			beginShape();
			vertex(rate(1 + xx), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(1 + xx), rate(65 + yy));
			vertex(rate(1 + xx), rate(18 + yy));
			endShape();

			// 1-1-1-1リフレクター
			if (selectNum == 0){
				fill(245);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(1 + xx), rate(0 + yy));
			vertex(rate(104 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(2 + xx), rate(18 + yy));
			vertex(rate(1 + xx), rate(0 + yy));
			endShape();

			// 1-1-2 陰影部分 リフレクター
			if (selectNum == 0){
				fill(195);
			} else {
				fill(145);
			}
			beginShape();
			vertex(rate(1 + xx), rate(-1 + yy));
			vertex(rate(3 + xx), rate(18 + yy));
			vertex(rate(3 + xx), rate(65 + yy));
			vertex(rate(1 + xx), rate(47 + yy));
			vertex(rate(1 + xx), rate(-1 + yy));
			endShape();

			// 1-2選択部分
			if (selectNum == 0) {
                                fill(xmlData.getL_r(xmlData.getFlag(stNum)),xmlData.getL_g(xmlData.getFlag(stNum)),xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				if ((xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))
						+ xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())) + xmlData
						.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum()))) != 0) {
                                        fill(xmlData.getTr_r(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_g(xmlData.getM_trans(stNum+num+xmlData.getPassNum())),xmlData.getTr_b(xmlData.getM_trans(stNum+num+xmlData.getPassNum())));
				} else {
					fill(255, 0);
				}
			}
			beginShape();
			vertex(rate(3 + xx), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(58 + yy));
			vertex(rate(106 + xx + plus), rate(65 + yy));
			vertex(rate(3 + xx), rate(65 + yy));
			vertex(rate(3 + xx), rate(58 + yy));
			endShape();

			// 1-3表示番号の領域
			// 1-3-1番号領域の縁
			strokeWeight(2);
			if (selectNum == 0) {
				stroke(255);
			} else {
				stroke(205);
			}

			line(rate(4 + xx), rate(17 + yy), rate(106 + xx + plus), rate(17 + yy));

			// 1-4 外枠

			stroke(0);
			noFill();
			beginShape();
			vertex(rate(0 + xx), rate(0 + yy));
			vertex(rate(104 + xx + plus), rate(0 + yy));
			vertex(rate(107 + xx + plus), rate(18 + yy));
			vertex(rate(107 + xx + plus), rate(65 + yy));
			vertex(rate(1 + xx), rate(65 + yy));
			vertex(rate(0 + xx), rate(47 + yy));
			vertex(rate(0 + xx), rate(0 + yy));
			endShape();
		}
	}

}
