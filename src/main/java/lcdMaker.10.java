import processing.core.PApplet;

public class lcdMaker extends PApplet {
	
	Parameter xmlData = new Parameter();
	int stNum = 0;

	class carBox {
		
		int num = 0;

		/**
		 * Draws one car box at (x, y) in unscaled units; every coordinate passes through rate()
		 * before reaching the canvas. carFlag widens the right edge by that many units, and
		 * dirFlag 0 selects the lighter shade set.
		 */
		public void createCarBoxLeft4(int x, int y, int dirFlag, int carFlag) {

			// car body
			noStroke();
			if (dirFlag == 0) fill(225); else fill(175);
			beginShape();
			vertex(rate(0 + x), rate(18 + y));
			// Fills run before the outline so the black stroke drawn last sits on top of every
			// face.
			vertex(rate(106 + x + carFlag), rate(18 + y));
			vertex(rate(106 + x + carFlag), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(18 + y));
			endShape();
			if (dirFlag == 0) fill(245); else fill(195);
			beginShape();
			vertex(rate(106 + x + carFlag), rate(0 + y));
			vertex(rate(105 + x + carFlag), rate(18 + y));
			vertex(rate(0 + x), rate(18 + y));
			vertex(rate(3 + x), rate(0 + y));
			vertex(rate(106 + x + carFlag), rate(0 + y));
			endShape();
			if (dirFlag == 0) fill(195); else fill(145);
			beginShape();
			vertex(rate(106 + x + carFlag), rate(-1 + y));
			vertex(rate(106 + x + carFlag), rate(47 + y));
			vertex(rate(104 + x + carFlag), rate(65 + y));
			vertex(rate(104 + x + carFlag), rate(18 + y));
			vertex(rate(106 + x + carFlag), rate(-1 + y));
			endShape();
			
			// リードランプ
			if(dirFlag == 0){
				// When dirFlag is 0 the lamp strip takes its colour from the entry picked by
				// getFlag(stNum), not from the per-car transition table.
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			}else if(xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) != 0){
				fill(xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())));
			}else{
				// Alpha 0 keeps the lamp strip invisible while still drawing the shape, so the
				// outline order below is unchanged.
				fill(255, 0);
			}
			beginShape();
			vertex(rate(0 + x), rate(58 + y));
			vertex(rate(104 + x + carFlag), rate(58 + y));
			vertex(rate(104 + x + carFlag), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(58 + y));
			endShape();
			
			strokeWeight(2.0f);
			if (dirFlag == 0) stroke(255); else stroke(205);
			// The highlight ends at 103 rather than 105 so it stops short of the sloped right
			// face, which narrows toward the bottom.
			line(rate(1 + x ), rate(17 + y), rate(103 + x + carFlag), rate(17 + y));
			stroke(0);
			noFill();
			
			beginShape();
			vertex(rate(107 + x + carFlag), rate(0 + y));
			vertex(rate(107 + x + carFlag), rate(47 + y));
			vertex(rate(106 + x + carFlag), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(18 + y));
			vertex(rate(3 + x), rate(0 + y));
			vertex(rate(107 + x + carFlag), rate(0 + y));
			endShape();
		}
		
		/**
		 * Same layout as createCarBoxLeft4, but with a square right edge, no separate right-face
		 * shading and a top corner inset by 1 instead of 3.
		 */
		public void createCarBoxLeft5(int x, int y, int dirFlag, int carFlag) {

			// car body
			noStroke();
			if (dirFlag == 0) fill(225); else fill(175);
			beginShape();
			vertex(rate(0 + x), rate(18 + y));
			vertex(rate(106 + x + carFlag), rate(18 + y));
			vertex(rate(106 + x + carFlag), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(18 + y));
			endShape();
			if (dirFlag == 0) fill(245); else fill(195);
			beginShape();
			vertex(rate(106 + x + carFlag), rate(0 + y));
			vertex(rate(106 + x + carFlag), rate(18 + y));
			vertex(rate(0 + x), rate(18 + y));
			vertex(rate(1 + x), rate(0 + y));
			vertex(rate(106 + x + carFlag), rate(0 + y));
			endShape();

			// リードランプ
			if(dirFlag == 0){
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			}else if(xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) != 0){
				fill(xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())));
			}else{
				fill(255, 0);
			}
			beginShape();
			vertex(rate(0 + x), rate(58 + y));
			vertex(rate(106 + x + carFlag), rate(58 + y));
			vertex(rate(106 + x + carFlag), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(58 + y));
			endShape();
			
			strokeWeight(2.0f);
			if (dirFlag == 0) stroke(255); else stroke(205);
			// This highlight runs to 105 because the right edge here has no slope.
			line(rate(1 + x), rate(17 + y), rate(105 + x + carFlag), rate(17 + y));
			stroke(0);
			noFill();
			
			beginShape();
			vertex(rate(107 + x + carFlag), rate(0 + y));
			vertex(rate(107 + x + carFlag), rate(65 + y));
			vertex(rate(0 + x), rate(65 + y));
			vertex(rate(0 + x), rate(18 + y));
			vertex(rate(1 + x), rate(0 + y));
			vertex(rate(107 + x + carFlag), rate(0 + y));
			endShape();
		}
		
	}

}
