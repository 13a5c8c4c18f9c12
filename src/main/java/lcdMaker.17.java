import processing.core.PApplet;

public class lcdMaker extends PApplet{

	Parameter xmlData = new Parameter();
	font fontData = new font();
	getImage getImage = new getImage();


	int stNum = 0;//駅番号
	class doar{
		int INTERVAL = (int)235;//ドア開閉にかかる時間
		int INTERVAL_MARC = (int)-100;//注意書きを自然に消すために動かしたい範囲

		int motion_time = 0;//各ドアが閉まるまでの時間
		int x = 0;//各ドアの位置

		int time = 0;//予告勢から実際の動きにするまでのタイマー

		boolean motion = false;

		int num = 0;

		int alpha = 0;
		int alpah_marc = 255;

		/**
		 * Draws one frame of the door screen. Pass mode_reset as true to restart every animation
		 * from its first frame. The state fields persist between calls, so each call moves the
		 * animation on by one step.
		 */
		public void doaropen(boolean mode_reset,int mode){
			if(mode_reset){
				motion_time = 0;
				motion = false;
				time = 0;
				x = 0;
				alpha = 0;
				alpah_marc = 255;
			}

			// The platform entry read below is at index stNum + num + getPassNum(). A mode
			// divisible by 3 reads the current entry, and any other mode reads the next one.
			if((mode % 3) == 0){//3で割り切れるかどうかで参照するホームの番号をずらす
				num = 0;
			}else{
				num = 1;
			}
			doar_top();
			if(motion){
				fill(230,0,0);
				text("足元に",rate(640),rate(576));//各ドアの下について
				text("ご注意ください",rate(640),rate(626));
			}


			//影響ナシ
			if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != null && xmlData.getInfluence() == 0){
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てない場合。
					//自分側の扉を閉める
					doarmotion_close();
					tint(255,alpah_marc);
					image(getImage.getDoar(4),rate(539),rate(400),rate(202),rate(212));

				}else{//ドアを開ける時間になってる場合。

					//自分側の扉を開ける
					doarmotion_opne();
					image(getImage.getDoar(5),rate(200),rate(400),rate(168),rate(204));//左の扉の横幅は168、右の扉の横幅が168
					image(getImage.getDoar(6),rate(863),rate(400),rate(168),rate(204));

				}
			}else{//影響時
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てる場合。
					//自分側の扉を開ける
					doarmotion_opne();
					image(getImage.getDoar(5),rate(200),rate(400),rate(168),rate(204));//左の扉の横幅は168、右の扉の横幅が168
					image(getImage.getDoar(6),rate(863),rate(400),rate(168),rate(204));
				}else{//ドアを開ける時間になってない場合。
					//自分側の扉を閉める
					doarmotion_close();
					tint(255,alpah_marc);
					image(getImage.getDoar(4),rate(539),rate(400),rate(202),rate(212));
				}
			}
			// The door panels slide apart by x while alpha fades them in. Drawing the edges and
			// walls after them makes the walls cover any part of a panel that slides past 417 or
			// 865.
			tint(255,alpha);
			image(getImage.getDoar(2),rate(433 - x),rate(286),rate(208),rate(434));//左の看板を開ける
			image(getImage.getDoar(3),rate(641 + x),rate(286),rate(208),rate(434));
			tint(255,255);

			//各ドアの端っこの所を持って来る
			image(getImage.getDoar(0),rate(417),rate(286),rate(16),rate(434));
			image(getImage.getDoar(1),rate(849),rate(286),rate(16),rate(434));

			//両側の壁の部分を持って来る
			image(getImage.getDoar(7),rate(0),rate(286),rate(417),rate(434));
			image(getImage.getDoar(7),rate(865),rate(286),rate(417),rate(434));


			//影響なし
			if(xmlData.getInfluence() == 0){
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てない場合。
					tint(255,alpah_marc);
					image(getImage.getDoar(4),rate(539),rate(400),rate(202),rate(212));
				}else{//ドアを開ける時間になってる場合。
					//自分側の扉を開ける
					tint(255,alpha);
					image(getImage.getDoar(5),rate(220-x/2),rate(400),rate(168),rate(204));//左の扉の横幅は168、右の扉の横幅が168
					image(getImage.getDoar(6),rate(892+x/2),rate(400),rate(168),rate(204));

				}

			}else{//影響時
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てる場合。
					//自分側の扉を開ける
					tint(255,alpha);
					image(getImage.getDoar(5),rate(220-x),rate(400),rate(168),rate(204));
					image(getImage.getDoar(6),rate(892+x),rate(400),rate(168),rate(204));
				}else{//ドアを開ける時間になってない場合。
					//自分側の扉を閉める
					tint(255,alpah_marc);
					image(getImage.getDoar(4),rate(539),rate(400),rate(202),rate(212));
				}
			}

		}

		public void doar_top(){
			stroke(0x6A);
			strokeWeight(2.0f);
			line(0,rate(285),rate(1280),rate(285));
			textFont(fontData.getFont9());
			textSize(rate(44));
			fill(0,0,230);

			//ここからは台詞を変えて行く関係
			//影響ナシ
			if(xmlData.getInfluence() == 0){
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てない場合。
					text("反対側のドアが開きます / Doors on opposite side will open.",rate(640),rate(274));
				}else{//ドアの開閉時間が来てる場合。
					text("こちら側のドアが開きます / Doors on this side will open.",rate(640),rate(274));
				}
			}else{//影響時
				if(xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 0 && xmlData.getPlatform(stNum + num + xmlData.getPassNum()) != 2){//ドアの開閉時間が来てる場合。
					text("こちら側のドアが開きます / Doors on this side will open.",rate(640),rate(274));
				}else{//ドアの開閉時間が来てない場合。
					text("反対側のドアが開きます / Doors on opposite side will open.",rate(640),rate(274));
				}
			}

		}

		/**
		 * Waits 31 frames while alpha rises by 14 each frame, then slides the doors with easing.
		 * For example, x reaches 120 after 20 frames, 172 after 33 frames, and 180 after 37 frames
		 * with motion_time at 184. motion_time then gains 1 per frame and x stops at 200. When
		 * motion_time hits INTERVAL (235), everything resets and the cycle loops.
		 */
		public void doarmotion_opne(){


			if(!motion){
				time += 1;
				alpha += 14;
				if(time > 30){
					time = 0;
					motion = true;
				}
			}else{
				if(motion_time < INTERVAL){
					if(x < 120){
						motion_time += 6;
						x += 6;
					}else if(x < 140){
						motion_time += 5;
						x += 5;
					}else if(x < 160){
						motion_time += 4;
						x += 4;
					}else if(x<170){
						motion_time += 3;
						x += 3;
					}else if(x<180){
						// motion_time grows faster than x here, so the two no longer match from
						// this point.
						motion_time += 3;
						x += 2;
					}else{
						motion_time += 1;
						if(x<200){
							x += 1;
						}
					}

					if(motion_time >= INTERVAL){
						motion_time = 0;
						x = 0;
						alpha = 0;
						motion = false;
					}
				}

			}
		}

		/**
		 * After the same 31-frame wait, the caution mark fades by 10 per frame. It goes from 255
		 * down to -105 over 36 frames, because INTERVAL_MARC is below zero, and then restarts at
		 * 255.
		 */
		public void doarmotion_close(){
			alpha = 255;
			if(!motion){
				time += 1;
				if(time > 30){
					time = 0;
					motion = true;
				}
			}else{
				alpah_marc -= 10;
				if(alpah_marc < INTERVAL_MARC){
					alpah_marc = 255;
					motion = false;
				}
			}
		}
		/**
		 * Scales a coordinate from the 1280-wide layout by getRate() and truncates it to an int.
		 */
		public int rate(int i){
			return (int)(i *  xmlData.getRate());
		}
	}
}
