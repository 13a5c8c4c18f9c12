import processing.core.PApplet;

/**
 * Draws train car boxes for an LCD panel. The nested box methods read stNum and xmlData from this
 * sketch, so both must be set before any box is drawn.
 */
public class lcdMaker extends PApplet {
    
    Parameter xmlData = new Parameter();
    
    int stNum = 0;
    
    /**
     * One car box, drawn at an offset. num is added to stNum and xmlData.getPassNum() to pick
     * which transfer colour the band uses.
     */
    class carBox {
        int num = 0;
        
        /**
         * rv0 and rv1 shift the box and wd widens it to the right only, because wd is added just
         * to the right-hand x values. rv2 == 0 selects the light palette and the current line
         * colour. Any other value selects the darker palette and the transfer colour. With rv0 =
         * 10 and wd = 20, the body spans x 11 to 137 before rate().
         */
        public void createCarBoxRight5(int rv0, int rv1, int rv2, int wd ) {
            // The drawing order matters, because each shape paints over the one before. The order
            // is body, roof, colour band, highlight line, then outline, so the black outline ends
            // up on top.
            noStroke();
            if ( rv2 == 0 ) fill(225);
            else fill(175);
            beginShape();
            vertex( rate(1 + rv0), rate(18  + rv1) );
            vertex( rate(107 + rv0 + wd), rate(18 + rv1) ); 
            vertex( rate(107 + rv0 + wd), rate(65 + rv1) );
            vertex( rate(1  + rv0), rate(65  + rv1) );
            vertex( rate(1  + rv0), rate(18  + rv1) );
            endShape();    
            if ( rv2 == 0 ) fill(245);
            else fill(195);
            beginShape();
            vertex( rate(1 + rv0),   rate(0 + rv1) );
            vertex( rate(106 + rv0 + wd), rate(0 + rv1) ); 
            vertex( rate(107 + rv0 + wd), rate(18 + rv1) );
            vertex( rate(1  + rv0),   rate(18 + rv1) );
            vertex( rate(1  + rv0),   rate(0 + rv1) );
            endShape();    
            // Line colour band: current line colour, otherwise the transfer line's colour, or transparent if it has none
            if ( rv2 == 0 ) fill( xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
            else if ( (xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum()))) != 0) fill( xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) );
            else fill(255, 0);
            beginShape();
            vertex( rate(1 + rv0),   rate(58 + rv1) );
            vertex( rate(106 + rv0 + wd), rate(58 + rv1) );  
            vertex( rate(106 + rv0 + wd), rate(65 + rv1) );
            vertex( rate(1 + rv0),   rate(65 + rv1) );
            vertex( rate(1 + rv0),   rate(58 + rv1) );
            endShape();   
            // The weight of 2 and the black stroke set below are not restored, so later drawing
            // inherits them.
            strokeWeight(2);
            if ( rv2 == 0 ) stroke(255);
            else stroke(205);            
            line( rate(2 + rv0), rate(17 + rv1), rate(106 + rv0 + wd), rate(17 + rv1) );
            stroke(0);
            noFill();
            beginShape();
            // The outline starts at x 0 while the fills start at 1, so the left border sits just
            // outside the filled area.
            vertex( rate(0 + rv0), rate(0 + rv1) );
            vertex( rate(106 + rv0 + wd), rate(0 + rv1)  );  vertex( rate(107 + rv0 + wd), rate(18 + rv1) );
            vertex( rate(107 + rv0 + wd), rate(65 + rv1) );
            vertex( rate(0 + rv0),   rate(65 + rv1) );
            vertex( rate(0 + rv0),   rate(0 + rv1) );
            endShape();   
        }  
          
        /**
         * Left-facing box with a slanted front on the right. Left1, Left2 and Left3 differ only in
         * how deep the slant is. The side face runs from x 99, 101 or 103 out to 106, so the slant
         * is 7, 5 or 3 units deep. The roof's left corner is pulled in by 7 or 5 units.
         */
        public void createCarBoxLeft1(int rv0, int rv1, int rv2, int wd ) { 
            noStroke();
            if ( rv2 == 0 ) fill(225);
            else fill(175);
            beginShape();
            vertex( rate(0 + rv0), rate(18  + rv1) );
            vertex( rate(100 + rv0 + wd), rate(18 + rv1) ); 
            vertex( rate(100 + rv0 + wd), rate(65 + rv1) );
            vertex( rate(0  + rv0), rate(65  + rv1) );
            vertex( rate(0  + rv0), rate(18  + rv1) );
            endShape();    
            if ( rv2 == 0 ) fill(245);
            else fill(195);
            beginShape();
            // The roof's right edge slopes from 106 at the top to the body's edge at y 18. The two
            // must match, or a gap or overlap appears.
            vertex( rate(106 + rv0 + wd),   rate(0  + rv1) );
            vertex( rate(100  + rv0 + wd),  rate(18 + rv1) );
            vertex( rate(0  + rv0), rate(18 + rv1) );
            vertex( rate(7  + rv0), rate(0  + rv1) );
            vertex( rate(106 + rv0 + wd),   rate(0  + rv1) );
            endShape();
            // The side face uses a darker grey than both roof and body, which separates the
            // slanted front.
            if ( rv2 == 0 ) fill(195);
            else fill(145);
            beginShape();
            // The side face starts at y -1, one unit above the roof, so no seam is left along the
            // top corner.
            vertex( rate(106 + rv0 + wd),   rate(-1  + rv1) );
            vertex( rate(106  + rv0 + wd),  rate(47 + rv1) );
            vertex( rate(99  + rv0 + wd),  rate(65 + rv1) );
            vertex( rate(99  + rv0 + wd),  rate(18 + rv1) );
            vertex( rate(106 + rv0 + wd),   rate(-1  + rv1) );
            endShape();

            // Same band colour rule as the right-facing box. Light boxes take the current line
            // colour; dark boxes take the transfer colour, or none when it sums to zero.
            if ( rv2 == 0 ) fill( xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
            else if ( (xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum()))) != 0) fill( xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) );
            else fill(255, 0);
            beginShape();
            vertex( rate(0  + rv0), rate(58 + rv1) );
            // The band stops at 99, where the slanted side face begins, so it does not paint over
            // that face.
            vertex( rate(99 + rv0 + wd), rate(58 + rv1) );  
            vertex( rate(99 + rv0 + wd), rate(65 + rv1) );
            vertex( rate(0  + rv0), rate(65 + rv1) );
            vertex( rate(0  + rv0), rate(58 + rv1) );
            endShape();   
            strokeWeight(2);
            if ( rv2 == 0 ) stroke(255);
            else stroke(205);              
            // The highlight stops two units short of the body's right edge, so it stays inside the
            // top of the body.
            line( rate(1 + rv0), rate(17 + rv1), rate(98 + rv0 + wd), rate(17 + rv1) );   
            stroke(0);
            noFill();
            beginShape();
            // The outline runs at x 107, one unit right of the fills at 106, so the stroke frames
            // the shape instead of covering its edge.
            vertex( rate(107 + rv0 + wd), rate(0 + rv1) ); 
            vertex( rate(107 + rv0 + wd), rate(47 + rv1) );  
            vertex( rate(100 + rv0 + wd), rate(65 + rv1) );     
            vertex( rate(0 + rv0), rate(65 + rv1) );     
            vertex( rate(0 + rv0), rate(18 + rv1) ); 
            vertex( rate(7 + rv0), rate(0 + rv1) ); 
            vertex( rate(107 + rv0 + wd), rate(0 + rv1) ); 
            endShape();  
        }
            
        /**
         * Same layout as Left1, with the slant's bottom edge at 101/102 instead of 99/100.
         */
        public void createCarBoxLeft2(int rv0, int rv1, int rv2, int wd ) {
            noStroke();
            if ( rv2 == 0 ) fill(225);
            else fill(175);
            beginShape();
            vertex( rate(0 + rv0), rate(18  + rv1) );
            vertex( rate(102 + rv0 + wd), rate(18 + rv1) ); 
            vertex( rate(102 + rv0 + wd), rate(65 + rv1) );
            vertex( rate(0  + rv0), rate(65  + rv1) );
            vertex( rate(0  + rv0), rate(18  + rv1) );
            endShape();    
            if ( rv2 == 0 ) fill(245);
            else fill(195);
            beginShape();
            vertex( rate(106 + rv0 + wd),   rate(0  + rv1) );
            // The roof ends at 102 here, matching this variant's body width.
            vertex( rate(102  + rv0 + wd),  rate(18 + rv1) );
            vertex( rate(0  + rv0), rate(18 + rv1) );
            vertex( rate(7  + rv0), rate(0  + rv1) );
            vertex( rate(106 + rv0 + wd),   rate(0  + rv1) );
            endShape();
            if ( rv2 == 0 ) fill(195);
            else fill(145);
            beginShape();
            vertex( rate(106 + rv0 + wd),   rate(-1  + rv1) );
            vertex( rate(106  + rv0 + wd),  rate(47 + rv1) );
            vertex( rate(101  + rv0 + wd),  rate(65 + rv1) );
            vertex( rate(101  + rv0 + wd),  rate(18 + rv1) );
            vertex( rate(106 + rv0 + wd),   rate(-1  + rv1) );
            endShape();

            if ( rv2 == 0 ) fill( xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
            else if ( (xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum()))) != 0) fill( xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) );
            else fill(255, 0);
            beginShape();
            vertex( rate(0  + rv0), rate(58 + rv1) );
            vertex( rate(101 + rv0 + wd), rate(58 + rv1) );  
            vertex( rate(101 + rv0 + wd), rate(65 + rv1) );
            vertex( rate(0  + rv0), rate(65 + rv1) );
            vertex( rate(0  + rv0), rate(58 + rv1) );
            endShape();   
            strokeWeight(2);
            if ( rv2 == 0 ) stroke(255);
            else stroke(205);  
            line( rate(1 + rv0), rate(17 + rv1), rate(100 + rv0 + wd), rate(17 + rv1) );
            stroke(0);
            noFill();
            beginShape();
            vertex( rate(107 + rv0 + wd), rate(0 + rv1) ); 
            vertex( rate(107 + rv0 + wd), rate(47 + rv1) );  
            // The outline's lower slant corner at 102 matches this body's right edge.
            vertex( rate(102 + rv0 + wd), rate(65 + rv1) );     
            vertex( rate(0 + rv0), rate(65 + rv1) );     
            vertex( rate(0 + rv0), rate(18 + rv1) ); 
            vertex( rate(7 + rv0), rate(0 + rv1) ); 
            vertex( rate(107 + rv0 + wd), rate(0 + rv1) );
            endShape();  
        }
            
        /**
         * Same layout as Left1, with the shallowest slant, ending at 103/104. The roof's left
         * corner is also pulled in only 5 units.
         */
        public void createCarBoxLeft3(int rv0, int rv1, int rv2, int wd ) {
            noStroke();
            if ( rv2 == 0 ) fill(225);
            else fill(175);
            beginShape();
            vertex( rate(0 + rv0), rate(18  + rv1) );
            vertex( rate(104 + rv0 + wd), rate(18 + rv1) ); 
            vertex( rate(104 + rv0 + wd), rate(65 + rv1) );
            vertex( rate(0  + rv0), rate(65  + rv1) );
            vertex( rate(0  + rv0), rate(18  + rv1) );
            endShape();    
            if ( rv2 == 0 ) fill(245);
            else fill(195);
            beginShape();
            vertex( rate(106 + rv0 + wd),   rate(0  + rv1) );
            vertex( rate(104  + rv0 + wd),  rate(18 + rv1) );
            vertex( rate(0  + rv0), rate(18 + rv1) );
            // This 5 must match the outline vertex below, or the roof fill and the outline part at
            // the top-left corner.
            vertex( rate(5  + rv0), rate(0  + rv1) );
            vertex( rate(106 + rv0 + wd),   rate(0  + rv1) );
            endShape();
            if ( rv2 == 0 ) fill(195);
            else fill(145);
            beginShape();
            vertex( rate(106 + rv0 + wd),   rate(-1  + rv1) );
            vertex( rate(106  + rv0 + wd),  rate(47 + rv1) );
            vertex( rate(103  + rv0 + wd),  rate(65 + rv1) );
            vertex( rate(103  + rv0 + wd),  rate(18 + rv1) );
            vertex( rate(106 + rv0 + wd),   rate(-1  + rv1) );
            endShape();

            if ( rv2 == 0 ) fill( xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)), xmlData.getL_b(xmlData.getFlag(stNum)));
            else if ( (xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) + xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum()))) != 0) fill( xmlData.getTr_r(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_g(xmlData.getM_trans(stNum + num + xmlData.getPassNum())), xmlData.getTr_b(xmlData.getM_trans(stNum + num + xmlData.getPassNum())) );
            else fill(255, 0);
            beginShape();
            vertex( rate(0  + rv0), rate(58 + rv1) );
            vertex( rate(103 + rv0 + wd), rate(58 + rv1) );  
            vertex( rate(103 + rv0 + wd), rate(65 + rv1) );
            vertex( rate(0  + rv0), rate(65 + rv1) );
            vertex( rate(0  + rv0), rate(58 + rv1) );
            endShape();   
            strokeWeight(2);
            if ( rv2 == 0 ) stroke(255);
            else stroke(205);  
            line( rate(1 + rv0), rate(17 + rv1), rate(102 + rv0 + wd), rate(17 + rv1) );
            stroke(0);
            noFill();
            beginShape();
            vertex( rate(107 + rv0 + wd), rate(0 + rv1) ); 
            vertex( rate(107 + rv0 + wd), rate(47 + rv1) );  
            // The outline's lower slant corner at 104 matches this body's right edge.
            vertex( rate(104 + rv0 + wd), rate(65 + rv1) );     
            vertex( rate(0 + rv0), rate(65 + rv1) );     
            vertex( rate(0 + rv0), rate(18 + rv1) ); 
            vertex( rate(5 + rv0), rate(0 + rv1) ); 
            vertex( rate(107 + rv0 + wd), rate(0 + rv1) );
            endShape();  
        }
    }

    
}
