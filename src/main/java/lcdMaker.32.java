import processing.core.PApplet;

public class lcdMaker extends PApplet {



	Parameter xmlData = new Parameter();
	font fontData = new font();
	getImage getImage = new getImage();

	// 先頭に表示する駅の番号
	int stNum=0;




	/**
	 * Draws a row of 20 station-name images starting at station stNum, plus a logo-number label
	 * per slot. Labels are drawn in reverse order (slot 19-i) while images go forward (slot i).
	 */
	class longMap {

		int Y_GRID=320;
		int X_GRID=107;
		int motionNum=0;

		int motionFlag=0;


		public void 	routeMapName_lastStop_out_of_range() {


			textFont(fontData.getFontN5());
			textAlign(CENTER);



			textSize(rate(20));

			fill(0,255);

			//ロゴの無い駅が続く場合の駅名画像のずらし量
			int loopBoo;
			int xmlDataPosition=0;

			// Reads stations stNum-1 through stNum+20 from xmlData. The data must hold that range,
			// and stNum-1 is only read when stNum is not 0.
			for(int i=0;i<20;i++){
				//ロゴが存在しない場合は駅名画像の位置をずらす

				// 条件
				// １　最初の行かどうか
				// ２　ロゴが「」（無記号）の場合、直前の駅のロゴも無記号か否かを確認する

				// stNum == 0 の時とstNum!=0でずらす処理が変わる

				if(stNum==0){
					// With stNum 0 there is no previous station, so the first slot is shifted by
					// rate(25) only when its own logo is empty.
					if(i==0){

							// An empty logo string marks a station without a logo. The image
							// shifts only when the previous station also has none.
							if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(0)))){
								loopBoo= rate(25);
							}else{
								loopBoo= 0;
							}

					}else if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
							if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i-1)))){
								loopBoo= rate(25);
							}else{
								loopBoo= 0;
							}
					}else{
							loopBoo= 0;
					}

				}else{
					if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i)))){
							if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+i-1)))){
								loopBoo= rate(25);
							}else{
								loopBoo= 0;
							}
					}else{
							loopBoo= 0;
					}
				}




				//通過駅は半透明で表示
				if( xmlData.getPass(stNum+i)==1){
							// Tint stays in effect until it is reset to opaque after the image is
							// drawn.
							tint(255, 100);
				}

				//motionFlagにより駅名画像を回転して表示するかを判断する
				if(motionFlag!=0&&motionFlag!=2){
					// In rotated mode the origin is moved to the slot before rotating a quarter
					// turn, so the image is drawn at 0,0. With loopBoo the shift then runs along
					// the rotated axis.
					translate(rate3(X_GRID+28+i*56,-56),rate(Y_GRID+62));

					rotate(HALF_PI);
					if(motionNum!=0){
						if(i==0){
							// While motionNum is non-zero, the first slot is dimmed.
							tint(255, 100);
						}
					}
					image(getImage.getStNameRomaLongLineImage(stNum+i),0-loopBoo, 0, rate(274),rate(56));
					// Clears the translate and rotate so that the text drawn later is not rotated.
					resetMatrix();//画像だけを回転で処理する
					tint(255, 255);
				}else{
							if(motionNum!=0){
								if(i==0){
									tint(255, 100);
								}
							}

					 image(getImage.getStNameLongLineImage(stNum+i), rate3(X_GRID-28+i*56, 56),rate(Y_GRID+62-(loopBoo)), rate(56),rate(274));
					tint(255, 255);

				}



				//フォントカラーの変更
				fill(0,255);
				// The label index runs backwards, so i==19 is the first station, stNum. It is
				// dimmed while motionNum is non-zero, as its image is.
				if( motionNum!=0 && i==19 ||xmlData.getPass(stNum+19-i)==1){
					fill(0,0,0,100);
				}

				//駅型ロゴの処理
				if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)))){
					// A fully transparent fill hides the label of a station with an empty logo.
					// The next block restores the fill when the previous station has a logo.
					fill(0,0,0,0);
				}

				if(stNum!=0){
					//ー停車切り替え処理
					if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && !new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){
						fill(0,0,0,255);
						if( motionNum!=0&& i==19 ||xmlData.getPass(stNum+19-i)==1){
							fill(0,0,0,100);
						}
					}
				}else{
					//ー停車切り替え処理
					if(i!=19 && new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && !new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){
						fill(0,0,0,255);
						if( motionNum!=0&& i==19 ||xmlData.getPass(stNum+19-i)==1){
							fill(0,0,0,100);
						}
					}
				}

				if(stNum!=0){
					if(!new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){
						//直前の駅型状態が―型ロゴの場合
							//二文字ロゴかどうか判断
							if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
								// Two-character logos use size 16. The size is not reset to 20
								// inside the loop, so it carries over to later labels.
								textSize(rate(16));
							}
						// Label placement uses rate2 with X_GRID+(19-i)*56. Its y of Y_GRID+52
						// sits just above the images at Y_GRID+62.
						text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
					}else if (new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && !new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){


							if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i-1)).length()==2){
								textSize(rate(16));
							}


						//直前の駅型ロゴ処理が―の場合
						if(xmlData.getNeg(stNum+19-i-1)==0){
								// The sign from getNeg of the previous station chooses NumberPlus
								// or NumberMinus for the number that continues its logo.
								text(LogoJoin(stNum+19-i-1)+"-"+NumberPlus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

						}else{
								text(LogoJoin(stNum+19-i-1)+"-"+NumberMinus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
						}

					}else{
						//直前の駅とロゴ形式が異なるかどうかを判断してる
						if(Math.abs(xmlData.getFlag(stNum+19-i)-xmlData.getFlag(stNum+19-i-1))!=0){
									//ロゴが二文字かどうかを判断

									if(i==19){
										if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
											textSize(rate(16));
										}
										text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

									}else{
										if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i-1)).length()==2){
											textSize(rate(16));
										}
												if(xmlData.getNeg(stNum+19-i-1)==0){
														text(LogoJoin(stNum+19-i-1)+"-"+NumberPlus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

												}else{
														text(LogoJoin(stNum+19-i-1)+"-"+NumberMinus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
												}
										}
						}else{//ロゴ形式が等しい場合
									//ロゴが二文字かどうかを判断

											if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
												textSize(rate(16));
											}
											text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
							}
					}

				}else{
					//ロゴが二文字かどうかを判断
							if(i==19){
								if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
									textSize(rate(16));
								}
								text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

							}else{

								if(new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && !new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){
									//直前の駅型状態が―型ロゴの場合
										//二文字ロゴかどうか判断
										if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i-1)).length()==2){
											textSize(rate(16));
										}
										//直前の駅型ロゴ処理が―の場合
										if(xmlData.getNeg(stNum+19-i-1)==0){
												text(LogoJoin(stNum+19-i-1)+"-"+NumberPlus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

										}else{
												text(LogoJoin(stNum+19-i-1)+"-"+NumberMinus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
										}
								} else if(!new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i))) && new String("").equals(xmlData.getLine_logo(xmlData.getFlag(stNum+19-i-1)))){
									//直前の駅型状態がロゴ型、直前のロゴ字が非ロゴの場合
									//二文字ロゴかどうか判断
									if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
										textSize(rate(16));
									}
									text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

								}  else{
									//直前の駅とロゴ形式が異なるかどうかを判断してる
									if(Math.abs(xmlData.getFlag(stNum+19-i)-xmlData.getFlag(stNum+19-i-1))!=0){
												//二文字ロゴかどうか判断
												if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i-1)).length()==2){
													textSize(rate(16));
												}
												//直前の駅型ロゴ処理が―の場合
												if(xmlData.getNeg(stNum+19-i-1)==0){
														text(LogoJoin(stNum+19-i-1)+"-"+NumberPlus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));

												}else{
														text(LogoJoin(stNum+19-i-1)+"-"+NumberMinus(stNum+(19-i-1)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
												}
								  }else{
											//二文字ロゴかどうか判断
											if(xmlData.getLine_logo(xmlData.getFlag(stNum + 19 - i)).length()==2){
												textSize(rate(16));
											}
											text(Logo(stNum+19-i)+"-"+Number(stNum+(19-i)),rate2(X_GRID +(19-i)*56), rate(Y_GRID + 52));
									}
								}

							}
					}

			}
			// Restores an opaque black fill after labels that may have been drawn transparent or
			// half-transparent.
			fill(0);

		}




	}


}
