import java.util.regex.Pattern;

import processing.core.PApplet;
import processing.data.XML;

public class lcdMaker extends PApplet {

	private String msg="";

	Parameter xmlData = new Parameter();	// パラメータクラス
	font fontData = new font();				// フォントクラス
	getImage getImage = new getImage();		// 画像クラス
	lcdview view = new lcdview();			// LCD描画クラス

	// 路線上のトランスファーを表示するクラス
	class transferView{
		Pattern pattern = Pattern.compile("M|W");

		// 表示中の駅に応じてトランスファーを描画する関数
		public void view(int index, int count, int roma, int offset){
			int gap = 0;					// 全トランスファーがある場合の表示間隔調整値
			int[] heights = new int[4];		// 駅名表示位置調整用
			int[] heightSizes = new int[4];	// 画像の表示サイズ調整用

			textFont(fontData.getFontN3());
			textSize(rate(10));
			// Routes with fewer than 8 stations fit on screen, so the column number is the station
			// number.
			if(xmlData.getStNameSize() < 8){
				// When all five transfer slots are used, gap = 7 packs the rows tighter. Each row
				// then advances 37 - 7 = 30 instead of 37. Per-slot name adjustment is skipped in
				// that case.
				if(xmlData.getTrans1(index) >= 0
						&& xmlData.getTrans2(index)>= 0
						&& xmlData.getTrans3(index) >= 0
						&& xmlData.getTrans4(index) >= 0
						&& xmlData.getTrans5(index) >= 0){
					gap = 7;
				}
				else{
					transferHeight(index, heights, heightSizes, roma);
				}
				viewTransfer(index, gap, offset, heights, heightSizes, roma, index);
			}
			else if(xmlData.getStNameSize() < count + 8){
				if(xmlData.getTrans1(xmlData.getStNameSize()-8+index) >= 0
						&& xmlData.getTrans2(xmlData.getStNameSize()-8+index)>= 0
						&& xmlData.getTrans3(xmlData.getStNameSize()-8+index) >= 0
						&& xmlData.getTrans4(xmlData.getStNameSize()-8+index) >= 0
						&& xmlData.getTrans5(xmlData.getStNameSize()-8+index) >= 0){
					gap = 7;
				}
				else{
					transferHeight(xmlData.getStNameSize()-8+index, heights, heightSizes, roma);
				}
				viewTransfer(index, gap, offset, heights, heightSizes, roma, xmlData.getStNameSize()-8+index);
			}
			else{
				if(xmlData.getTrans1(count+index) >= 0
						&& xmlData.getTrans2(count+index)>= 0
						&& xmlData.getTrans3(count+index) >= 0
						&& xmlData.getTrans4(count+index) >= 0
						&& xmlData.getTrans5(count+index) >= 0){
					gap = 7;
				}
				else{
					transferHeight(count+index, heights, heightSizes, roma);
				}
				viewTransfer(index, gap, offset, heights, heightSizes, roma, count+index);
			}
			// Leaves the fill and stroke state neutral for whatever is drawn next.
			fill(0);
			noStroke();
		}

		// 駅名表示位置を調整する関数
		public void transferHeight(int index,int[] heights, int[] heightSizes, int roma){
			for(int slot = 0; slot < 4; slot++){
				if(selectTransFlag(slot, index)){
					if(slot == 0){
						if(selectTransNameFlag(slot, index, roma) == 0){
							heights[0] = 7;
							heightSizes[0] = 7;
						}
					}
					else{
						if(selectTransNameFlag(slot, index, roma) == 0){
							// The value builds on the previous slot's height, so slots must be
							// filled in ascending order.
							heights[slot] = heights[slot-1] + 7;
							heightSizes[slot] = 7;
						}
						else{
							heights[slot] = heights[slot-1];
						}
					}
				}
			}
		}

		// トランスファー駅の駅名を表示するかを返す関数
		public int selectTransNameFlag(int slot, int index, int roma){
			// roma 0 reads the Japanese name flag; any other value reads the romanized one. A slot
			// outside 0 to 4 returns 0.
			if(roma==0){
				switch(slot){
				case 0:
					return xmlData.getTrNameFlag(xmlData.getTrans1(index));
				case 1:
					return xmlData.getTrNameFlag(xmlData.getTrans2(index));
				case 2:
					return xmlData.getTrNameFlag(xmlData.getTrans3(index));
				case 3:
					return xmlData.getTrNameFlag(xmlData.getTrans4(index));
				case 4:
					return xmlData.getTrNameFlag(xmlData.getTrans5(index));
				}
			}
			else{
				switch(slot){
				case 0:
					return xmlData.getTrNameRomaFlag(xmlData.getTrans1(index));
				case 1:
					return xmlData.getTrNameRomaFlag(xmlData.getTrans2(index));
				case 2:
					return xmlData.getTrNameRomaFlag(xmlData.getTrans3(index));
				case 3:
					return xmlData.getTrNameRomaFlag(xmlData.getTrans4(index));
				case 4:
					return xmlData.getTrNameRomaFlag(xmlData.getTrans5(index));
				}
			}
			return 0;
		}

