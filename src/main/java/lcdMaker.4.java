import java.util.regex.Pattern;

import processing.core.PApplet;

@SuppressWarnings("serial")
public class lcdMaker extends PApplet {


	Parameter xmlData = new Parameter();//xml系の処理をしたんるクラス
	font fontData = new font();//フォントを登録するクラス
	getImage getImage = new getImage();//画像や動画などを登録するクラス

	int stNum = 0;

	/**
	 * <p>駅補助クラスです。</p>
	 * <p>ここでは案内機の大枠となる部分の表示を担当します。</p>
	 */
	class carBox {

		/**
		 * This is added to stNum and the pass number to pick which station row is shown.
		 */
		int num = 0;	//何番目のスケジュールを表示するか

		/**
		 * This matches any logo that contains M or W; it is used together with a length-two check
		 * to choose a smaller text size.
		 */
		Pattern pattern = Pattern.compile("M|W");//丸ノ内線などの頭文字がM丸などになってしまう処理を回避するための変数

		/**
		 * 駅のホームに関する画像類を表示する関数です。
		 */
		public void homeicon() {
			int idx;//階段情報の添字
			int numS = 0;//表示する階段
			int dammyX = rate(22);//階段の余白取り
			int iconY = rate(362);//Y座標

			// The row index is stNum plus num plus the pass number. Every lookup in this class
			// uses the same sum, so all of them read one station.
			String[] stairs = split(xmlData.getStairs(stNum + num + xmlData.getPassNum()), ",");//現在表示しているホームの情報を文字配列として生成

			// Platform types 0 to 3 each set their own icon row; any other value keeps the default
			// of rate(362).
			if (xmlData.getPlatform(stNum + num + xmlData.getPassNum()) == 0) {
				iconY = rate(362);
			} else if (xmlData.getPlatform(stNum + num + xmlData.getPassNum()) == 1) {
				iconY = rate(375);
			} else if (xmlData.getPlatform(stNum + num + xmlData.getPassNum()) == 2) {
				iconY = rate(401);
			} else if (xmlData.getPlatform(stNum + num + xmlData.getPassNum()) == 3) {
				iconY = rate(340);
			}

			// The stairs string is read as alternating pairs: an even slot sets the horizontal
			// position and the odd slot after it picks the stair image. With an odd count the last
			// position is read but never drawn, and a non-numeric entry throws
			// NumberFormatException.
			for(idx = 0; idx < stairs.length; idx++) {
				if(idx % 2 == 0) {
					numS = Integer.parseInt(stairs[idx]);//この数値は望ましくないが一旦暫定的にintで処理
				}else {
					if(Integer.parseInt(stairs[idx]) < 30) {
						// Stair codes below 30 index the regular stair images; codes of 30 and up
						// index the alternate set after subtracting 30, so code 33 draws alternate
						// image 3.
						image(getImage.getStairs(Integer.parseInt(stairs[idx])), rate(homeiconX(numS)) + dammyX, iconY, rate(64), rate(64));
					}else {
						image(getImage.getStairs_original(Integer.parseInt(stairs[idx])-30), rate(homeiconX(numS)) + dammyX, iconY, rate(64), rate(64));
					}
				}
			}
		}

