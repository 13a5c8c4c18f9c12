import processing.core.PApplet;

public class lcdMaker extends PApplet {

	Parameter xmlData = new Parameter();
	lcdview view = new lcdview();
	int stNum = 0;

	// ***********************************************************************************
	// 各車両のパーツ配置座標のインナークラス
	// ***********************************************************************************
	class carBox{
		// パラメータ用変数
		int timetmp = 0;

		// carバー生成のインナークラスメソッド
		public void view(int carval, int infaccval, int recpowval, int rapidval, int carnum){

			// Influence 0 lays cars out right to left, so car 0 sits at the right end; the else
			// branch mirrors this, so car 0 sits at the left end.
			if(xmlData.getInfluence() == 0){
				// carNum = 16
				if(carnum == 16){
					// Car pitch is about 74 to 79 px here, e.g. 1178 - 1104 = 74 between cars 0
					// and 1. Any carval outside 0..15 falls to default and draws nothing.
					switch(carval){
					case 0:
						// The Right/Left number picks the box shape. The shapes step 1..5 towards
						// the centre and mirror around x 640/641, so the train looks symmetric
						// about the middle.
						createCarBoxRight1(1178 - infaccval, recpowval, rapidval,	- 28);
						break;
					case 1:
						createCarBoxRight1(1104 - infaccval, recpowval, rapidval,	- 28);
						break;
					case 2:
						createCarBoxRight2(1030 - infaccval, recpowval, rapidval,	- 28);
						break;
					case 3:
						createCarBoxRight3(954 - infaccval,	recpowval, rapidval,	- 28);
						break;
					case 4:
						createCarBoxRight4(876 - infaccval,	recpowval, rapidval,	- 28);
						break;
					case 5:
						createCarBoxRight4(798 - infaccval,	recpowval, rapidval, 	- 28);
						break;
					case 6:
						createCarBoxRight5(719 - infaccval, recpowval, rapidval, 	- 28);
						break;
					case 7:
						createCarBoxRight5(640 - infaccval, recpowval, rapidval, 	- 28);
						break;
					case 8:
						createCarBoxLeft5	(561 - infaccval, recpowval, rapidval, 	- 28);
						break;
					case 9:
						createCarBoxLeft5	(482 - infaccval, recpowval, rapidval, 	- 28);
						break;
					case 10:
						createCarBoxLeft4(404 - infaccval, recpowval, rapidval, 	- 28);
						break;
					case 11:
						createCarBoxLeft4(327 - infaccval, recpowval, rapidval, 	- 28);
						break;
					case 12:
						createCarBoxLeft3(250 - infaccval, recpowval, rapidval, 	- 28);
						break;
					case 13:
						createCarBoxLeft2(175 - infaccval,	recpowval, rapidval, 	- 28);
						break;
					case 14:
						createCarBoxLeft1(102 - infaccval,	recpowval, rapidval, 	- 28);
						break;
					case 15:
						createCarBoxLeft1(29 - infaccval,	recpowval, rapidval, - 28);
						break;
					default:
						break;
					}
					// carNum = 14
				}else if(carnum == 14){
					// Uses the 16-car positions minus the far end car (1178). The pitch and the
					// -28 last argument stay the same.
					switch(carval){
					case 0:
						createCarBoxRight1(1104 - infaccval, recpowval, rapidval, - 28);
						break;
					case 1:
						createCarBoxRight2(1030 - infaccval, recpowval, rapidval, - 28);
						break;
					case 2:
						createCarBoxRight3(954 - infaccval, recpowval, rapidval, - 28);
						break;
					case 3:
						createCarBoxRight4(876 - infaccval, recpowval, rapidval, - 28);
						break;
					case 4:
						createCarBoxRight4(798 - infaccval, recpowval, rapidval, - 28);
						break;
					case 5:
						createCarBoxRight5(719 - infaccval, recpowval, rapidval, - 28);
						break;
					case 6:
						createCarBoxRight5(640 - infaccval, recpowval, rapidval, - 28);
						break;
					case 7:
						createCarBoxLeft5	(561 - infaccval, recpowval, rapidval, - 28);
						break;
					case 8:
						createCarBoxLeft5	(482 - infaccval, recpowval, rapidval, - 28);
						break;
					case 9:
						createCarBoxLeft4(404 - infaccval, recpowval, rapidval, - 28);
						break;
					case 10:
						createCarBoxLeft4(327 - infaccval, recpowval, rapidval, - 28);
						break;
					case 11:
						createCarBoxLeft3(250 - infaccval, recpowval, rapidval, - 28);
						break;
					case 12:
						createCarBoxLeft2(175 - infaccval, recpowval, rapidval, - 28);
						break;
					case 13:
						createCarBoxLeft1(102 - infaccval, recpowval, rapidval, - 28);
						break;
					default:
						break;
					}
					// carNum = 12
				}else if(carnum == 12){
					// Fewer cars get a wider pitch, about 87 to 92 px (e.g. 1092 - 1005 = 87). The
					// last argument rises to -16 to match.
					switch(carval){
					case 0:
						createCarBoxRight1(1092 - infaccval, recpowval, rapidval, - 16);
						break;
					case 1:
						createCarBoxRight2(1005 - infaccval, recpowval, rapidval, - 16);
						break;
					case 2:
						createCarBoxRight3(916 - infaccval, 	recpowval, rapidval, - 16);
						break;
					case 3:
						createCarBoxRight4(825 - infaccval, 	recpowval, rapidval, - 16);
						break;
					case 4:
						createCarBoxRight5(733 - infaccval, recpowval, rapidval, - 16);
						break;
					case 5:
						createCarBoxRight5(641 - infaccval, recpowval, rapidval, - 16);
						break;
					case 6:
						createCarBoxLeft5	(549 - infaccval, recpowval, rapidval, - 16);
						break;
					case 7:
						createCarBoxLeft5	(457 - infaccval, recpowval, rapidval, - 16);
						break;
					case 8:
						createCarBoxLeft4(366 - infaccval, recpowval, rapidval, - 16);
						break;
					case 9:
						createCarBoxLeft3(276 - infaccval, recpowval, rapidval, - 16);
						break;
					case 10:
						createCarBoxLeft2(188 - infaccval, recpowval, rapidval, - 16);
						break;
					case 11:
						createCarBoxLeft1(102 - infaccval, recpowval, rapidval, - 16);
						break;
					default:
						break;
					}
					// carNum = 10
				}else if(carnum == 10){
					// Pitch is about 104 to 110 px (1069 - 965 = 104) with a last argument of 0.
					// Each smaller formation raises that argument further: 26, 70, 159, 428.
					switch(carval){
					case 0:
						createCarBoxRight1(1069 - infaccval, recpowval, rapidval, 	0);
						break;
					case 1:
						createCarBoxRight2(965 - infaccval, recpowval, rapidval,	0);
						break;
					case 2:
						createCarBoxRight3(859 - infaccval,	recpowval, rapidval,	0);
						break;
					case 3:
						createCarBoxRight4(751 - infaccval,	recpowval, rapidval,	0);
						break;
					case 4:
						createCarBoxRight5(641 - infaccval,	recpowval, rapidval, 	0);
						break;
					case 5:
						createCarBoxLeft5	(530 - infaccval,	recpowval, rapidval, 	0);
						break;
					case 6:
						createCarBoxLeft4(420 - infaccval,	recpowval, rapidval, 	0);
						break;
					case 7:
						createCarBoxLeft3(312 - infaccval,	recpowval, rapidval, 	0);
						break;
					case 8:
						createCarBoxLeft2(206 - infaccval,	recpowval, rapidval, 	0);
						break;
					case 9:
						createCarBoxLeft1(102 - infaccval,	recpowval, rapidval, 	0);
						break;
					default:
						break;
					}
					// carNum = 8
				}else if(carnum == 8){
					// From 8 cars down, the outermost shape numbers are dropped, so the ends start
					// at shape 2, 3, 4 or 5 instead of 1.
					switch(carval){
					case 0:
						createCarBoxRight2(1043 - infaccval, recpowval, rapidval, 26);
						break;
					case 1:
						createCarBoxRight3(911 - infaccval,	recpowval, rapidval,	26);
						break;
					case 2:
						createCarBoxRight4(777 - infaccval,	recpowval, rapidval,	26);
						break;
					case 3:
						createCarBoxRight5(641 - infaccval,	recpowval, rapidval, 26);
						break;
					case 4:
						createCarBoxLeft5	(504 - infaccval,	recpowval, rapidval, 26);
						break;
					case 5:
						createCarBoxLeft4(368 - infaccval,	recpowval, rapidval, 26);
						break;
					case 6:
						createCarBoxLeft3(234 - infaccval,	recpowval, rapidval, 26);
						break;
					case 7:
						createCarBoxLeft2(102 - infaccval,	recpowval, rapidval, 26);
						break;
					default:
						break;
					}

					// carNum = 6
				}else if(carnum == 6){
					switch(carval){
					case 0:
						createCarBoxRight3(999 - infaccval, recpowval, rapidval, 70);
						break;
					case 1:
						createCarBoxRight4(821 - infaccval,	recpowval, rapidval, 70);
						break;
					case 2:
						createCarBoxRight5(641 - infaccval,	recpowval, rapidval, 70);
						break;
					case 3:
						createCarBoxLeft5	(460 - infaccval,	recpowval, rapidval, 70);
						break;
					case 4:
						createCarBoxLeft4(280 - infaccval,	recpowval, rapidval, 70);
						break;
					case 5:
						createCarBoxLeft3(102 - infaccval,	recpowval, rapidval, 70);
						break;
					default:
						break;
					}

					// carNum = 4
				}else if(carnum == 4){
					// Only 4 slots, at 910, 641, 371 and 102, a pitch of about 270 px. The last
					// argument is 159.
					switch(carval){
					case 0:
						createCarBoxRight4(910 - infaccval, recpowval, rapidval, 159);
						break;
					case 1:
						createCarBoxRight5(641 - infaccval,	recpowval, rapidval, 159);
						break;
					case 2:
						createCarBoxLeft5	(371 - infaccval,	recpowval, rapidval, 159);
						break;
					case 3:
						createCarBoxLeft4(102 - infaccval,	recpowval, rapidval, 159);
						break;
					default:
						break;
					}

					// carNum = 2
				}
				// This is a plain if rather than else-if. Only one carnum value can match, so at
				// most one layout block still runs per call.
				if(carnum == 2){
					switch(carval){
					case 0:
						// With 2 cars, only the two centre shapes are used, at 641 and 102.
						createCarBoxRight5(641 - infaccval, recpowval, rapidval, 428);
						break;
					case 1:
						createCarBoxLeft5	(102 - infaccval,	recpowval, rapidval, 428);
						break;
					default:
						break;
					}
				}

				// 逆向き配置（左端の車両から順に並べる）
			}else if(carnum == 16){
				switch(carval){
				case 0:
					// From 16 down to 12 cars, infaccval is subtracted here exactly as in the
					// forward branch.
					createCarBoxLeft1(29 - infaccval, recpowval, rapidval, - 28);
					break;
				case 1:
					createCarBoxLeft1(102 - infaccval, recpowval, rapidval, - 28);
					break;
				case 2:
					createCarBoxLeft2(175 - infaccval, recpowval, rapidval, - 28);
					break;
				case 3:
					createCarBoxLeft3(250 - infaccval, recpowval, rapidval, - 28);
					break;
				case 4:
					createCarBoxLeft4(327 - infaccval, recpowval, rapidval, - 28);
					break;
				case 5:
					createCarBoxLeft4(404 - infaccval, recpowval, rapidval, - 28);
					break;
				case 6:
					createCarBoxLeft5	(482 - infaccval, recpowval, rapidval, - 28);
					break;
				case 7:
					createCarBoxLeft5	(561 - infaccval, recpowval, rapidval, - 28);
					break;
				case 8:
					createCarBoxRight5(640 - infaccval, recpowval, rapidval, - 28);
					break;
				case 9:
					createCarBoxRight5(719 - infaccval, recpowval, rapidval, - 28);
					break;
				case 10:
					createCarBoxRight4(798 - infaccval, recpowval, rapidval, - 28);
					break;
				case 11:
					createCarBoxRight4(876 - infaccval, recpowval, rapidval, - 28);
					break;
				case 12:
					createCarBoxRight3(954 - infaccval, recpowval, rapidval, - 28);
					break;
				case 13:
					createCarBoxRight2(1030 - infaccval, recpowval, rapidval, - 28);
					break;
				case 14:
					createCarBoxRight1(1104 - infaccval, recpowval, rapidval, - 28);
					break;
				case 15:
					createCarBoxRight1(1178 - infaccval, recpowval, rapidval, - 28);
					break;
				default:
					break;
				}
			}else if(carnum == 14){
				switch(carval){
				case 0:
					createCarBoxLeft1(102 - infaccval, recpowval, rapidval, - 28);
					break;
				case 1:
					createCarBoxLeft2(175 - infaccval, recpowval, rapidval, - 28);
					break;
				case 2:
					createCarBoxLeft3(250 - infaccval, recpowval, rapidval, - 28);
					break;
				case 3:
					createCarBoxLeft4(327 - infaccval, recpowval, rapidval, - 28);
					break;
				case 4:
					createCarBoxLeft4(404 - infaccval, recpowval, rapidval, - 28);
					break;
				case 5:
					createCarBoxLeft5	(482 - infaccval, recpowval, rapidval, - 28);
					break;
				case 6:
					createCarBoxLeft5	(561 - infaccval, recpowval, rapidval, - 28);
					break;
				case 7:
					createCarBoxRight5(640 - infaccval, recpowval, rapidval, - 28);
					break;
				case 8:
					createCarBoxRight5(719 - infaccval, recpowval, rapidval, - 28);
					break;
				case 9:
					createCarBoxRight4(798 - infaccval, recpowval, rapidval, - 28);
					break;
				case 10:
					createCarBoxRight4(876 - infaccval, recpowval, rapidval, - 28);
					break;
				case 11:
					createCarBoxRight3(954 - infaccval, recpowval, rapidval, - 28);
					break;
				case 12:
					createCarBoxRight2(1030 - infaccval, recpowval, rapidval, - 28);
					break;
				case 13:
					createCarBoxRight1(1104 - infaccval, recpowval, rapidval, - 28);
					break;
				default:
					break;
				}
			}else if(carnum == 12){
				switch(carval){
				case 0:
					createCarBoxLeft1(102 - infaccval, recpowval, rapidval, - 16);
					break;
				case 1:
					createCarBoxLeft2(188 - infaccval, recpowval, rapidval, - 16);
					break;
				case 2:
					createCarBoxLeft3(276 - infaccval, recpowval, rapidval, - 16);
					break;
				case 3:
					createCarBoxLeft4(366 - infaccval, recpowval, rapidval, - 16);
					break;
				case 4:
					createCarBoxLeft5	(457 - infaccval, recpowval, rapidval, - 16);
					break;
				case 5:
					createCarBoxLeft5	(549 - infaccval, recpowval, rapidval, - 16);
					break;
				case 6:
					createCarBoxRight5(641 - infaccval, recpowval, rapidval, - 16);
					break;
				case 7:
					createCarBoxRight5(733 - infaccval, recpowval, rapidval, - 16);
					break;
				case 8:
					createCarBoxRight4(825 - infaccval, recpowval, rapidval, - 16);
					break;
				case 9:
					createCarBoxRight3(916 - infaccval, recpowval, rapidval, - 16);
					break;
				case 10:
					createCarBoxRight2(1005 - infaccval, recpowval, rapidval, - 16);
					break;
				case 11:
					createCarBoxRight1(1092 - infaccval, recpowval, rapidval, - 16);
					break;
				default:
					break;
				}
			}else if(carnum == 10){
				switch(carval){
				case 0:
					// In this branch, from 10 cars down, infaccval is added instead of subtracted.
					// Any change to the offset direction must be made per formation.
					createCarBoxLeft1(102 + infaccval, recpowval, rapidval, 0);
					break;
				case 1:
					createCarBoxLeft2(206 + infaccval, recpowval, rapidval, 0);
					break;
				case 2:
					createCarBoxLeft3(312 + infaccval, recpowval, rapidval, 0);
					break;
				case 3:
					createCarBoxLeft4(420 + infaccval, recpowval, rapidval, 0);
					break;
				case 4:
					createCarBoxLeft5	(530 + infaccval, recpowval, rapidval, 0);
					break;
				case 5:
					createCarBoxRight5(641 + infaccval, recpowval, rapidval, 0);
					break;
				case 6:
					createCarBoxRight4(751 + infaccval, recpowval, rapidval, 0);
					break;
				case 7:
					createCarBoxRight3(859 + infaccval, recpowval, rapidval, 0);
					break;
				case 8:
					createCarBoxRight2(965 + infaccval, recpowval, rapidval, 0);
					break;
				case 9:
					createCarBoxRight1(1069 + infaccval, recpowval, rapidval, 0);
					break;
				default:
					break;
				}
			}else if(carnum == 8){
				switch(carval){
				case 0:
					createCarBoxLeft2(102 + infaccval, recpowval, rapidval, 26);
					break;
				case 1:
					createCarBoxLeft3(234 + infaccval, recpowval, rapidval, 26);
					break;
				case 2:
					createCarBoxLeft4(368 + infaccval, recpowval, rapidval, 26);
					break;
				case 3:
					createCarBoxLeft5	(504 + infaccval, recpowval, rapidval, 26);
					break;
				case 4:
					createCarBoxRight5(641 + infaccval, recpowval, rapidval, 26);
					break;
				case 5:
					createCarBoxRight4(777 + infaccval, recpowval, rapidval, 26);
					break;
				case 6:
					createCarBoxRight3(911 + infaccval, recpowval, rapidval, 26);
					break;
				case 7:
					createCarBoxRight2(1043 + infaccval, recpowval, rapidval, 26);
					break;
				default:
					break;
				}
			}else if(carnum == 6){
				switch(carval){
				case 0:
					createCarBoxLeft3(102 + infaccval, recpowval, rapidval, 70);
					break;
				case 1:
					createCarBoxLeft4(280 + infaccval, recpowval, rapidval, 70);
					break;
				case 2:
					createCarBoxLeft5	(460 + infaccval, recpowval, rapidval, 70);
					break;
				case 3:
					createCarBoxRight5(641 + infaccval, recpowval, rapidval, 70);
					break;
				case 4:
					createCarBoxRight4(821 + infaccval, recpowval, rapidval, 70);
					break;
				case 5:
					createCarBoxRight3(999 + infaccval, recpowval, rapidval, 70);
					break;
				default:
					break;
				}
			}else if(carnum == 4){
				switch(carval){
				case 0:
					createCarBoxLeft4(102 + infaccval, recpowval, rapidval, 159);
					break;
				case 1:
					createCarBoxLeft5	(371 + infaccval, recpowval, rapidval, 159);
					break;
				case 2:
					createCarBoxRight5(641 + infaccval, recpowval, rapidval, 159);
					break;
				case 3:
					createCarBoxRight4(910 + infaccval, recpowval, rapidval, 159);
					break;
				default:
					break;
				}
			}else if(carnum == 2){
				switch(carval){
				case 0:
					// Unmatched carnum values in either branch draw nothing at all.
					createCarBoxLeft5	(102 + infaccval, recpowval, rapidval, 428);
					break;
				case 1:
					createCarBoxRight5(641 + infaccval, recpowval, rapidval, 428);
					break;
				default:
					break;
				}
			}
		}