		// 路線上のトランスファーの描画
		public void viewTransfer(int index,int gap, int offset,int[] heights, int[] heightSizes, int roma, int trIndex){
			int sum = 0;

			// トランスファーの数の回数分の路線図描画の繰り返し
			for(int slot2 = 0; slot2 < 5; slot2++){
				if(selectTransFlag(slot2,trIndex)){
					if(selectTransMarc(slot2,trIndex) == 0){//アイコンが無い場合
						noFill();
						stroke(selectTransColorR(slot2,trIndex),selectTransColorG(slot2,trIndex),selectTransColorB(slot2,trIndex));
						strokeWeight(rate(7));
						// Circles are drawn from the center: 102 = 89 + 13, half of the mark size
						// that the square marks place by their corner.
						ellipse(rate3(102 + 140*index,105),
								rate(328 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(20), rate(20));
						fill(0);
						textSize(rate(10));
						// A label goes in the circle only when it is a single character.
						if(selectTransLogo(slot2,trIndex).length() == 1 ){
							text(selectTransLogo(slot2,trIndex), rate3(102 + 140*index, 105),
									rate(332 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
						}
					}
					else if(selectTransMarc(slot2,trIndex) == 1){	//国鉄のアイコンの場合
						image(getImage.getRail(), rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(27), rate(27));
					}
					else if(selectTransMarc(slot2,trIndex) == 2){	//四角いアイコン
						noStroke();
						fill(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						rect(rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(26), rate(26));
					}
					else if(selectTransMarc(slot2,trIndex) == 3){	//角丸の四角に文字を表示
						noStroke();
						fill(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						rect(rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(27), rate(27),
								rate(6));
						// If the mean of the line color's channels is above 150, the background is
						// light, so the label is dark grey. Otherwise it is white.
						if( ( selectTransColorR(slot2,trIndex) + selectTransColorG(slot2,trIndex) + selectTransColorB(slot2,trIndex) )/3 > 150){
							fill(60);
						}
						else{
							fill(255);
						}
						// Two-character labels containing M or W use the smaller size so the wide
						// letters fit inside the mark.
						if(pattern.matcher(selectTransLogo(slot2,trIndex)).find() && selectTransLogo(slot2,trIndex).length() == 2){
							textSize(rate(12));
							text(selectTransLogo(slot2,trIndex), rate3(103 + 140*index, 105),
									rate(333 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
						}
						else{
							textSize(rate(16));
							text(selectTransLogo(slot2,trIndex), rate3(102 + 140*index, 105),
									rate(334 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
						}
					}
					else if(selectTransMarc(slot2,trIndex) == 4){ //背景にしましまつける
						noStroke();
						fill(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						rect(rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(26), rate(26));
						image(getImage.getSeibu_layer(), rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(26), rate(26));
					}
					else if(selectTransMarc(slot2,trIndex) == 5){ //角丸枠に文字を表示
						stroke(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						strokeWeight(rate(3));
						fill(255);
						rect(rate3(90 + 140*index, 131),
								rate(316 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(24), rate(24),
								rate(4));
						fill(0);
						noStroke();
						if(pattern.matcher(selectTransLogo(slot2,trIndex)).find() && selectTransLogo(slot2,trIndex).length() == 2){
							textSize(rate(12));
							text(selectTransLogo(slot2,trIndex),
									rate3(103 + 140*index, 105),
									rate(333 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
						}
						else{
							textSize(rate(16));
							text(selectTransLogo(slot2,trIndex),
									rate3(102 + 140*index, 105),
									rate(334 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
						}
					}
					else if(selectTransMarc(slot2,trIndex) == 6){	//輪っかに文字を表示
						noFill();
						stroke(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						strokeWeight(rate(2));
						ellipse(rate3(102 + 140*index, 105),
								rate(328 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(24), rate(24));
						if(pattern.matcher(selectTransLogo(slot2,trIndex)).find() && selectTransLogo(slot2,trIndex).length() == 2){
							textSize(rate(10));
						}
						else{
							textSize(rate(14));
						}
						fill(selectTransColorR(slot2,trIndex),
								selectTransColorG(slot2,trIndex),
								selectTransColorB(slot2,trIndex));
						text(selectTransLogo(slot2,trIndex), rate3(102 + 140*index, 105),
								rate(333 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset));
					}
					else{
						// Any mark type not handled above is drawn as an image chosen by the
						// transfer number.
						image(getImage.getMarc(selectTransMarcNum(slot2,trIndex)),
								rate3(89 + 140*index, 131),
								rate(315 - 37*slot2 + gap*(slot2+1) + selectAddHeight(slot2, heights)+ offset),
								rate(27), rate(27));
					}

					//TrNameImageの描画
					if(roma==0){
						image(getImage.getTrNameImage(selectTransMarcNum(slot2,trIndex)),
								rate3(121 + 140*index, 67),
								rate(315 - 37*slot2 + gap*(slot2+1)
										+ selectAddHeight(slot2, heights) + offset),
								rate(104), rate(37-gap-selectAddHeightImageSize(slot2, heightSizes)));
					}
					else{
						image(getImage.getTrNameRomaImage(selectTransMarcNum(slot2,trIndex)),
								rate3(121 + 140*index, 67),
								rate(315 - 37*slot2 + gap*(slot2+1)
										+ selectAddHeight(slot2, heights) + offset),
								rate(104), rate(37-gap-selectAddHeightImageSize(slot2, heightSizes)));
					}
				}
			}
		}

		// トランスファーの番号を返す関数
		public int selectTransMarcNum(int slot, int trIndex){
			switch(slot){
			case 0:
				return xmlData.getTrans1(trIndex);
			case 1:
				return xmlData.getTrans2(trIndex);
			case 2:
				return xmlData.getTrans3(trIndex);
			case 3:
				return xmlData.getTrans4(trIndex);
			case 4:
				return xmlData.getTrans5(trIndex);
			}
			// The fallback 1 for an out-of-range slot is returned without checking the data.
			return 1;
		}

		//トランスファー情報の有無を返す関数
		public boolean selectTransFlag(int slot, int trIndex){
			switch(slot){
			case 0:
				if(xmlData.getTrans1(trIndex) >= 0){
					return true;
				}
				else{
					return false;
				}
			case 1:
				if(xmlData.getTrans2(trIndex) >= 0){
					return true;
				}
				else{
					return false;
				}
			case 2:
				if(xmlData.getTrans3(trIndex) >= 0){
					return true;
				}
				else{
					return false;
				}
			case 3:
				if(xmlData.getTrans4(trIndex) >= 0){
					return true;
				}
				else{
					return false;
				}
			case 4:
				if(xmlData.getTrans5(trIndex) >= 0){
					return true;
				}
				else{
					return false;
				}
			}
			return false;
		}

		//トランスファーのマークの種類を返す関数
		public int selectTransMarc(int slot, int trIndex){
			switch(slot){
			case 0:
				return xmlData.getMarc(xmlData.getTrans1(trIndex));
			case 1:
				return xmlData.getMarc(xmlData.getTrans2(trIndex));
			case 2:
				return xmlData.getMarc(xmlData.getTrans3(trIndex));
			case 3:
				return xmlData.getMarc(xmlData.getTrans4(trIndex));
			case 4:
				return xmlData.getMarc(xmlData.getTrans5(trIndex));
			}
			// An out-of-range slot falls back to mark type 1, the rail image.
			return 1;
		}

		public int selectTransColorR(int slot, int trIndex){
			switch(slot){
			case 0:
				return xmlData.getTr_r(xmlData.getTrans1(trIndex));
			case 1:
				return xmlData.getTr_r(xmlData.getTrans2(trIndex));
			case 2:
				return xmlData.getTr_r(xmlData.getTrans3(trIndex));
			case 3:
				return xmlData.getTr_r(xmlData.getTrans4(trIndex));
			case 4:
				return xmlData.getTr_r(xmlData.getTrans5(trIndex));
			}
			return 0;
		}

		public int selectTransColorG(int slot, int trIndex){
			switch(slot){
			case 0:
				return xmlData.getTr_g(xmlData.getTrans1(trIndex));
			case 1:
				return xmlData.getTr_g(xmlData.getTrans2(trIndex));
			case 2:
				return xmlData.getTr_g(xmlData.getTrans3(trIndex));
			case 3:
				return xmlData.getTr_g(xmlData.getTrans4(trIndex));
			case 4:
				return xmlData.getTr_g(xmlData.getTrans5(trIndex));
			}
			return 0;
		}

		public int selectTransColorB(int slot, int trIndex){
			switch(slot){
			case 0:
				return xmlData.getTr_b(xmlData.getTrans1(trIndex));
			case 1:
				return xmlData.getTr_b(xmlData.getTrans2(trIndex));
			case 2:
				return xmlData.getTr_b(xmlData.getTrans3(trIndex));
			case 3:
				return xmlData.getTr_b(xmlData.getTrans4(trIndex));
			case 4:
				return xmlData.getTr_b(xmlData.getTrans5(trIndex));
			}
			return 0;
		}

		// 表示位置の調整値を返す関数
		public int selectAddHeight(int slot, int[] heights){
			switch(slot){
			case 0:
				return heights[0];
			case 1:
				return heights[1];
			case 2:
				return heights[2];
			case 3:
				return heights[3];
			// Slot 4 never takes a name adjustment, since transferHeight only fills slots 0 to 3.
			case 4:
				return 0;
			}
			return 0;
		}

		// 画像の表示サイズの調整値を返す関数
		public int selectAddHeightImageSize(int slot, int[] heightSizes){
			switch(slot){
			case 0:
				return heightSizes[0];
			case 1:
				return heightSizes[1];
			case 2:
				return heightSizes[2];
			case 3:
				return heightSizes[3];
			case 4:
				return 0;
			}
			return 0;
		}

		public String selectTransLogo(int slot, int trIndex){
			switch(slot){
			case 0:
				return  xmlData.getTrLogo(xmlData.getTrans1(trIndex));
			case 1:
				return xmlData.getTrLogo(xmlData.getTrans2(trIndex));

			case 2:
				return xmlData.getTrLogo(xmlData.getTrans3(trIndex));
			case 3:
				return  xmlData.getTrLogo(xmlData.getTrans4(trIndex));
			case 4:
				return xmlData.getTrLogo(xmlData.getTrans5(trIndex));
			}
			return "";
		}

		// 倍率に応じて描画サイズを調整する
		public int rate(int x){
			return (int)(x * xmlData.getRate());
		}

		public int rate2(int x){
			// A nonzero influence mirrors x across the canvas size.
			if(xmlData.getInfluence() != 0){
				return xmlData.getSize() - (int)(x * xmlData.getRate());
			}
			return (int)(x * xmlData.getRate());
		}

		/**
		 * When the layout is mirrored, the item's width y is also subtracted so its left edge
		 * lands in the mirrored spot. Example: size 800, rate 1, x 89, y 131 gives 580. Otherwise
		 * y is ignored.
		 */
		public int rate3( int x, int y){
			if(xmlData.getInfluence() != 0){
				return xmlData.getSize() - (int)(x * xmlData.getRate()) - (int)(y * xmlData.getRate());
			}
			return (int)(x * xmlData.getRate());
		}
	}

	// XMLからデータを取得するクラス
	class xml{
		XML xml;
		/**
		 * Returns 0 on success and -1 on failure, with the reason left in msg. Each section's
		 * exceptions are mapped to a message naming that element.
		 */
		public int setXml(){
			// XMLファイルの読み込み
			xml = loadXML(xmlData.getPath());

			// 読み込みエラー時に"lcd"の要素が無い場合
			try{
				// The outer catch also covers loadXML giving no document: calling getName on it
				// throws, and this is reported as broken syntax.
				if("lcd".equals(xml.getName())){
					// "head"の要素
					try{
						println(datalog("head:train", "start", "reading the XML"));
						// "head"内の要素数を確認
						for(int i = 0; i < xml.getChild("head").getChildCount(); i++){
							// Rejects head when it has more than 3 children.
							if(i > 2){
								msg = "<train>要素の設定可能数は１つまでです。";
								return -1;
							}
						}
						if(train(xmlData) == -1){ return -1;} // "train"の要素
						println(datalog("head:train", "end", "reading the XML"));
					}
					catch(Exception e){
						msg = "<head>要素が設定されていません";
						return -1;
					}
					// "transfer"の要素を取得
					try{
						println(datalog("transfer:route_data", "start", "reading the XML"));
						if(transfer(xmlData) == -1){ return -1;}
						println(datalog("transfer:route_data", "end", "reading the XML"));
					}
					catch(Exception e){
						msg = "<transfer>要素が設定されていません";
						return -1;
					}
					// "line"の要素を取得
					try{
						println(datalog("line", "start", "reading the XML"));
						if(line_route(xmlData) == -1){ return -1;}
						// The first and last stations are marked after the line is read, because
						// getStNumSize depends on line_route having run.
						xmlData.setPass(0,0);
						xmlData.setPass(0,xmlData.getStNumSize()-1);
						println(datalog("line", "end", "reading the XML"));
					}
					catch(Exception e){
						msg = "<line>要素が設定されていません。";
						return -1;
					}
					return 0;
				}
				else{
					try{
						throw new Exception();
					}
					catch(Exception e){
						msg = "<lcd>要素が設定されていません。。";
						return -1;
					}
				}
			}
			catch(Exception e){
				msg = "XMLの構文が崩れています。\n終了タグの不設定等の問題が考えられます。\nXMLファイルの設定内容を見直してください。";
				return -1;
			}
		}
	}

}
