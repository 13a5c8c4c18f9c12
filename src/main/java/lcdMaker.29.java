import processing.core.PApplet;

public class lcdMaker extends PApplet {

	Parameter xmlData = new Parameter();
	getImage getImage = new getImage();
	
	int stNum = 0;
	
	
	// Draws the station strip of the LCD: the stop shapes, pass markers, route line and the arrow.
	class longMap {
		
		int Y_GRID = 320;
		int X_GRID = 107;
		
		int motionNum = 0;
		
		/**
		 * Draws a 20-slot strip starting at station stNum, plus the left-edge lead-in and the end
		 * arrow; needs Parameter entries up to index stNum+19.
		 */
		public void lastStop_out_of_range() {
			
			int timeValue = 0;
			int spare = 0;
			
			// road
		    if (stNum == 0) { 
				
		    	fill(xmlData.getL_r(xmlData.getFlag(0)),xmlData.getL_g(xmlData.getFlag(0)),xmlData.getL_b(xmlData.getFlag(0)));
		    	// The outline is the fill colour darkened by 20 on each channel.
		    	stroke(xmlData.getL_r(xmlData.getFlag(0))-20,xmlData.getL_g(xmlData.getFlag(0))-20,xmlData.getL_b(xmlData.getFlag(0))-20);	  		    	
		    	
				strokeWeight(2);
				beginShape();
			    vertex(rate2(-5), rate(Y_GRID));
			    vertex(rate2(X_GRID+1), rate(Y_GRID));		    	
			    vertex(rate2(X_GRID+1), rate(Y_GRID+30));
			    vertex(rate2(-5), rate(Y_GRID+30));
			    endShape();
			    
				if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))){
					strokeCap(SQUARE);
					line(rate2(-1),rate(Y_GRID+58),  rate2(X_GRID), rate(Y_GRID+58));
				}	
				
