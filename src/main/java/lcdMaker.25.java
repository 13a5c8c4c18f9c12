import java.util.regex.Pattern;

import processing.core.PApplet;
import processing.core.PImage;

public class lcdMaker extends PApplet {

Parameter xmlData = new Parameter();
getImage getImage = new getImage();

int mode = 0;
int stNum = 0;
boolean destinationFlag = true;
boolean motion_flag = false;
int viewType = 0;
int tmpViewType = 0;
boolean init_flag = false;
int selectMotion = 0;
boolean selectMotionFlag = false;
boolean selectMotionFlag2 = false;

/**
 * Frames per text phase. stName runs once per frame.
 */
int MOVESPEED = 240;
int destinationNum = 0;

// 機能系クラス
class logo {
    Pattern pattern = Pattern.compile("M|W");

    /**
     * kind selects the logo style 0..6. Any other value draws nothing.
     */
    public void logoView(int kind, int jrHeight, int jrBarSt, int jrBarEnd) {
        switch (kind) {
            case 0:
                metro(jrHeight, jrBarSt, jrBarEnd);
                break;
            case 1:
                not_logo();
                break;
            case 2:
                jr();
                break;
            case 3:
                tokyu(jrHeight, jrBarSt, jrBarEnd);
                break;
            case 4:
                seibu(jrHeight, jrBarSt, jrBarEnd);
                break;
            case 5:
                tobu(jrHeight, jrBarSt, jrBarEnd);
                break;
            case 6:
                keio(jrHeight, jrBarSt, jrBarEnd);
                break;
        }
    }
}

class lcdview {
    int time = 0;
    int[] stNameMo;
    int[] stNameEnd;
    boolean first;
    int num;
    int motionNum;
    int motionFlag;
    int mapMotion;
    int tmpType;

