import java.util.regex.Pattern;

import processing.core.PApplet;

public class lcdMaker extends PApplet{
	
	Parameter xmlData = new Parameter();
	font fontData = new font();
	getImage getImage = new getImage();
	
	int stNum = 0;

	

	class logo{
		Pattern pattern = Pattern.compile("M|W");
		
		public void not_logo(){
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)),
					xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));
			line(0, rate(224), rate(1280), rate(224));//線路の色
			
			// An x of -6 and a width of 1294 make the image overhang both edges of the 1280 width,
			// so no gap shows at the sides.
			image(getImage.getLcreate(), -6, rate(228),rate(1294),rate(7));	
			textAlign(CENTER);
		}
		
		public void jr(){
			image(getImage.getLcreate(), -6, rate(220),rate(1294),rate(7));	
			textAlign(CENTER);
		}
		
		
		
		
		public void metro(int distance, int arrow, int arrowTmp){
			stroke(255);
			strokeWeight(rate(18));
			// The white ring is drawn first and slightly larger, then the line-coloured ellipse at
			// line 53 covers it. This leaves a white outline, so the order matters.
			ellipse(rate(360), rate(162), rate(144), rate(136));	
			strokeWeight(rate(8));				
			
			line(0, rate(222), rate(1280), rate(222));
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)),
					xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));				
			
			line(0, rate(224), rate(1280), rate(224));//線路の色
			strokeWeight(rate(18));
			fill(255);
			ellipse(rate(360), rate(162), rate(140), rate(132));	

			stroke(255);
			strokeWeight(rate(1));				
			line(0, rate(228), rate(1280), rate(228));
			line(0, rate(228), rate(1280), rate(228));
			line(0, rate(228), rate(1280), rate(228));
			
			
			
			//進行方向表示
			fill(255);
			beginShape();
			vertex(rate(335), rate(228));
			vertex(rate(383), rate(228));
			vertex(rate(383), rate(235));
			vertex(rate(369), rate(238));
			vertex(rate(350), rate(238));
			vertex(rate(335), rate(234));
			vertex(rate(335), rate(228));
			endShape();
			
			rect(rate(320), rate(228), rate(80), rate(5));
			image(getImage.getLcreate(), -6, rate(228),rate(1294),rate(7));	

			fill(0);
			
			textFont(fontData.getFontN());
			textSize(rate(60));
			
			textAlign(CENTER);

			// The last station takes the else branch, so stNum + 1 is never read past the end of
			// the station list.
			if(xmlData.getStNameSize() - 1 != stNum){
				// A nonzero difference between this station's line flag and the one at stNum + 1 +
				// distance means the next stop belongs to another line. Only then, and only when
				// arrow is nonzero, is the next-station branch taken.
				if(xmlData.getFlag(stNum) - xmlData.getFlag(stNum+ 1 +distance) != 0 && arrow != 0){
					// Two-character line logos containing M or W get the smallest size, 44,
					// presumably so the wide letters fit inside the ring. Any other two-character
					// logo gets 52, and everything else gets 60.
					if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + distance)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + distance)).length() == 2){
						textSize(rate(44));
					}else if(xmlData.getLine_logo(xmlData.getFlag(stNum + distance + arrowTmp)).length() == 2){
						textSize(rate(52));
					}else{
						textSize(rate(60));						
					}			
					
					// An empty station logo at the next index falls back to the logo of stNum +
					// distance - 1. This is how the next-stop display handles turnbacks.
					if("".equals(xmlData.getStLogo(stNum + distance + 1)) && arrow !=0){//次停車駅表示と折り返しに対応
						text(Logo(stNum + distance -1), rate(360), rate(160));
					}else{
						text(Logo(stNum + distance + 1), rate(360), rate(160));
					}
					
					textSize(rate(60));
					if(xmlData.getNumber(stNum + distance + arrowTmp) != -1){
						text(Number(stNum + distance +arrowTmp, arrow), rate(360), rate(208));	
					}else{
						// A number of -1 means no explicit number, so one is derived from the
						// station number. getNeg of 0 steps it up, anything else steps it down.
						// For example, 5 gives "06" or "04", zero-padded by nf.
						int stnum = xmlData.getStNum(stNum + distance);				
						if (xmlData.getNeg(stNum) == 0){
							stnum++;
						}else{
							stnum--;
						}							
						text(nf(stnum, 2), rate(360), rate(208));
					}
					

					
					
				}else{
					if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + distance)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + distance)).length() == 2){
						textSize(rate(44));
					}else if(xmlData.getLine_logo(xmlData.getFlag(stNum + arrowTmp + distance)).length() == 2){
						textSize(rate(52));
					}else{
						textSize(rate(60));						
					}
					
					text(Logo(stNum +arrowTmp + distance), rate(360), rate(160));
					
					textSize(rate(60));

					int stnum = xmlData.getStNum(stNum + arrowTmp + distance);

					text(Number(stNum +arrowTmp + distance, arrow), rate(360), rate(208));
	
				}						
				
			}else{
				if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + distance)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + distance)).length() == 2){
					textSize(rate(44));
				}else if(xmlData.getLine_logo(xmlData.getFlag(stNum + distance + arrowTmp)).length() == 2){
					textSize(rate(52));
				}else{
					textSize(rate(60));						
				}
				
				text(Logo(stNum), rate(360), rate(160));
				
				int stnum = xmlData.getStNum(stNum);
				
				textSize(rate(60));
				
				text(Number(stNum, arrow), rate(360), rate(208));
				
			}			
			textAlign(CENTER);		
		}
		
		public void keio(int distance, int arrow, int arrowTmp){
			// This is the plain average of the line colour's RGB values. For example, (200, 200,
			// 100) gives 166, which is over 150, so the logo uses dark gray 60 instead of white.
			int colorGray = (xmlData.getL_r(xmlData.getFlag(stNum)) + xmlData.getL_g(xmlData.getFlag(stNum)) + xmlData.getL_b(xmlData.getFlag(stNum))) / 3;
			stroke(255);
			strokeWeight(rate(18));
			ellipse(rate(360), rate(162), rate(144), rate(136));	
			strokeWeight(rate(8));				
			line(0, rate(222), rate(1280), rate(222));
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)),
					xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));			
			line(0, rate(224), rate(1280), rate(224));//線路の色
			strokeWeight(rate(8));
			fill(255);
			ellipse(rate(360), rate(162), rate(140), rate(132));	
			noStroke();
			fill(xmlData.getL_r(xmlData.getFlag(stNum)),
					xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			
			beginShape();
			// The x coordinates are truncated to int, while the y coordinates are not.
			vertex((int)rate(293), rate(141));
			vertex((int)rate(309), rate(115));
			vertex((int)rate(345), rate(97));
			vertex((int)rate(378), rate(97));
			vertex((int)rate(407), rate(112));
			vertex((int)rate(427), rate(141));
			vertex((int)rate(293), rate(141));
			endShape();
			
			stroke(255);
			strokeWeight(rate(1));				
			line(0, rate(228), rate(1280), rate(228));
			line(0, rate(228), rate(1280), rate(228));
			line(0, rate(228), rate(1280), rate(228));
			
			//進行方向表示
			fill(255);
			beginShape();
			vertex(rate(335), rate(228));
			vertex(rate(383), rate(228));
			vertex(rate(383), rate(235));
			vertex(rate(369), rate(238));
			vertex(rate(350), rate(238));
			vertex(rate(335), rate(234));
			vertex(rate(335), rate(228));
			endShape();
			
			rect(rate(320), rate(228), rate(80), rate(5));
	
			image(getImage.getLcreate(), -6, rate(228),rate(1294),rate(7));	


			fill(0);
			
			textFont(fontData.getFontN4());
			textSize(rate(46));
			
			textAlign(CENTER);

			if(xmlData.getStNameSize() - 1 != stNum){
				if(xmlData.getFlag(stNum) - xmlData.getFlag(stNum + 1 + distance) != 0 && arrow != 0){
					
					if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + distance)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + distance)).length() == 2){
						textSize(rate(40));	
					}else{
						textSize(rate(46));						
					}			
					
					// A light line colour gets dark text so the logo stays readable on the filled
					// dome shape.
					if(colorGray > 150){
						fill(60);
					}else{
						fill(255);
					}				
					if("".equals(xmlData.getStLogo(stNum + distance + 1)) && arrow !=0){//次停車駅表示と折り返しに対応
						text(Logo(stNum + distance -1), rate(360), rate(138));
					}else{
						text(Logo(stNum + distance + 1), rate(360), rate(138));
					}
					
					textSize(rate(80));
					
					if(xmlData.getNumber(stNum + distance + arrowTmp) != -1){
						fill(0);
						text(Number(stNum + distance +arrowTmp, arrow), rate(360), rate(204));	
					}else{
						fill(0);
						int stnum = xmlData.getStNum(stNum + distance);				
						if (xmlData.getNeg(stNum) == 0){
							stnum++;
						}else{
							stnum--;
						}							
						text(nf(stnum, 2), rate(360), rate(204));
					}
					

					
					
				}else{
					if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + distance)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + distance)).length() == 2){
						textSize(rate(40));
					}else{
						textSize(rate(46));						
					}				
					if(colorGray > 150){
						fill(60);
					}else{
						fill(255);
					}							
					text(Logo(stNum +arrowTmp + distance), rate(360), rate(138));
					textSize(rate(80));
					fill(0);
					int stnum = xmlData.getStNum(stNum + arrowTmp + distance);
					text(Number(stNum +arrowTmp + distance, arrow), rate(360), rate(204));
				}						
				
			}else{
				if(pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + distance)) ).find() && xmlData.getLine_logo(xmlData.getFlag(stNum + distance)).length() == 2){
					textSize(rate(40));
				}else{
					textSize(rate(46));						
				}				
				if(colorGray > 150){
					fill(60);
				}else{
					fill(255);
				}					
				
				text(Logo(stNum), rate(360), rate(138));
				int stnum = xmlData.getStNum(stNum);
				
				textSize(rate(80));
				fill(0);
				text(Number(stNum, arrow), rate(360), rate(204));
			}			
			textAlign(CENTER);		
			
		}

		public String Number(int n, int flag){
			String tmpStr;
			
			if(xmlData.getNumber(n) != -1){
				// nf pads to two digits, so 7 becomes "07". Values of 100 or more are not cut.
				tmpStr = nf(xmlData.getNumber(n),2);
			}else{
				tmpStr = nf(xmlData.getStNum(n),2);
				
			}
			return tmpStr;
		}
		
		public String Logo(int n){
			
			// An empty station logo falls back to the logo of the station's line.
			return "".equals(xmlData.getStLogo(n)) ? xmlData.getLine_logo(xmlData.getFlag(n)):xmlData.getStLogo(n);
		}

	}


	class longMap{

		int Y_GRID = 320;
		int X_GRID = 107;
		int arrowTmp = 0;
		
		int motionNum = 0;
		int mapMotion = 0;
		int motionFlag = 0;

		
		/**
		 * The arguments are copied into the fields so later drawing in this class can read the
		 * same motion state.
		 */
		public void longMapView(int motionNum, int mapMotion, int motionFlag){
			
			this.motionNum = motionNum;
			this.mapMotion = mapMotion;
			this.motionFlag = motionFlag;
			
			textAlign(RIGHT);
			fill(0, 0, 0, 255);	
			// The time note appears only when the time flag is 0. Motion flags 0 and 2 show the
			// Japanese text, and every other value shows the English one.
			if(xmlData.getTimeflag() == 0){	
				if(motionFlag == 0 || motionFlag == 2){
					textFont(fontData.getFont5());
					text("運転状況により、多少時間は異なります。" , rate(1270), rate(716));
				}else{
					textFont(fontData.getFontE6());
					text("Estimated time required.", rate(1270), rate(716));
				}
			}	
			
			textAlign(LEFT);
			
			// With fewer than 20 stations, mapView draws the whole map. Otherwise the test is
			// whether stNum + 20 passes the list end. For example, with 30 stations, stNum 10
			// gives 0, which selects lastStop_out_of_range, while stNum 11 gives 1, which selects
			// lastStop_range.
			if(xmlData.getStNameSize() < 20){
				mapView();
			}else if(stNum + 20 - xmlData.getStNameSize() < 1){
				lastStop_out_of_range();
			}else{
				lastStop_range();
			}
		}	
		
	
	}

}