				// 단선처리(단선일 시)
			    if (xmlData.getL_r2(xmlData.getFlag(0)) != -1) {
			    	
			    	fill(xmlData.getL_r2(xmlData.getFlag(0)),xmlData.getL_g2(xmlData.getFlag(0)),xmlData.getL_b2(xmlData.getFlag(0)));
			    	stroke(xmlData.getL_r2(xmlData.getFlag(0))-20,xmlData.getL_g2(xmlData.getFlag(0))-20,xmlData.getL_b2(xmlData.getFlag(0))-20);
			    	
					strokeWeight(2);
					beginShape();
				    // The second colour covers only the lower half of the band (Y_GRID+16 to +30),
				    // splitting it into two stripes.
				    vertex(rate2(-5), rate(Y_GRID+16));
				    vertex(rate2(X_GRID+1), rate(Y_GRID+16));		    	
				    vertex(rate2(X_GRID+1), rate(Y_GRID+30));
				    vertex(rate2(-5), rate(Y_GRID+30));
				    endShape();
				    
					if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(0)))){
						strokeCap(SQUARE);
						strokeWeight(1);
						line(rate2(-1),rate(Y_GRID+58), rate2(X_GRID), rate(Y_GRID+58));				
						// Stroke weight is put back to 2 so later shapes keep the heavier outline.
						strokeWeight(2);						
					}
										
			    }
			    			    
		    }
		    else {
				// Past the start, the lead-in segment takes the colour of the station before
				// stNum.
				fill(xmlData.getL_r(xmlData.getFlag(stNum-1)),xmlData.getL_g(xmlData.getFlag(stNum-1)),xmlData.getL_b(xmlData.getFlag(stNum-1)));
				stroke(xmlData.getL_r(xmlData.getFlag(stNum-1))-20,xmlData.getL_g(xmlData.getFlag(stNum-1))-20,xmlData.getL_b(xmlData.getFlag(stNum-1))-20);
				
				strokeWeight(2);
				beginShape();
			    vertex(rate2(-5), rate(Y_GRID));
			    vertex(rate2(X_GRID+1), rate(Y_GRID));		    	
			    vertex(rate2(X_GRID+1), rate(Y_GRID+30));
			    vertex(rate2(-5), rate(Y_GRID+30));
			    endShape();
			    
				if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum-1)))){
					strokeCap(SQUARE);					
					line(rate2(-1),rate(Y_GRID+58),  rate2(X_GRID), rate(Y_GRID+58));				
				}
				
				if (xmlData.getL_r2(xmlData.getFlag(stNum-1)) != -1) {
			    	fill(xmlData.getL_r2(xmlData.getFlag(stNum-1)),xmlData.getL_g2(xmlData.getFlag(stNum-1)),xmlData.getL_b2(xmlData.getFlag(stNum-1)));
			    	stroke(xmlData.getL_r2(xmlData.getFlag(stNum-1))-20,xmlData.getL_g2(xmlData.getFlag(stNum-1))-20,xmlData.getL_b2(xmlData.getFlag(stNum-1))-20);
			    	
					strokeWeight(2);
					beginShape();
				    vertex(rate2(-5), rate(Y_GRID+16));
				    vertex(rate2(X_GRID+1), rate(Y_GRID+16));		    	
				    vertex(rate2(X_GRID+1), rate(Y_GRID+30));
				    vertex(rate2(-5), rate(Y_GRID+30));
				    endShape();
				    
					if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum-1)))){
						strokeCap(SQUARE);
						strokeWeight(1);
						line(rate2(-1),rate(Y_GRID+58), rate2(X_GRID), rate(Y_GRID+58));				
						strokeWeight(2);						
					}
										
			    }
			    			    
			}
		    
			// Each slot is 56 wide but drawn 57 wide, so neighbouring segments overlap by one unit
			// and leave no gap. For example, slot 2 spans X_GRID+112 to X_GRID+169.
			for (int i=0; i<20; i++) {			
				// Slots 0 to 18 are rectangles; slot 19 ends in a point to the right.
				if (i < 19) {
				    fill(xmlData.getL_r(xmlData.getFlag(stNum+i)),xmlData.getL_g(xmlData.getFlag(stNum+i)),xmlData.getL_b(xmlData.getFlag(stNum+i)));
				    stroke(xmlData.getL_r(xmlData.getFlag(stNum+i))-20,xmlData.getL_g(xmlData.getFlag(stNum+i))-20,xmlData.getL_b(xmlData.getFlag(stNum+i))-20);
				    beginShape();
				    vertex(rate2(X_GRID+i*56), rate(Y_GRID));
				    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID));		    	
				    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID+30));
				    vertex(rate2(X_GRID+i*56), rate(Y_GRID+30));
				    endShape();				    
				    
				    if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
						strokeCap(SQUARE);										
				    	line(rate2(X_GRID+i*56),rate(Y_GRID+58), rate2(X_GRID+57+i*56), rate(Y_GRID+58));
					}									    
				    // 단선처리(다음 노선이 있을 시)
				    if (xmlData.getL_r2(xmlData.getFlag(stNum+i)) != -1) {
				    	fill(xmlData.getL_r2(xmlData.getFlag(stNum+i)),xmlData.getL_g2(xmlData.getFlag(stNum+i)),xmlData.getL_b2(xmlData.getFlag(stNum+i)));
				    	stroke(xmlData.getL_r2(xmlData.getFlag(stNum+i))-20,xmlData.getL_g2(xmlData.getFlag(stNum+i))-20,xmlData.getL_b2(xmlData.getFlag(stNum+i))-20);
					    beginShape();
					    vertex(rate2(X_GRID+i*56), rate(Y_GRID+16));
					    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID+16));		    	
					    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID+30));
					    vertex(rate2(X_GRID+i*56), rate(Y_GRID+30));
					    endShape();
				    
						if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
							strokeCap(SQUARE);
							strokeWeight(1);
							line(rate2(X_GRID+i*56),rate(Y_GRID+58), rate2(X_GRID+57+i*56), rate(Y_GRID+58));
					    	strokeWeight(2);
					    }
				    
				    }
			   
				}
				else {
					fill(xmlData.getL_r(xmlData.getFlag(stNum+i)),xmlData.getL_g(xmlData.getFlag(stNum+i)),xmlData.getL_b(xmlData.getFlag(stNum+i)));
					stroke(xmlData.getL_r(xmlData.getFlag(stNum+i))-20,xmlData.getL_g(xmlData.getFlag(stNum+i))-20,xmlData.getL_b(xmlData.getFlag(stNum+i))-20);
					
					beginShape();
				    vertex(rate2(X_GRID+i*56), rate(Y_GRID));
				    vertex(rate2(X_GRID+42+i*56), rate(Y_GRID));		    	
				    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID+15));
				    vertex(rate2(X_GRID+42+i*56), rate(Y_GRID+30));
				    vertex(rate2(X_GRID+i*56), rate(Y_GRID+30));
				    endShape();						
					
				    if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
						strokeCap(SQUARE);															
						// The last slot's logo line runs to 1281 instead of the slot end, so it
						// reaches the right edge.
						line(rate2(X_GRID+i*56),rate(Y_GRID+58), rate2(1281), rate(Y_GRID+58));
						
				    }
					
				    // 단선처리(다음 노선이 있을 시)
				    if (xmlData.getL_r2(xmlData.getFlag(stNum+i)) != -1) {
				    	fill(xmlData.getL_r2(xmlData.getFlag(stNum+i)),xmlData.getL_g2(xmlData.getFlag(stNum+i)),xmlData.getL_b2(xmlData.getFlag(stNum+i)));
				    	stroke(xmlData.getL_r2(xmlData.getFlag(stNum+i))-20,xmlData.getL_g2(xmlData.getFlag(stNum+i))-20,xmlData.getL_b2(xmlData.getFlag(stNum+i))-20);
					    beginShape();
					    vertex(rate2(X_GRID+i*56), rate(Y_GRID+16));
					    vertex(rate2(X_GRID+42+i*56), rate(Y_GRID+16));
					    // The tip vertex sits at Y_GRID+16, not +15, so the lower stripe's point
					    // lines up with the lower half only.
					    vertex(rate2(X_GRID+57+i*56), rate(Y_GRID+16));
					    vertex(rate2(X_GRID+42+i*56), rate(Y_GRID+30));
					    vertex(rate2(X_GRID+i*56), rate(Y_GRID+30));
					    endShape();						
					
						if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
							strokeCap(SQUARE);
							strokeWeight(1);										
							line(rate2(X_GRID+i*56),rate(Y_GRID+58), rate2(1281), rate(Y_GRID+58));
					    	strokeWeight(2);
					    }
					
				    }
			   
				}
				
			}
			
		    int grayRoad;
		    // While motionNum is non-zero the grey passed-section extends 24 units past the first
		    // station, covering part of the first segment.
		    if(motionNum == 0){
		    	grayRoad = 0;			
		    }
			else{
				grayRoad = 24;
			}
			
			fill(200);
			stroke(180);
			beginShape();
		    vertex(rate2(-1), rate(Y_GRID));
		    vertex(rate2(X_GRID+grayRoad), rate(Y_GRID));		    	
		    vertex(rate2(X_GRID+grayRoad), rate(Y_GRID+30));
		    vertex(rate2(-1), rate(Y_GRID+30));
		    endShape();
		    
			if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum)))){
				strokeCap(SQUARE);															
				line(rate2(-1),rate(Y_GRID+58), rate2(X_GRID+grayRoad), rate(Y_GRID+58));				
			}
			
			// If the current station has no logo line but the previous one does, the line is drawn
			// up to X_GRID so the segment before the current station still shows it.
			if (stNum != 0) {
				if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum)))){
				
				}
				else {
					if(!"".equals(xmlData.getLine_logo(xmlData.getFlag(stNum-1)))){
						strokeCap(SQUARE);															
						line(rate2(-1),rate(Y_GRID+58), rate2(X_GRID+0), rate(Y_GRID+58));
					}
				}
			}
			
			int arrowW3 = 18;
			// The route arrow image is drawn across the strip before the white notch, so the notch
			// is painted over it.
			reverseImage(getImage.getLroute(), -1, Y_GRID+13, 1250, arrowW3);
			
			strokeWeight(0);
			stroke(255);			
			fill(255);
			beginShape();
		    // White chevron notch cut into the tip of the last slot (X_GRID+1108 to +1143); it
		    // repeats its first vertex to close the outline.
		    vertex(rate2(X_GRID+1108), rate(Y_GRID));
		    vertex(rate2(X_GRID+1143), rate(Y_GRID));		    	
		    vertex(rate2(X_GRID+1143), rate(Y_GRID+30));
		    vertex(rate2(X_GRID+1107), rate(Y_GRID+30));
		    vertex(rate2(X_GRID+1122), rate(Y_GRID+15));
		    vertex(rate2(X_GRID+1123), rate(Y_GRID+15));
		    vertex(rate2(X_GRID+1108), rate(Y_GRID));		    
		    endShape();			
			
			
			noStroke();
			smooth();			
			
			// Markers are drawn after all bands so they sit on top. A pass value of 1 gives a
			// chevron, anything else gives a circle of size 24 centred on the slot start.
			for (int i=0; i<20; i++) {
				fill(255);

				if (xmlData.getPass(stNum+i) == 1) {
					beginShape();
				    vertex(rate2(X_GRID-8+i*56),rate(Y_GRID+3));
				    vertex(rate2(X_GRID-3+i*56),rate(Y_GRID+3));
				    vertex(rate2(X_GRID+8+i*56),rate(Y_GRID+15));
				    vertex(rate2(X_GRID+8+i*56),rate(Y_GRID+16));
				    vertex(rate2(X_GRID-3+i*56),rate(Y_GRID+27));
				    vertex(rate2(X_GRID-8+i*56),rate(Y_GRID+27));
				    vertex(rate2(X_GRID+4+i*56),rate(Y_GRID+16));				    				    				   
				    vertex(rate2(X_GRID+4+i*56),rate(Y_GRID+15));
				    vertex(rate2(X_GRID-8+i*56),rate(Y_GRID+3));
				    endShape();
				}
				else {
					
					ellipse(rate2(X_GRID+i*56), rate(Y_GRID+15), rate(24), rate(24));
				}
				
				
		 		// Times are added only when the time flag is 0. timeValue carries a running value
		 		// from one slot to the next through routeMapTime.
		 		if (xmlData.getTimeflag() == 0) {
		 			timeValue = routeMapTime(i, stNum, timeValue);
				}
			}
			// The arrow and the names are drawn last so they stay above the strip. noSmooth then
			// turns smoothing back off for later drawing.
			arrow();
			routeMapName_lastStop_out_of_range();
			noSmooth();
		}
		
	}
	
}
