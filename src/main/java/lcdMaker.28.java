import processing.core.PApplet;

public class lcdMaker extends PApplet {

    Parameter xmlData  = new Parameter();
    getImage getImage = new getImage();

    int stNum = 0;

    /**
     * Draws the long route strip: one 56-unit cell per station starting at X_GRID, a grey lead-in
     * band to the left, station markers, pass/stop symbols and the names, all on the band from
     * Y_GRID to Y_GRID + 30.
     */
    class longMap {
        int X_GRID = 107;
        int Y_GRID = 320;
        int motionNum = 0;

        public void mapView() {
            int routeTime = 0;
            int arrow_flag = 0;

            strokeWeight(2.0f);
            fill(200);
            stroke(180);

            //Route Line
            beginShape();
            vertex(rate2(0 - 5), rate(Y_GRID));
            vertex(rate2(X_GRID + 1), rate(Y_GRID));
            vertex(rate2(X_GRID + 1), rate(Y_GRID + 30));
            vertex(rate2(0 - 5), rate(Y_GRID + 30));
            endShape();

            //lineLogo
            if (xmlData.getStNameSize() - 20 < 1 && !"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))) {
                strokeCap(SQUARE);
                line(rate2(0 - 1), rate(Y_GRID + 58), rate2(X_GRID + 0), rate(Y_GRID + 58));
            }

            //駅マーカ
            for (int i = xmlData.getStNameSize() - 1; i >= 0; i--) {
                if (i > 0) {
                    // Loop index i runs downward, so getStNameSize() - i - 1 counts cells from the
                    // left; the colour for each cell comes from the line flagged at that position.
                    fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
                    // Stroke is the fill colour darkened by 20 per channel; a channel below 20
                    // gives a negative value.
                    stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
                    beginShape();
                    // Cells are 57 wide on a 56 pitch, so neighbouring cells overlap by one unit
                    // and leave no gap between segments.
                    vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID));
                    vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID));
                    vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                    vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                    endShape();

