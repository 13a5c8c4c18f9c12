import processing.core.PApplet;

//LCDシミュレータを作る
public class lcdMaker extends PApplet {
	font fontData=new font();
	getImage getImage=new getImage();
	//オブジェクトの動きについてのクラス
	class motion{
		int x = 0,y = 0,x2 = 0,y2 = 0,time = 0,alpha = 0,alpha2 = 0,alpha3 = 0;
		float y3 = 0,size = 0,size2 = 0,size3 = 0,size4 = 0,size5 = 0,size6 = 0,size7 = 0;
		//携帯電話のアニメーション
		public boolean phoneoff(boolean key){
			if(key){
				x = 640;y = 465;x2 = 235;y2 = 238;y3 = 0;time = 0;alpha = 455;alpha2 = 0;alpha3 = 0;
				key = false;
				size = 0;size2 = 0;size3 = 0;size4 = 0;size5 = 0;size6 = 0;size7 = 0;
			}

			image(getImage.getMback(), -5, rate(510), rate(1300), rate(60));
			imageMode(CENTER);
			image(getImage.getLogo3(), rate(x), rate(y), rate(340-(int)size), rate(330-(int)size));

			// The reflection is drawn by mirroring horizontally, moving to the logo's x and a y
			// below it, then rotating by PI. The second scale(-1,1) and resetMatrix() undo this
			// before anything else is drawn.
			tint(255,60);
			scale(-1, 1);//miroring the image 
	        // y3 grows as the logo shrinks, so the reflection's anchor moves up by 2*y3 to stay
	        // under the smaller logo.
	        translate(rate(x*-1),rate(y+340-(int)y3*2));
	        rotate(PI);
			image(getImage.getLogo3(), rate(0), rate(0), rate(340-(int)size), rate(330-(int)size));
	        scale(-1, 1);
	        resetMatrix(); 
	        imageMode(CORNER);

			// alpha starts at 455, which holds the logo fully opaque for about 20 frames before it
			// fades, since tint saturates at 255. It then keeps dropping to -100 so the branch
			// below can open only after a pause.
			if(alpha>-100){
				alpha-=10;
			}
			tint(255, alpha);
			image(getImage.getLogo4(), rate(520), rate(320), rate(240), rate(240));
			tint(255, 255);

			imageMode(CENTER);
			image(getImage.getLogo5(),rate(x), rate(y), rate(110-(int)size2), rate(288-(int)size3));
			tint(255,60);
			scale(-1, 1);//miroring the image 
	        translate(rate(x*-1),rate(y+340-(int)y3*2));
	        rotate(PI);
			image(getImage.getLogo5(),rate(0), rate(0), rate(110-(int)size2), rate(288-(int)size3));
	        scale(-1, 1);
	        resetMatrix();
	        imageMode(CORNER);

	        tint(255,alpha2);
	        if(alpha<-100){
				// This phase runs only while x is between 181 and 199. When the logo motion below
				// ends at x=180, this phase stops even if alpha2 has not reached 255.
				if(x>180 && x<200 && alpha2<255){
					image(getImage.getLogo6(),rate(x2+(int)size4), rate(y2+(int)size5), rate(1068-(int)size4*2), rate(452-(int)size5*2));
					tint(255,60);
					scale(-1, 1);//miroring the image 
			        translate(rate((x2+(int)size4)*-1),rate(y2+408+540-(int)size5));
			        rotate(PI);
					image(getImage.getLogo6(),rate(0), rate(0),rate(1068-(int)size4*2), rate(452-(int)size5*2));
			        scale(-1, 1);
			        resetMatrix();
			        // alpha2 steps 0, 29, ... 261, so it passes 254 after 9 frames. That triggers
			        // the hold phase below.
			        alpha2+=29;
			        size4+=30f;
			        size5+=10.5f;
				}
				if(alpha2>254){
					if(time<50){
						time+=1;
						image(getImage.getLogo6(),rate(x2+(int)size4), rate(y2+(int)size5), rate(1068-(int)size4*2), rate(452-(int)size5*2));
						tint(255,60);
						scale(-1, 1);//miroring the image 
				        translate(rate((x2+(int)size4)*-1),rate(y2+540+(int)size5));
				        rotate(PI);
						image(getImage.getLogo6(),rate(0), rate(0),rate(1068-(int)size4*2), rate(452-(int)size5*2));
				        scale(-1, 1);
				        resetMatrix();
				        // After the 50-frame hold, the image is re-anchored at (505,332) and its
				        // shrink offsets are cleared before the slide phase starts.
				        if(time==50){
				        	x2=505;y2=332;size4=0;size5=0;
				        }
					}
					else{
						image(getImage.getLogo6(),rate(x2), rate(y2+(int)size6), rate(528-(int)size4), rate(264-(int)size5));
						tint(255,150);
						scale(-1, 1);//miroring the image 
				        translate(rate(x2*-1),rate(y2+540-(int)size7));
				        rotate(PI);
						image(getImage.getLogo6(),rate(0), rate(0), rate(528-(int)size4), rate(264-(int)size5));
				        scale(-1, 1);
				        resetMatrix();
						if(x2>115){
							// Over the slide from x2=505 down to about 115, size4 and size5
							// accumulate the amount taken off the 528x264 image size.
							size4+=18.090908f;
							size5+=8.468085f;

							if(x2>185){
								x2-=24;
								size6+=8.7f;
								size7+=5;
							}
							else if(x2>175){
								x2-=20;
								size6+=8.7f;
								size7+=5;
							}
							else if(x2>165){
								x2-=16;
								size6+=8.5f;
								size7+=5;
							}
							else if(x2>155){
								x2-=12;
								size6+=7.5f;
								size7+=5;
							}
							else if(x2>145){
								x2-=10;
								size6+=6;
								size7+=4;
							}
							else if(x2>135){
								x2-=8;
								size6+=5;
								size7+=4;
							}
							else if(x2>125){
								x2-=6;
								size6+=4;
								size7+=6;
							}
							else if(x2>120){
								x2-=4;
								size6+=3;
								size7+=7;
							}
							else{
								x2-=2;
								size6+=2;
								size7+=7;
							}
						}else{
							// alpha3 goes 0, 30, ... 270, so the text fades in over 9 frames. tint
							// and fill clamp values above 255.
							if(alpha3<254){alpha3+=30;};

							textAlign(LEFT);
							textFont(fontData.getFont11());
							textSize(rate(40+4));
							fill(0,alpha3);
							text("優先席付近では、携帯電話の電源を",rate(354),rate(390));
							text("お切りください。",rate(354),rate(455));

							textFont(fontData.getFontE11());
							textSize(rate(46));
							fill(47,44,195,alpha3);
							text("Please turn off your mobile phone",rate(354),rate(530));
							text("near \"Courtesy Seat\".",rate(354),rate(585));

							textAlign(CENTER);
						}
					}
				}

				if(x>180){
					if(x>270){
						x-=12;
						// Each size step is the total shrink spread over 400 units of travel. For
						// example, (1040-300)/400 = 1.85 per frame.
						size+=(1040-300)/400f;
						size2+=(420-120)/400f;
						size3+=(982-282)/400f;
						y3+=(531-151)/400f;
					}
					else if(x>240){
						x-=10;
						size+=1.25f;
						size2+=0.5f;
						size3+=1.0f;
						y3+=0.62f;
					}
					else if(x>230){
						x-=8;
						size+=1.25f;
						size2+=0.5f;
						size3+=1.0f;
						y3+=0.62f;
					}
					else if(x>220){
						x-=6;
						size+=1.25f;
						size2+=0.5f;
						size3+=1.0f;
						y3+=0.62f;
					}
					else if(x>210){
						x-=5;
						size+=1.0f;
						size2+=0.5f;
						size3+=1.0f;
						y3+=0.5f;
					}
					else if(x>200){
						x-=4;
						size+=1.0f;
						size2+=0.5f;
						size3+=0.75f;
						y3+=0.5f;
					}
					else if(x>190){
						x-=3;
						size+=1.0f;
						size2+=0.25f;
						size3+=0.75f;
						y3+=0.5f;
					}
					else if(x>185){
						x-=2;
						size+=0.5f;
						size2+=0.25f;
						size3+=0.25f;
						y3+=0.2f;
					}
					else{
						x-=1;
						size+=0.5f;
						size2+=0.25f;
						size3+=0.25f;
						y3+=0.2f;
					}
				}
			}
			tint(255,255);
			image(getImage.getWback(), -5, rate(650), rate(1300), rate(60));

			fill(255);
			rect(0,rate(710),rate(1280),rate(20));

			return key;
		}
		//新聞、雑誌のアニメーション
		public boolean pepar(boolean key){
			if(key){
				x = 513;
				y = 80;
				time = 0;
				alpha = 0;
				alpha2 = 0;
				key = false;
			}
			image(getImage.getMback(), -5, rate(510), rate(1300), rate(60));
			if(alpha2<254){alpha2+=10;};
			tint(255,alpha2);
			image(getImage.getLogo2(), rate(x), rate(y), rate(258), rate(252));
			fill(255,255);
			// The white rectangle is drawn over the upper part of the logo's path, so the logo
			// looks as if it slides out from behind it.
			rect(rate(500), rate(50), rate(300), rate(178));

			tint(255,60);
			scale(-1, 1);//miroring the image 
	        translate(rate(-x),rate(1212-y));
	        rotate(PI);
			image(getImage.getLogo2(), rate(0), rate(0), rate(258), rate(252));
	        scale(-1, 1);
	        resetMatrix();
	        tint(255,255);
	        image(getImage.getWback(), -5, rate(650), rate(1300), rate(60));
	        fill(255);
			rect(0,rate(710),rate(1280),rate(20));

			// Steps shrink as y nears 350. The last step is +1 from 349, so y stops exactly at
			// 350.
			if(y<350){
				if(y<250){
					y+=8;
				}else if(y<270){
					y+=7;
				}else if(y<290){
					y+=6;
				}else if(y<310){
					y+=5;
				}else if(y<330){
					y+=4;
				}else if(y<340){
					y+=3;
				}else if(y<345){
					y+=2;
				}else{
					y+=1;
				}
			}else if(time<50){
				time+=1;
			}else if(x>60){
				if(x>150){
					x-=12;
				}else if(x>120){
					x-=10;
				}else if(x>110){
					x-=8;
				}else if(x>100){
					x-=6;
				}else if(x>90){
					x-=5;
				}else if(x>80){
					x-=4;
				}else if(x>70){
					x-=3;
				}else if(x>65){
					x-=2;
				}else{
					x-=1;
				}
			}else{
				if(alpha<254){alpha+=30;}
				textAlign(LEFT);
				textFont(fontData.getFont11());
				textSize(rate(40+4));
				fill(0,alpha);
				text("新聞、雑誌をお読みのお客様、バッグを",rate(354),rate(375));
				text("背負っているお客様は、他のお客様の",rate(354),rate(430));
				text("ご迷惑とならないようご注意願います。",rate(354),rate(485));

				textFont(fontData.getFontE11());
				textSize(rate(46));
				fill(47,44,195,alpha);
				text("Please hold your newspaper, magazine or",rate(354),rate(555));
				text("backpack in a way that will not disturb othears.",rate(354),rate(605));
				textAlign(CENTER);
			}

			return key;
		}
		//開くドアに注意のアニメーション
		public boolean doraopen(boolean key){
			if(key){
				y = 484;y2 = 122+373;time = 0;alpha = 0;alpha2 = 0;
				key = false;
			}
			image(getImage.getMback(), -5, rate(480), rate(1300), rate(60));
			if(alpha<254){alpha+=10;}
			else if(time<50){time+=1;}
			else{
				if(y>325){
					if(y>370){
						y-=4;
					}
					else if(y>350){
						y-=3;
					}
					else if(y>335){
						y-=2;
					}
					else{
						y-=1;
					}
				}else{
					if(alpha2<254){alpha2+=10;};
				}
				// y2 steps by 4 from 495, so it stops at 603, not 600.
				if(y2<600){
					y2+=4;
				}
			}
			textAlign(LEFT);
			textFont(fontData.getFont12());
			textSize(rate(60+6));
			fill(255,0,0,alpha);
			text("開くドアにご注意！",rate(400),rate(y));

			fill(255,0,0,60);
			scale(-1, 1);//miroring the image 
	        translate(rate(-400),rate(y2));
	        rotate(PI);
			text("開くドアにご注意！",rate(0),rate(0));
	        scale(-1, 1);
	        resetMatrix();

	        image(getImage.getWback(), -5, rate(510), rate(1300), rate(60));
			fill(255);
			// The white rectangle covers the bottom of the reflection so it is clipped at the
			// floor band.
			rect(0,rate(570),rate(1280),rate(150));

			textFont(fontData.getFont11());
			textSize(rate(44));
			fill(0,alpha2);
			text("開くドアに手を触れておりますと、戸袋に引き込まれることが",rate(60),rate(400));
			text("ありますので、手を触れないようご注意ください。",rate(60),rate(460));

			textFont(fontData.getFontE11());
			textSize(rate(46));
			fill(47,44,195,alpha2);
			text("Passengers standing near the door, please be careful.",rate(60),rate(525));
			text("Please do not touch the door as one's hand can get caught",rate(60),rate(575));
			text("in the door pocket.",rate(60),rate(625));
			textAlign(CENTER);

			return key;
		}
	}
}
