import processing.core.PApplet;

/**
 * Draws the station route map. The nested lcdview reads the shared xmlData, fontData, getImage and
 * stNum fields of this sketch.
 */
public class lcdMaker extends PApplet {
    Parameter xmlData = new Parameter();

    font fontData = new font();

    getImage getImage = new getImage();

    lcdview view = new lcdview();

    /**
     * Index of the current station. Stations with a lower index are drawn faded, and in the
     * scrolling layout this also chooses which eight stations are shown.
     */
    int stNum = 0;

    /**
     * lcdview メイン画面view
     */
    class lcdview {

        int motionNum;
        int mapMotion;
        /**
         * The transfer drawer gets the same slot index, stNum, mapMotion and text size as the name
         * it sits under, so it stays lined up with that column.
         */
        transferView transfer;

        /**
         * 駅名表示
         */
        public void routeMapName() {

            textFont(fontData.getFontN2());
            textAlign(CENTER);
            textSize(rate(34));
            fill(0);

            // Downward offset for the name image. It becomes rate(45) when a station has no line
            // logo and the station before it has none either, or when it is the first station. It
            // is then passed through rate() again inside rate(501 - rate), or subtracted from x in
            // the rotated layout.
            int rate;
            // Running value threaded through routeMapTime, so each station's time builds on the
            // result for the stations drawn before it. It restarts at zero on every call.
            int time = 0;

            // Up to seven stations fit without scrolling, and slot index equals station index.
            // Eight or more stations use the windowed branch below.
            if(xmlData.getStNameSize() < 8)
            {
                for (int i = 0; i < xmlData.getStNameSize(); i++) {
                    //ロゴのない駅は表示位置をずらす
                    if("".equals(xmlData.getLine_logo(xmlData.getFlag(i))) == true && i != 0)
                    {
                            if("".equals(xmlData.getLine_logo(xmlData.getFlag(i-1)))){
                                rate = rate(45);
                            }
                            else{
                                rate = 0;
                            }
                    }
                    else if(i == 0 && "".equals(xmlData.getLine_logo(xmlData.getFlag(i))) == true)
                    {
                        rate = rate(45);
                    }
                    else
                    {
                        rate = 0;
                    }

                    // A station marked as passed is faded whatever its position. The tint stays in
                    // effect until the image has been drawn and tint(255) resets it.
                    if(xmlData.getPass(i) == 1)
                    {
                        tint(255, 100);
                    }

                    // Modes 0 and 2 draw the upright name image. Modes 1 and 3 draw the romanised
                    // image turned a quarter turn. Any other value draws no name image.
                    if (mapMotion == 0 || mapMotion == 2) {
                        //駅が今いる駅より前にあればうっすらとみせる
                        if (i < stNum) {
                            tint(255, 100);
                        }
                        // While moving (motionNum != 0), the current station is faded too, because
                        // it is being left.
                        if (i < (stNum + 1) && motionNum != 0) {
                            tint(255,100);
                        }

                        image(getImage.getStNameLineImage(i), rate3(100 + (i * 140), 110), rate(501 - rate), rate(110), rate(200));
                        tint(255);
                    } else if (mapMotion == 1 || mapMotion == 3) {
                        // The transform is set up so the rotated image can be drawn at the origin.
                        // resetMatrix afterwards is required, or the next station's translate
                        // would add onto this one.
                        translate(rate3(210 + (i * 140), -110), rate(501));

                        rotate(HALF_PI);

                        //駅が今いる駅より前にあればうっすらとみせる
                        if (i < stNum) {
                            tint(255, 100);
                        }
                        //駅が今いる駅より前にあればうっすらとみせる
                        if (i < (stNum + 1) && motionNum != 0) {
                            tint(255, 100);
                        }

                        image(getImage.getStNameRomaLineImage(i), 0 - rate, 0, rate(200), rate(110));
                        resetMatrix();
                        tint(255);
                    }

                    fill(255, 255, 255, 50);
                    // Faint overlay placed over the last station's slot: 224 + 140 * (count - 1).
                    // With 7 stations that is x = 1064 before scaling. It is redrawn on every pass
                    // of the loop.
                    rect(rate3(224 + (140 * (xmlData.getStNameSize() - 1)), 80), rate(388), rate(80), rate(108));

                    transfer.view(i, stNum, mapMotion, 34);

                    //査定時間の表示
                    if(xmlData.getTimeflag() == 0){
                        // Station times are computed only when the time flag is 0.
                        time = routeMapTime(i,stNum,time);
                    }

                    // Font, size and fill are reset here because transfer.view and routeMapTime
                    // may have changed the drawing state.
                    fill(0);
                    textFont(fontData.getFontN2());
                    textSize(rate(34));

                    //駅が今いる駅より前にあればうっすらとみせる
                    if(i < stNum || xmlData.getPass(i) == 1){
                        fill(0, 0, 0, 100);
                    }

                    if (i < (stNum + 1) && motionNum != 0 || xmlData.getPass(i) == 1) {
                        fill(0, 0, 0, 100);
                    }

                    // A station without a line logo gets a fully transparent fill, which hides its
                    // own number label.
                    if("".equals(xmlData.getLine_logo(xmlData.getFlag(i)))){
                        fill(0,0,0,0);
                    }

                    // A logo-less station that follows a station with a logo is made visible
                    // again, because it shows the joined label built from the previous station.
                    // The fading rules are applied again after that.
                    if(i != 0 && ("".equals(xmlData.getLine_logo(xmlData.getFlag(i))) == true
                            && "".equals(xmlData.getLine_logo(xmlData.getFlag(i - 1))) == false))
                    {
                        fill(0,0,0,255);

                        if(i < stNum || xmlData.getPass(i) == 1){
                            fill(0, 0, 0, 100);
                        }

                        if (i < (stNum + 1) && motionNum != 0 || xmlData.getPass(i) == 1) {
                            fill(0, 0, 0, 100);
                        }
                    }


                    //色が違うなら数字と色ロゴ
                    if (stNum < i && i != 0) {
                        if ((xmlData.getFlag(i) - xmlData.getFlag(i - 1)) != 0) {
                            if("".equals(xmlData.getLine_logo(xmlData.getFlag(i))) == false
                                    && "".equals(xmlData.getLine_logo(xmlData.getFlag(i - 1))) == true)
                            {
                                text(Logo(i) + "-" + Number(i),rate2(100 + 54 + (i * 140)), rate(482));
                            }
                            else
                            {
                                if(xmlData.getNeg(i - 1) == 0)
                                {
                                    text(LogoJoin(i - 1) + "-" + NumberPlus(i - 1),rate2(100 + 54 + (i * 140)), rate(482));
                                }
                                else
                                {
                                    text(LogoJoin(i - 1) + "-" + NumberMinus(i - 1),rate2(100 + 54 +(i * 140)), rate(482));
                                }
                            }
                        }
                        else {
                            text(Logo(i) + "-" + Number(i),rate2(100 + 54 + (i * 140)), rate(482));
                        }
                    } else {
                        // Station 0 has no previous station, so it always gets the plain label.
                        // That also keeps the i - 1 lookups in range.
                        if (i != 0) {
                            if("".equals(xmlData.getLine_logo(xmlData.getFlag(i))) &&
                                    "".equals(xmlData.getLine_logo(xmlData.getFlag(i - 1))) == false)
                            {

                                if(xmlData.getNeg(i - 1) == 0)
                                {
                                    text(LogoJoin(i - 1) + "-" + NumberPlus(i - 1),rate2(100 + 54 + (i * 140)), rate(482));
                                }
                                else
                                {
                                    text(LogoJoin(i - 1) + "-" + NumberMinus(i - 1),rate2(100 + 54 +(i * 140)), rate(482));
                                }
                            }
                            else
                            {
                                text(Logo(i) + "-" + Number(i),rate2(100 + 54 + (i * 140)), rate(482));
                            }
                        }
                        else {
                            text(Logo(i) + "-" + Number(i),rate2(100 + 54 + (i * 140)), rate(482));
                        }
                    }
                    fill(0);
                }
            }
            else
            {

                //ここがうごく
                for(int i = 0; i < 8; ++i)
                {
                    //ロゴのない駅は表示位置をずらす
                    if(xmlData.getStNameSize() < (stNum + 8)) {

                        if ("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + i))) == true)
                        {
                            // With exactly 8 stations, slot 0 is station 0, which has no previous
                            // station to check.
                            if(xmlData.getStNameSize() == 8 && i == 0)
                            {
                                rate = rate(45);
                            }
                            else if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + i - 1))))
                            {
                                rate = rate(45);
                            }
                            else
                            {
                                rate = 0;
                            }
                        }
                        else
                        {
                            rate = 0;
                        }

                        if(xmlData.getPass(xmlData.getStNameSize() - 8 + i) == 1)
                        {
                            tint(255, 100);
                        }

                        if (mapMotion == 0 || mapMotion == 2) {
                            //駅が今いる駅より前にあればうっすらとみせる
                            if (xmlData.getStNameSize() - 8 + i < stNum) {
                                tint(255, 100);
                            }
                            if ((xmlData.getStNameSize() - 8 + i) < (stNum + 1) && motionNum != 0) {
                                tint(255, 100);
                            }

                            image(getImage.getStNameLineImage(xmlData.getStNameSize() - 8 + i), rate3(100 + (i * 140), 110),
                                    rate(501 - rate), rate(110), rate(200));
                            tint(255, 255);
                        } else if (mapMotion == 1 || mapMotion == 3) {
                            translate(rate3(210 + (i * 140), -110), rate(501));

                            rotate(HALF_PI);

                            //駅が今いる駅より前にあればうっすらとみせる
                            if (xmlData.getStNameSize() - 8 + i < stNum) {
                                tint(255, 100);
                            }
                            //駅が今いる駅より前にあればうっすらとみせる
                            if ((xmlData.getStNameSize() - 8 + i) < (stNum + 1) && motionNum != 0) {
                                tint(255, 100);
                            }

                            image(getImage.getStNameRomaLineImage(xmlData.getStNameSize() - 8 + i), 0 - rate, 0,
                                    rate(200), rate(110));

                            resetMatrix();
                            tint(255, 255);
                        }

                        fill(255, 255, 255, 50);
                        // The overlay goes at the fixed last-slot position, since in the pinned
                        // window the final station is always in slot 7.
                        rect(rate3(1210, 80), rate(388), rate(80), rate(108));
                        // transfer.view and routeMapTime receive the slot index i, not the station
                        // index count - 8 + i.
                        transfer.view(i, stNum, mapMotion, 34);
                        if(xmlData.getTimeflag() == 0){
                            time = routeMapTime(i,stNum,time);
                        }

                        fill(0);
                        textFont(fontData.getFontN2());
                        textSize(rate(34));

                        //駅が今いる駅より前にあればうっすらとみせる
                        if(xmlData.getStNameSize() - 8 + 7 - i < stNum || xmlData.getPass(xmlData.getStNameSize() - 8 + 7 - i) == 1){
                            fill(0, 0, 0, 100);
                        }

                        if ((xmlData.getStNameSize() - 8 + 7 - i) < (stNum + 1) && motionNum != 0 ||
                                xmlData.getPass(xmlData.getStNameSize() - 8 + 7 - i) == 1) {
                            fill(0, 0, 0, 100);
                        }

                        if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i)))){
                            fill(0,0,0,0);
                        }

                        // i != 7 means label slot 0 is skipped here, so its previous-station
                        // lookup is never made from this test.
                        if(i != 7 && ("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()
                                - 8 + 7 - i)))) == true
                                && "".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()
                                - 8 + 7 - i - 1))) == false)
                        {
                            fill(0,0,0,255);
                            if(xmlData.getStNameSize() - 8 + 7 - i < stNum ||
                                    xmlData.getPass(xmlData.getStNameSize() - 8 + 7 - i) == 1){
                                fill(0, 0, 0, 100);
                            }

                            if ((xmlData.getStNameSize() - 8 + 7 - i) < (stNum + 1) && motionNum != 0
                                    || xmlData.getPass(xmlData.getStNameSize() - 8 + 7 - i) == 1) {
                                fill(0, 0, 0, 100);
                            }
                        }

                        //色が違うなら数字と色ロゴ
                        if (xmlData.getStNameSize() - stNum - 1 > i) {
                            if ((xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i)
                                    - xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i - 1)) != 0) {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i))) == false
                                        && "".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i - 1))) == true)
                                {
                                    text(Logo(xmlData.getStNameSize() - 8 + 7 - i) + "-" + Number(xmlData.getStNameSize() - 8 + 7 - i),
                                            rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                                else
                                {
                                    if(xmlData.getNeg(xmlData.getStNameSize() - 8 + 7 - i - 1) == 0)
                                    {
                                        text(LogoJoin(xmlData.getStNameSize() - 8 + 7 - i - 1) + "-" + NumberPlus
                                                        (xmlData.getStNameSize() - 8 + 7 - i - 1),
                                                rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                    else
                                    {
                                        text(LogoJoin(xmlData.getStNameSize() - 8 + 7 - i - 1) + "-" + NumberMinus
                                                        (xmlData.getStNameSize() - 8 + 7 - i - 1),
                                                rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }

                                }
                            } else {
                                text(Logo(xmlData.getStNameSize() - 8 + 7 - i) + "-" + Number(xmlData.getStNameSize() - 8 + 7 - i),
                                        rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                            }
                        } else {
                            // Label slot 0 (i == 7) always gets the plain label.
                            if (i != 7) {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i))) &&
                                        "".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize() - 8 + 7 - i - 1))) == false)
                                {
                                    if(xmlData.getNeg(xmlData.getStNameSize() - 8 + 7 - i - 1) == 0)
                                    {
                                        text(LogoJoin(xmlData.getStNameSize() - 8 + 7 - i - 1) + "-" + NumberPlus
                                                        (xmlData.getStNameSize() - 8 + 7 - i - 1),
                                                rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                    else
                                    {
                                        text(LogoJoin(xmlData.getStNameSize() - 8 + 7 - i - 1) + "-" + NumberMinus
                                                        (xmlData.getStNameSize() - 8 + 7 - i - 1),
                                                rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                }
                                else
                                {
                                    text(Logo(xmlData.getStNameSize() - 8 + 7 - i) + "-" + Number(xmlData.getStNameSize()
                                                    - 8 + 7 - i),
                                            rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                            }
                            else {
                                text(Logo(xmlData.getStNameSize() - 8 + 7 - i) + "-" + Number(xmlData.getStNameSize()
                                                - 8 + 7 - i),
                                        rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                            }
                        }
                        fill(0);
                    }
                    else
                    {
                        // Window starting at stNum: slot i shows station stNum + i. This branch is
                        // reached only when at least eight stations remain from stNum, so stNum +
                        // 7 is in range.
                        if(stNum == 0)
                        {
                            // With stNum 0, slot 0 is station 0 and has no previous station. With
                            // stNum above 0, stNum + i - 1 is at least 0 for every slot.
                            if(i == 0)
                            {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + i))) == true)
                                {
                                    rate = rate(45);
                                }
                                else
                                {
                                    rate = 0;
                                }
                            }
                            else
                            {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + i))) == true)
                                {
                                    if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + i - 1))))
                                    {
                                        rate = rate(45);
                                    }
                                    else
                                    {
                                        rate = 0;
                                    }
                                }
                                else
                                {
                                    rate = 0;
                                }
                            }
                        }
                        else
                        {
                            if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + i))) == true)
                            {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + i - 1))))
                                {
                                    rate = rate(45);
                                }
                                else
                                {
                                    rate = 0;
                                }
                            }
                            else
                            {
                                rate = 0;
                            }
                        }

                        if(xmlData.getPass(stNum + i) == 1)
                        {
                            tint(255, 100);
                        }

                        if (mapMotion == 0 || mapMotion == 2) {
                            //移動中は先頭の駅をうっすらとみせる
                            if (motionNum != 0 && i == 0) {
                                tint(255, 100);
                            }

                            image(getImage.getStNameLineImage(stNum + i), rate3(100 + (i * 140), 110),
                                    rate(501 - rate), rate(110), rate(200));
                            tint(255, 255);
                        } else if (mapMotion == 1 || mapMotion == 3) {
                            translate(rate3(210 + (i * 140), -110), rate(501));

                            rotate(HALF_PI);

                            //移動中は先頭の駅をうっすらとみせる
                            if(motionNum != 0 && i == 0){
                                tint(255,100);
                            }

                            image(getImage.getStNameRomaLineImage(stNum + i), 0 - rate, 0, rate(200), rate(110));
                            resetMatrix();
                            tint(255, 255);
                        }
                        // The overlay appears only when the window's last slot holds the final
                        // station, which is when stNum + 7 equals count - 1.
                        if (stNum + 7 == xmlData.getStNameSize() - 1) {
                            fill(255, 255, 255, 50);
                            rect(rate3(1210, 80), rate(388), rate(80), rate(108));
                        }
                        transfer.view(i, stNum, mapMotion, 34);

                        if(xmlData.getTimeflag() == 0){
                            time = routeMapTime(i,stNum,time);
                        }

                        fill(0);
                        textFont(fontData.getFontN2());
                        textSize(rate(34));

                        //移動中は先頭の駅をうっすらとみせる
                        if(motionNum != 0 && i == 7 || xmlData.getPass(stNum + 7 - i) == 1){
                            fill(0,0,0,100);
                        }
                        if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i)))){
                            fill(0,0,0,0);
                        }

                        // With stNum above 0, label slot 0 can look back to station stNum - 1.
                        // With stNum 0 it cannot, so the i != 7 guard in the else branch keeps the
                        // lookup away from station -1.
                        if(stNum != 0)
                        {
                            if(("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i)))) == true
                                    && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == false)
                            {
                                fill(0,0,0,255);
                                if(motionNum != 0 && i == 7 || xmlData.getPass(stNum + 7 - i) == 1){
                                    fill(0,0,0,100);
                                }
                            }
                        }
                        else
                        {
                            if(i != 7 && ("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i)))) == true
                                    && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == false)
                            {
                                fill(0,0,0,255);
                                if(motionNum != 0 && i == 7 || xmlData.getPass(stNum + 7 - i) == 1){
                                    fill(0,0,0,100);
                                }
                            }
                        }

                        // Label rules in order: going from no logo to a logo gives the plain
                        // label; going from a logo to no logo gives the joined label; the same
                        // line flag gives the plain label; a different line flag gives the joined
                        // label, with the sign taken from getNeg of the previous station.
                        if(stNum != 0)
                        {
                            if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i))) == false && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == true) {
                                text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                            }
                            else if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i))) == true && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == false)
                            {
                                if(xmlData.getNeg(stNum + 7 - i - 1) == 0)
                                {
                                    text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberPlus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                                else
                                {
                                    text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberMinus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                            }
                            else if(xmlData.getFlag(stNum + 7 - i) - xmlData.getFlag(stNum + 7 - i - 1) == 0)
                            {
                                text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                            }
                            else
                            {
                                // Label slot 0 keeps the plain label even when its line flag
                                // differs from station stNum - 1.
                                if(i == 7) {
                                    text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                                else
                                {
                                    if(xmlData.getNeg(stNum + 7 - i - 1) == 0)
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberPlus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                    else
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberMinus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                }
                            }
                        }
                        else
                        {
                            // With stNum 0, label slot 0 (i == 7) is station 0 and always gets the
                            // plain label. Only the other slots compare against a previous
                            // station.
                            if(i != 7)
                            {
                                if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i))) == false && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == true) {
                                    text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                                else if("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i))) == true && "".equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 7 - i - 1))) == false)
                                {
                                    if(xmlData.getNeg(stNum + 7 - i - 1) == 0)
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberPlus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                    else
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberMinus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                }
                                else if(xmlData.getFlag(stNum + 7 - i) - xmlData.getFlag(stNum + 7 - i - 1) == 0)
                                {
                                    text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                }
                                else
                                {
                                    if(xmlData.getNeg(stNum + 7 - i - 1) == 0)
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberPlus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                    else
                                    {
                                        text(LogoJoin(stNum + 7 - i - 1) + "-" + NumberMinus(stNum + 7 - i - 1),rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                                    }
                                }
                            }
                            else
                            {
                                text(Logo(stNum + 7 - i) + "-" + Number(stNum + 7 - i), rate2(100 + 54 + ((7 - i) * 140)), rate(482));
                            }
                        }
                        // The fill goes back to opaque black, so the fading and hiding set for
                        // this label do not carry over to the next pass.
                        fill(0);
                    }
                }
            }


        }

    }

}
