import processing.core.PApplet;

/**
 * Sketch that draws the station display. The state it shares with its inner class is the parsed
 * data in xmlData and the station counter stNum.
 */
public class lcdMaker extends PApplet {

    Parameter xmlData = new Parameter();
    /**
     * The station index used by textview is stNum + num + passNum, so changing stNum moves every
     * carBox to a different station's data.
     */
    int stNum = 0;      //执行程序的站台数

    class carBox{
        /**
         * Current horizontal position in design units. It starts at 0, which move treats as
         * already arrived.
         */
        int x = 0;
        /**
         * Distance travelled so far. move sets x to 1169 minus this value.
         */
        float tmp = 0;
        int timetmp = 0;//用于计数
        /**
         * Offset added to stNum and passNum when looking up this box's station length.
         */
        int num = 0;

        /**
         * 起文字显示方向（正向，逆向）
         * @param index 第几站
         * @param y 文字y坐标
         * @param mat 显示的数字
         */
        public void textview(int index, int y, int mat){
            // Influence 0 lays the stations out from the right edge leftwards, so index 0 sits at
            // the largest x. Any other value uses the mirrored table, with index 0 at the left.
            if(xmlData.getInfluence() == 0){
                // The station count picks the column table. Only even counts from 2 to 16 have a
                // table. Any other count, or an index at or past the count, falls through every
                // switch and draws nothing.
                if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==16) {
                    switch (index) {
                        case 0:
                            // Raw positions are in design units and pass through rate before
                            // drawing; y goes through rate as well. Keep new columns in the same
                            // units.
                            text(mat, rate(1217), rate(y));
                            break;
                        case 1:
                            text(mat, rate(1150), rate(y));
                            break;
                        case 2:
                            text(mat, rate(1073), rate(y));
                            break;
                        case 3:
                            text(mat, rate(995), rate(y));
                            break;
                        case 4:
                            text(mat, rate(917), rate(y));
                            break;
                        case 5:
                            text(mat, rate(839), rate(y));
                            break;
                        case 6:
                            text(mat, rate(758), rate(y));
                            break;
                        case 7:
                            text(mat, rate(680), rate(y));
                            break;
                        case 8:
                            text(mat, rate(601), rate(y));
                            break;
                        case 9:
                            text(mat, rate(521), rate(y));
                            break;
                        case 10:
                            text(mat, rate(442), rate(y));
                            break;
                        case 11:
                            text(mat, rate(368), rate(y));
                            break;
                        case 12:
                            text(mat, rate(288), rate(y));
                            break;
                        case 13:
                            text(mat, rate(212), rate(y));
                            break;
                        case 14:
                            text(mat, rate(137), rate(y));
                            break;
                        case 15:
                            text(mat, rate(63), rate(y));
                            break;
                    }
                }else if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==14){
                    // The 14-station table reuses the 16-station columns without the outermost
                    // pair (1217 and 63). The row therefore stays centred on the same grid.
                    switch (index) {
                        case 0:
                            text(mat, rate(1150), rate(y));
                            break;
                        case 1:
                            text(mat, rate(1073), rate(y));
                            break;
                        case 2:
                            text(mat, rate(995), rate(y));
                            break;
                        case 3:
                            text(mat, rate(917), rate(y));
                            break;
                        case 4:
                            text(mat, rate(839), rate(y));
                            break;
                        case 5:
                            text(mat, rate(758), rate(y));
                            break;
                        case 6:
                            text(mat, rate(680), rate(y));
                            break;
                        case 7:
                            text(mat, rate(601), rate(y));
                            break;
                        case 8:
                            text(mat, rate(521), rate(y));
                            break;
                        case 9:
                            text(mat, rate(442), rate(y));
                            break;
                        case 10:
                            text(mat, rate(368), rate(y));
                            break;
                        case 11:
                            text(mat, rate(288), rate(y));
                            break;
                        case 12:
                            text(mat, rate(212), rate(y));
                            break;
                        case 13:
                            text(mat, rate(137), rate(y));
                            break;
                    }
                } else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==12){
                    switch (index){
                        // From 12 stations down, the spacing widens as the count drops: roughly 91
                        // units at 12, 108 at 10, 135 at 8, 181 at 6, 270 at 4 and 540 at 2. This
                        // lets fewer stations fill the same width.
                        case 0: text(mat,rate(1144),rate(y)); break;
                        case 1: text(mat,rate(1054),rate(y)); break;
                        case 2: text(mat,rate(963),rate(y)); break;
                        case 3: text(mat,rate(872),rate(y)); break;
                        case 4: text(mat,rate(779),rate(y)); break;
                        case 5: text(mat,rate(686),rate(y)); break;
                        case 6: text(mat,rate(594),rate(y)); break;
                        case 7: text(mat,rate(502),rate(y)); break;
                        case 8: text(mat,rate(411),rate(y)); break;
                        case 9: text(mat,rate(319),rate(y)); break;
                        case 10: text(mat,rate(234),rate(y)); break;
                        case 11: text(mat,rate(144),rate(y)); break;
                    }
                } else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==10){
                    switch (index){
                        case 0: text(mat,rate(1128),rate(y)); break;
                        case 1: text(mat,rate(1022),rate(y)); break;
                        case 2: text(mat,rate(915),rate(y)); break;
                        case 3: text(mat,rate(806),rate(y)); break;
                        case 4: text(mat,rate(695),rate(y)); break;
                        case 5: text(mat,rate(583),rate(y)); break;
                        case 6: text(mat,rate(473),rate(y)); break;
                        case 7: text(mat,rate(364),rate(y)); break;
                        case 8: text(mat,rate(257),rate(y)); break;
                        case 9: text(mat,rate(150),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==8){
                    switch (index){
                        case 0: text(mat,rate(1115),rate(y)); break;
                        case 1: text(mat,rate(980),rate(y)); break;
                        case 2: text(mat,rate(845),rate(y)); break;
                        case 3: text(mat,rate(709),rate(y)); break;
                        case 4: text(mat,rate(571),rate(y)); break;
                        case 5: text(mat,rate(435),rate(y)); break;
                        case 6: text(mat,rate(299),rate(y)); break;
                        case 7: text(mat,rate(166),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==6){
                    switch (index){
                        case 0: text(mat,rate(1092),rate(y)); break;
                        case 1: text(mat,rate(911),rate(y)); break;
                        case 2: text(mat,rate(730),rate(y)); break;
                        case 3: text(mat,rate(550),rate(y)); break;
                        case 4: text(mat,rate(368),rate(y)); break;
                        case 5: text(mat,rate(189),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==4){
                    switch (index){
                        case 0: text(mat,rate(1047),rate(y)); break;
                        case 1: text(mat,rate(775),rate(y)); break;
                        case 2: text(mat,rate(505),rate(y)); break;
                        case 3: text(mat,rate(235),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==2){
                    switch (index){
                        case 0: text(mat,rate(911),rate(y)); break;
                        case 1: text(mat,rate(371),rate(y)); break;
                    }
                }

            }else{
                // The tables here hold the same positions as the influence 0 tables, in reverse
                // order. When a position is edited, change it in both places or the two directions
                // will no longer line up.
                if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==16) {
                    switch (index) {
                        case 0:
                            text(mat, rate(63), rate(y));
                            break;
                        case 1:
                            text(mat, rate(137), rate(y));
                            break;
                        case 2:
                            text(mat, rate(212), rate(y));
                            break;
                        case 3:
                            text(mat, rate(288), rate(y));
                            break;
                        case 4:
                            text(mat, rate(368), rate(y));
                            break;
                        case 5:
                            text(mat, rate(442), rate(y));
                            break;
                        case 6:
                            text(mat, rate(521), rate(y));
                            break;
                        case 7:
                            text(mat, rate(601), rate(y));
                            break;
                        case 8:
                            text(mat, rate(680), rate(y));
                            break;
                        case 9:
                            text(mat, rate(758), rate(y));
                            break;
                        case 10:
                            text(mat, rate(839), rate(y));
                            break;
                        case 11:
                            text(mat, rate(917), rate(y));
                            break;
                        case 12:
                            text(mat, rate(995), rate(y));
                            break;
                        case 13:
                            text(mat, rate(1073), rate(y));
                            break;
                        case 14:
                            text(mat, rate(1150), rate(y));
                            break;
                        case 15:
                            text(mat, rate(1217), rate(y));
                            break;
                    }
                }
                // The 16-station and 14-station tests cannot both match for one station, so only
                // one table is applied.
                if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==14) {
                    switch (index) {

                        // Index 0 starts at 137 here because the 14-station row omits the 63
                        // column used by 16 stations.
                        case 0:
                            text(mat, rate(137), rate(y));
                            break;
                        case 1:
                            text(mat, rate(212), rate(y));
                            break;
                        case 2:
                            text(mat, rate(288), rate(y));
                            break;
                        case 3:
                            text(mat, rate(368), rate(y));
                            break;
                        case 4:
                            text(mat, rate(442), rate(y));
                            break;
                        case 5:
                            text(mat, rate(521), rate(y));
                            break;
                        case 6:
                            text(mat, rate(601), rate(y));
                            break;
                        case 7:
                            text(mat, rate(680), rate(y));
                            break;
                        case 8:
                            text(mat, rate(758), rate(y));
                            break;
                        case 9:
                            text(mat, rate(839), rate(y));
                            break;
                        case 10:
                            text(mat, rate(917), rate(y));
                            break;
                        case 11:
                            text(mat, rate(995), rate(y));
                            break;
                        case 12:
                            text(mat, rate(1073), rate(y));
                            break;
                        case 13:
                            text(mat, rate(1150), rate(y));
                            break;
                    }
                } else if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==12){
                    switch (index) {
                        case 0: text(mat,rate(144),rate(y)); break;
                        case 1: text(mat,rate(234),rate(y)); break;
                        case 2: text(mat,rate(319),rate(y)); break;
                        case 3: text(mat,rate(411),rate(y)); break;
                        case 4: text(mat,rate(502),rate(y)); break;
                        case 5: text(mat,rate(594),rate(y)); break;
                        case 6: text(mat,rate(686),rate(y)); break;
                        case 7: text(mat,rate(779),rate(y)); break;
                        case 8: text(mat,rate(872),rate(y)); break;
                        case 9: text(mat,rate(963),rate(y)); break;
                        case 10: text(mat,rate(1054),rate(y)); break;
                        case 11: text(mat,rate(1144),rate(y)); break;
                    }
                } else if(xmlData.getHomelength(stNum + num + xmlData.getPassNum())==10){
                    switch (index){
                        case 0: text(mat,rate(150),rate(y)); break;
                        case 1: text(mat,rate(257),rate(y)); break;
                        case 2: text(mat,rate(364),rate(y)); break;
                        case 3: text(mat,rate(473),rate(y)); break;
                        case 4: text(mat,rate(583),rate(y)); break;
                        case 5: text(mat,rate(695),rate(y)); break;
                        case 6: text(mat,rate(806),rate(y)); break;
                        case 7: text(mat,rate(915),rate(y)); break;
                        case 8: text(mat,rate(1022),rate(y)); break;
                        case 9: text(mat,rate(1128),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==8){
                    switch (index){
                        case 0: text(mat,rate(166),rate(y)); break;
                        case 1: text(mat,rate(299),rate(y)); break;
                        case 2: text(mat,rate(435),rate(y)); break;
                        case 3: text(mat,rate(571),rate(y)); break;
                        case 4: text(mat,rate(709),rate(y)); break;
                        case 5: text(mat,rate(845),rate(y)); break;
                        case 6: text(mat,rate(980),rate(y)); break;
                        case 7: text(mat,rate(1115),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==6){
                    switch (index){
                        case 0: text(mat,rate(189),rate(y)); break;
                        case 1: text(mat,rate(368),rate(y)); break;
                        case 2: text(mat,rate(550),rate(y)); break;
                        case 3: text(mat,rate(730),rate(y)); break;
                        case 4: text(mat,rate(911),rate(y)); break;
                        case 5: text(mat,rate(1092),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==4){
                    switch (index){
                        case 0: text(mat,rate(235),rate(y)); break;
                        case 1: text(mat,rate(505),rate(y)); break;
                        case 2: text(mat,rate(775),rate(y)); break;
                        case 3: text(mat,rate(1047),rate(y)); break;
                    }
                }else if (xmlData.getHomelength(stNum + num + xmlData.getPassNum())==2){
                    switch (index){
                        case 0: text(mat,rate(371),rate(y)); break;
                        case 1: text(mat,rate(911),rate(y)); break;
                    }
                }
            }
        }
        //向左移动，到达后开始计时
        public void move(){
            // While x is still positive the box is sliding left and the arrival timer is held at
            // 0. Once x reaches 0, the same calls advance the timer instead.
            if(x >0){
                timetmp = 0;
                // The step grows tmp, and x is recomputed from it, so x only shrinks. Far out (x
                // above 600) it jumps 30 per call. For x from 50 to 600 the step is 5% of x, so it
                // slows on approach: at x = 400, tmp grows by 20. Below 50 the step is a fixed
                // 2.08, which keeps it from stalling near 0.
                if(x>600) tmp +=30f;
                else if(x<50) tmp +=2.08f;
                else if(x<45) tmp +=2.16f;
                else if(x<40) tmp +=2.24f;
                else if(x<35) tmp +=2.32f;
                else if(x<30) tmp +=2.3999999f;
                else if(x<25) tmp +=2.48f;
                else if(x<20) tmp +=2.5600002f;
                else tmp += x*0.05f;
                // The position is always derived from 1169 minus the accumulated distance, not
                // from the previous x. Resetting tmp to 0 restarts the slide at 1169. Example: tmp
                // = 30 gives x = 1139.
                x = 1169 - (int) tmp;
                // This clamp is what ends the motion. Without it x could go negative, and the
                // float step would never land exactly on 0.
                if(x < 0 ) x = 0;
            }else{
                // After arrival the timer counts one per call.
                timetmp ++;
                // The timer wraps after 71 calls at rest (values 0 to 70). It keeps cycling for as
                // long as x stays at 0.
                if(timetmp > 70) {
                    timetmp = 0;
                }
            }
        }
    }
}
