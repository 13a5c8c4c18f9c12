import java.util.regex.Pattern;

import processing.core.PApplet;
import processing.core.PImage;

public class lcdMaker extends PApplet {

    Parameter xmlData = new Parameter();

    font fontData = new font();

    getImage getImage = new getImage();

    int stNum = 0;

    /**
     * Draws transfer-line badges for the station at stNum + num + xmlData.getPassNum(). Every
     * selectTrans* helper below reads the same station index, so changing num moves all of them
     * together.
     */
    class transInfo {
        int num = 0;
        Pattern pattern = Pattern.compile("M|W");


        /**
         * j is the transfer slot, 1 to 5, and picks which getTransN value is used. i and k are the
         * left and top of the badge. The marc code chosen for that slot decides the badge style.
         * Styles 0 and 3 to 6 draw nothing when the station number is -1. Style 1 always draws the
         * rail image and style 2 a plain colour square. Any other code falls through to an image
         * looked up by that slot's transfer id.
         */
        public void viewTransferLogoSta(int j, int i, int k) {
            int t = 0;

            // selectTransMarc is called again in each branch test. It is a pure lookup, so the
            // answer is the same each time, but it costs one lookup per test.
            if (selectTransMarc(j) == 0) {
                if (selectTransNum(j) != -1) {
                    // In Processing, textFont also sets the text size to the font's own size.
                    // Every textSize call must therefore come after textFont, or it is overridden.
                    lcdMaker.this.textFont(fontData.getFontE5());
                    lcdMaker.this.noFill();
                    lcdMaker.this.stroke(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    // Stroke, fill and strokeWeight are global sketch state. They stay in force
                    // after this method returns, so later drawing inherits whatever the last
                    // branch set.
                    lcdMaker.this.strokeWeight(rate(6));
                    lcdMaker.this.ellipse((i + rate(31)), rate(k + 31), rate(62), rate(62));
                    lcdMaker.this.fill(0);
                    // A two-character logo is drawn smaller (22 instead of 30) so it fits inside
                    // the 62-unit circle.
                    if (selectTransLogo(j).length() == 2) {
                        lcdMaker.this.textSize(rate(22));
                        lcdMaker.this.text(selectTransLogo(j), i + rate(31), rate(k + 26));
                    } else {
                        lcdMaker.this.textSize(rate(30));
                        lcdMaker.this.text(selectTransLogo(j), i + rate(31), rate(k + 26));
                    }
                    lcdMaker.this.textFont(fontData.getFontN2());
                    lcdMaker.this.textSize(rate(32));
                    // nf pads to two digits, so station number 3 prints as "03". Numbers of 100 or
                    // more print all their digits and may overflow the badge.
                    lcdMaker.this.text(nf(selectTransNum(j), 2), i + rate(32), rate(k + 52));

                }

            } else if (selectTransMarc(j) == 1) {//電車


                lcdMaker.this.image(getImage.getRail(), i - rate(2), rate(k - 3), rate(68), rate(68));


            } else if (selectTransMarc(j) == 2) {
                lcdMaker.this.noStroke();
                lcdMaker.this.fill(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                lcdMaker.this.rect(i - rate(2), rate(k - 3), rate(68), rate(68));

            } else if (selectTransMarc(j) == 3) {
                if (selectTransNum(j) != -1) {
                    lcdMaker.this.textFont(fontData.getFontE5());
                    lcdMaker.this.noStroke();
                    lcdMaker.this.fill(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    lcdMaker.this.rect(i - rate(6), k - rate(3), rate(68), rate(68), rate(10));

                    // Integer average of the line colour picks the text colour. For example, (200
                    // + 200 + 80) / 3 = 160, which is above 150, so the text is dark grey (60) on
                    // a light badge. Otherwise the text is white.
                    if ((selectTransColorR(j) + selectTransColorG(j) + selectTransColorB(j)) / 3 > 150) {
                        lcdMaker.this.fill(60);
                    } else {
                        lcdMaker.this.fill(255);
                    }
                    // Logos containing M or W with exactly two characters get the smaller size
                    // because those letters are wide. Any other logo uses the larger size.
                    if (pattern.matcher(selectTransLogo(j)).find() && selectTransLogo(j).length() == 2) {
                        lcdMaker.this.textSize(rate(26));
                        lcdMaker.this.text(selectTransLogo(j), i + rate(28), k + rate(24));
                    } else {
                        lcdMaker.this.textSize(rate(30));
                        lcdMaker.this.text(selectTransLogo(j), i + rate(28), k + rate(24));
                    }
                    lcdMaker.this.textFont(fontData.getFontN2());
                    lcdMaker.this.textSize(rate(38));
                    lcdMaker.this.text(nf(selectTransNum(j), 2), i + rate(28), k + rate(56));
                }
            } else if (selectTransMarc(j) == 4) {

                if (selectTransNum(j) != -1) {
                    lcdMaker.this.noStroke();
                    lcdMaker.this.fill(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    // Three layers are drawn in order. First a rounded frame in the line colour,
                    // then a white inner panel, then a line-colour band across its top. Drawing
                    // them in another order would hide the band or the panel.
                    lcdMaker.this.rect(i - rate(6), k, rate(67), rate(67), rate(13));

                    lcdMaker.this.fill(255);
                    lcdMaker.this.rect(i - rate(6) + rate(6), k + rate(18), rate(55), rate(43), rate(9));

                    lcdMaker.this.fill(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    lcdMaker.this.rect(i - rate(6) + rate(6), k + rate(14), rate(55), rate(13));

//                  路線色の明るさで文字色を切り替え
                    if ((selectTransColorR(j) + selectTransColorG(j) + selectTransColorB(j)) / 3 > 80) {
                        lcdMaker.this.fill(0);
                    } else {
                        lcdMaker.this.fill(255);
                    }

                    lcdMaker.this.textFont(fontData.getFontN());

                    if (pattern.matcher(selectTransLogo(j)).find() && selectTransLogo(j).length() == 2) {
                        lcdMaker.this.textSize(rate(20));
                        lcdMaker.this.text(selectTransLogo(j), i + rate(28), k + rate(22));
                    } else {
                        lcdMaker.this.textSize(rate(24));
                        lcdMaker.this.text(selectTransLogo(j), i + rate(28), k + rate(22));
                    }

                    lcdMaker.this.textFont(fontData.getFontN2());
                    lcdMaker.this.textSize(rate(32));
                    lcdMaker.this.text(nf(selectTransNum(j), 2), i + rate(28), k + rate(56));
                }

            } else if (selectTransMarc(j) == 5) {

                if (selectTransNum(j) != -1) {
                    lcdMaker.this.textFont(fontData.getFontE5());
                    lcdMaker.this.strokeWeight(rate(4));
                    lcdMaker.this.stroke(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    lcdMaker.this.fill(255);
                    lcdMaker.this.rect(i - rate(6), k - rate(3), rate(68), rate(68), rate(14));

                    lcdMaker.this.fill(0);

                    if (pattern.matcher(selectTransLogo(j)).find() && selectTransLogo(j).length() == 2) {
                        lcdMaker.this.textSize(rate(26));
                        lcdMaker.this.text(selectTransLogo(j), i + rate(28), k + rate(24));
                    } else {
                        lcdMaker.this.textSize(rate(30));
                        lcdMaker.this.text(selectTransLogo(j), i + rate(28), k + rate(24));
                    }

                    lcdMaker.this.textFont(fontData.getFontN2());
                    lcdMaker.this.textSize(rate(38));
                    lcdMaker.this.text(nf(selectTransNum(j), 2), i + rate(28), k + rate(56));
                }
            } else if (selectTransMarc(j) == 6) {
                if (selectTransNum(j) != -1) {
                    lcdMaker.this.textFont(fontData.getFontE5());
                    lcdMaker.this.noFill();
                    lcdMaker.this.stroke(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    lcdMaker.this.strokeWeight(rate(4));
                    lcdMaker.this.ellipse((i + rate(31)), rate(k + 31), rate(62), rate(62));
                    // noStroke is set after the ring so the cap shape below is filled without an
                    // outline.
                    lcdMaker.this.noStroke();
                    lcdMaker.this.fill(selectTransColorR(j), selectTransColorG(j), selectTransColorB(j));
                    lcdMaker.this.beginShape();
                    lcdMaker.this.vertex(i + rate(1), rate(k + 22));
                    lcdMaker.this.vertex(i + rate(10), rate(k + 8));
                    lcdMaker.this.vertex(i + rate(23), rate(k + 0));
                    lcdMaker.this.vertex(i + rate(38), rate(k + 0));
                    lcdMaker.this.vertex(i + rate(53), rate(k + 8));
                    lcdMaker.this.vertex(i + rate(61), rate(k + 22));
                    // The last vertex repeats the first, which closes the cap's outline. endShape
                    // is called without CLOSE.
                    lcdMaker.this.vertex(i + rate(1), rate(k + 22));
                    lcdMaker.this.endShape();
                    if ((selectTransColorR(j) + selectTransColorG(j) + selectTransColorB(j)) / 3 > 150) {
                        lcdMaker.this.fill(0);
                    } else {
                        lcdMaker.this.fill(255);
                    }
                    if (pattern.matcher(selectTransLogo(j)).find() && selectTransLogo(j).length() == 2) {
                        lcdMaker.this.textSize(rate(20));
                        lcdMaker.this.text(selectTransLogo(j), i + rate(31), rate(k + 20));
                    } else {
                        lcdMaker.this.textSize(rate(24));
                        lcdMaker.this.text(selectTransLogo(j), i + rate(31), rate(k + 20));
                    }
                    // The station number is always black, whatever colour the logo text used.
                    lcdMaker.this.fill(0);
                    lcdMaker.this.textFont(fontData.getFontN2());
                    lcdMaker.this.textSize(rate(36));
                    lcdMaker.this.text(nf(selectTransNum(j), 2), i + rate(32), rate(k + 50));
                }
            } else {
                // selectTransMarcNum returns the slot's transfer id, not its marc code. The image
                // is therefore chosen per transfer entry.
                lcdMaker.this.image(getImage.getMarc(selectTransMarcNum(j)), i - rate(2), rate(k - 3), rate(68), rate(68));
            }


        }//viewTransferLogoSta

        /**
         * Returns the raw transfer id for slot i. Slots outside 1 to 5 return 1.
         */
        public int selectTransMarcNum(int i) {
            switch (i) {
                case 1:
                    return xmlData.getTrans1(stNum + num + xmlData.getPassNum());
                case 2:
                    return xmlData.getTrans2(stNum + num + xmlData.getPassNum());
                case 3:
                    return xmlData.getTrans3(stNum + num + xmlData.getPassNum());
                case 4:
                    return xmlData.getTrans4(stNum + num + xmlData.getPassNum());
                case 5:
                    return xmlData.getTrans5(stNum + num + xmlData.getPassNum());

                default:
                    return 1;
            }
        }


        /**
         * Returns the badge style code for slot i's transfer entry. Slots outside 1 to 5 return 1,
         * which viewTransferLogoSta draws as the rail image.
         */
        public int selectTransMarc(int i) {
            switch (i) {
                case 1:
                    return xmlData.getMarc(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return xmlData.getMarc(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return xmlData.getMarc(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return xmlData.getMarc(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return xmlData.getMarc(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return 1;
            }
        }

        /**
         * Slots outside 1 to 5 return an empty string. That string is never null and never matches
         * the M/W length-two test.
         */
        public String selectTransLogo(int i) {
            switch (i) {
                case 1:
                    return xmlData.getTrLogo(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return xmlData.getTrLogo(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return xmlData.getTrLogo(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return xmlData.getTrLogo(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return xmlData.getTrLogo(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return "";
            }
        }


        /**
         * Slots outside 1 to 5 return 0. That value is not -1, so the number-guarded badge styles
         * would still be drawn for such a slot.
         */
        public int selectTransNum(int i) {
            switch (i) {
                case 1:
                    return xmlData.getTrStNameNum(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return xmlData.getTrStNameNum(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return xmlData.getTrStNameNum(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return xmlData.getTrStNameNum(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return xmlData.getTrStNameNum(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return 0;
            }
        }

        public String selectTransName(int i) {
            switch (i) {
                case 1:
                    return xmlData.getTrStName(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return xmlData.getTrStName(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return xmlData.getTrStName(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return xmlData.getTrStName(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return xmlData.getTrStName(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return "";
            }
        }

        /**
         * Slots outside 1 to 5 return null. Callers must check for it before drawing the image.
         */
        public PImage selectTransImage(int i) {
            switch (i) {
                case 1:
                    return getImage.getTrNameInfoImage(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return getImage.getTrNameInfoImage(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return getImage.getTrNameInfoImage(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return getImage.getTrNameInfoImage(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return getImage.getTrNameInfoImage(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return null;
            }
        }

        /**
         * Slots outside 1 to 5 return null, the same as selectTransImage.
         */
        public PImage selectTransStaImage(int i) {
            switch (i) {
                case 1:
                    return getImage.getTrNameStaInfoImage(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
                case 2:
                    return getImage.getTrNameStaInfoImage(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
                case 3:
                    return getImage.getTrNameStaInfoImage(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
                case 4:
                    return getImage.getTrNameStaInfoImage(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
                case 5:
                    return getImage.getTrNameStaInfoImage(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

                default:
                    return null;
            }
        }


        /**
         * Counts the filled transfer slots for station i, giving a result from 0 to 5. A slot
         * counts when its id is 0 or more, so negative ids mark empty slots. i is used as given,
         * without adding stNum, num or the pass offset.
         */
        public int transCount(int i) {
            int k;
            k = 0;
            if (xmlData.getTrans1(i) >= 0) {
                k++;
            }
            if (xmlData.getTrans2(i) >= 0) {
                k++;
            }
            if (xmlData.getTrans3(i) >= 0) {
                k++;
            }
            if (xmlData.getTrans4(i) >= 0) {
                k++;
            }
            if (xmlData.getTrans5(i) >= 0) {
                k++;
            }
            return k;
        }


        // 周囲8方向にずらして重ね描きし、太字に見せる
        public void boldfont(String f, int x, int y) {

            lcdMaker.this.text(f, x - 1, y);
            lcdMaker.this.text(f, x + 1, y);
            lcdMaker.this.text(f, x, y + 1);
            lcdMaker.this.text(f, x, y - 1);

            lcdMaker.this.text(f, x + 1, y + 1);
            lcdMaker.this.text(f, x + 1, y - 1);
            lcdMaker.this.text(f, x - 1, y + 1);
            lcdMaker.this.text(f, x - 1, y - 1);

        }

        /**
         * The parameter shadows the field num, so the station offset is written as this.num. The
         * slot parameter replaces it only in the switch.
         */
        public int selectTransColorR(int num) {


            switch (num) {
                case 1:
                    return xmlData.getTr_r(xmlData.getTrans1(stNum + this.num + xmlData.getPassNum()));

                case 2:
                    return xmlData.getTr_r(xmlData.getTrans2(stNum + this.num + xmlData.getPassNum()));

                case 3:
                    return xmlData.getTr_r(xmlData.getTrans3(stNum + this.num + xmlData.getPassNum()));

                case 4:
                    return xmlData.getTr_r(xmlData.getTrans4(stNum + this.num + xmlData.getPassNum()));

                case 5:
                    return xmlData.getTr_r(xmlData.getTrans5(stNum + this.num + xmlData.getPassNum()));


                default:
                    return 0;

            }

        }//selectTransColor

        public int selectTransColorG(int num) {


            switch (num) {
                case 1:
                    return xmlData.getTr_g(xmlData.getTrans1(stNum + this.num + xmlData.getPassNum()));

                case 2:
                    return xmlData.getTr_g(xmlData.getTrans2(stNum + this.num + xmlData.getPassNum()));

                case 3:
                    return xmlData.getTr_g(xmlData.getTrans3(stNum + this.num + xmlData.getPassNum()));

                case 4:
                    return xmlData.getTr_g(xmlData.getTrans4(stNum + this.num + xmlData.getPassNum()));

                case 5:
                    return xmlData.getTr_g(xmlData.getTrans5(stNum + this.num + xmlData.getPassNum()));


                default:
                    return 0;

            }

        }//selectTransColor

        public int selectTransColorB(int num) {


            switch (num) {
                case 1:
                    return xmlData.getTr_b(xmlData.getTrans1(stNum + this.num + xmlData.getPassNum()));

                case 2:
                    return xmlData.getTr_b(xmlData.getTrans2(stNum + this.num + xmlData.getPassNum()));

                case 3:
                    return xmlData.getTr_b(xmlData.getTrans3(stNum + this.num + xmlData.getPassNum()));

                case 4:
                    return xmlData.getTr_b(xmlData.getTrans4(stNum + this.num + xmlData.getPassNum()));

                case 5:
                    return xmlData.getTr_b(xmlData.getTrans5(stNum + this.num + xmlData.getPassNum()));


                default:
                    return 0;

            }

        }//selectTransColor

        /**
         * Draws the transfer header bar, a grey rule at y = rate(285) across the 1280-unit width,
         * and the label above it. Positions are given in base units and scaled by rate. The bar
         * image starts at a fixed x of -6 and is 1300 units wide, so it overhangs both edges.
         */
        public void tansInfo_top() {
            //乗り換え
            lcdMaker.this.image(getImage.getTrans_bar(), -6, rate(210), rate(1300), rate(82));
            lcdMaker.this.stroke(106);
            // This weight is 2 pixels at every scale, because it does not go through rate.
            lcdMaker.this.strokeWeight(2);
            lcdMaker.this.line(0, rate(285), rate(1280), rate(285));


            lcdMaker.this.textFont(fontData.getFont9());
            lcdMaker.this.textSize(rate(44));
            lcdMaker.this.fill(0);
            lcdMaker.this.text("のりかえ / Transfer", rate(640), rate(274));
        }

        // 表示倍率に合わせて拡縮
        public int rate(int r) {
            // The cast truncates toward zero. At a rate of 1.5, rate(31) gives 46 rather than
            // 46.5. Summing separately scaled parts, such as i - rate(6) + rate(6), can differ by
            // a pixel from scaling the total once.
            return (int) (r * xmlData.getRate());
        }

    }//transInfo

}
