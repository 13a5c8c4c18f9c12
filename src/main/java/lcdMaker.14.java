import processing.core.PApplet;

public class lcdMaker  extends PApplet {

	Parameter xmlData = new Parameter();
	int stNum = 0;
	
	/**
	 * Each method draws one box as filled faces then an outline, all in units passed through
	 * rate(); y is the top edge, x the left edge, and w widens only the right side.
	 */
	class carBox {
		int timetmp = 0;
		
		//左側大箱make，種類1
		public void createCarBoxLeftBig3(int x, int y, int w) {
			//x:左端ｘ座標、y：上端のｙ座標、ｗ：横幅の追加分
			//箱
			noStroke();
			
			// timetmp below 35 gives line-colour faces, 35 or more gives fixed grey faces; every
			// face repeats this test, so all must switch together.
			if (timetmp < 35) { //timetmpが35未満なら路線色、それ以外は灰色で表示
			// Front face is the line colour darkened by 20 per channel; the line colour comes from
			// getFlag(stNum), so changing stNum recolours every box.
			fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
			} else {
				fill(225);				
			}
			beginShape();
			// The front face spans y+18 to y+85, below the 18-unit top face drawn next.
			vertex(rate(0  + x),rate(18 + y));
			vertex(rate(104+ x + w),rate(18 + y));
			vertex(rate(104+ x + w),rate(85 + y));
			vertex(rate(0  + x),rate(85 + y));
			vertex(rate(0 + x),rate(18 + y));
			endShape();
			//箱の上面
			if (timetmp < 35) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				fill(245);
			}
			beginShape();
			// Top face is slanted: its top-left corner sits 5 units right of x, so the left edge
			// leans outward by 5 over 18 units of height.
			vertex(rate(106  + x + w),rate(0   + y));
			vertex(rate(104  + x + w),rate(18  + y));
			vertex(rate(0    + x),    rate(18  + y));
			vertex(rate(5    + x),    rate(0   + y));
			vertex(rate(106  + x + w),rate(0   + y));
			endShape();
			//箱の右側面
			if (timetmp < 35) {
				// Right side is the darkest face (minus 50) to read as shadow; it starts at y-1 so
				// it meets the top face with no gap.
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 50, xmlData.getL_g(xmlData.getFlag(stNum)) - 50, xmlData.getL_b(xmlData.getFlag(stNum)) - 50);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(106  + x + w),rate(-1  + y));
			// The side stops at y+67 and tapers to x+w+103 at y+85, giving the slanted lower-right
			// corner that the outline follows.
			vertex(rate(106  + x + w),rate(67  + y));
			vertex(rate(103  + x + w),rate(85  + y));
			vertex(rate(103  + x + w),rate(18  + y));
			vertex(rate(106  + x + w),rate(-1  + y));
			endShape();
			
			//下端の帯
			if (timetmp < 35) {
				// In the grey state the bottom band keeps the plain line colour, so the line stays
				// visible; in colour mode it is 10 lighter.
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
			} else {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			}
			beginShape();
			vertex(rate(0   + x),     rate(78 + y));
			vertex(rate(103 + x + w), rate(78 + y));
			vertex(rate(103 + x + w), rate(85 + y));
			vertex(rate(0   + x),     rate(85 + y));
			vertex(rate(0   + x),     rate(78 + y));
			endShape();

			strokeWeight(2);
			if (timetmp < 35) {
				// The white top-front seam is half transparent over colour and opaque over grey.
				stroke(255,100);
			} else {
				stroke(255);
			}
			line(         rate(1+x),          rate(17+y),           rate(102+x+w),    rate(17+y));
			// Stroke is reset to black so the outline below, and anything drawn after this method,
			// uses black at weight 2.
			stroke(0);
			
