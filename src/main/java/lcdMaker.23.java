import processing.core.PApplet;

public class lcdMaker extends PApplet {
    Parameter xmlData = new Parameter();
    font fontData = new font();
    getImage getImage = new getImage();

	class lcdview {
        int jpn;
        int eng;
        int mapMotion;

        // lcd times
        public int routeMapTime(int loop, int b, int i) {
            textFont(fontData.getFontN());
			textSize(rate(56));

			// Slot 0 gets no time label and i is returned unchanged for it.
			if (loop != 0) {
                if (xmlData.getStNameSize() < 8) {
                    if (loop > b) {
                        i += xmlData.getStTime(loop);
                        // Draws a stop's cumulative time only where the train stops (getPass is 0)
                        // or at the first or last station; the time is added to the running total
                        // either way.
                        if (xmlData.getPass(loop) == 0 || loop == 0 || loop == xmlData.getStNameSize() - 1) {
                            text(keta2(i), rate3(156 + loop * 140, -3), rate(439));
                        }
                    }
                } else {
                    // Stations that fit in one eight-slot window once offset by b: the window is
                    // pinned to the last eight stations, so slot loop maps to station size - 8 +
                    // loop. With 10 stations and loop 3 that is station 5.
                    if (xmlData.getStNameSize() < 8 + b) {
                        // Only stations past b are accumulated, the same rule as for short routes.
                        if (xmlData.getStNameSize() - 8 + loop > b) {
                            i += xmlData.getStTime(xmlData.getStNameSize() - 8 + loop);
                            if (xmlData.getPass(xmlData.getStNameSize() - 8 + loop) == 0
                                    || (xmlData.getStNameSize() - 8 + loop) == 0
                                    || (xmlData.getStNameSize() - 8 + loop) == xmlData.getStNameSize() - 1) {
                                text(keta2(i), rate3(156 + loop * 140, -3), rate(439));
                            }
                        }
                    } else {
                        // The window starts at b, so slot loop shows station b + loop and each of
                        // its times is added.
                        i += xmlData.getStTime(b + loop);
                        if (xmlData.getPass(b + loop) == 0 || b + loop == 0
                                || b + loop == xmlData.getStNameSize() - 1) {
                            text(keta2(i), rate3(156 + loop * 140, -3), rate(439));
                        }
                    }
                }
			}

            // min
			textFont(fontData.getFontNormal());
			fill(255);

			// mapMotion 0 and 2 show the Japanese unit and 1 and 3 the English one; any other
			// value draws no unit.
			if (mapMotion == 0 || mapMotion == 2) {

                // Japanese unit label
                textSize(rate(30));
                if (xmlData.getStNameSize() < 8) {
                    // The unit label sits just right of the last used slot: 222 + 140 * (n - 1),
                    // so with 5 stations x is 782. With eight or more, the last of the eight slots
                    // gives 1202.
                    text("分", rate2(222 + 140 * (xmlData.getStNameSize() - 1)), rate(442));
                } else {
                    text("分", rate2(1202), rate(442));
                }
            } else if (mapMotion == 1 || mapMotion == 3) {

                // min
                textSize(rate(28));
                if (xmlData.getStNameSize() < 8) {
                    text("min", rate2(222 + 140 * (xmlData.getStNameSize() - 1)), rate(438));
                } else {
                    text("min", rate2(1202), rate(438));
                }
            }
            return i;
        }

