import processing.core.PApplet;

public class lcdMaker extends PApplet {

	Parameter xmlData = new Parameter();
	font fontData = new font();
	getImage getImage = new getImage();
	int stNum = 0;    // 停車駅数	
	
	class lcdview {

		int arrowTmp;
		int motionNum;
		int mapMotion;

		/**
		 * ルートマップの基点設定を行う。
		 */
		public void routeMap(){

			// ルートマップを描画
			textAlign(39);
			fill(0,0,0,255);
			// The required-time note is drawn only when the time flag is 0. mapMotion 0 and 2 show
			// Japanese, 1 and 3 show English; any other value draws no note.
			if(xmlData.getTimeflag() == 0){
				if(mapMotion == 0 || mapMotion == 2){
					textFont(fontData.getFont5());
					text("運転状況により、多少時間は異なります。",rate(1270),rate(716));
				}else if(mapMotion == 1 || mapMotion == 3){
					textFont(fontData.getFontE6());
					text("Estimated time required.",rate(1270),rate(716));
				}
			}
			// The note above used textAlign(39), which is right alignment in Processing, so left
			// alignment must be restored before routeMapName() draws.
			textAlign(LEFT);
			// This fill and stroke are overwritten by the next two lines before any shape is
			// drawn.
			fill(xmlData.getL_r(0),xmlData.getL_g(0),xmlData.getL_b(0));
			// Stroke is the fill colour darkened by 20 per channel, and the same rule is used for
			// every segment below.
			stroke(xmlData.getL_r(0)-20,xmlData.getL_g(0)-20,xmlData.getL_b(0)-20);
			strokeWeight(2);
			fill(xmlData.getL_r(xmlData.getFlag(0)),xmlData.getL_g(xmlData.getFlag(0)),xmlData.getL_b(xmlData.getFlag(0)));
			stroke(xmlData.getL_r(xmlData.getFlag(0))-20,xmlData.getL_g(xmlData.getFlag(0))-20,xmlData.getL_b(xmlData.getFlag(0))-20);
		    beginShape();
		    vertex(rate2(-5), rate(389));
		    vertex(rate2(155), rate(389));
		    vertex(rate2(155), rate(449));
		    vertex(rate2(-5), rate(449));
		    endShape();
		    // The lower logo line under the leading segment is drawn only for fewer than 9
		    // stations; the 8-or-more branch draws its own.
		    if(xmlData.getStNameSize()-8 < 1){
		    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
					strokeCap(1);
					strokeWeight(6);
					line(rate2(-1),rate(490), rate2(154) ,rate(490));
					strokeWeight(2);
		    	}
		    }
		    // An l_r2 of -1 means the line has no second colour. Otherwise the lower half of the
		    // band, from 420 to 449, is overpainted to give a two-colour stripe.
		    if(xmlData.getL_r2(xmlData.getFlag(0)) != -1){
			    fill(xmlData.getL_r2(xmlData.getFlag(0)),xmlData.getL_g2(xmlData.getFlag(0)),xmlData.getL_b2(xmlData.getFlag(0)));
				stroke(xmlData.getL_r2(xmlData.getFlag(0))-20,xmlData.getL_g2(xmlData.getFlag(0))-20,xmlData.getL_b2(xmlData.getFlag(0))-20);
			    beginShape();
			    vertex(rate2(-5), rate(420));
			    vertex(rate2(155), rate(420));
			    vertex(rate2(155), rate(449));
			    vertex(rate2(-5), rate(449));
			    endShape();
			    if(xmlData.getStNameSize()-8 < 1){
			    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
						strokeCap(1);
						strokeWeight(3);
						line(rate2(-1),rate(491), rate2(154) ,rate(491));
						strokeWeight(2);
			    	}
			    }
		    }
			// Under 8 stations every station gets a column, so column positions depend on
			// getStNameSize(). From 8 upward a fixed window of 8 columns is drawn.
			if(xmlData.getStNameSize() < 8){
				// Runs i from size-1 down to 0 while drawing column size-1-i, so columns are
				// painted left to right and i == 0 is the last, arrow-tipped segment. For example,
				// with size 3, i = 2, 1, 0 draws columns 0, 1, 2.
				for(int i=xmlData.getStNameSize()-1;i>=0;i--){
					if(i > 0){
						fill(xmlData.getL_r(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_g(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_b(xmlData.getFlag((xmlData.getStNameSize()-i-1))));
						stroke(xmlData.getL_r(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_g(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_b(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20);
					    beginShape();
					    // Each column is 140 wide starting at 154. The 141-wide quad overlaps its
					    // neighbour by 1 so no gap shows between colours.
					    vertex(rate2(154 + (xmlData.getStNameSize()-1-i)*140), rate(389));
					    vertex(rate2(295 + (xmlData.getStNameSize()-1-i)*140), rate(389));
					    vertex(rate2(295 + (xmlData.getStNameSize()-1-i)*140), rate(449));
					    vertex(rate2(154 + (xmlData.getStNameSize()-1-i)*140), rate(449));
					    endShape();
					    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag((xmlData.getStNameSize()-1-i)))))){
							strokeCap(1);
							strokeWeight(6);
							line(rate2(153 + (xmlData.getStNameSize()-1-i)*140),rate(490), rate2(294 + (xmlData.getStNameSize()-1-i)*140) ,rate(490));
							strokeWeight(2);
						}
					    if(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1))) != -1){
					    	fill(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_g2(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_b2(xmlData.getFlag((xmlData.getStNameSize()-i-1))));
					    	stroke(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_g2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_b2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20);
						    beginShape();
						    vertex(rate2(154 + (xmlData.getStNameSize()-1-i)*140), rate(420));
						    vertex(rate2(295 + (xmlData.getStNameSize()-1-i)*140), rate(420));
						    vertex(rate2(295 + (xmlData.getStNameSize()-1-i)*140), rate(449));
						    vertex(rate2(154 + (xmlData.getStNameSize()-1-i)*140), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag((xmlData.getStNameSize()-1-i)))))){
						    	strokeCap(1);
								strokeWeight(3);
								line(rate2(153 + (xmlData.getStNameSize()-1-i)*140),rate(491), rate2(294 + (xmlData.getStNameSize()-1-i)*140) ,rate(491));
								strokeWeight(2);
						    }
					    }
					}else{
						// The last segment ends in a point at x+279 instead of a rectangle, giving
						// the route band its arrowhead.
						fill(xmlData.getL_r(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_g(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_b(xmlData.getFlag((xmlData.getStNameSize()-i-1))));
						stroke(xmlData.getL_r(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_g(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_b(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20);
					    beginShape();
					    vertex(rate2(154 + (xmlData.getStNameSize()-1)*140), rate(389));
					    vertex(rate2(249 + (xmlData.getStNameSize()-1)*140), rate(389));
					    vertex(rate2(279 + (xmlData.getStNameSize()-1)*140), rate(419));
					    vertex(rate2(249 + (xmlData.getStNameSize()-1)*140), rate(449));
					    vertex(rate2(154 + (xmlData.getStNameSize()-1)*140), rate(449));
					    endShape();
					    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag((xmlData.getStNameSize()-1-i)))))){
					    	strokeCap(1);
							strokeWeight(6);
							line(rate2(153 + (xmlData.getStNameSize()-1)*140),rate(490), rate2(294 + (xmlData.getStNameSize()-1)*140) ,rate(490));
							strokeWeight(2);
						}
					    if(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1))) != -1){
					    	fill(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_g2(xmlData.getFlag((xmlData.getStNameSize()-i-1))),xmlData.getL_b2(xmlData.getFlag((xmlData.getStNameSize()-i-1))));
					    	stroke(xmlData.getL_r2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_g2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20,xmlData.getL_b2(xmlData.getFlag((xmlData.getStNameSize()-i-1)))-20);
						    beginShape();
						    vertex(rate2(154 + (xmlData.getStNameSize()-1)*140), rate(420));
						    vertex(rate2(249 + (xmlData.getStNameSize()-1)*140), rate(420));
						    // In the second-colour tip this vertex is at 420 rather than 419, so
						    // the lower half ends in a sloped edge.
						    vertex(rate2(279 + (xmlData.getStNameSize()-1)*140), rate(420));
						    vertex(rate2(249 + (xmlData.getStNameSize()-1)*140), rate(449));
						    vertex(rate2(154 + (xmlData.getStNameSize()-1)*140), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag((xmlData.getStNameSize()-1-i)))))){
						    	strokeCap(1);
								strokeWeight(3);
								line(rate2(153 + (xmlData.getStNameSize()-1)*140),rate(491), rate2(294 + (xmlData.getStNameSize()-1)*140) ,rate(491));
								strokeWeight(2);
						    }
					    }
					}
				}
				// Station markers are drawn after all bands so they sit on top. A passed station
				// (pass == 1) gets a chevron and a stopping station gets a white 75 by 48 block.
				for(int i=0;i<xmlData.getStNameSize();i++){
					fill(255);
					noStroke();
					if(xmlData.getPass(i) == 1){		// 通過駅
						beginShape();
						vertex(rate2(141+i*140),rate(395));
						vertex(rate2(150+i*140),rate(395));
						vertex(rate2(173+i*140),rate(418));
						vertex(rate2(173+i*140),rate(419));
						vertex(rate2(149+i*140),rate(443));
						vertex(rate2(140+i*140),rate(443));
						vertex(rate2(164+i*140),rate(419));
						vertex(rate2(164+i*140),rate(418));
						endShape();
					}else{
						rect(rate3(117+i*140, 75),rate(395),rate(75),rate(48));
					}
				}
				// Anti-aliasing is on only while the arrow is drawn and then switched off again,
				// so the band edges stay hard.
				smooth();
				arrow();
				noSmooth();
				// The routecreate image is drawn across the full band width, 140 + size*140.
				reverseImage(getImage.getRoutecreate(), -1, 416, 140+(xmlData.getStNameSize()) * 140, 34);
				strokeWeight(0);
				stroke(255);
				fill(255);
			    // White cap that covers the far right end, past the last column.
			    beginShape();
			    vertex(rate2(110+(xmlData.getStNameSize()) * 140), rate(387));
			    vertex(rate2(142+(xmlData.getStNameSize()) * 140), rate(387));
			    vertex(rate2(142+(xmlData.getStNameSize()) * 140), rate(450));
			    vertex(rate2(110+(xmlData.getStNameSize()) * 140), rate(450));
			    vertex(rate2(141+(xmlData.getStNameSize()) * 140), rate(419));
			    vertex(rate2(141+(xmlData.getStNameSize()) * 140), rate(418));
			    vertex(rate2(110+(xmlData.getStNameSize()) * 140), rate(387));
			    endShape();
			}else{// 8駅以上の場合
				// True while stNum + 8 <= size, that is, while a full window of 8 stations
				// starting at stNum exists. For example, with size 12, stNum 0 to 4 use this
				// branch and 5 or more use the tail window.
				if(stNum+8-xmlData.getStNameSize() < 1){	// 残りの駅が8駅以上ある場合は、stNumから8駅分を描画
					// The leading segment takes the colour of the station before the window,
					// stNum-1, except at stNum 0 where there is none and index 0 is used.
					if(stNum == 0){
						fill(xmlData.getL_r(xmlData.getFlag(0)),xmlData.getL_g(xmlData.getFlag(0)),xmlData.getL_b(xmlData.getFlag(0)));
						stroke(xmlData.getL_r(xmlData.getFlag(0))-20,xmlData.getL_g(xmlData.getFlag(0))-20,xmlData.getL_b(xmlData.getFlag(0))-20);
						beginShape();
					    vertex(rate2(-5), rate(389));
					    vertex(rate2(155), rate(389));
					    vertex(rate2(155), rate(449));
					    vertex(rate2(-5), rate(449));
					    endShape();
					    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
							strokeCap(1);
							strokeWeight(6);
							line(rate2(-1),rate(490), rate2(154) ,rate(490));
							strokeWeight(2);
					    }
					}else{
						fill(xmlData.getL_r(xmlData.getFlag(stNum-1)),xmlData.getL_g(xmlData.getFlag(stNum-1)),xmlData.getL_b(xmlData.getFlag(stNum-1)));
						stroke(xmlData.getL_r(xmlData.getFlag(stNum-1))-20,xmlData.getL_g(xmlData.getFlag(stNum-1))-20,xmlData.getL_b(xmlData.getFlag(stNum-1))-20);
						beginShape();
					    vertex(rate2(-5), rate(389));
					    vertex(rate2(155), rate(389));
					    vertex(rate2(155), rate(449));
					    vertex(rate2(-5), rate(449));
					    endShape();
					    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum-1))))){
							strokeCap(1);
							strokeWeight(6);
							line(rate2(-1),rate(490), rate2(154) ,rate(490));
							strokeWeight(2);
					    }
					}
				    if(stNum == 0){
					    if(xmlData.getL_r2(xmlData.getFlag(0)) != -1){
					    	fill(xmlData.getL_r2(xmlData.getFlag(0)),xmlData.getL_g2(xmlData.getFlag(0)),xmlData.getL_b2(xmlData.getFlag(0)));
						    stroke(xmlData.getL_r2(xmlData.getFlag(0))-20,xmlData.getL_g2(xmlData.getFlag(0))-20,xmlData.getL_b2(xmlData.getFlag(0))-20);
						    beginShape();
						    vertex(rate2(-5), rate(420));
						    vertex(rate2(155), rate(420));
						    vertex(rate2(155), rate(449));
						    vertex(rate2(-5), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
						    	strokeCap(1);
								strokeWeight(3);
								line(rate2(-1),rate(491), rate2(154) ,rate(491));
								strokeWeight(2);
						    }
					    }
				    }else{
					    if(xmlData.getL_r2(xmlData.getFlag(stNum-1)) != -1){
					    	fill(xmlData.getL_r2(xmlData.getFlag(stNum-1)),xmlData.getL_g2(xmlData.getFlag(stNum-1)),xmlData.getL_b2(xmlData.getFlag(stNum-1)));
						    stroke(xmlData.getL_r2(xmlData.getFlag(stNum-1))-20,xmlData.getL_g2(xmlData.getFlag(stNum-1))-20,xmlData.getL_b2(xmlData.getFlag(stNum-1))-20);
						    beginShape();
						    vertex(rate2(-5), rate(420));
						    vertex(rate2(155), rate(420));
						    vertex(rate2(155), rate(449));
						    vertex(rate2(-5), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum-1))))){
						    	strokeCap(1);
								strokeWeight(3);
								line(rate2(-1),rate(491), rate2(154) ,rate(491));
								strokeWeight(2);
						    }
					    }
				    }
					// Window columns show stations stNum to stNum+7. Column 7 is the arrowhead,
					// fixed at 1134 because 154 + 7*140 = 1134.
					for(int i=0;i<8;i++){
						if(i < 7){
							fill(xmlData.getL_r(xmlData.getFlag(stNum+i)),xmlData.getL_g(xmlData.getFlag(stNum+i)),xmlData.getL_b(xmlData.getFlag(stNum+i)));
							stroke(xmlData.getL_r(xmlData.getFlag(stNum+i))-20,xmlData.getL_g(xmlData.getFlag(stNum+i))-20,xmlData.getL_b(xmlData.getFlag(stNum+i))-20);
						    beginShape();
						    vertex(rate2(154 + i*140), rate(389));
						    vertex(rate2(295 + i*140), rate(389));
						    vertex(rate2(295 + i*140), rate(449));
						    vertex(rate2(154 + i*140), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i))))){
						    	strokeCap(1);
								strokeWeight(6);
								line(rate2(153 + i*140),rate(490), rate2(294 + i*140) ,rate(490));
								strokeWeight(2);
						    }
						    if(xmlData.getL_r2(xmlData.getFlag(stNum+i)) != -1){
						    	fill(xmlData.getL_r2(xmlData.getFlag(stNum+i)),xmlData.getL_g2(xmlData.getFlag(stNum+i)),xmlData.getL_b2(xmlData.getFlag(stNum+i)));
							    stroke(xmlData.getL_r2(xmlData.getFlag(stNum+i))-20,xmlData.getL_g2(xmlData.getFlag(stNum+i))-20,xmlData.getL_b2(xmlData.getFlag(stNum+i))-20);
							    beginShape();
							    vertex(rate2(154 + i*140), rate(420));
							    vertex(rate2(295 + i*140), rate(420));
							    vertex(rate2(295 + i*140), rate(449));
							    vertex(rate2(154 + i*140), rate(449));
							    endShape();
							    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i))))){
							    	strokeCap(1);
									strokeWeight(3);
									line(rate2(153 + i*140),rate(491), rate2(294 + i*140) ,rate(491));
									strokeWeight(2);
							    }
						    }
						}else{
							fill(xmlData.getL_r(xmlData.getFlag(stNum+i)),xmlData.getL_g(xmlData.getFlag(stNum+i)),xmlData.getL_b(xmlData.getFlag(stNum+i)));
							stroke(xmlData.getL_r(xmlData.getFlag(stNum+i))-20,xmlData.getL_g(xmlData.getFlag(stNum+i))-20,xmlData.getL_b(xmlData.getFlag(stNum+i))-20);
						    beginShape();
						    vertex(rate2(1134), rate(389));
						    vertex(rate2(1228), rate(389));
						    vertex(rate2(1258), rate(419));
						    vertex(rate2(1228), rate(449));
						    vertex(rate2(1134), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i))))){
						    	strokeCap(1);
								strokeWeight(6);
								// The logo line under the tip reaches 1281, past the tip at 1258.
								line(rate2(1134), rate(490), rate2(1281) ,rate(490));
								strokeWeight(2);
						    }
						    if(xmlData.getL_r2(xmlData.getFlag(stNum+i)) != -1){
						    	fill(xmlData.getL_r2(xmlData.getFlag(stNum+i)),xmlData.getL_g2(xmlData.getFlag(stNum+i)),xmlData.getL_b2(xmlData.getFlag(stNum+i)));
							    stroke(xmlData.getL_r2(xmlData.getFlag(stNum+i))-20,xmlData.getL_g2(xmlData.getFlag(stNum+i))-20,xmlData.getL_b2(xmlData.getFlag(stNum+i))-20);
							    beginShape();
							    vertex(rate2(1134), rate(420));
							    vertex(rate2(1228), rate(420));
							    vertex(rate2(1258), rate(420));
							    vertex(rate2(1228), rate(449));
							    vertex(rate2(1134), rate(449));
							    endShape();
							    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i))))){
							    	strokeCap(1);
									strokeWeight(3);
									line(rate2(1134), rate(491), rate2(1281) ,rate(491));
									strokeWeight(2);
							    }
						    }
						}
					}
					for(int i=0;i<8;i++){
						fill(255);
						noStroke();
						// getPass is indexed by the station in the window, while x uses the column
						// i.
						if(xmlData.getPass(stNum+i) == 1){		// 通過駅
							beginShape();
							vertex(rate2(141+i*140),rate(395));
							vertex(rate2(150+i*140),rate(395));
							vertex(rate2(173+i*140),rate(418));
							vertex(rate2(173+i*140),rate(419));
							vertex(rate2(149+i*140),rate(443));
							vertex(rate2(140+i*140),rate(443));
							vertex(rate2(164+i*140),rate(419));
							vertex(rate2(164+i*140),rate(418));
							endShape();
						}else{
							rect(rate3(117+i*140, 75),rate(395),rate(75),rate(48));
						}
					}
				}else{									// 残りの駅が8駅未満の場合は、末尾の8駅を描画
					// The leading segment shows the station just before the last 8, size-9. With
					// exactly 8 stations that index would be -1, so the flag raises it to 0.
					int flagLatestTemp = 0;
					if(xmlData.getStNameSize() == 8){	// ちょうど8駅の場合
						flagLatestTemp = 1;
					}
					
					fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)),xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)),xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)));
					stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20,xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20,xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20);
					beginShape();
					vertex(rate2(-5), rate(389));
				    vertex(rate2(155), rate(389));
				    vertex(rate2(155), rate(449));
				    vertex(rate2(-5), rate(449));
				    endShape();
				    // size-9 < 1 covers sizes 8 and 9, where the leading segment's logo comes from
				    // index 0. This check differs from the one used for the segment's colour.
				    if(xmlData.getStNameSize()-9 < 1){
				    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
							strokeCap(1);
							strokeWeight(6);
							line(rate2(-1),rate(490), rate2(154) ,rate(490));
							strokeWeight(2);
				    	}
				    }else{
				    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-9))))){
							strokeCap(1);
							strokeWeight(6);
							line(rate2(-1),rate(490), rate2(154) ,rate(490));
							strokeWeight(2);
				    	}
				    }
				    if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)) != -1){
				    	fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)),xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)),xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp)));
					    stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20,xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20,xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-9+flagLatestTemp))-20);
					    beginShape();
					    vertex(rate2(-5), rate(420));
					    vertex(rate2(155), rate(420));
					    vertex(rate2(155), rate(449));
					    vertex(rate2(-5), rate(449));
					    endShape();
					    if(xmlData.getStNameSize()-9 < 1){
					    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(0))))){
								strokeCap(1);
								strokeWeight(3);
								line(rate2(-1),rate(491), rate2(154) ,rate(491));
								strokeWeight(2);
					    	}
					    }else{
					    	if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-9))))){
					    		strokeCap(1);
								strokeWeight(3);
								line(rate2(-1),rate(491), rate2(154) ,rate(491));
								strokeWeight(2);
					    	}
					    }
				    }
					// The tail window shows stations size-8 to size-1 in columns 0 to 7, with i ==
					// 0 as the final station and arrowhead. For example, with size 10, columns
					// show stations 2 to 9.
					for(int i=7;i>=0;i--){
						if(i > 0){
							fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-i-1)));
							stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20);
						    beginShape();
						    vertex(rate2(154 + (7-i)*140), rate(389));
						    vertex(rate2(295 + (7-i)*140), rate(389));
						    vertex(rate2(295 + (7-i)*140), rate(449));
						    vertex(rate2(154 + (7-i)*140), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-i-1))))){
								strokeCap(1);
								strokeWeight(6);
								line(rate2(153 + (7-i)*140),rate(490), rate2(294 + (7-i)*140) ,rate(490));
								strokeWeight(2);
						    }
						    if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1)) != -1){
						    	fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-i-1)));
							    stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20);
							    beginShape();
							    vertex(rate2(154 + (7-i)*140), rate(420));
							    vertex(rate2(295 + (7-i)*140), rate(420));
							    vertex(rate2(295 + (7-i)*140), rate(449));
							    vertex(rate2(154 + (7-i)*140), rate(449));
							    endShape();
							    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-i-1))))){
							    	strokeCap(1);
									strokeWeight(3);
									line(rate2(153 + (7-i)*140),rate(491), rate2(294 + (7-i)*140) ,rate(491));
									strokeWeight(2);
							    }
						   }
						}else{
							fill(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-i-1)));
							stroke(xmlData.getL_r(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_g(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_b(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20);
						    beginShape();
						    vertex(rate2(1134), rate(389));
						    vertex(rate2(1228), rate(389));
						    vertex(rate2(1258), rate(419));
						    vertex(rate2(1228), rate(449));
						    vertex(rate2(1134), rate(449));
						    endShape();
						    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-i-1))))){
						    	strokeCap(1);
								strokeWeight(6);
								line(rate2(1134), rate(490), rate2(1281) ,rate(490));
								strokeWeight(2);
						    }
						    if(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1)) != -1){
						    	fill(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-i-1)),xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-i-1)));
							    stroke(xmlData.getL_r2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_g2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20,xmlData.getL_b2(xmlData.getFlag(xmlData.getStNameSize()-i-1))-20);
							    beginShape();
							    vertex(rate2(1134), rate(420));
							    vertex(rate2(1228), rate(420));
							    vertex(rate2(1258), rate(420));
							    vertex(rate2(1228), rate(449));
							    vertex(rate2(1134), rate(449));
							    endShape();
							    if(!("".equals(xmlData.getLine_logo(xmlData.getFlag(xmlData.getStNameSize()-i-1))))){
							    	strokeCap(1);
									strokeWeight(3);
									line(rate2(1134), rate(491), rate2(1281) ,rate(491));
									strokeWeight(2);
							    }
						    }
						}
					}
					for(int i=0;i<8;i++){
						fill(255);
						noStroke();
						// The marker at column i is station size-8+i, which matches the bands
						// drawn above.
						if(xmlData.getPass(xmlData.getStNameSize()-8+i) == 1){		// 通過駅
							beginShape();
							vertex(rate2(141+i*140),rate(395));
							vertex(rate2(150+i*140),rate(395));
							vertex(rate2(173+i*140),rate(418));
							vertex(rate2(173+i*140),rate(419));
							vertex(rate2(149+i*140),rate(443));
							vertex(rate2(140+i*140),rate(443));
							vertex(rate2(164+i*140),rate(419));
							vertex(rate2(164+i*140),rate(418));
							endShape();
						}else{
							rect(rate3(117+i*140, 75),rate(395),rate(75),rate(48));
						}
					}
				}
				smooth();
				arrow();
				noSmooth();
				// From 8 stations up the width is fixed at 1260, the same as 140 + 8*140 in the
				// short-route formula.
				reverseImage(getImage.getRoutecreate(), -1, 416, 1260, 34);
				strokeWeight(0);
				stroke(255);
				fill(255);
			    beginShape();
			    vertex(rate2(1228), rate(387));
			    vertex(rate2(1260), rate(387));
			    vertex(rate2(1260), rate(450));
			    vertex(rate2(1228), rate(450));
			    vertex(rate2(1259), rate(419));
			    vertex(rate2(1259), rate(418));
			    vertex(rate2(1228), rate(387));
			    endShape();
			}
			// Station names are drawn last, with smoothing on, so they appear over the bands and
			// markers.
			smooth();
			routeMapName();
			noSmooth();
		}

		/**
		 * 一定間隔毎に、PImage型の変数のarrow[i]を呼び出す。
		 */
		public void arrow()
		{
			int stTmp = 0;
			// Counts the stations from stNum to the end of getStNumSize(); arrow() compares this
			// with the number of visible columns to decide which column the arrow is drawn on.
			int stNumTmp = xmlData.getStNumSize()-stNum;	// 駅数
			// Blink counter advanced once per call: values 1 to 43 select frame 0 and 44 to 87
			// select frame 1. At 88 the counter resets to 0 and stTmp stays 0 for that call, so
			// the cycle is 88 calls long.
			arrowTmp = arrowTmp+1;
			if(arrowTmp < 44){
				stTmp = 0;
			}else if(arrowTmp == 88){
				arrowTmp = 0;
			}else{
				stTmp = 1;
			}
			
			// 影響がある場合は別の矢印画像を使う
			if(xmlData.getInfluence() != 0){
				stTmp = stTmp + 2;
			}
			
			// The map never shows more than 8 columns, so the arrow position is worked out against
			// at most 8.
			int stNameSize = 8;
			if(xmlData.getStNameSize() < 8){	
				stNameSize = xmlData.getStNameSize();
			}
			
			// When fewer stations remain than columns are shown, the arrow moves right by 140 per
			// column. For example, with 5 columns and 2 remaining, it sits at 119 + 3*140 = 539.
			if(stNumTmp < stNameSize){
				// motionNum 0 places the arrow at base 119 and any other value at base 188, 69
				// further right; both use the same 73 by 60 box.
				if(motionNum == 0){
					image(getImage.getArrow(stTmp), rate3(119+(stNameSize-stNumTmp)*140,73),rate(389),rate(73), rate(60));
				}else{
					image(getImage.getArrow(stTmp), rate3(188+(stNameSize-stNumTmp)*140,73),rate(389),rate(73), rate(60));
				}
			}else{
				// With at least as many stations left as columns, the arrow stays at the first
				// column.
				if(motionNum == 0){
					image(getImage.getArrow(stTmp), rate3(119,73),rate(389),rate(73), rate(60));
				}else{
					image(getImage.getArrow(stTmp), rate3(188,73),rate(389),rate(73), rate(60));
				}
			}
		}
	}
}