    // 駅名の切り替え表示。通過駅が続く場合は次の停車駅までの差を返す
    public int stName(int step) {
        int a = 0; // 無理やり(VV
        int b = 0; // 無理やり(VV

        time++;
        if (motionNum == 1) {
            // destinationFlag is set by the RIGHT key, so the first frame after moving restarts at
            // phase 2 with slot 0 fully visible.
            if (destinationFlag) {
                time = 0;
                destinationFlag = false;
                motionFlag = 2;
                stNameMo[2] = 120;
                stNameEnd[2] = 0;
                stNameMo[0] = 120;
                stNameEnd[0] = 255;
            }
        }
        if (first && motionFlag == 0) {
            first = false;
        }
        // A tmpType of 10 or more comes from a key-selected page and makes the map motion restart.
        if (tmpType > 9) {
            first = true;
        }

        // At the end of a phase, motionFlag advances (2 wraps to 0) and the outgoing and incoming
        // slots are reset to -120 and 0 with alpha 255 and 0.
        if (time > MOVESPEED) {
            time = 0;
            motionFlag++;
            tmpType = viewType;
            if (motionFlag == 2) {
                if (motionNum == 1) {
                    if (selectMotion == 0) {
                        viewType++;
                        // A negative transfer value means there is nothing to show on page 2, so
                        // that page is skipped and the rotation goes straight to 3.
                        if (viewType == 2 && xmlData.getTrans1(stNum + num + xmlData.getPassNum()) < 0) {
                            viewType++;
                        }
                    } else if (selectMotion == 100 || selectMotion == 200) {
                        viewType = tmpViewType;
                        viewType++;
                        selectMotion = 0;
                        if (viewType == 2 && xmlData.getTrans1(stNum + num + xmlData.getPassNum()) < 0) {
                            viewType++;
                        }
                    } else {

                        // A key request (10..19) is shown for one cycle. Even codes leave 100 and
                        // odd codes leave 200, and on the next cycle either marker resumes from
                        // the stored tmpViewType + 1.
                        viewType = selectMotion;
                        if (viewType == 10 || viewType == 12 || viewType == 14 || viewType == 16 || viewType == 18) {
                            selectMotion = 100;
                        } else {
                            selectMotion = 200;
                        }

                    }

                    // Page 5 does not exist, so the rotation wraps back to page 0 and restarts the
                    // map motion.
                    if (viewType == 5) {
                        viewType = 0;
                        mapMotion = 0;
                        motionFlag = 2;
                        first = true;
                        motion_flag = true;
                    }
                } else if (motionNum == 2) {
                    if (viewType == 0) {
                        viewType++;
                        motion_flag = true;
                    }
                } else {
                    viewType = 0;
                }
            }
            if (motionFlag > 2) {
                motionFlag = 0;
            }
            if (motionFlag == 0) {
                stNameMo[0] = -120;
                stNameMo[1] = 0;
                stNameEnd[0] = 255;
                stNameEnd[1] = 0;
            } else if (motionFlag == 1) {
                stNameMo[1] = -120;
                stNameMo[2] = 0;
                stNameEnd[1] = 255;
                stNameEnd[2] = 0;
            } else if (motionFlag == 2) {
                stNameMo[2] = -120;
                stNameMo[0] = 0;
                stNameEnd[2] = 255;
                stNameEnd[0] = 0;
            }

        }

        // Slot 0 fades in by 9 a frame from 0 during phase 2, so it passes 0, 9, … 243, 252. Only
        // 243 falls in 242..249, which makes this block run exactly once per phase-2 cycle.
        if (motionFlag == 2 && stNameEnd[0] > 241 && stNameEnd[0] < 250) {
            if (!first) {
                mapMotion++;
            } else {
                if (tmpType < 10) mapMotion = 0;
            }
            // mapMotion only alternates between 0 and 1.
            if (1 < mapMotion) {
                mapMotion = 0;
            }
            if (motionNum == 0) {
                motion_flag = true;
            }
        }


        // Counts the run of passing stations right after stNum so the caller can jump to the next
        // stop. With passes at stNum+1 and stNum+2 and a stop at stNum+3, the loop ends at 3 and
        // step becomes 2. The size check keeps stNum+1 from being read past the last station.
        if (xmlData.getStNameSize() - 1 != stNum && xmlData.getPass(stNum + 1) == 1) {
            if (motionNum != 0) {
                step = 1;
                while (xmlData.getPass(stNum + step) == 1) {
                    step++;
                }
                step--;
            }
        }

        if (motionFlag == 0) {
            // Each frame the outgoing slot moves 4 and loses 9 alpha. The incoming slot starts
            // only after the outgoing one passes -90, which is 8 frames from -120. The phase stops
            // once the incoming slot reaches 120, about 68 frames in, well inside MOVESPEED = 240.
            if (stNameMo[1] < 120) {
                stNameMo[0] += 4;
                stNameEnd[0] -= 9;
                if (stNameMo[0] > -90) {
                    stNameMo[1] += 4;
                    stNameEnd[1] += 9;
                }
            }
            // On lines whose line_marc is 2, the slots are drawn pinned at -120/120 and restored
            // afterwards. The animation keeps advancing underneath but is not shown.
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                a = stNameMo[0];
                b = stNameMo[1];
                stNameMo[0] = -120;
                stNameMo[1] = 120;
            }

            // Pages 18 and 19 draw no station name.
            if (viewType != 18 && viewType != 19) {
                // A nonzero flag that differs from the previous station's flag marks a line
                // change. In that case, unless motionNum is 0, the line's images are drawn instead
                // of the station's own.
                if (xmlData.getFlag(stNum + num + step) != 0) {
                    if (xmlData.getFlag(stNum + num + step - 1) != xmlData.getFlag(stNum + num + step)) {
                        if (motionNum == 0) {
                            tint(255, stNameEnd[0]);
                            image(getImage.getStNameImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[0]));
                            tint(255, stNameEnd[1]);
                            image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[1]));
                        } else {
                            tint(255, stNameEnd[0]);
                            image(getImage.getStNameCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(212), rate(740), rate(stNameMo[0]));
                            tint(255, stNameEnd[1]);
                            image(getImage.getStNameKanaCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(92), rate(740), rate(stNameMo[1]));
                        }
                    } else {
                        tint(255, stNameEnd[0]);
                        image(getImage.getStNameImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[0]));
                        tint(255, stNameEnd[1]);
                        image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[1]));
                    }
                } else {
                    tint(255, stNameEnd[0]);
                    image(getImage.getStNameImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[0]));
                    tint(255, stNameEnd[1]);
                    image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[1]));
                }
            }
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                stNameMo[0] = a;
                stNameMo[1] = b;
            }
        } else if (motionFlag == 1) {
            if (stNameMo[2] < 120) {
                stNameMo[1] += 4;
                stNameEnd[1] -= 9;
                if (stNameMo[1] > -90) {
                    stNameMo[2] += 4;
                    stNameEnd[2] += 9;
                }
            }
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                a = stNameMo[1];
                b = stNameMo[2];
                stNameMo[1] = -120;
                stNameMo[2] = 120;
            }

            if (viewType != 18 && viewType != 19) {
                if (xmlData.getFlag(stNum + num + step) != 0) {
                    if (xmlData.getFlag(stNum + num + step - 1) != xmlData.getFlag(stNum + num + step)) {
                        if (motionNum == 0) {
                            tint(255, stNameEnd[1]);
                            image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[1]));
                            tint(255, stNameEnd[2]);
                            image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[2]));
                        } else {
                            tint(255, stNameEnd[1]);
                            image(getImage.getStNameKanaCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(212), rate(740), rate(stNameMo[1]));
                            tint(255, stNameEnd[2]);
                            image(getImage.getStNameRomaCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(92), rate(740), rate(stNameMo[2]));
                        }
                    } else {
                        tint(255, stNameEnd[1]);
                        image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[1]));
                        tint(255, stNameEnd[2]);
                        image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[2]));
                    }
                } else {
                    tint(255, stNameEnd[1]);
                    image(getImage.getStNameKanaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[1]));
                    tint(255, stNameEnd[2]);
                    image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[2]));
                }
            }
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                stNameMo[1] = a;
                stNameMo[2] = b;
            }
        } else if (motionFlag == 2) {
            if (stNameMo[0] < 120) {
                stNameMo[2] += 4;
                stNameEnd[2] -= 9;
                if (stNameMo[2] > -90) {
                    stNameMo[0] += 4;
                    stNameEnd[0] += 9;
                }
            }
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                a = stNameMo[2];
                b = stNameMo[0];
                stNameMo[2] = -120;
                stNameMo[0] = 120;
            }

            if (viewType != 18 && viewType != 19) {
                if (xmlData.getFlag(stNum + num + step) != 0) {
                    if (xmlData.getFlag(stNum + num + step - 1) != xmlData.getFlag(stNum + num + step)) {
                        if (motionNum == 0) {
                            tint(255, stNameEnd[2]);
                            image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[2]));
                            tint(255, stNameEnd[0]);
                            image(getImage.getStNameImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[0]));
                        } else {
                            tint(255, stNameEnd[2]);
                            image(getImage.getStNameRomaCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(212), rate(740), rate(stNameMo[2]));
                            tint(255, stNameEnd[0]);
                            image(getImage.getStNameCImage(xmlData.getFlag(stNum + num + step)), rate(470), rate(92), rate(740), rate(stNameMo[0]));
                        }
                    } else {
                        tint(255, stNameEnd[2]);
                        image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[2]));
                        tint(255, stNameEnd[0]);
                        image(getImage.getStNameImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[0]));
                    }
                } else {
                    tint(255, stNameEnd[2]);
                    image(getImage.getStNameRomaImage(stNum + num + step), rate(470), rate(212), rate(740), rate(stNameMo[2]));
                    tint(255, stNameEnd[0]);
                    image(getImage.getStNameImage(stNum + num + step), rate(470), rate(92), rate(740), rate(stNameMo[0]));
                }
            }
            if (2 == xmlData.getLine_marc(xmlData.getFlag(stNum))) {
                stNameMo[2] = a;
                stNameMo[0] = b;
            }
        }
        return step;
    }

    // 番号（随時から差し込み版）
    public String Number(int stNum2) {
        if (xmlData.getNumber(stNum2) != -1) {
            return nf(xmlData.getNumber(stNum2), 2);
        } else {
            return nf((xmlData.getStNum(stNum2)), 2);
        }
    }

    // 番号の次の駅（随時から差し込み版）
    public String NumberPlus(int stNum2) {
        if (xmlData.getNumber(stNum2 + 1) != -1) {
            return nf(xmlData.getNumber(stNum2 + 1), 2);
        } else {
            return nf((xmlData.getStNum(stNum2) + 1), 2);
        }
    }

    // 番号の前の駅（随時から差し込み版）
    public String NumberMinus(int stNum2) {
        if (xmlData.getNumber(stNum2 + 1) != -1) {
            return nf(xmlData.getNumber(stNum2 + 1), 2);
        } else {
            return nf((xmlData.getStNum(stNum2) - 1), 2);
        }
    }

    // ロゴ（（随時から差し込み版））
    public String Logo(int stNum2) {
        if ("".equals(xmlData.getStLogo(stNum2))) {
            return xmlData.getLine_logo(xmlData.getFlag(stNum2));
        } else {
            return xmlData.getStLogo(stNum2);
        }
    }

    // ロゴの次の駅（（随時から差し込み版））
    public String LogoJoin(int stNum2) {
        if ("".equals(xmlData.getStLogo(stNum2 + 1))) {
            return xmlData.getLine_logo(xmlData.getFlag(stNum2));
        } else {
            return xmlData.getStLogo(stNum2 + 1);
        }
    }


    // 下2桁を返す
    public int keta2(int m) {
        int n = 0;
        n = m % 100;
        return n;
    }

    // 倍率を掛けた値を返す
    public int rate(int as) {
        as = (int) (as * xmlData.getRate());
        return as;
    }

    /**
     * When influence is nonzero, the coordinate is mirrored across getSize() after scaling.
     */
    public int rate2(int as) {
        if (xmlData.getInfluence() != 0) {
            as = (int) (as * xmlData.getRate());
            as = xmlData.getSize() - as;
        } else {
            as = (int) (as * xmlData.getRate());
        }
        return as;
    }

    /**
     * In mirrored mode, width bs is also subtracted so that the mirrored position marks the box's
     * far edge.
     */
    public int rate3(int as, int bs) {
        if (xmlData.getInfluence() != 0) {
            as = xmlData.getSize() - (int) (as * xmlData.getRate());
            bs = (int) (bs * xmlData.getRate());
            as = as - bs;
        } else {
            as = (int) (as * xmlData.getRate());
        }
        return as;
    }

    /**
     * In mirrored mode, i and k swap roles, and both pass through rate2, so the box is drawn
     * reflected across getSize().
     */
    public void reverseImage(PImage pimage, int i, int j, int k, int l) {

        if (xmlData.getInfluence() == 0) {
            image(pimage, rate(i), rate(j), rate(k), rate(l));
        } else {
            image(pimage, rate2(k), rate(j), rate2(i), rate(l));
        }

    }

}

