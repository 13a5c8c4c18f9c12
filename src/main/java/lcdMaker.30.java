import processing.core.PApplet;

/**
 * Processing sketch that draws the route-map strip of the last 20 stations, with passed stations
 * greyed out.
 */
public class lcdMaker extends PApplet {
	Parameter xmlData = new Parameter();
	getImage getImage = new getImage();

	int stNum = 0;

	class longMap {

		/**
		 * Top edge of the strip in unscaled units; every shape below is offset from it and passed
		 * through rate().
		 */
		int Y_GRID = 320;
		/**
		 * Left x of the first station segment; the area from -5 up to here is the lead-in bar
		 * before that station.
		 */
		int X_GRID = 107;
		/**
		 * 0 selects a full 56-unit grey advance and anything else a 23-unit one (see motionW).
		 */
		int motionNum = 0;

		/**
		 * Draws the strip for the last 20 stations. It indexes from getStNameSize() - 21, so the
		 * station list is expected to hold at least 20 entries.
		 */
		public void lastStop_range() {
			int spare = 0;
			int timeTotal = 0;
			int lineOffset = 0;
			// With exactly 20 names, size - 21 is -1. The offset shifts the lead-in colour index
			// to 0 so getFlag is never asked for -1.
			if (xmlData.getStNameSize() == 20) {
				lineOffset = 1;
			}
			
			// The lead-in bar takes the colour of the station before the visible 20 (or of the
			// first one when there are only 20).
			fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)),
					xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)),
					xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)));
			// The outline is each colour channel minus 20, giving a darker edge than the fill. The
			// same rule is used for every segment.
			stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20,
					xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20,
					xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20);
			strokeWeight(2);

			beginShape();
			vertex(rate2(-5), rate(Y_GRID));
			vertex(rate2(X_GRID + 1), rate(Y_GRID));
			vertex(rate2(X_GRID + 1), rate(Y_GRID + 30));
			vertex(rate2(-5), rate(Y_GRID + 30));
			endShape();
			

			// When the size is 21 or less, size - 21 is below 1, so index 0 is used for the
			// underline check.
			if (xmlData.getStNameSize() - 21 < 1) {
				if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))) {
					strokeCap(SQUARE);
					line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID), rate(Y_GRID + 58));
				}
			} else {
				if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 21)))) {
					strokeCap(SQUARE);
					line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID), rate(Y_GRID + 58));
				}
			}

			// -1 in the second red channel means no second colour. Otherwise the lower half
			// (Y_GRID + 16 to + 30) is painted over to give a two-tone bar.
			if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) != -1){
				fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)),
						xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)),
						xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)));
				stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20,
						xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20,
						xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - 21 + lineOffset)) - 20);
				strokeWeight(2);
				
				beginShape();
				vertex(rate2(-5), rate(Y_GRID + 16));
				vertex(rate2(X_GRID + 1), rate(Y_GRID + 16));
				vertex(rate2(X_GRID + 1), rate(Y_GRID + 30));
				vertex(rate2(-5), rate(Y_GRID + 30));
				endShape();
				
				
				if (xmlData.getStNameSize() - 21 < 1) {
					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))) {
						strokeCap(SQUARE);
						// A thinner underline is drawn over the two-tone part, and the weight is
						// put back to 2 for the shapes that follow.
						strokeWeight(1);
						line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID), rate(Y_GRID + 58));
						strokeWeight(2);
					}
				} else {
					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 21)))) {
						strokeCap(SQUARE);
						strokeWeight(1);
						line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID), rate(Y_GRID + 58));
						strokeWeight(2);
					}
				}
				
			}

			// i runs from 19 down to 0, so segments go left to right and station index size - i -
			// 1 climbs to the last one. For i = 19 the x span is 107 to 164; for i = 1 it is 1115
			// to 1172.
			for (int i = 19; i >= 0; i--) {
				if (i > 0) {
					fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
							xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
							xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
					stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
							xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
							xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
					beginShape();
					// Segments are spaced 56 apart but are 57 wide, so neighbours overlap by one
					// unit and no gap shows after scaling.
					vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID + 30));
					vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 30));
					endShape();
					

					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
						strokeCap(SQUARE);
						line(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + (19 - i) * 56),
								rate(Y_GRID + 58));
					}
					

					
					if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) != -1){
						fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
								xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
								xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
						stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
								xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
								xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
						
						beginShape();
						vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 16));
						vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID + 16));
						vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID + 30));
						vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 30));
						endShape();
						
						
						if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
							strokeCap(SQUARE);
							strokeWeight(1);
							line(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + (19 - i) * 56),
									rate(Y_GRID + 58));
							strokeWeight(2);
						}
						
						
					}

				} else {

					fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
							xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
							xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
					stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
							xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
							xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
					beginShape();
					vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 42 + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID + 15));
					vertex(rate2(X_GRID + 42 + (19 - i) * 56), rate(Y_GRID + 30));
					vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 30));
					endShape();
					

					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
						strokeCap(SQUARE);
						// The last station's underline runs on to the fixed x 1281 rather than to
						// the segment edge.
						line(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 58), rate2(1281),
								rate(Y_GRID + 58));
					}
					
					
					if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) != -1){
						fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
								xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)),
								xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
						stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
								xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20,
								xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
						
						beginShape();
						vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 16));
						vertex(rate2(X_GRID + 42 + (19 - i) * 56), rate(Y_GRID + 16));
						vertex(rate2(X_GRID + 57 + (19 - i) * 56), rate(Y_GRID + 16));
						vertex(rate2(X_GRID + 42 + (19 - i) * 56), rate(Y_GRID + 30));
						vertex(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 30));
						endShape();
						
						
						if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
							strokeCap(SQUARE);
							strokeWeight(1);
							line(rate2(X_GRID + (19 - i) * 56), rate(Y_GRID + 58), rate2(1281),
									rate(Y_GRID + 58));
							strokeWeight(2);
						}
						
					}
					
				}

			}

			// motionW is how far the grey cover reaches past a station's left edge. It lets the
			// current segment show as fully or partly passed.
			int motionW;
			if (motionNum == 0) {
				motionW = 56;
			} else {
				motionW = 23;
			}

			fill(200);
			stroke(180);
			// Grey covers the lead-in when stNum is past the first visible station. It also covers
			// it one station earlier while motionNum is nonzero, because && binds tighter than ||.
			if(xmlData.getStNameSize()-20 < stNum || xmlData.getStNameSize()-20 < stNum+1 && motionNum != 0){
				beginShape();
				vertex(rate2(-5), rate(Y_GRID));
				vertex(rate2(X_GRID + motionW + 2), rate(Y_GRID));
				vertex(rate2(X_GRID + motionW + 2), rate(Y_GRID + 30));
				vertex(rate2(-5), rate(Y_GRID + 30));
				endShape();

				if (xmlData.getStNameSize() - 21 < 1) {
					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))) {
						strokeCap(SQUARE);
						line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID + motionW), rate(Y_GRID + 58));
					}
				} else {
					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 21)))) {
						strokeCap(SQUARE);
						line(rate2(-1), rate(Y_GRID + 58), rate2(X_GRID + motionW), rate(Y_GRID + 58));
					}
				}

			}
			

			for (int i = 19; i >= 0; i--) {

				// Same rule per segment: grey for stations before stNum, and for stNum itself
				// while motionNum is nonzero.
				if(xmlData.getStNameSize() - i < stNum || xmlData.getStNameSize() - i < stNum+1 && motionNum != 0){
					beginShape();
					vertex(rate2(X_GRID + motionW + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 57 + motionW + (19 - i) * 56), rate(Y_GRID));
					vertex(rate2(X_GRID + 57 + motionW + (19 - i) * 56), rate(Y_GRID + 30));
					vertex(rate2(X_GRID + motionW + (19 - i) * 56), rate(Y_GRID + 30));
					endShape();
					

					if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
						strokeCap(SQUARE);
						line(rate2(X_GRID + motionW + (19 - i) * 56), rate(Y_GRID + 58),
								rate2(X_GRID + 57 + motionW + (19 - i) * 56), rate(Y_GRID + 58));
					} else {

						// A station with no logo next to one that has a logo gets a short
						// underline stub bridging toward the neighbour.
						if ("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))
								&& !"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i)))) {
							line(rate2(X_GRID + 33 + motionW + (19 - i) * 56), rate(Y_GRID + 58),
									rate2(X_GRID + 61 + motionW + (19 - i) * 56), rate(Y_GRID + 58));
						}
					}

				}
				
				
			}

			// The route image is laid over the strip starting at Y_GRID + 13, 1250 wide and 18
			// high.
			reverseImage(getImage.getLroute(), -1, Y_GRID + 13,1250, 18);
			strokeWeight(0);
			stroke(255);
			fill(255);
			// A white notch at the right end, with its point at mid-height, shapes the end of the
			// image.
			beginShape();
			vertex(rate2(X_GRID + 1108), rate(Y_GRID));
			vertex(rate2(X_GRID + 1143), rate(Y_GRID));
			vertex(rate2(X_GRID + 1143), rate(Y_GRID + 30));
			vertex(rate2(X_GRID + 1107), rate(Y_GRID + 30));
			vertex(rate2(X_GRID + 1122), rate(Y_GRID + 15));
			vertex(rate2(X_GRID + 1123), rate(Y_GRID + 15));
			vertex(rate2(X_GRID + 1108), rate(Y_GRID));
			endShape();

			noStroke();
			fill(255, 255, 255, 210);
			// A translucent white square over the right end fades the strip out.
			rect(rate3(X_GRID + 1100, 80), rate(Y_GRID - 5), rate(80), rate(80));
			noStroke(); // 枠をなくす
			
			smooth();
			// Station markers: a chevron for stations with pass flag 1, otherwise a 24-unit circle
			// at 107 + 56j. Here j = 0 is the 20th station from the end.
			for (int j = 0; j < 20; j++) {
				fill(255);
				if (xmlData.getPass(xmlData.getStNameSize() - 20 + j) == 1) {
					beginShape();
					vertex(rate2(X_GRID - 8 + (j * 56)), rate(Y_GRID + 3));
					vertex(rate2(X_GRID - 3 + (j * 56)), rate(Y_GRID + 3));
					vertex(rate2(X_GRID + 8 + (j * 56)), rate(Y_GRID + 15));
					vertex(rate2(X_GRID + 8 + (j * 56)), rate(Y_GRID + 16));
					vertex(rate2(X_GRID - 3 + (j * 56)), rate(Y_GRID + 27));
					vertex(rate2(X_GRID - 8 + (j * 56)), rate(Y_GRID + 27));
					vertex(rate2(X_GRID + 4 + (j * 56)), rate(Y_GRID + 16));
					vertex(rate2(X_GRID + 4 + (j * 56)), rate(Y_GRID + 15));
					vertex(rate2(X_GRID - 8 + (j * 56)), rate(Y_GRID + 3));

					endShape();
				} else {
					ellipse(rate2(X_GRID + (j * 56)), rate(Y_GRID + 15), rate(24), rate(24));
				}
				// Times are accumulated across the 20 stations only when the time flag is 0;
				// timeTotal carries the running sum between calls.
				if (xmlData.getTimeflag() == 0) {
					timeTotal = routeMapTime(j, stNum, timeTotal);
				}
			}
			arrow();
			routeMapName_lastStop_range();
			// Smoothing is turned on only for the markers, arrow and names, then turned off again.
			noSmooth();
			
		}

	}

}