        // train type
        public void trainType(int num) {
            // Nothing is drawn unless both the Japanese and romanised type names are non-empty.
            if (!("".equals(xmlData.getType(xmlData.getFlag(num))))
                    && !("".equals(xmlData.getTypeRoma(xmlData.getFlag(num))))) {
                if (2 == xmlData.getLine_marc(xmlData.getFlag(num).intValue())) {
                    strokeWeight(1.5f);
                    stroke(0);
                    fill(0);
                    // A black rectangle offset 2 px under the white one gives a drop shadow.
                    rect(rate(51), rate(19), rate(248), rate(68), 8);

                    fill(255);

                    rect(rate(49), rate(17), rate(248), rate(68), 8);

                    // The Japanese and romanised images are drawn in the same place with alphas
                    // jpn and eng, so their crossfade comes only from those two values.
                    tint(xmlData.getT_r(xmlData.getFlag(num).intValue()), xmlData.getT_g(xmlData.getFlag(num).intValue()),
                            xmlData.getT_b(xmlData.getFlag(num).intValue()), jpn);
                    image(getImage.getType(xmlData.getFlag(num).intValue()), rate(54), rate(19), rate(243), rate(65));

                    tint(xmlData.getT_r(xmlData.getFlag(num).intValue()), xmlData.getT_g(xmlData.getFlag(num).intValue()),
                            xmlData.getT_b(xmlData.getFlag(num).intValue()), eng);
                    image(getImage.getTypeRoma(xmlData.getFlag(num).intValue()), rate(54), rate(19), rate(243), rate(65));

                    // Resets the tint so later images are not coloured or faded.
                    tint(255, 255F);
                } else {
                    // The border is 40 darker than the fill when getB_flag is 0 and 40 lighter
                    // otherwise.
                    if (xmlData.getB_flag(xmlData.getFlag(num).intValue()) == 0) {
                        stroke(xmlData.getT_r(xmlData.getFlag(num).intValue()) - 40, xmlData.getT_g(xmlData.getFlag(num).intValue()) - 40,
                                xmlData.getT_b(xmlData.getFlag(num).intValue()) - 40);
                    } else {
                        stroke(xmlData.getT_r(xmlData.getFlag(num).intValue()) + 40, xmlData.getT_g(xmlData.getFlag(num).intValue()) + 40,
                                xmlData.getT_b(xmlData.getFlag(num).intValue()) + 40);
                    }
                    strokeWeight(2);

                    fill(xmlData.getT_r(xmlData.getFlag(num).intValue()), xmlData.getT_g(xmlData.getFlag(num).intValue()),
                            xmlData.getT_b(xmlData.getFlag(num).intValue()));
                    rect(rate(17), rate(17), rate(248), rate(68), 8);

                    // A negative getTypeImg means there is no icon, so the name image widens to
                    // take up the icon's space.
                    if (xmlData.getTypeImg(xmlData.getFlag(num)) >= 0) {
                        // type name beside its icon
                        tint(255, jpn);
                        image(getImage.getType(xmlData.getFlag(num).intValue()), rate(80), rate(19), rate(184), rate(65));

                        tint(255, eng);
                        image(getImage.getTypeRoma(xmlData.getFlag(num).intValue()), rate(80), rate(19), rate(184), rate(65));

                        tint(255, 255F);
                        image(getImage.getTypeImg(xmlData.getFlag(num).intValue()), rate(26), rate(24), rate(55), rate(55));
                    } else {
                        // type name without icon
                        tint(255, jpn);
                        image(getImage.getType(xmlData.getFlag(num).intValue()), rate(21), rate(19), rate(243), rate(65));

                        tint(255, eng);
                        image(getImage.getTypeRoma(xmlData.getFlag(num).intValue()), rate(21), rate(19), rate(243), rate(65));

                        tint(255, 255F);
                    }
                    
                    if(!("".equals(xmlData.getThroughMini(xmlData.getFlag(num))))
                    	&& !("".equals(xmlData.getTypeMini(xmlData.getFlag(num))))){
                        textAlign(LEFT);
                        int textC = 0;
                        // Text is black by default and white when getB_flag is non-zero, matching
                        // the border choice above.
                        if (xmlData.getB_flag(xmlData.getFlag(num).intValue()) != 0) {
                            textC = 255;
                        }
                        fill(textC, jpn);
                        textFont(fontData.getFont4());
                        // These sizes are fixed pixel values and are not scaled through rate like
                        // the rest of the layout.
                        textSize(26);
                        text(xmlData.getThroughMini(xmlData.getFlag(num).intValue()) +"　"+ xmlData.getTypeMini(xmlData.getFlag(num).intValue()),
                                rate(21), rate(114));

                        fill(textC, eng);
                        textFont(fontData.getFontE9());
                        textSize(28);
                        text(xmlData.getThroughMiniRoma(xmlData.getFlag(num).intValue()) +" "+ xmlData.getTypeMiniRoma(xmlData.getFlag(num).intValue()),
                                rate(21), rate(114));

                        fill(textC, 255F);
                    }
                }
            }
        }
    }
}
