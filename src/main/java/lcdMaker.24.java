import processing.core.PApplet;

public class lcdMaker extends PApplet
{

	Parameter xmlData = new Parameter();
  font fontData = new font();
  getImage getImage = new getImage();

  int stNum=0;

  int destinationNum=0;


    class lcdview
    {
        int jpn, eng, motionNum, motionFlag;

        public void destination(int stNum)
        {
            //駅名関係の表示
            //前行と全動関係の処理
            int i=1;
            // A line_marc value of 2 selects a separate layout: a filled arrow-shaped panel, a
            // destination image instead of text, and headings at ti=390, ti2=52. Every other value
            // uses the right-aligned text layout.
            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                // The outline is the line colour darkened by 20 per channel. A channel below 20
                // gives a negative value, which Processing clamps to 0.
                stroke( ( xmlData.getL_r(xmlData.getFlag(stNum)) ) - 20, ( xmlData.getL_g(xmlData.getFlag(stNum)) ) - 20, (  xmlData.getL_b(xmlData.getFlag(stNum)) ) - 20);
                strokeWeight(2);
                fill( xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)) );
                beginShape();
                vertex(rate(0),rate(0));
                vertex(rate(351),rate(0));
                vertex(rate(368),rate(109));
                vertex(rate(351),rate(218));
                vertex(rate(0),rate(218));
                vertex(rate(0),rate(0));
                endShape();
            }

            //通過駅を飛ばして次の停車駅までの駅数を数える
            for ( i = 1; i < xmlData.getStNameSize(); i++ ) {
                // This leaves i at the offset of the next station whose pass value is 0. Once
                // stNum reaches getStNameSize() - 2 the condition can never hold, so the loop runs
                // to the end and i equals getStNameSize().
                if(xmlData.getStNameSize() - 2 - stNum > 0 && xmlData.getPass(stNum + i) == 0)
                {
                  break;
                }
            }

            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                trainType(stNum);
            }
            else
            {
                // With the loop above, stNum + i + 1 equals the list size only when the next stop
                // is the last entry. Example: size 10, stNum 5, stations 6 to 8 passed, so i = 4
                // and 5 + 4 + 1 = 10.
                if(stNum + i + 1 !=xmlData.getStNameSize())
                {
                    if(xmlData.getStNameSize() - 2 - stNum > 0)
                    {
                        trainType(stNum);
                    }
                    else if(xmlData.getStNameSize() - 2 - stNum == 0 && motionNum == 0)
                    {
                        trainType(stNum);
                    }
                }
            }

            // motionNum 0 draws a second time after the block above has already drawn. The calls
            // are not guarded against each other, so both can run in one frame.
            if(motionNum == 0)
            {
                if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
                {
                    trainType(stNum);
                }
                else
                {
                    if(stNum + 1 !=xmlData.getStNameSize())
                    {
                        trainType(stNum);
                    }
                }
            }
            //次回送
            if(2 != xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
              tint(255,255);
              // The x position of -6 is not scaled by rate(), unlike every other coordinate here.
              image(getImage.getDcreate(),-6,rate(48),rate(1294),rate(46));
            }
            //motionによる文字の動き
            if(motionFlag == 1 && jpn >0)
            {
                jpn -=8;
                eng +=8;
            }
            else if(motionFlag == 2 && jpn < 255)
            {
                jpn += 8;
                eng -= 8;
            }
            //表示条件着テキストAlign

            textAlign(LEFT);

            textFont(fontData.getFont12());
            textSize(rate(50));
            //文字色の切り替え
            if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
            {
                fill(0,jpn);
            }
            else
            {
                fill(255,jpn);
            }
            //文字色の適用

            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                // On the line-colour panel, the text colour follows the average of the RGB
                // channels. An average of 127 or more gives black text, otherwise white. Example:
                // (200, 100, 80) averages 126, which gives white. This overrides the b_flag choice
                // just above.
                if((xmlData.getL_r(xmlData.getFlag(stNum)) + xmlData.getL_g(xmlData.getFlag(stNum)) + xmlData.getL_b(xmlData.getFlag(stNum))) /3 >= 127)
                {
                    fill(0,jpn);
                }
                else
                {
                    fill(255,jpn);
                }
            }

            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
              tint(255,jpn);
              // The destination images are indexed as a 2D table stored row by row: one row per
              // destinationNum, with xmlData.type.size() columns, one per flag value.
              image(getImage.getDestination(destinationNum * xmlData.type.size() + xmlData.getFlag(stNum)),rate(16),rate(114),rate(326),rate(65));
              textFont(fontData.getFont10());
              // RIGHT|CENTER is passed as one alignment argument, so the result depends on
              // Processing's constant values and not on two separate settings.
              textAlign(RIGHT|CENTER);
              textSize(rate(36));
              text("ゆき",rate(342),rate(210));
              textFont(fontData.getFont2());
              textAlign(LEFT);
              textSize(rate(50));
            }
            else
            {
                // The destination is shown only while the next stop is not the final entry. In the
                // final approach, lines 147-166 draw it instead.
                if(stNum + i + 1 != xmlData.getStNameSize())
                {
                    distance(stNum,0);
                }
            }

            if(motionNum == 0)
            {

                if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
                {
                  tint(255,jpn);
                  image(getImage.getDestination(destinationNum * xmlData.type.size() + xmlData.getFlag(stNum)),rate(16),rate(114),rate(326),rate(65));
                  textFont(fontData.getFont10());
                  textAlign(RIGHT|CENTER);
                  textSize(rate(36));
                  text("ゆき",rate(342),rate(210));
                  textFont(fontData.getFont2());
                  textAlign(LEFT);
                  textSize(rate(50));
                }
                else
                {
                    distance(stNum,0);
                }
            }

            //次は
            tint(255,255);
            textSize(rate(50));
            // ti and ti2 are unscaled coordinates, and rate() is applied at each text() call. They
            // are reset to 266 and 166 before the English headings.
            int ti=266;
            int ti2=210;
            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                textAlign(LEFT);
                ti=390;
                ti2=52;
                fill(255,jpn);

            }
            else
            {
                textAlign(RIGHT|CENTER);
            }

            // motionNum selects the phrase: 1 = next, 2 = arriving soon, 0 = at the station. A
            // heading for the last stop applies when stNum is getStNameSize() - 2 while
            // approaching, or getStNameSize() - 1 while stopped.
            if(motionNum == 1)
            {
                if(stNum + i + 1 != xmlData.getStNameSize())
                {
                    if(xmlData.getStNameSize() - 2 == stNum)
                    {
                        text("つぎは終点", rate(ti), rate(ti2));
                    }
                    else
                    {
                        text("つぎは", rate(ti), rate(ti2));
                    }
                }
                else
                {
                    text("つぎは終点",rate(ti), rate(ti2));
                }

            }
            else if (motionNum == 2)
            {

                if(xmlData.getStNameSize() - 2 == stNum)
                {
                    text("まもなく終点", rate(ti), rate(ti2));
                }
                else
                {
                    text("まもなく",rate(ti), rate(ti2));
                }
            }
            else if(motionNum == 0)
            {
                if(xmlData.getStNameSize() - 1 == stNum)
                {
                    text("終点", rate(ti), rate(ti2));
                }
                else if(!(xmlData.getLine_marc(xmlData.getFlag(stNum)) == 0) && !(1 == xmlData.getLine_marc(xmlData.getFlag(stNum))))
                {
                    text("ただいま", rate(ti), rate(ti2));
                }
            }

            //英語文字表示
              //表示条件着テキストAlign
            textAlign(LEFT);
            textFont(fontData.getFontE4());
            textSize(rate(60));
            //文字色の切り替え
            if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
            {
                fill(0,eng);
            }
            else
            {
                fill(255,eng);
            }
            //文字色の適用

            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                if((xmlData.getL_r(xmlData.getFlag(stNum)) + xmlData.getL_g(xmlData.getFlag(stNum)) + xmlData.getL_b(xmlData.getFlag(stNum))) /3 >= 127)
                {
                    fill(0,eng);
                }
                else
                {
                    fill(255,eng);
                }
            }

            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                tint(255,eng);
                image(getImage.getDestinationEng(destinationNum * xmlData.type.size() + xmlData.getFlag(stNum)),rate(56),rate(114),rate(286),rate(65));
                textFont(fontData.getFontE8());
                textSize(rate(40));
                text("for",rate(6),rate(164));
                textFont(fontData.getFontE4());
                textSize(rate(60));
            }
            else
            {
                // These conditions match those that guard trainType at the top of this method, so
                // the English destination appears and disappears together with the train type.
                if(stNum + i + 1 != xmlData.getStNameSize())
                {
                    if(xmlData.getStNameSize() - 2 - stNum > 0)
                    {
                        text("for", rate(286), rate(70));
                        text(xmlData.getDestinationEng(destinationNum), rate(380), rate(70));
                    }
                    else if(xmlData.getStNameSize() - 2 - stNum == 0 && motionNum == 0)
                    {
                        text("for", rate(286), rate(70));
                        text(xmlData.getDestinationEng(destinationNum), rate(380), rate(70));
                    }
                }
            }

            if(motionNum == 0)
            {
                if(xmlData.getStNameSize() - 2 - stNum > 0)
                {
                  if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
                  {
                      tint(255,eng);
                      image(getImage.getDestinationEng(destinationNum * xmlData.type.size() + xmlData.getFlag(stNum)),rate(56),rate(114),rate(286),rate(65));
                      textFont(fontData.getFontE8());
                      textSize(rate(40));
                      text("for",rate(6),rate(164));
                      textFont(fontData.getFontE4());
                      textSize(rate(60));
                  }

                  else
                  {
                      text("for", rate(286), rate(70));
                      text(xmlData.getDestinationEng(destinationNum), rate(380), rate(70));
                  }
                }
                else if(xmlData.getStNameSize() - 2 - stNum == 0 && motionNum == 0)
                {

                  if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
                  {
                      tint(255,eng);
                      image(getImage.getDestinationEng(destinationNum * xmlData.type.size() + xmlData.getFlag(stNum)),rate(56),rate(114),rate(286),rate(65));
                      textFont(fontData.getFontE8());
                      textSize(rate(40));
                      text("for",rate(6),rate(164));
                      textFont(fontData.getFontE4());
                      textSize(rate(60));
                  }
                  else
                  {
                      text("for", rate(286), rate(70));
                      text(xmlData.getDestinationEng(destinationNum), rate(380), rate(70));
                  }
                }
            }

            //次はEng

            tint(255,255);
            ti = 266;
            ti2 = 166;
            //表示条件着Eng
            textFont(fontData.getFontE2());
            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                fill(255,eng);
                textAlign(LEFT);
                ti=390;
                ti2=52;
                if(motionNum == 1)
                {
                    if(stNum + i + 1 != xmlData.getStNameSize())
                    {
                        if(xmlData.getStNameSize() - 2 == stNum)
                        {
                            text("Next",rate(ti),rate(ti2));
                        }
                        else
                        {
                            text("Next", rate(ti), rate(ti2));
                        }
                    }
                    else
                    {
                        text("Next", rate(ti), rate(ti2));
                    }
                }
                else if (motionNum == 2)
                {

                    if(xmlData.getStNameSize() - 2 == stNum)
                    {
                        text("Arriving at", rate(ti), rate(ti2));
                    }
                    else
                    {
                        text("Soon", rate(ti), rate(ti2));
                    }
                }
                else if(motionNum == 0)
                {
                    if(xmlData.getStNameSize() - 1 == stNum)
                    {
                        text("Last stop", rate(ti), rate(ti2));
                    }
                    else if(!(xmlData.getLine_marc(xmlData.getFlag(stNum)) == 0) && !(1 == xmlData.getLine_marc(xmlData.getFlag(stNum))))
                    {
                        text("Now stopping at", rate(ti), rate(ti2));
                    }
                }
            }
            else
            {
                  textAlign(RIGHT|CENTER);
                  // The leading is set here so that the two-line "Next\nLast Stop" heading, drawn
                  // 20 units higher, lines up with the one-line headings drawn 20 units lower.
                  textLeading(rate(50));
                if(motionNum == 1)
                {
                    if(stNum + i + 1 != xmlData.getStNameSize())
                    {
                        if(xmlData.getStNameSize() - 2 == stNum)
                        {
                            text("Next\nLast Stop", rate(ti), rate(ti2-20));
                        }
                        else
                        {
                            text("Next", rate(ti), rate(ti2 + 20));
                        }
                    }
                    else
                    {
                        text("Next\nLast Stop", rate(ti), rate(ti2-20));
                    }
                }
                else if (motionNum == 2)
                {

                    if(xmlData.getStNameSize() - 2 == stNum)
                    {
                        text("Next\nLast Stop", rate(ti), rate(ti2-20));
                    }
                    else
                    {
                        text("Soon", rate(ti), rate(ti2 + 20));
                    }
                }
                else if(motionNum == 0)
                {
                    if(xmlData.getStNameSize() - 1 == stNum)
                    {
                        text("Last Stop", rate(ti), rate(ti2 + 20));
                    }
                }
            }
        }

        /**
         * The ti parameter is not read. Destination text starts at x = 286 (scaled).
         */
        public void distance(int stNum, int ti)
        {
            //経由表示
            if(xmlData.getStNameSize() - 2 - stNum > 0)
            {
                // A non-empty through text is drawn first in a smaller font. Its measured width
                // plus a 20-unit gap then offsets the destination. The width is measured after
                // textSize(rate(40)), so it matches the drawn size. The 20 and the width are not
                // passed through rate(), while the 286 start is.
                if (!"".equals(xmlData.getThrough(xmlData.getFlag(stNum))))
                {
                    textFont(fontData.getFont7());
                    textSize(rate(40));
                    text(xmlData.getThrough(xmlData.getFlag(stNum)), rate(286), rate(74));
                    int add = 20 + (int)textWidth(xmlData.getThrough(xmlData.getFlag(stNum)));
                    textFont(fontData.getFont2());
                    textSize(rate(52));
                    text(xmlData.getDestination(destinationNum), rate(286) + add, rate(74));
                }
                else
                {
                    textFont(fontData.getFont2());
                    textSize(rate(52));
                    text(xmlData.getDestination(destinationNum), rate(286), rate(74));
                }
            }
            else if(xmlData.getStNameSize() - 2 - stNum == 0 && motionNum == 0)
            {
                textFont(fontData.getFont2());
                textSize(rate(52));
                text(xmlData.getDestination(destinationNum), rate(286), rate(74));
            }
        }


        /**
         * This draws the car number badge, reading the enclosing stNum field rather than taking a
         * parameter. The Japanese label fades with jpn, the English label with eng, and the badge
         * stays fully opaque.
         */
        public void carNum()
        {

            /////号車表示
            textFont(fontData.getFont4());
            textSize(rate(26));
            if(2 == xmlData.getLine_marc(xmlData.getFlag(stNum)))
            {
                fill(255,jpn);
                text("号車", rate(1236), rate(108));

                textFont(fontData.getFontE5());
                textSize(rate(26));
                fill(255,eng);
                text("Car No.", rate(1152), rate(25));

                fill(255);
                noStroke();
                rect(rate(1200), rate(8), rate(72), rate(72), rate(10));

                // On the line-colour layout, the number is always dark green on a white rounded
                // square, whatever b_flag is.
                fill(26, 120, 81);
                textFont(fontData.getFontCN());
                textSize(rate(70));
                text(keta2(xmlData.getNo()), rate(1237), rate(70));
            }
            else
            {
                // A b_flag of 0 means dark text on a light background. Any other value gives light
                // text, and the badge swaps to a light fill with a dark number.
                if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
                {
                    fill(0,jpn);
                }
                else
                {
                    fill(255,jpn);
                }
                text("号車", rate(1240), rate(88));

                textFont(fontData.getFontE5());
                textSize(rate(26));
                if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
                {
                    fill(0,eng);
                }
                else
                {
                        fill(255,eng);
                }
                text("Car No.", rate(1086), rate(44));

                strokeWeight(2);
                if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
                {
                  fill(63 , 67, 72);
                  stroke(0);
                }
                else
                {
                  fill(230 , 230, 230);
                  stroke(255);
                }
                rect(rate(1132), rate(16), rate(72), rate(72), rate(14));

                // The CENTER alignment set here stays in effect after this method returns, and
                // callers may rely on the drawing state left behind.
                textAlign(CENTER);
                textFont(fontData.getFontCN());
                if(xmlData.getB_flag(xmlData.getFlag(stNum)) == 0)
                {
                    fill(255);
                }
                else
                {
                        fill(0);
                }
                textSize(rate(70));
                text(keta2(xmlData.getNo()), rate(1169), rate(78));
            }

        }
    }
}