			//箱の縁
			noFill();
			beginShape();
			// The outline sits one unit outside the faces on the right (107 vs 106) so the black
			// edge does not cover the fill.
			vertex(rate(107  + x + w),rate(0   + y));
			vertex(rate(107  + x + w),rate(67  + y));
			vertex(rate(104  + x + w),rate(85  + y));
			vertex(rate(0    + x),    rate(85  + y));
			vertex(rate(0    + x),    rate(18  + y));
			vertex(rate(5    + x),    rate(0   + y));
			vertex(rate(107  + x + w),rate(0   + y));
			endShape();
			
		}
		//左側大箱make，種類2	
		public void createCarBoxLeftBig4(int x, int y, int w) {
			//箱
			noStroke();
			if (timetmp < 35) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
			} else {
				fill(225);	
			}
			beginShape();
			vertex(rate(0  + x),     rate(18 + y));
			vertex(rate(106+ x + w), rate(18 + y));
			vertex(rate(106+ x + w), rate(85 + y));
			vertex(rate(0  + x),     rate(85 + y));
			vertex(rate(0  + x),     rate(18 + y));
			endShape();
			//箱の上面
			if (timetmp < 35) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				fill(245);
			}
			beginShape();
			// This variant has a narrower slant (3 units) and the front face reaches x+w+106
			// rather than 104.
			vertex(rate(106 + x + w),rate(0 + y));
			vertex(rate(105 + x + w),rate(18 + y));
			vertex(rate(0 + x),rate(18 + y));
			vertex(rate(3 + x),rate(0 + y));
			vertex(rate(106 + x + w),rate(0 + y));
			endShape();
			if (timetmp < 35) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 50, xmlData.getL_g(xmlData.getFlag(stNum)) - 50, xmlData.getL_b(xmlData.getFlag(stNum)) - 50);
			} else {
				fill(195);
			}
			beginShape();
			vertex(rate(106  + x + w),rate(-1  + y));
			vertex(rate(106  + x + w),rate(67  + y));
			vertex(rate(104  + x + w),rate(85  + y));
			vertex(rate(104  + x + w),rate(18  + y));
			vertex(rate(106  + x + w),rate(-1  + y));
			endShape();
			//下端の帯
			if (timetmp < 35) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
			} else {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			}
			beginShape();
			vertex(rate(0 + x), rate(78 + y));
			vertex(rate(104 + x + w), rate(78 + y));
			vertex(rate(104 + x + w), rate(85 + y));
			vertex(rate(0 + x), rate(85 + y));
			vertex(rate(0 + x), rate(78 + y));
			endShape();

			strokeWeight(2);
			if (timetmp < 35) {
				stroke(255,100);
			} else {
				stroke(255);
			}
			line(rate(1+x), rate(17+y), rate(103+x+w), rate(17+y));
			stroke(0);
			//箱の縁
			noFill();
			beginShape();
			vertex(rate(107 + x + w),rate(0 + y));
			vertex(rate(107 + x + w),rate(67 + y));
			vertex(rate(106 + x + w),rate(85 + y));
			vertex(rate(0 + x),rate(85 + y));
			vertex(rate(0 + x),rate(18 + y));
			vertex(rate(3 + x),rate(0 + y));
			vertex(rate(107 + x + w),rate(0 + y));
			endShape();
		}
		//左側大箱make，種類3
		public void createCarBoxLeftBig5(int x, int y, int w) {
			//箱
			noStroke();
			if (timetmp < 35) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) - 20, xmlData.getL_g(xmlData.getFlag(stNum)) - 20, xmlData.getL_b(xmlData.getFlag(stNum)) - 20);
			} else {
				fill(225);	
			}
			beginShape();
			vertex(rate(0 + x),     rate(18 + y));
			vertex(rate(106+ x + w),rate(18 + y));
			vertex(rate(106+ x + w),rate(85 + y));
			vertex(rate(0 + x),     rate(85 + y));
			vertex(rate(0 + x),     rate(18 + y));
			endShape();
			//箱の上面
			if (timetmp < 35) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			} else {
				fill(245);
			}
			beginShape();
			// This variant has no separate right side face: the top face is square on the right
			// and the front face fills to x+w+106.
			vertex(rate(106 + x + w),rate(0              + y));
			vertex(rate(106 + x + w),rate(18 + y));
			vertex(rate(0 + x),     rate(18 + y));
			vertex(rate(1 + x),     rate(0              + y));
			vertex(rate(106 + x + w),rate(0              + y));
			endShape();
			//下端の帯
			if (timetmp < 35) {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)) + 10, xmlData.getL_g(xmlData.getFlag(stNum)) + 10, xmlData.getL_b(xmlData.getFlag(stNum)) + 10);
			} else {
				fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
			}
			beginShape();
			vertex(rate(0 + x), rate(78 + y));
			vertex(rate(106 + x + w), rate(78 + y));
			vertex(rate(106 + x + w), rate(85 + y));
			vertex(rate(0 + x), rate(85 + y));
			vertex(rate(0 + x), rate(78 + y));
			endShape();
			//上面と前面の境目の線
			strokeWeight(2);
			if (timetmp < 35) {
				stroke(255,100);
			} else {
				stroke(255);
			}
			line(rate(1+x), rate(17+y), rate(105+x+w), rate(17+y));
			stroke(0);
			//箱の縁
			noFill();
			beginShape();
			vertex(rate(107  + x + w),rate(0 + y));
			// The outline's right edge runs straight down to y+85 because this variant has no
			// tapered corner.
			vertex(rate(107  + x + w),rate(85 + y));
			vertex(rate(0    + x),    rate(85 + y));
			vertex(rate(0    + x),    rate(18 + y));
			vertex(rate(1    + x),    rate(0 + y));
			vertex(rate(107  + x + w),rate(0 + y));
			endShape();
		}

	}
}