                    //Line Logo
                    if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 1 - i)))) {
                        strokeCap(SQUARE);
                        line(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58));
                    }

                    //帯が2本以上の時
                    if (xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) != -1) {
                        fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
                        stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
                        beginShape();
                        vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 16));
                        vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 16));
                        vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                        vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                        endShape();

                        if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 1 - i)))) {
                            strokeCap(SQUARE);
                            // The second logo line is drawn at weight 1 and the weight is put back
                            // to 2, because later shapes in this method rely on weight 2.
                            strokeWeight(1.0f);
                            line(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58));
                            strokeWeight(2.0f);
                        }
                    }
                } else {
                    //Route Line
                    fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
                    stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
                    beginShape();
                    vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID));
                    vertex(rate2(X_GRID + 42 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID));
                    vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 15));
                    vertex(rate2(X_GRID + 42 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 30));
                    vertex(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 30));
                    endShape();

                    //Line Logo
                    if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 1 - i)))) {
                        strokeCap(SQUARE);
                        line(rate2(X_GRID + 0 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 58), rate2(X_GRID + 0 + (xmlData.getStNameSize()) * 56), rate(Y_GRID + 58));
                    }

                    //帯が2本以上の時
                    if (xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) != -1) {
                        fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)), xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)));
                        stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20, xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize() - i - 1)) - 20);
                        beginShape();
                        vertex(rate2(X_GRID + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 16));
                        vertex(rate2(X_GRID + 42 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 16));
                        vertex(rate2(X_GRID + 57 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 16));
                        vertex(rate2(X_GRID + 42 + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 30));
                        vertex(rate2(X_GRID + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 30));
                        endShape();

                        if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 1 - i)))) {
                            strokeCap(SQUARE);
                            strokeWeight(1.0f);
                            line(rate2(X_GRID + (xmlData.getStNameSize() - 1) * 56), rate(Y_GRID + 58), rate2(X_GRID + (xmlData.getStNameSize()) * 56), rate(Y_GRID + 58));
                            strokeWeight(2.0f);
                        }
                    }
                }
            }

            int shift = 0;

            // A nonzero motionNum pushes the grey covered part 24 units further right, so the
            // travelled section appears to advance into the next segment.
            if (motionNum == 0) {
                shift = 0;
            } else {
                shift = 24;
            }

            fill(200);
            stroke(180);
            // Grey overlay over the already travelled part; with motionNum at 0 the grey strip
            // drawn at the start stays the only cover.
            if (motionNum != 0) {
                beginShape();
                vertex(rate2(0 - 5), rate(Y_GRID));
                vertex(rate2(X_GRID + shift + 2), rate(Y_GRID));
                vertex(rate2(X_GRID + shift + 2), rate(Y_GRID + 30));
                vertex(rate2(0 - 5), rate(Y_GRID + 30));
                endShape();

                //Line Logo
                strokeCap(SQUARE);
                if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))) {
                    line(rate2(0 - 1), rate(Y_GRID + 58), rate2(X_GRID + shift + 0), rate(Y_GRID + 58));
                }
            }

            //----- 駅マーカ -----
            for (int i = xmlData.getStNameSize() - 1; i >= 0; i--) {
                // Greys out cells left of the current station: with stNum = 3 cells 0 and 1 are
                // covered, and one more cell is covered while motionNum is nonzero.
                if (xmlData.getStNameSize() - i < stNum || (xmlData.getStNameSize() - i < stNum + 1 && motionNum != 0)) {
                    beginShape();
                    vertex(rate2(X_GRID + shift + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 0));
                    vertex(rate2(X_GRID + shift + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 0));
                    vertex(rate2(X_GRID + shift + 57 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                    vertex(rate2(X_GRID + shift + 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 30));
                    endShape();

                    //Line Logo
                    if (!"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
                        strokeCap(SQUARE);

                        //前の区間に路線ロゴがない時
                        if ("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i))) && !"".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - i - 1)))) {
                            line(rate2(X_GRID - 20 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + shift * 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58));
                        } else {
                            line(rate2(X_GRID + shift * 0 + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58), rate2(X_GRID + 57 + shift + (xmlData.getStNameSize() - 1 - i) * 56), rate(Y_GRID + 58));
                        }
                    }
                }
            }

            // The route image is stretched over the full strip, from just left of the origin to
            // X_GRID + 2 + 56 per station, 18 units tall, starting 13 units below Y_GRID.
            reverseImage(getImage.getLroute(), 0 - 1, Y_GRID + 0 + 13, X_GRID + 2 + xmlData.getStNameSize() * 56, 18);
            // White notch cut past the last cell, which makes the end of the strip look like a
            // chevron.
            strokeWeight(0.0f);
            stroke(255);
            fill(255);
            beginShape();

            vertex(rate2(X_GRID - 13 + 1 + xmlData.getStNameSize() * 56), rate(Y_GRID + 0));
            vertex(rate2(X_GRID - 13 + 36 + xmlData.getStNameSize() * 56), rate(Y_GRID + 0));
            vertex(rate2(X_GRID - 13 + 36 + xmlData.getStNameSize() * 56), rate(Y_GRID + 30));
            vertex(rate2(X_GRID - 13 + 0 + xmlData.getStNameSize() * 56), rate(Y_GRID + 30));
            vertex(rate2(X_GRID - 13 + 15 + xmlData.getStNameSize() * 56), rate(Y_GRID + 15));
            vertex(rate2(X_GRID - 13 + 16 + xmlData.getStNameSize() * 56), rate(Y_GRID + 15));
            vertex(rate2(X_GRID - 13 + 1 + xmlData.getStNameSize() * 56), rate(Y_GRID + 0));
            endShape();

            noStroke();
            fill(255, 255, 255, 210);
            // Semi-transparent white panel over the right end that softens the strip's edge under
            // the arrow.
            rect(rate3(X_GRID - 20 + xmlData.getStNameSize() * 56, 80), rate(Y_GRID - 5), rate(20 * 4), rate(70));

            noStroke();
            smooth();
            for (int i = 0; i < xmlData.getStNameSize(); i++) {
                fill(255);
                // A pass value of 1 draws a chevron for a station the train passes through; other
                // values draw a 24-unit circle for a stop, centred on the cell's left edge.
                if (xmlData.getPass(i) == 1) {
                    beginShape();
                    vertex(rate2(X_GRID - 8 + i * 56), rate(Y_GRID + 3));
                    vertex(rate2(X_GRID - 3 + i * 56), rate(Y_GRID + 3));
                    vertex(rate2(X_GRID + 8 + i * 56), rate(Y_GRID + 15));
                    vertex(rate2(X_GRID + 8 + i * 56), rate(Y_GRID + 16));
                    vertex(rate2(X_GRID - 3 + i * 56), rate(Y_GRID + 27));
                    vertex(rate2(X_GRID - 8 + i * 56), rate(Y_GRID + 27));
                    vertex(rate2(X_GRID + 4 + i * 56), rate(Y_GRID + 16));
                    vertex(rate2(X_GRID + 4 + i * 56), rate(Y_GRID + 15));
                    vertex(rate2(X_GRID - 8 + i * 56), rate(Y_GRID + 3));
                    endShape();
                } else {
                    ellipse(rate2(X_GRID + i * 56), rate(Y_GRID + 15), rate(24), rate(24));
                }

                // Times are added up only when the time flag is 0; routeMapTime gets the running
                // total back each step, so the order of stations matters.
                if (xmlData.getTimeflag() == 0) {
                    routeTime = routeMapTime(i, stNum, routeTime);
                }
            }

            // Arrow and names are drawn last so they sit above the strip and markers; smoothing
            // stays on only while the markers, arrow and names are drawn.
            arrow();
            routeMapName();
            noSmooth();
        }
    }
}