		/**
		 * 列車のりかえ用の描画をする関数です。
		 */
		public void transfer() {
			int i;//ループ用

			int sumWidth = rate(190);
			int drawX = rate(190);//描画開始位置
			int sumTMWidth = 0;
			int activeNum = 0;
			int trans = 5;//乗り換えの数


			//線
			strokeWeight(rate(4));
			stroke(205);
			line(-5, rate(570), rate(1280), rate(570));
			//「のりかえ」文字
			fill(0);
			textFont(fontData.getFont14());
			textSize(rate(44));
			textAlign(LEFT);
			text("のりかえ", rate(20), rate(620));
			textFont(fontData.getFontE8());
			text("Transfer", rate(20), rate(652));
			textAlign(CENTER);

			// Transfers count as active only up to the first empty slot (-1), so a gap hides every
			// later transfer even if it is set.
			for (i = 0; i < trans; i++) {
				if(transferExist(i) == true) {
					activeNum++;
				}else {
					break;
				}
			}
			trans = activeNum;
			//総文字列横長の取得
			for (i = 0; i < activeNum; i++) {
				sumTMWidth = sumTMWidth + transNameWidth(i);
			}

			sumWidth = sumWidth + sumTMWidth;

			// The name images are compressed only when the start offset plus every name's slot
			// width is wider than the configured screen size.
			if(sumWidth > xmlData.getSize()) {
				int[] adtWidth = {0, 0, 0, 0, 0};//実際乗り換え案内に使用する幅
				int addWidth = trans;

				int adjustWidth = 0;
				boolean adlBoo = false;
				//調整1 均等に圧力をかける
				for(i = 0; i < trans; i++) {
					// Each name's drawn width starts as its full slot width minus an equal share
					// of the overflow, minus the rate(81) mark and gap allowance. With 3 transfers
					// overflowing by 90, each name loses 30 before the minimum check.
					adtWidth[i] = transNameWidth(i) - ((sumWidth - xmlData.getSize()) / trans) - rate(81);
				}

				// Each pass pins the first name found below rate(88) to rate(88) and spreads the
				// width it took back over the names still free. The loop stops when none is below
				// the minimum, or when only one free name remains.
				while(adlBoo == false){
					for(i = 0; i < trans; i++) {
						//最小幅に達したものは縮めない
						if(adtWidth[i] != rate(88)) {
							// Integer division drops the remainder of the spread, so the combined
							// width can overshoot the screen by a few pixels.
							adtWidth[i] = adtWidth[i] -  (adjustWidth / addWidth);
						}
					}
					adlBoo = true;
					for(i = 0; i < trans; i++) {
						if(adtWidth[i] < rate(88)) {
							// Once addWidth reaches 1, a name under the minimum is left as it is
							// so the loop can end; that last name may stay narrower than rate(88).
							if(addWidth > 1) {
								adjustWidth = rate(88) - adtWidth[i];
								adtWidth[i] = rate(88);//ぎゅうぎゅう詰めは構わないが88以下にはしない
								addWidth--;
								adlBoo = false;
								break;
							}
						}
					}
				}

				for(i = 0; i < trans; i++) {
					transferView(i, drawX, 590, adtWidth[i], transNameHeight(i));
					// Each slot advances by the name width plus rate(81), matching the allowance
					// taken off in the first pass.
					drawX = drawX + adtWidth[i] + rate(81);
				}
			}else {
				for(i = 0; i < trans; i++) {
					// transNameWidth already includes rate(81), so it is taken off here for the
					// image and added back in the next step.
					transferView(i, drawX, 590, transNameWidth(i) - rate(81), transNameHeight(i));
					drawX = drawX + transNameWidth(i);
				}
			}
		}