/**
 * mode holds three sub-steps per station, kept in 0 .. stNameSize*3-1. LEFT and RIGHT skip the
 * sub-steps that belong to a passing station.
 */
public void keyPressed() {
    if (key == CODED) {
        if (keyCode == LEFT) {
            if (mode > 0) {
                init_flag = true;
                mode--;
                // When the station is a passing one, stepping back onto a multiple of 3 jumps two
                // more sub-steps.
                if (xmlData.getPass(stNum) == 1 && mode % 3 == 0) {
                    mode -= 2;
                }
            }
        } else if (keyCode == RIGHT) {
            selectMotionFlag = true;
            if (xmlData.getStNameSize() * 3 > mode + 1) {
                init_flag = true;
                mode++;
                if (mode != 0) {
                    // When the next station is a passing one, forward steps at remainder 2 or 0
                    // jump ahead. The two size checks stop stNum+1 from running past the end.
                    if (xmlData.getStNameSize() - 1 != stNum && xmlData.getStNameSize() - 2 != stNum && xmlData.getPass(stNum + 1) == 1 && mode % 3 == 2) {
                        mode += 2;
                    } else if (xmlData.getStNameSize() - 1 != stNum && xmlData.getStNameSize() - 2 != stNum && xmlData.getPass(stNum + 1) == 1 && mode % 3 == 0) {
                        mode++;
                    }
                }
                destinationFlag = true;
            }
        } else if (keyCode == UP) {
            // destinationNum stays within 0 .. getDestinationSize()-1.
            if (xmlData.getDestinationSize() - 1 > destinationNum) {
                destinationNum++;
            }
        } else if (keyCode == DOWN) {
            if (destinationNum > 0) {
                destinationNum--;
            }
        }
    }
    // With no request pending, a, s, d, f and g queue 10, 12, 14, 16 and 18 and save the current
    // page. After an even page (100) they queue the odd partner, and after an odd page (200) the
    // even one again.
    if (key == 'a') {
        // 10〜19
        if (selectMotion == 0) {
            selectMotionFlag = true;
            tmpViewType = viewType;
            selectMotion = 10;
        } else if (selectMotion == 100) {
            selectMotionFlag2 = true;
            selectMotion = 11;
        } else if (selectMotion == 200) {
            selectMotionFlag = true;
            selectMotion = 10;
        }
    }
    if (key == 's') {
        if (selectMotion == 0) {
            selectMotionFlag = true;
            tmpViewType = viewType;
            selectMotion = 12;
        } else if (selectMotion == 100) {
            selectMotionFlag2 = true;
            selectMotion = 13;
        } else if (selectMotion == 200) {
            selectMotionFlag = true;
            selectMotion = 12;
        }
    }
    if (key == 'd') {
        if (selectMotion == 0) {
            selectMotionFlag = true;
            tmpViewType = viewType;
            selectMotion = 14;
        } else if (selectMotion == 100) {
            selectMotionFlag2 = true;
            selectMotion = 15;
        } else if (selectMotion == 200) {
            selectMotionFlag = true;
            selectMotion = 14;
        }
    }
    if (key == 'f') {
        if (selectMotion == 0) {
            selectMotionFlag = true;
            tmpViewType = viewType;
            selectMotion = 16;
        } else if (selectMotion == 100) {
            selectMotionFlag2 = true;
            selectMotion = 17;
        } else if (selectMotion == 200) {
            selectMotionFlag = true;
            selectMotion = 16;
        }
    }
    if (key == 'g') {
        if (selectMotion == 0) {
            selectMotionFlag = true;
            tmpViewType = viewType;
            selectMotion = 18;
        } else if (selectMotion == 100) {
            selectMotionFlag2 = true;
            selectMotion = 19;
        } else if (selectMotion == 200) {
            selectMotionFlag = true;
            selectMotion = 18;
        }
    }

}




}
