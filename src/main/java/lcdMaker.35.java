import processing.core.PApplet;

/*
 * データの変数から画像を動的に作成するソース
 * */

public class lcdMaker extends PApplet{
	//xmlのデータを操作するクラス
	Parameter xmlData = new Parameter();
	//フォントを読み込むクラス
	font fontData = new font();
	
	/**
	 * Renders one PNG per XML entry, resizing the sketch before each draw and saving under
	 * data/data/ with the entry index in the name, so image i always matches entry i.
	 */
	class makeImage {
		//駅の名前のかな表示の画像を作る
		public void createStationNameKana(){
			int buf = 0;
			//横の設定
			int Sx = rate(740);
			//継続駅の画像の番号
			int harf_cut = 0;
			int cont_cut_count = 0;

			textSize(rate(120));

			for(int i = 0; i < xmlData.getStNameKanaSize(); i++){
				boolean cont_flag = false;
				String str_data = xmlData.getStNameKana(i);
				int Sx_r_d = Sx;

				// The canvas is never narrower than Sx; longer text widens it to the text width,
				// and the text is then drawn from x = 0 with no centering.
				if(textWidth(xmlData.getStNameKana(i)) <= Sx){
					Sx_r_d = Sx;
				}else{
					Sx_r_d = (int)textWidth(xmlData.getStNameKana(i));
				}
				// size() is called inside the loop, so every entry gets its own canvas size and
				// background() must follow it.
				size(Sx_r_d, rate(120));
				//フラグと前のフラグが違かったら継続駅処理をする
				if(xmlData.getFlag(i) != 0 && xmlData.getFlag(i - 1) != xmlData.getFlag(i)){
					cont_flag = true;
				}

				if(cont_flag == false){
					//背景の色をフラグによって変える
					if(xmlData.getLine_marc(xmlData.getFlag(i)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i)), xmlData.getB_g(xmlData.getFlag(i)), xmlData.getB_b(xmlData.getFlag(i)));
						//フォントの色を設定する
						if(xmlData.getB_flag(xmlData.getFlag(i)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}
					//文字列の横中央
					if(textWidth(str_data) < Sx){
						// Centering uses Sx, not the canvas width, which is correct only while the
						// text fits; for example, Sx 740 and width 500 give x 120.
						text(str_data , (Sx - textWidth(str_data)) / 2, rate(120-12));
					}else{
						text(str_data , 0, rate(120-12));
					}
					save("data/data/stationNameKana" + i + ".png");

				}else{
					//前のフラグの色で継続駅用の画像を作る
					if(xmlData.getLine_marc(xmlData.getFlag(i - 1)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i - 1)), xmlData.getB_g(xmlData.getFlag(i - 1)), xmlData.getB_b(xmlData.getFlag(i - 1)));
						if(xmlData.getB_flag(xmlData.getFlag(i - 1)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}
					if(textWidth(str_data) < Sx){
						text(str_data , (Sx - textWidth(str_data)) / 2, rate(120-12));
					}else{
						text(str_data , 0, rate(120-12));
					}
					// Continuation images are numbered by a separate counter starting at 1, so
					// stationNameKanaC1 is the first boundary, not station 1.
					harf_cut++;
					save("data/data/stationNameKanaC" + harf_cut + ".png");

					// The same canvas is redrawn in the entry's own colors, so the normal
					// stationNameKana image still exists for a continuation entry.
					if(xmlData.getLine_marc(xmlData.getFlag(i)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i)), xmlData.getB_g(xmlData.getFlag(i)), xmlData.getB_b(xmlData.getFlag(i)));
						if(xmlData.getB_flag(xmlData.getFlag(i)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}

					if(textWidth(str_data) < Sx){
						text(str_data , (Sx - textWidth(str_data)) / 2, rate(120-12));
					}else{
						text(str_data , 0, rate(120-12));
					}
					save("data/data/stationNameKana" + i + ".png");

				}
				//buildup用のlog

			println(datalog("create_SNK" , "create" , "SNK_block[" + String.valueOf(i) + "]"));
			
			}
			
		}
		//駅の名前のローマ字表示の画像を作る
		public void createStationNameRoma(){
			int buf = 0;
			//横の設定
			int Sx = rate(740);
			//縦の設定
			int Sy = rate(95);
			//継続駅の画像の番号
			int harf_cut = 0;
			int cont_cut_count = 0;

			textSize(rate(144));

			for(int i = 0; i < xmlData.getStNameRomaSize(); i++){
				boolean cont_flag = false;
				// Commas mark a line break in the romanized name; this single-line image removes
				// them entirely rather than replacing them with spaces.
				String resultIn = xmlData.getStNameRoma(i).replaceAll(",", "");
				int Sx_r_d = Sx;

				if(textWidth(resultIn) <= Sx){
					Sx_r_d = Sx;
				}else{
					Sx_r_d = (int)textWidth(resultIn);
				}
				size(Sx_r_d, rate(124));
				//フラグと前のフラグが違かったら継続駅処理をする
				if(xmlData.getFlag(i) != 0 && xmlData.getFlag(i - 1) != xmlData.getFlag(i)){
					cont_flag = true;
				}

				if(cont_flag == false){
					//背景の色をフラグによって変える
					if(xmlData.getLine_marc(xmlData.getFlag(i)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i)), xmlData.getB_g(xmlData.getFlag(i)), xmlData.getB_b(xmlData.getFlag(i)));
						//フォントの色を設定する
						if(xmlData.getB_flag(xmlData.getFlag(i)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}
					//文字列の横中央
					if(textWidth(resultIn) < Sx){
						text(resultIn , (Sx - textWidth(resultIn)) / 2, Sy);
					}else{
						text(resultIn , 0, Sy);
					}
					save("data/data/stationNameRoma" + i + ".png");

				}else{
					//前のフラグの色で継続駅用の画像を作る
					if(xmlData.getLine_marc(xmlData.getFlag(i - 1)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i - 1)), xmlData.getB_g(xmlData.getFlag(i - 1)), xmlData.getB_b(xmlData.getFlag(i - 1)));
						if(xmlData.getB_flag(xmlData.getFlag(i - 1)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}
					if(textWidth(resultIn) < Sx){
						text(resultIn , (Sx - textWidth(resultIn)) / 2, Sy);
					}else{
						text(resultIn , 0, Sy);
					}
					harf_cut++;
					save("data/data/stationNameRomaC" + harf_cut + ".png");

					if(xmlData.getLine_marc(xmlData.getFlag(i)) == 2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i)), xmlData.getB_g(xmlData.getFlag(i)), xmlData.getB_b(xmlData.getFlag(i)));
						if(xmlData.getB_flag(xmlData.getFlag(i)) == 0){
							fill(0);
						}else{
							fill(255);
						}
					}