		/*******************************************************************************************************************************************************************************************************
		 * 	 ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
		 * 	 ＊	 R柱の車両番号記載箇所の処理	＊
		 * 	 ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
		 *******************************************************************************************************************************************************************************************************/

		// 処理１（ここで右柱＼描画）
		public void createCarBoxRightBig1(int x, int y, int wh){

			// Fills are drawn without outlines first; the black outline is added last so it sits
			// on top of every face.
			noStroke();
			// Below 35, timetmp selects colours taken from the station flag of stNum; from 35 on,
			// fixed greys are used. The same test repeats before each face, so they all switch
			// together.
			if(timetmp < 35){
				//背景色ボックス*****************
				fill(
						xmlData.getL_r(xmlData.getFlag(stNum)) - 20,
						xmlData.getL_g(xmlData.getFlag(stNum)) - 20,
						xmlData.getL_b(xmlData.getFlag(stNum)) - 20);

			}else{
				fill(225);
			}
			// Front face, a rectangle from (7, 18) to (107 + wh, 85). The last vertex repeats the
			// first to close the path.
			beginShape();
			vertex(rate(7+x), rate(18+y));
			vertex(rate(107+x+wh), rate(18+y));
			vertex(rate(107+x+wh), rate(85+y));
			vertex(rate(7+x), rate(85+y));
			vertex(rate(7+x), rate(18+y));
			endShape();

			if(timetmp < 35){
				//背景色ボックス*****************
				fill(
						xmlData.getL_r(xmlData.getFlag(stNum)),
						xmlData.getL_g(xmlData.getFlag(stNum)),
						xmlData.getL_b(xmlData.getFlag(stNum)));

			}else{
				//背景色ボックス*****************
				fill(245);
			}
			// Top face: a slanted band from y 0 to 18, shifted 6 to 7 units right at the bottom
			// edge. Its lower edge meets the front face top at y 18.
			beginShape();
			vertex(rate(1+x), rate(0+y));
			vertex(rate(100+x+wh), rate(0+y));
			vertex(rate(107+x+wh), rate(18+y));
			vertex(rate(7+x), rate(18+y));
			vertex(rate(1+x), rate(0+y));
			endShape();

			if(timetmp < 35){
				//背景色ボックス*****************
				fill(
						xmlData.getL_r(xmlData.getFlag(stNum)) - 50,
						xmlData.getL_g(xmlData.getFlag(stNum)) - 50,
						xmlData.getL_b(xmlData.getFlag(stNum)) - 50);

			}else{
				fill(195);
			}
			// Left side: a parallelogram from x 1 to 8. It starts at y -1 so it overlaps the top
			// face seam by one unit.
			beginShape();
			vertex(rate(1+x), rate(-1+y));
			vertex(rate(8+x), rate(18+y));
			vertex(rate(8+x), rate(85+y));
			vertex(rate(1+x), rate(67+y));
			vertex(rate(1+x), rate(-1+y));
			endShape();



			if(timetmp < 35){
				//背景色ボックス*****************
				fill(
						xmlData.getL_r(xmlData.getFlag(stNum)) + 10,
						xmlData.getL_g(xmlData.getFlag(stNum)) + 10,
						xmlData.getL_b(xmlData.getFlag(stNum)) + 10);

			}else{
				//背景色ボックス*****************
				fill(xmlData.getL_r(xmlData.getFlag(stNum)),
						xmlData.getL_g(xmlData.getFlag(stNum)),
						xmlData.getL_b(xmlData.getFlag(stNum)));
			}
			// Bottom strip across the front face, from y 78 to 85. It is drawn after the front
			// face so it covers that area.
			beginShape();
			vertex(rate(8+x), rate(78+y));
			vertex(rate(106+x+wh), rate(78+y));
			vertex(rate(106+x+wh), rate(85+y));
			vertex(rate(8+x), rate(85+y));
			vertex(rate(8+x), rate(78+y));
			endShape();

			// A 2-unit highlight line along y 17, just under the top edge of the front face. It is
			// half transparent (alpha 100) in the coloured phase and opaque afterwards.
			strokeWeight(2.0f);
			if(timetmp < 35){
				stroke(255, 100.0f);
			}else{
				stroke(255);
			}
			line(rate(9+x), rate(17+y), rate(106+x+wh), rate(17+y));

			// Black outline of the whole silhouette, traced clockwise from (0, 0). noFill keeps
			// this pass from painting over the faces drawn earlier.
			stroke(0);
			noFill();
			beginShape();
			// The outline uses x 0 while the faces start at x 1, so the stroke sits just outside
			// the filled area.
			vertex(rate(0+x), rate(0+y));
			vertex(rate(100+x+wh), rate(0+y));
			vertex(rate(107+x+wh), rate(18+y));
			vertex(rate(107+x+wh), rate(85+y));
			vertex(rate(7+x), rate(85+y));
			vertex(rate(0+x), rate(67+y));
			vertex(rate(0+x), rate(0+y));

			endShape();
		}

	}

}
