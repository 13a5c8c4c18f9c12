import processing.core.PApplet;

/**
 * The whole class holds only layout tables. Every x coordinate it produces is a fixed literal, so
 * moving or resizing the boxes means editing each table by hand, including both mirrored halves.
 */
public class lcdMaker extends PApplet {

    /**
     * Both methods read the influence setting, and homeiconX also reads the ascending setting,
     * from this object on every call. A changed setting therefore shows on the next draw without
     * rebuilding anything.
     */
    Parameter xmlData = new Parameter();

    // class for the visual display of car boxes
    class carBox {

        /**
         * Only the even row sizes 2 through 16 are handled. Any other row value, or a slot at or
         * beyond the row size, matches no branch and draws nothing, with no error. Callers must
         * keep slot in the range 0 to row-1.
         */
        public void viewBig(int slot, int y, int row) {
        /* slot is the position of the box in the row, y is passed on to the drawing method,
           row is the number of boxes in the row; together they choose the box shape and its
           x coordinate. The order is mirrored when the influence setting is not 0. */
            if (xmlData.getInfluence() == 0) {
                // With influence 0, slot 0 is the rightmost box and x falls as slot rises. The
                // else branch uses the same coordinates and shapes, walked from the left.
                if (row == 16) {
                    switch (slot) {
                        case 0:
                            // The third argument is the same for every box within a row and grows
                            // as the row holds fewer boxes: -28 for 16 and 14, -16 for 12, 0 for
                            // 10, 26 for 8, 70 for 6, 159 for 4, and 428 for 2. Changing the box
                            // count of a row means changing this value together with the x
                            // coordinates.
                            createCarBoxRightBig1(1178, y, -28);
                            break;
                        case 1:
                            createCarBoxRightBig1(1104, y, -28);
                            break;
                        case 2:
                            createCarBoxRightBig2(1030, y, -28);
                            break;
                        case 3:
                            createCarBoxRightBig3(954, y, -28);
                            break;
                        case 4:
                            createCarBoxRightBig4(876, y, -28);
                            break;
                        case 5:
                            createCarBoxRightBig4(798, y, -28);
                            break;
                        case 6:
                            createCarBoxRightBig5(710, y, -28);
                            break;
                        case 7:
                            createCarBoxRightBig5(640, y, -28);
                            break;
                        case 8:
                            // The shape suffix runs from 1 at the outer edges to 5 next to the
                            // middle, and Right variants sit on the larger x side. For example,
                            // row 16 goes Right1, Right1, Right2, Right3, Right4, Right4, Right5,
                            // Right5 and then mirrors into the Left shapes. Keep this symmetry
                            // when adding a slot.
                            createCarBoxLeftBig5(561, y, -28);
                            break;
                        case 9:
                            createCarBoxLeftBig5(482, y, -28);
                            break;
                        case 10:
                            createCarBoxLeftBig4(404, y, -28);
                            break;
                        case 11:
                            createCarBoxLeftBig4(327, y, -28);
                            break;
                        case 12:
                            createCarBoxLeftBig3(250, y, -28);
                            break;
                        case 13:
                            createCarBoxLeftBig2(175, y, -28);
                            break;
                        case 14:
                            createCarBoxLeftBig1(102, y, -28);
                            break;
                        case 15:
                            createCarBoxLeftBig1(29, y, -28);
                            break;
                    }
                } else if (row == 14) {
                    // Row 14 reuses the row 16 coordinates and drops the two outermost boxes, at
                    // 1178 and 29. It is not re-spaced like the smaller rows, so its boxes keep
                    // the row 16 width setting of -28.
                    switch (slot) {
                        case 0:
                            createCarBoxRightBig1(1104, y, -28);
                            break;
                        case 1:
                            createCarBoxRightBig2(1030, y, -28);
                            break;
                        case 2:
                            createCarBoxRightBig3(954, y, -28);
                            break;
                        case 3:
                            createCarBoxRightBig4(876, y, -28);
                            break;
                        case 4:
                            createCarBoxRightBig4(798, y, -28);
                            break;
                        case 5:
                            createCarBoxRightBig5(710, y, -28);
                            break;
                        case 6:
                            createCarBoxRightBig5(640, y, -28);
                            break;
                        case 7:
                            createCarBoxLeftBig5(561, y, -28);
                            break;
                        case 8:
                            createCarBoxLeftBig5(482, y, -28);
                            break;
                        case 9:
                            createCarBoxLeftBig4(404, y, -28);
                            break;
                        case 10:
                            createCarBoxLeftBig4(327, y, -28);
                            break;
                        case 11:
                            createCarBoxLeftBig3(250, y, -28);
                            break;
                        case 12:
                            createCarBoxLeftBig2(175, y, -28);
                            break;
                        case 13:
                            createCarBoxLeftBig1(102, y, -28);
                            break;
                    }
                } else if (row == 12) {
                    switch (slot) {
                        case 0:
                            // From row 12 down, the spacing is recomputed per row. The box just
                            // right of the middle stays at x 641 in every one of these rows,
                            // whereas rows 16 and 14 put it at 640.
                            createCarBoxRightBig1(1092, y, -16);
                            break;
                        case 1:
                            createCarBoxRightBig2(1005, y, -16);
                            break;
                        case 2:
                            createCarBoxRightBig3(916, y, -16);
                            break;
                        case 3:
                            createCarBoxRightBig4(825, y, -16);
                            break;
                        case 4:
                            createCarBoxRightBig5(733, y, -16);
                            break;
                        case 5:
                            createCarBoxRightBig5(641, y, -16);
                            break;
                        case 6:
                            createCarBoxLeftBig5(549, y, -16);
                            break;
                        case 7:
                            createCarBoxLeftBig5(457, y, -16);
                            break;
                        case 8:
                            createCarBoxLeftBig4(366, y, -16);
                            break;
                        case 9:
                            createCarBoxLeftBig3(276, y, -16);
                            break;
                        case 10:
                            createCarBoxLeftBig2(188, y, -16);
                            break;
                        case 11:
                            createCarBoxLeftBig1(102, y, -16);
                            break;
                    }
                } else if (row == 10) {
                    switch (slot) {
                        case 0:
                            // The row 10 coordinates match homeiconX slots 1 to 10. Changing them
                            // here without changing homeiconX puts the icon out of line with the
                            // boxes.
                            createCarBoxRightBig1(1069, y, 0);
                            break;
                        case 1:
                            createCarBoxRightBig2(965, y, 0);
                            break;
                        case 2:
                            createCarBoxRightBig3(859, y, 0);
                            break;
                        case 3:
                            createCarBoxRightBig4(751, y, 0);
                            break;
                        case 4:
                            createCarBoxRightBig5(641, y, 0);
                            break;
                        case 5:
                            createCarBoxLeftBig5(530, y, 0);
                            break;
                        case 6:
                            createCarBoxLeftBig4(420, y, 0);
                            break;
                        case 7:
                            createCarBoxLeftBig3(312, y, 0);
                            break;
                        case 8:
                            createCarBoxLeftBig2(206, y, 0);
                            break;
                        case 9:
                            createCarBoxLeftBig1(102, y, 0);
                            break;
                    }
                } else if (row == 8) {
                    switch (slot) {
                        case 0:
                            createCarBoxRightBig2(1043, y, 26);
                            break;
                        case 1:
                            createCarBoxRightBig3(911, y, 26);
                            break;
                        case 2:
                            createCarBoxRightBig4(777, y, 26);
                            break;
                        case 3:
                            createCarBoxRightBig5(641, y, 26);
                            break;
                        case 4:
                            createCarBoxLeftBig5(504, y, 26);
                            break;
                        case 5:
                            createCarBoxLeftBig4(368, y, 26);
                            break;
                        case 6:
                            createCarBoxLeftBig3(234, y, 26);
                            break;
                        case 7:
                            createCarBoxLeftBig2(102, y, 26);
                            break;
                    }
                } else if (row == 6) 
                {
                    switch (slot) {
                        case 0:
                            createCarBoxRightBig3(999, y, 70);
                            break;
                        case 1:
                            createCarBoxRightBig4(821, y, 70);
                            break;
                        case 2:
                            createCarBoxRightBig5(641, y, 70);
                            break;
                        case 3:
                            createCarBoxLeftBig5(460, y, 70);
                            break;
                        case 4:
                            createCarBoxLeftBig4(280, y, 70);
                            break;
                        case 5:
                            createCarBoxLeftBig3(102, y, 70);
                            break;
                    }
                }
                else if (row == 4) 
                {
                    switch (slot) {
                        case 0:
                            createCarBoxRightBig4(910, y, 159);
                            break;
                        case 1:
                            createCarBoxRightBig5(641, y, 159);
                            break;
                        case 2:
                            createCarBoxLeftBig5(371, y, 159);
                            break;
                        case 3:
                            createCarBoxLeftBig4(102, y, 159);
                            break;
                    }
                }
                else if (row == 2) 
                {
                    switch (slot) {
                        case 0:
                            // With only two boxes, Right5 starts at 641 and Left5 at 102. The
                            // large third argument, 428, is what fills the width between them.
                            createCarBoxRightBig5(641, y, 428);
                            break;
                        case 1:
                            createCarBoxLeftBig5(102, y, 428);
                            break;
                    }
                }
            } else {
                // This mirrored branch must stay the exact reverse of the influence 0 branch
                // above. Slot n here draws what slot row-1-n draws there, with the same x and the
                // same shape.
                if (row == 16) {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig1(29, y, -28);
                            break;
                        case 1:
                            createCarBoxLeftBig1(102, y, -28);
                            break;
                        case 2:
                            createCarBoxLeftBig2(175, y, -28);
                            break;
                        case 3:
                            createCarBoxLeftBig3(250, y, -28);
                            break;
                        case 4:
                            createCarBoxLeftBig4(327, y, -28);
                            break;
                        case 5:
                            createCarBoxLeftBig4(404, y, -28);
                            break;
                        case 6:
                            createCarBoxLeftBig5(482, y, -28);
                            break;
                        case 7:
                            createCarBoxLeftBig5(561, y, -28);
                            break;
                        case 8:
                            createCarBoxRightBig5(640, y, -28);
                            break;
                        case 9:
                            createCarBoxRightBig5(710, y, -28);
                            break;
                        case 10:
                            createCarBoxRightBig4(798, y, -28);
                            break;
                        case 11:
                            createCarBoxRightBig4(876, y, -28);
                            break;
                        case 12:
                            createCarBoxRightBig3(954, y, -28);
                            break;
                        case 13:
                            createCarBoxRightBig2(1030, y, -28);
                            break;
                        case 14:
                            createCarBoxRightBig1(1104, y, -28);
                            break;
                        case 15:
                            createCarBoxRightBig1(1178, y, -28);
                            break;
                    }
                } else if (row == 14) {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig1(102, y, -28);
                            break;
                        case 1:
                            createCarBoxLeftBig2(175, y, -28);
                            break;
                        case 2:
                            createCarBoxLeftBig3(250, y, -28);
                            break;
                        case 3:
                            createCarBoxLeftBig4(327, y, -28);
                            break;
                        case 4:
                            createCarBoxLeftBig4(404, y, -28);
                            break;
                        case 5:
                            createCarBoxLeftBig5(482, y, -28);
                            break;
                        case 6:
                            createCarBoxLeftBig5(561, y, -28);
                            break;
                        case 7:
                            createCarBoxRightBig5(640, y, -28);
                            break;
                        case 8:
                            createCarBoxRightBig5(710, y, -28);
                            break;
                        case 9:
                            createCarBoxRightBig4(798, y, -28);
                            break;
                        case 10:
                            createCarBoxRightBig4(876, y, -28);
                            break;
                        case 11:
                            createCarBoxRightBig3(954, y, -28);
                            break;
                        case 12:
                            createCarBoxRightBig2(1030, y, -28);
                            break;
                        case 13:
                            createCarBoxRightBig1(1104, y, -28);
                            break;
                    }
                } else if (row == 12) {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig1(102, y, -16);
                            break;
                        case 1:
                            createCarBoxLeftBig2(188, y, -16);
                            break;
                        case 2:
                            createCarBoxLeftBig3(276, y, -16);
                            break;
                        case 3:
                            createCarBoxLeftBig4(366, y, -16);
                            break;
                        case 4:
                            createCarBoxLeftBig5(457, y, -16);
                            break;
                        case 5:
                            createCarBoxLeftBig5(549, y, -16);
                            break;
                        case 6:
                            createCarBoxRightBig5(641, y, -16);
                            break;
                        case 7:
                            createCarBoxRightBig5(733, y, -16);
                            break;
                        case 8:
                            createCarBoxRightBig4(825, y, -16);
                            break;
                        case 9:
                            createCarBoxRightBig3(916, y, -16);
                            break;
                        case 10:
                            createCarBoxRightBig2(1005, y, -16);
                            break;
                        case 11:
                            createCarBoxRightBig1(1092, y, -16);
                            break;
                    }
                } else if (row == 10) {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig1(102, y, 0);
                            break;
                        case 1:
                            createCarBoxLeftBig2(206, y, 0);
                            break;
                        case 2:
                            createCarBoxLeftBig3(312, y, 0);
                            break;
                        case 3:
                            createCarBoxLeftBig4(420, y, 0);
                            break;
                        case 4:
                            createCarBoxLeftBig5(530, y, 0);
                            break;
                        case 5:
                            createCarBoxRightBig5(641, y, 0);
                            break;
                        case 6:
                            createCarBoxRightBig4(751, y, 0);
                            break;
                        case 7:
                            createCarBoxRightBig3(859, y, 0);
                            break;
                        case 8:
                            createCarBoxRightBig2(965, y, 0);
                            break;
                        case 9:
                            createCarBoxRightBig1(1069, y, 0);
                            break;
                    }
                } else if (row == 8) 
                {
                    // Row 8 starts at Big2 rather than Big1, row 6 at Big3, and row 4 at Big4.
                    // Smaller rows keep only the inner shapes, so the outermost shape differs by
                    // row.
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig2(102, y, 26);
                            break;
                        case 1:
                            createCarBoxLeftBig3(234, y, 26);
                            break;
                        case 2:
                            createCarBoxLeftBig4(368, y, 26);
                            break;
                        case 3:
                            createCarBoxLeftBig5(504, y, 26);
                            break;
                        case 4:
                            createCarBoxRightBig5(641, y, 26);
                            break;
                        case 5:
                            createCarBoxRightBig4(777, y, 26);
                            break;
                        case 6:
                            createCarBoxRightBig3(911, y, 26);
                            break;
                        case 7:
                            createCarBoxRightBig2(1043, y, 26);
                            break;
                            
                    }
                } else if (row == 6) 
                {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig3(102, y, 70);
                            break;
                        case 1:
                            createCarBoxLeftBig4(280, y, 70);
                            break;
                        case 2:
                            createCarBoxLeftBig5(460, y, 70);
                            break;
                        case 3:
                            createCarBoxRightBig5(641, y, 70);
                            break;
                        case 4:
                            createCarBoxRightBig4(821, y, 70);
                            break;
                        case 5:
                            createCarBoxRightBig3(999, y, 70);
                            break;
                    }
                }
                else if (row == 4) 
                {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig4(102, y, 159);
                            break;
                        case 1:
                            createCarBoxLeftBig5(371, y, 159);
                            break;
                        case 2:
                            createCarBoxRightBig5(641, y, 159);
                            break;
                        case 3:
                            createCarBoxRightBig4(910, y, 159);
                            break;
                    }
                }
                else if (row == 2) 
                {
                    switch (slot) {
                        case 0:
                            createCarBoxLeftBig5(102, y, 428);
                            break;
                        case 1:
                            createCarBoxRightBig5(641, y, 428);
                            break;
                    }
                }
            }

        }


        /**
         * Returns an x coordinate for slot 0 through 11. Each pair of mirrored values sums to
         * 1171, for example 102 + 1069 and 530 + 641. So the ascending table's value for a slot
         * equals 1171 minus the descending table's value for that slot.
         */
        public int homeiconX(int slot)
        {
            // The order is descending when the ascending and influence settings are both 0 or both
            // non-zero, and ascending when exactly one of them is 0. Flipping either setting alone
            // reverses the icon order, while flipping both leaves it unchanged.
            if(xmlData.getAscending() == 0) 
            {
                if(xmlData.getInfluence() == 0)
                {
                    // The descending order starts at 1171 for slot 0 and ends at 0 for slot 11.
                    // The inner values 1069 through 102 are the row 10 box positions from viewBig.
                    switch (slot) {
                        case 0: return 1171;
                        case 1: return 1069;
                        case 2: return 965;
                        case 3: return 859;
                        case 4: return 751;
                        case 5: return 641;
                        case 6: return 530;
                        case 7: return 420;
                        case 8: return 312;
                        case 9: return 206;
                        case 10: return 102;
                        case 11: return 0;
                    }
                }
                else
                {
                    // This table, and the one in the first branch of the else block, are the
                    // reverse of the descending table. Editing one value means editing its mirror
                    // in all four tables.
                    switch (slot) {
                        case 0: return 0;
                        case 1: return 102;
                        case 2: return 206;
                        case 3: return 312;
                        case 4: return 420;
                        case 5: return 530;
                        case 6: return 641;
                        case 7: return 751;
                        case 8: return 859;
                        case 9: return 965;
                        case 10: return 1069;
                        case 11: return 1171;
                    }  
                }
            }
            else
            {
                if (xmlData.getInfluence() == 0)
                {
                    switch (slot) {
                        case 0: return 0;
                        case 1: return 102;
                        case 2: return 206;
                        case 3: return 312;
                        case 4: return 420;
                        case 5: return 530;
                        case 6: return 641;
                        case 7: return 751;
                        case 8: return 859;
                        case 9: return 965;
                        case 10: return 1069;
                        case 11: return 1171;
                    }  
                }
                else
                {
                    switch (slot) {
                        case 0: return 1171;
                        case 1: return 1069;
                        case 2: return 965;
                        case 3: return 859;
                        case 4: return 751;
                        case 5: return 641;
                        case 6: return 530;
                        case 7: return 420;
                        case 8: return 312;
                        case 9: return 206;
                        case 10: return 102;
                        case 11: return 0;
                    }
                }
            }
            // A slot outside 0 to 11 falls through to this 0. That is also the valid result for
            // the leftmost slot, so callers cannot tell an out-of-range slot from that position.
            return 0;
        }
    }
}