					if(textWidth(resultIn) < Sx){
						text(resultIn , (Sx - textWidth(resultIn)) / 2, Sy);
					}else{
						text(resultIn , 0, Sy);
					}
					save("data/data/stationNameRoma" + i + ".png");

				}
				//buildup用のlog
				println(datalog("create_SNR" , "create" , "SNR_block[" + String.valueOf(i) + "]"));

			}

		}
		
		//駅名の漢字を縦書きにした画像を作る
		public void createStationNameLine(){
			int buf = 0;
			//縦の長さ
			int dx;
			int Line_width = rate(200);

			textSize(rate(52));
			String[] strElements;
			for(int i = 0; i < xmlData.getStNameSize(); i++){
				//「、」で区切られているかで処理を分ける
				if(xmlData.getStName(i).indexOf("、") >= 0){
					String[] sc = split(xmlData.getStName(i), "、");
					//縦の長さを決める
					if(rate(sc[0].length() * 50) <= Line_width && rate(sc[1].length() * 50) <= Line_width){
						dx = Line_width;
					}else{
						// The column to measure is chosen by textWidth, but the height comes from
						// character count, so these can disagree for mixed-width text.
						if(textWidth(sc[0]) < textWidth(sc[1])){
							dx = rate(sc[1].length() * 50) + rate(2);
						}else{
							dx = rate(sc[0].length() * 50) + rate(2);
						}
					}
					size(rate(110), dx);
					background(255);

					char[] str = new char[sc[0].length()];
					for(int j = 0; j < str.length; j++){
						str[j] = sc[0].charAt(j);
					}
					strElements = new String[str.length];
					for(int j = 0; j < strElements.length; j++){
						strElements[j] = String.valueOf(str[j]);
					}

					// One character per line makes Processing stack the glyphs vertically.
					String cs = join(strElements, "\n");

					char[] str_r = new char[sc[1].length()];
					for(int j = 0; j < str_r.length; j++){
						str_r[j] = sc[1].charAt(j);
					}
					strElements = new String[str_r.length];
					for(int j = 0; j < strElements.length; j++){
						strElements[j] = String.valueOf(str_r[j]);
					}

					String cs_r = join(strElements, "\n");

					//縦書き用に記号を置き換える
					String conv = cs.replaceAll("＜" , "∧");
					String conv_r = conv.replaceAll("＞" , "∨");
					String con = conv_r.replaceAll("〈" , "∧");
					String con_r = con.replaceAll("〉" , "∨");
					String convter = con_r.replaceAll("ー" , "｜");

					String conv_l = cs_r.replaceAll("＜" , "∧");
					String conv_r_l = conv_l.replaceAll("＞" , "∨");
					String con_l = conv_r_l.replaceAll("〈" , "∧");
					String con_r_l = con_l.replaceAll("〉" , "∨");
					String convter_l = con_r_l.replaceAll("ー" , "｜");

					textLeading(rate(50));
					// The first part is drawn in the right column at x 55 and the second in the
					// left at x 3, following vertical reading order.
					text(convter, rate(55), rate(46));
					text(convter_l, rate(3), rate(46));
				}else{
					//縦の長さを決める
					if(rate(xmlData.getStName(i).length() * 50) <= Line_width){
						dx = Line_width;
					}else{
						dx = rate(xmlData.getStName(i).length() * 50) + rate(2);
					}
					size(rate(110), dx);
					background(255);

					char[] str = new char[xmlData.getStName(i).length()];
					for(int j = 0; j < str.length; j++){
						str[j] = xmlData.getStName(i).charAt(j);
					}
					strElements = new String[str.length];
					for(int j = 0; j < strElements.length; j++){
						strElements[j] = String.valueOf(str[j]);
					}
					String cs = join(strElements, "\n");
					//縦書き用に記号を置き換える
					String conv = cs.replaceAll("＜" , "∧");
					String conv_r = conv.replaceAll("＞" , "∨");
					String con = conv_r.replaceAll("〈" , "∧");
					String con_r = con.replaceAll("〉" , "∨");
					String convter = con_r.replaceAll("ー" , "｜");

					textLeading(rate(50));
					text(convter, rate(30), rate(46));
				}
				save("data/data/stationNameLine" + i + ".png");
				println(datalog("create_SNL" , "create" , "SNL_block[" + String.valueOf(i) + "]"));

			}
			
		}
		//駅名のローマ字を路線表示用の画像にする
		public void createStationNameRomaLine(){
			int buf = 0;
			//横の設定
			int dx;
			int Line_width = rate(200);

			textSize(rate(54));
			for(int i = 0; i < xmlData.getStNameRomaSize(); i++){
				//「,」で区切られているかで処理を分ける
				if(xmlData.getStNameRoma(i).indexOf(",") >= 0){
					String[] sc = split(xmlData.getStNameRoma(i), ",");
					//横の決定
					if(textWidth(sc[0]) <= Line_width && textWidth(sc[1]) <= Line_width){
						dx = Line_width;
					}else{
						if(textWidth(sc[0]) < textWidth(sc[1])){
							dx = (int)textWidth(sc[1]);
						}else{
							dx = (int)textWidth(sc[0]);
						}
					}
					size(dx, rate(110));
					background(255);

					text(sc[0], 0, rate(42));

					//2行目が幅に収まるときは右寄せにする
					if(textWidth(sc[1]) <= Line_width){
						textAlign(RIGHT);
						// Under RIGHT alignment x is the right edge. rate(dx) rescales an already
						// scaled width, so it equals dx only when rate is the identity.
						text(sc[1], rate(dx), rate(94));
						textAlign(LEFT);
					}else{
						text(sc[1], 0, rate(94));
					}
				//引数1つのものの処理
				}else{
					//横の決定
					if(textWidth(xmlData.getStNameRoma(i)) <= Line_width){
						dx = Line_width;
					}else{
						dx = (int)textWidth(xmlData.getStNameRoma(i));
					}
					size(dx, rate(110));
					background(255);
					text(xmlData.getStNameRoma(i), 0, rate(68));
				}
				save("data/data/stationNameRomaLine" + i + ".png");
				//出来たものをlogに書き込む
				println(datalog("create_SNRL" , "create" , "SNRL_block[" + String.valueOf(i) + "]"));

			}
			
		}
		public void createTrName(){
			int buf = 0;
			//横の設定
			int dx;
			int Line_width = rate(104);

			textSize(rate(18));
			for(int i = 0; i < xmlData.getTrNameSize(); i++){
				// An empty TrStName selects the one-line layout. The flag added here records which
				// layout each image uses, one per entry in loop order.
				if("".equals(xmlData.getTrStName(i))){
					//横の決定
					if(textWidth(xmlData.getTrName(i)) <= Line_width){
						dx = Line_width;
					}else{
						dx = (int)textWidth(xmlData.getTrName(i));
					}
					size(dx, rate(30));
					background(255);
					//テキストの位置
					text(xmlData.getTrName(i), 0, rate(21));
					// addTrNameFlag appends one entry on every call, so calling this method twice
					// adds the flags twice.
					xmlData.addTrNameFlag(0);
				}else{
					String first = xmlData.getTrName(i);
					String second = xmlData.getTrStName(i);
					String second_b = "［" + second + "］";
					//横の決定
					if(textWidth(first) <= Line_width && textWidth(second_b) <= Line_width){
							dx = Line_width;
					}else{
						if(textWidth(first) < textWidth(second_b)){
							dx = (int)textWidth(second_b);
						}else{
							dx = (int)textWidth(first);
						}
					}
					size(dx, rate(37));
					background(255);
					//テキストの位置
					text(first, 0, rate(18));
					//縮小
					textSize(rate(16));
					//テキストの位置
					text(second_b, 0, rate(34));
					//縮小を元に戻す
					textSize(rate(18));
					xmlData.addTrNameFlag(1);
				}
				save("data/data/trName" + i + ".png");
				println(datalog("create_TN" , "create" , "TN_block[" + String.valueOf(i) + "]"));
			}
			
		}
		public void createTrNameRoma(){
			int buf = 0;
			//横の設定
			int dx;
			int Line_width = rate(104);

			textSize(rate(20));
			for(int i = 0; i < xmlData.getTrNameSize(); i++){
				// A comma in the romanized train name selects the two-line layout;
				// addTrNameRomaFlag records this choice the same way as the kana flag.
				if(xmlData.getTrNameRoma(i).indexOf(",") < 0){
					//横の決定
					if(textWidth(xmlData.getTrNameRoma(i)) <= Line_width){
						dx = Line_width;
					}else{
						dx = (int)textWidth(xmlData.getTrNameRoma(i));
					}
					size(dx, rate(30));
					background(255);
					//テキストの位置
					text(xmlData.getTrNameRoma(i), 0, rate(21));

					xmlData.addTrNameRomaFlag(0);
				}else{
					String[] names = split(xmlData.getTrNameRoma(i) ,",");
					//横の決定
					if(textWidth(names[0]) <= Line_width && textWidth(names[1]) <= Line_width){
							dx = Line_width;
					}else{
						if(textWidth(names[0]) < textWidth(names[1])){
							dx = (int)textWidth(names[1]);
						}else{
							dx = (int)textWidth(names[0]);
						}
					}
					size(dx, rate(37));
					background(255);
					//テキストの位置
					text(names[0], 0, rate(18));

					//2行目が幅に収まるときは右寄せにする
					if(textWidth(names[1]) <= Line_width){
						textAlign(RIGHT);
						text(names[1], rate(dx), rate(35));
						textAlign(LEFT);
					}else{
						text(names[1], 0, rate(35));
					}
					xmlData.addTrNameRomaFlag(1);
				}
				save("data/data/trNameRoma" + i + ".png");
				println(datalog("create_TNR" , "create" , "TNR_block[" + String.valueOf(i) + "]"));
			}

		}
		public void createTrNameTypeA(){
			int buf = 0;

			String cs = "";
			for(int i = 0; i < xmlData.trName.size(); i++){
				//列車名と英字名の長い方に幅を合わせる
				textFont(fontData.getFont2());
				textSize(rate(52));
				// The local int rate shadows the rate() method name; the call rate(90) below still
				// resolves to the method.
				int rate = (int)textWidth(xmlData.getTrName(i));
				textFont(fontData.getFontE8());
				textSize(rate(40));
				// Commas become spaces here, so this name stays on one line, unlike the
				// comma-split layouts above.
				cs = xmlData.getTrNameRoma(i).replaceAll("," , " ");
				if(rate < (int)textWidth(cs)){
					rate = (int)textWidth(cs);
				}
				// Width has no minimum and equals the wider of the two texts, truncated to an int.
				size(rate , rate(90));
				background(255);
				
				textFont(fontData.getFont2());
				textSize(rate(52));
				text(xmlData.getTrName(i) , 0 , rate(46));

				textFont(fontData.getFontE8());
				textSize(rate(40));
				text(cs, 0 , rate(80));
				save("data/data/trNameInfo" + i + ".png");
				println(datalog("create_TNI" , "create" , "TNI_block[" + String.valueOf(i) + "]"));

			}
		}
	}
}