		/**
		 * ここには乗換案内関連の処理をする関数を登録します。
		 */
		public void transferView(int plasce, int dammyX, int dammyY, int nwidth, int nheight) {
			int markNum = 0;


			// Each mark type reads the logo and colour again for the same slot, so all fields
			// describe one transfer as long as stNum, num and the pass number do not change during
			// the draw.
			if (selectTransMarc(plasce) == 0) {//0は基本的な円
				//円(外線)
				textFont(fontData.getFontE5()); //英語フォント
				noFill();
				stroke(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				strokeWeight(rate(14));
				// rate() scales dammyY and its offset together, but dammyX is already scaled by
				// the caller and only its offset goes through rate().
				ellipse(dammyX + rate(31), rate(dammyY + 31), rate(47), rate(47));
				//路線の目印(記号、略称など)
				fill(0);
				if (selectTransLogo(plasce).length() == 2) {//2文字の時
					textSize(rate(16));
					text(selectTransLogo(plasce), dammyX + rate(31), rate(dammyY + 36));
				} else {
					textSize(rate(28));
					text(selectTransLogo(plasce), dammyX + rate(31), rate(dammyY + 40));
					// Logos that are not two characters long are drawn a second time with a
					// one-pixel halo to make them look bold.
					boldfont(selectTransLogo(plasce), dammyX + rate(31), rate(dammyY + 40));
				}

			} else if (selectTransMarc(plasce) == 1) {//新幹線ロゴの時
				image(getImage.getRail(), dammyX, rate(dammyY), rate(62), rate(62));//新幹線ロゴの連結

			} else if (selectTransMarc(plasce) == 2) {//長方形
				//長方形(外線)
				noStroke();
				fill(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				rect(dammyX, rate(dammyY), rate(62), rate(62));

			} else if (selectTransMarc(plasce) == 3) {//四角
				//四角(外線)
				noStroke();
				fill(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				rect(dammyX, rate(dammyY + 2), rate(58), rate(58), rate(10));

				// If the average of the line colour's channels is above 150 the logo is drawn in
				// dark grey, otherwise in white, so it stays readable on light and dark fills.
				if (((selectTransColorR(plasce) + selectTransColorG(plasce) + selectTransColorB(plasce)) / 3) > 150) {
					fill(60);
				} else {
					fill(255);
				}

				// Two-character logos that contain M or W use a smaller size so the wide letter
				// fits inside the square.
				if (pattern.matcher(selectTransLogo(plasce)).find() && selectTransLogo(plasce).length() == 2) { // 正規表現で特定文字に対応
					textSize(rate(30));
					text(selectTransLogo(plasce), dammyX + rate(28), rate(dammyY + 40));
				} else {
					textSize(rate(36));
					text(selectTransLogo(plasce), dammyX + rate(28), rate(dammyY + 42));
				}

			} else if (selectTransMarc(plasce) == 4) {//四角レイヤー型
				//長方形(外線)
				noStroke();
				fill(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				rect(dammyX, rate(dammyY + 2), rate(58), rate(58));

				image(getImage.getSeibu_layer(), dammyX, rate(dammyY + 2), rate(58), rate(58));


				textFont(fontData.getFontE6()); //英語フォント
				noStroke();
				fill(0);
				if (pattern.matcher(selectTransLogo(plasce)).find() && selectTransLogo(plasce).length() == 2) { // 正規表現で特定文字に対応
					textSize(rate(16));
					text(selectTransLogo(plasce), dammyX + rate(29), rate(dammyY + 22));
				} else {
					textSize(rate(26));
					text(selectTransLogo(plasce), dammyX + rate(29), rate(dammyY + 25));
				}

			} else if (selectTransMarc(plasce) == 5) {//四角枠モード
				//長方形(外線)
				strokeWeight(rate(4));
				stroke(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				fill(255);
				rect(dammyX, rate(dammyY + 2), rate(58), rate(58), rate(12));
				//文字
				fill(0);
				noStroke();
				if (pattern.matcher(selectTransLogo(plasce)).find() && selectTransLogo(plasce).length() == 2) { // 正規表現で特定文字に対応
					textSize(rate(30));
					text(selectTransLogo(plasce), dammyX + rate(29), rate(dammyY + 41));
				} else {
					textSize(rate(40));
					text(selectTransLogo(plasce), dammyX + rate(29), rate(dammyY + 45));
				}

			} else if (selectTransMarc(plasce) == 6) {//枠円
				//円(外線)
				textFont(fontData.getFontE5()); //英語フォント
				noFill();
				stroke(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				strokeWeight(rate(4));
				ellipse(dammyX + rate(31), rate(dammyY + 31), rate(58), rate(58));
				fill(selectTransColorR(plasce), selectTransColorG(plasce), selectTransColorB(plasce));
				if (pattern.matcher(selectTransLogo(plasce)).find() && selectTransLogo(plasce).length() == 2) { // 正規表現で特定文字に対応
					textSize(rate(28));
					text(selectTransLogo(plasce), dammyX + rate(31), rate(dammyY + 40));
				} else {
					textSize(rate(38));
					text(selectTransLogo(plasce), dammyX + rate(31), rate(dammyY + 43));
				}

			}else {//それ以外の時または列車マークを設定しなかった時
				image(
					getImage.getMarc(selectTransMarcNum(plasce)), dammyX, rate(dammyY), rate(62), rate(62));//未指定の時
			}

			//列車名
			image(getImage.getTrNameImageCar(selectTransMarcNum(plasce)), dammyX + rate(66), rate(dammyY), nwidth, nheight);
			//アルファベット表示
			if (getImage.getTrNameRomaImageCar(selectTransMarcNum(plasce)).width > nwidth) {
				image(getImage.getTrNameRomaImageCar(selectTransMarcNum(plasce)), dammyX + rate(66), rate(dammyY + 43), nwidth, rate(25));
			} else {
				image(getImage.getTrNameRomaImageCar(selectTransMarcNum(plasce)), dammyX + rate(66), rate(dammyY + 43), getImage.getTrNameRomaImageCar(selectTransMarcNum(plasce)).width, rate(25));
			}

		}

		/**
		 * <p>乗換駅の処理をまとめて行う関数です。</p>
		 * @param index 何番目の乗換を読み込むかを指定します。
		 * @return マークの画像番号
		 */
		public int selectTransMarcNum(int index) { //変数番号からマークの画像番号を引き出す
			// Slots 0 to 4 map to transfer fields 1 to 5 of the current station row. Any other
			// slot gives 1, unlike the colour lookups, which give 0.
			switch (index) {
			case 0:
				return xmlData.getTrans1(stNum + num + xmlData.getPassNum());
			case 1:
				return xmlData.getTrans2(stNum + num + xmlData.getPassNum());
			case 2:
				return xmlData.getTrans3(stNum + num + xmlData.getPassNum());
			case 3:
				return xmlData.getTrans4(stNum + num + xmlData.getPassNum());
			case 4:
				return xmlData.getTrans5(stNum + num + xmlData.getPassNum());

			default:
				return 1;
			}
		}

		/**
		 * 乗換駅の記号などを読み込みます。
		 * @param index 何番目の乗換
		 * @return 線路記号などを表す文字列
		 */
		public String selectTransLogo(int index) { //変数番号から表示する線路記号を引き出す

			switch (index) {
			case 0:
				return xmlData.getTrLogo(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
			case 1:
				return xmlData.getTrLogo(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
			case 2:
				return xmlData.getTrLogo(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
			case 3:
				return xmlData.getTrLogo(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
			case 4:
				return xmlData.getTrLogo(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));

			default:
				return "";
			}

		}

		/**
		 * Any other slot gives mark type 1, which draws the rail logo image.
		 */
		public int selectTransMarc(int index) { //変数番号から路線マークの種類を引き出す
			switch (index) {
			case 0:
				return xmlData.getMarc(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
			case 1:
				return xmlData.getMarc(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
			case 2:
				return xmlData.getMarc(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
			case 3:
				return xmlData.getMarc(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
			case 4:
				return xmlData.getMarc(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));
			default:
				return 1;
			}

		}

		//rgbの変換R
		public int selectTransColorR(int index) { //変数番号から路線カラーを引き出す
			switch (index) {
			case 0:
				return xmlData.getTr_r(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
			case 1:
				return xmlData.getTr_r(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
			case 2:
				return xmlData.getTr_r(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
			case 3:
				return xmlData.getTr_r(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
			case 4:
				return xmlData.getTr_r(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));
			default:
				return 0;
			}
		}

		//rgbの変換G
		public int selectTransColorG(int index) { //変数番号から路線カラーを引き出す
			switch (index) {
			case 0:
				return xmlData.getTr_g(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
			case 1:
				return xmlData.getTr_g(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
			case 2:
				return xmlData.getTr_g(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
			case 3:
				return xmlData.getTr_g(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
			case 4:
				return xmlData.getTr_g(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));
			default:
				return 0;
			}
		}

		//rgbの変換B
		public int selectTransColorB(int index) { //変数番号から路線カラーを引き出す
			switch (index) {
			case 0:
				return xmlData.getTr_b(xmlData.getTrans1(stNum + num + xmlData.getPassNum()));
			case 1:
				return xmlData.getTr_b(xmlData.getTrans2(stNum + num + xmlData.getPassNum()));
			case 2:
				return xmlData.getTr_b(xmlData.getTrans3(stNum + num + xmlData.getPassNum()));
			case 3:
				return xmlData.getTr_b(xmlData.getTrans4(stNum + num + xmlData.getPassNum()));
			case 4:
				return xmlData.getTr_b(xmlData.getTrans5(stNum + num + xmlData.getPassNum()));
			default:
				return 0;
			}
		}

		/**
		 * 文字を重ねる処理をします。<br>
		 * この関数では指定した文字列に対して重ね処理をします。
		 * @param code 文字列
		 * @param x x方向
		 * @param y y方向
		 */
		public void boldfont(String code, int x , int y) {
			text(code, x - 1 , y);//左
			text(code, x + 1, y);//右
			text(code, x, y + 1);//下
			text(code, x, y - 1);//上

			text(code, x + 1, y + 1);//右下
			text(code, x + 1, y - 1);//右上
			text(code, x - 1, y + 1);//左下
			text(code, x - 1, y - 1);//左上
		}

		//列車のりかえの有無
		/**
		 * <p>この関数は列車のりかえがあるか判別する関数です。</p>
		 * @param index 何番目
		 * @return のりかえがあればtrue
		 */
		public boolean transferExist(int index){
			// Only the value -1 means no transfer. Any slot outside 0 to 4 counts as existing, so
			// callers must keep the index below 5.
			switch (index) {
			case 0://直接入れる
				if(xmlData.getTrans1(stNum + num + xmlData.getPassNum()) == -1) {
					return false;
				}
				break;
			case 1:
				if(xmlData.getTrans2(stNum + num + xmlData.getPassNum()) == -1) {
					return false;
				}
				break;
			case 2:
				if(xmlData.getTrans3(stNum + num + xmlData.getPassNum()) == -1) {
					return false;
				}
				break;
			case 3:
				if(xmlData.getTrans4(stNum + num + xmlData.getPassNum()) == -1) {
					return false;
				}
				break;
			case 4:
				if(xmlData.getTrans5(stNum + num + xmlData.getPassNum()) == -1) {
					return false;
				}
				break;

			default:
				break;
			}
			return true;
		}

		//乗換の文字列がなんぴくせるかを判別する関数
		public int transNameWidth(int plasce) {
			// The width includes rate(81) for the mark and the gap that follows it. Slots outside
			// 0 to 4 give 0.
			switch (plasce) {
			case 0:
				return getImage.getTrNameImageCar(xmlData.getTrans1(stNum + num + xmlData.getPassNum())).width + rate(81);
			case 1:
				return getImage.getTrNameImageCar(xmlData.getTrans2(stNum + num + xmlData.getPassNum())).width + rate(81);
			case 2:
				return getImage.getTrNameImageCar(xmlData.getTrans3(stNum + num + xmlData.getPassNum())).width + rate(81);
			case 3:
				return getImage.getTrNameImageCar(xmlData.getTrans4(stNum + num + xmlData.getPassNum())).width + rate(81);
			case 4:
				return getImage.getTrNameImageCar(xmlData.getTrans5(stNum + num + xmlData.getPassNum())).width + rate(81);
			default:
				return 0;
			}
		}

		//乗換の文字列の高さを判別する関数
		public int transNameHeight(int plasce) {
			switch (plasce) {
			case 0:
				return getImage.getTrNameImageCar(xmlData.getTrans1(stNum + num + xmlData.getPassNum())).height;
			case 1:
				return getImage.getTrNameImageCar(xmlData.getTrans2(stNum + num + xmlData.getPassNum())).height;
			case 2:
				return getImage.getTrNameImageCar(xmlData.getTrans3(stNum + num + xmlData.getPassNum())).height;
			case 3:
				return getImage.getTrNameImageCar(xmlData.getTrans4(stNum + num + xmlData.getPassNum())).height;
			case 4:
				return getImage.getTrNameImageCar(xmlData.getTrans5(stNum + num + xmlData.getPassNum())).height;
			default:
				return 0;
			}
		}
	}

}
