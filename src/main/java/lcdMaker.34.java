import processing.core.PApplet;
import processing.core.PGraphics;

public class lcdMaker extends PApplet{

	Parameter xmlData = new Parameter();
	font fontData = new font();

	class makeImage {

		private int timeSum = 0;

		PGraphics alpha;

		public void create() {
			// Each step below sets its own font before drawing; the order only matters for which
			// font is current when a step draws.
			fill(0);
			smooth();

			textFont(fontData.getFont6());
			destination();

			textFont(fontData.getFontE4());
			destinationRoma();

			textFont(fontData.getFont());
			createStationName();
			createStationNameKana();
			textFont(fontData.getFontE());
			createStationNameRoma();

			fill(0);

			textFont(fontData.getFont2());
			createStationNameLine();
			textFont(fontData.getFontE2());
			createStationNameRomaLine();

			textFont(fontData.getFont3());
			createTrName();
			textFont(fontData.getFontE3());
			createTrNameRoma();

			createTrNameTypeA();
			createTrNameTypeB();

			textFont(fontData.getFont6());
			createType();
			textFont(fontData.getFontE4());
			createTypeRoma();

			textFont(fontData.getFont2());
			createTrNameCar();
			textFont(fontData.getFontE9());
			createTrNameRomaCar();

			textFont(fontData.getFont10());
			createStationNameLongLine();
			textFont(fontData.getFontE10());
			createStationNameRomaLongLine();
		}

		public void gyou() {
			for (int i = 0; i < xmlData.getTrNameSize(); i++) {
				// Adds one flag per train name, so calling this twice appends a second set rather
				// than replacing the first.
				if ("".equals(xmlData.getTrStName(i))) {
					xmlData.addTrNameFlag(0);
				} else {
					xmlData.addTrNameFlag(1);
				}
				// A comma in the romanized name marks it as split, giving flag 1.
				if (xmlData.getTrNameRoma(i).indexOf(",") < 0) {
					xmlData.addTrNameRomaFlag(0);
				} else {
					xmlData.addTrNameRomaFlag(1);
				}
			}
		}

		public void createStationTime() {
			int stTime = 0;

			final int px = rate(75);
			textSize(rate(56));

			for (int i = 0; i < xmlData.getStTimeSize(); i++) {
				// 前の駅までの所要時間を積算する
				if (0 == i)
					timeSum = 0;
				else
					timeSum = xmlData.getStTime(i-1) + timeSum;
				
				String stTimeString=String.valueOf(timeSum);

				// The canvas stays at least px wide, so short times are centered and longer ones
				// widen the image to the text instead of being clipped.
				size(
						px <= textWidth(stTimeString) ? 
								(int) textWidth(stTimeString) : px,
								rate(48)
							);

				background(255);
				if (textWidth(stTimeString) < px)
					text(stTimeString, (px - textWidth(stTimeString)) / 2.0f,
							rate(44));
				else
					text(stTimeString, 0f, rate(44));
				save("data/data/stationTime" + i + ".png");
			}
		}

		public void destination() {
			int textWidth = 0;
			final int maxPX = rate(326);
			int px = 0;
			int blockNum = 0;
			for (int i = 0; i < xmlData.getDestinationSize(); i++) {
				// Full-width spaces and "ゆき" are removed first, so the two- and three-character
				// spacing below is applied to the bare place name.
				String destination = xmlData.getDestination(i).replaceAll("　", "").replaceAll("ゆき", "");
				if (destination.length() == 2)
					destination = destination.substring(0, 1) + "　　" + destination.substring(1, 2);
				else if (destination.length() == 3)
					destination = destination.substring(0, 1) + " " + destination.substring(1, 2) + " " + destination.substring(2, 3);
				textSize(rate(58));

				// Names that fit are centered on a fixed-width canvas at px 163; wider names set
				// the canvas width and draw left-aligned from 0.
				if (textWidth(destination) <= maxPX) {
					textWidth = maxPX;
					px = 163;
					textAlign(CENTER);
				} else {
					textWidth = (int) textWidth(destination);
					px = 0;
					textAlign(LEFT);
				}
				size(textWidth, rate(65));
				for (int p = 0; p < xmlData.type.size(); p++) {
					background(xmlData.getL_r(p), xmlData.getL_g(p), xmlData.getL_b(p));
					// 暗い背景では黒く縁取りしてから白文字で描く
					if (127 > (xmlData.getL_r(p) + xmlData.getL_g(p)
							+ xmlData.getL_b(p)) / 3) {
						// Eight black copies offset by two pixels around the baseline form the
						// outline, and the white fill set afterwards is used by the final draw at
						// the centre.
						fill(0);
						text(destination, px - 2, rate(53));
						text(destination, px, rate(53));
						text(destination, px + 2, rate(53));

						text(destination, px + 2, rate(55));
						text(destination, px + 2, rate(57));
						text(destination, px, rate(57));
						text(destination, px - 2, rate(57));
						text(destination, px - 2, rate(55));
						fill(255);

					} else {
						fill(0);

					}
					text(destination, px, rate(55));
					// blockNum counts across both loops, so files run destination × line colour,
					// e.g. two destinations and three colours give destination0 to destination5.
					save("data/data/destination" + blockNum + ".png");
					println(datalog("create_D", "create", "D_block[" + String.valueOf(p) + "]"));
					blockNum++;
				}

			}
			// Alignment is reset so later drawing methods start from LEFT.
			textAlign(LEFT);
		}

		public void destinationRoma() {
			int textWidth = 0;
			final int maxPX = rate(306);
			int px = 0;
			int blockNum = 0;
			for (int i = 0; i < xmlData.getDestinationSize(); i++) {
				String destination_eng = xmlData.getDestinationEng(i);
				textSize(rate(72));
				if (textWidth(destination_eng) <= maxPX) {
					textWidth = maxPX;
					px = 153;
					textAlign(CENTER);
				} else {
					textWidth = (int) textWidth(destination_eng);
					px = 0;
					textAlign(LEFT);
				}
				size(textWidth, rate(67));
				for (int p = 0; p < xmlData.type.size(); p++) {
					background(xmlData.getL_r(p), xmlData.getL_g(p), xmlData.getL_b(p));
					// 暗い背景では黒く縁取りしてから白文字で描く
					if (127 > (xmlData.getL_r(p) + xmlData.getL_g(p)
							+ xmlData.getL_b(p)) / 3) {
						fill(0);
						text(destination_eng, px - 3, rate(48));
						text(destination_eng, px, rate(48));
						text(destination_eng, px + 2, rate(48));

						text(destination_eng, px + 2, rate(50));
						text(destination_eng, px + 2, rate(52));
						text(destination_eng, px, rate(52));
						text(destination_eng, px - 3, rate(52));
						text(destination_eng, px - 3, rate(50));
						fill(255);

					} else {
						fill(0);

					}
					text(destination_eng, px, rate(50));
					save("data/data/destinationEng" + blockNum + ".png");
					println(datalog("create_DE", "create", "DE_block[" + String.valueOf(p) + "]"));
					blockNum++;
				}

			}

			textAlign(LEFT);
		}

		public void createType() {
			int textWidth = 0;
			final int maxPX = rate(243);
			textSize(rate(58));

			for (int i = 0; i < xmlData.type.size(); i++) {
				String type = xmlData.getType(i);
				
				if (textWidth(type) <= maxPX) {
					// A non-negative getTypeImg value narrows the canvas by rate(59), and centred
					// text moves from rate(121) to rate(92).
					if (xmlData.getTypeImg(i) >= 0) {
						if (textWidth(type) <= maxPX - rate(59)) {
							textWidth = maxPX - rate(59);
						} else {
							textWidth = (int) textWidth(type);
						}
					} else {
						textWidth = maxPX;
					}
				} else {
					textWidth = (int) textWidth(type);
				}

				size(textWidth, rate(65));

				alpha = createGraphics(textWidth, rate(65));
				alpha.beginDraw();
				alpha.textFont(fontData.getFont6());
				alpha.textSize(rate(58));
				// Uses a strict < while the width choice above uses <=, so text exactly maxPX wide
				// gets a maxPX canvas but is drawn left-aligned.
				if (textWidth(type) < maxPX) {
					alpha.textAlign(CENTER);
					if (xmlData.getTypeImg(i)>= 0) {
						if (textWidth(type) <= maxPX - rate(59))
							alpha.text(type, rate(92), rate(56));
						else {
							alpha.textAlign(LEFT);
							alpha.text(type, 0f, rate(56));
						}
					} else
						alpha.text(type, rate(121), rate(56));
					alpha.textAlign(LEFT);
				} else {
					alpha.textAlign(LEFT);
					alpha.text(type, 0f, rate(56));
				}
				alpha.endDraw();
				image(alpha, 0, 0);
				// The offscreen buffer is saved instead of the main window, so each file holds
				// only this entry's text.
				alpha.save("data/data/type" + i + ".png");

				println(datalog("create_T", "create", "T_block[" + String.valueOf(i) + "]"));
			}
		}

		public void createTypeRoma() {
			int textWidth = 0;
			final int maxPX = rate(243);
			textSize(rate(72));

			// Indexes getTypeImg with the typeRoma index, so typeRoma must not be longer than the
			// list getTypeImg reads.
			for (int i = 0; i < xmlData.typeRoma.size(); i++) {
				String type = (xmlData.getTypeRoma(i));

				if (textWidth(type) <= maxPX) {
					if (xmlData.getTypeImg(i) >= 0) {
						if (textWidth(type) <= maxPX - rate(59)) {
							textWidth = maxPX - rate(59);
						} else {
							textWidth = (int) textWidth(type);
						}
					} else {
						textWidth = maxPX;
					}
				} else {
					textWidth = (int) textWidth(type);
				}

				size(textWidth, rate(65));

				alpha = createGraphics(textWidth, rate(65));
				alpha.beginDraw();
				alpha.textFont(fontData.getFontE4());
				alpha.textSize(rate(72));

				if (textWidth(type) < maxPX) {
					alpha.textAlign(CENTER);
					if (xmlData.getTypeImg(i) >= 0) {
						if (textWidth(type) <= maxPX - rate(59))
							alpha.text(type, rate(92), rate(56));
						else {
							alpha.textAlign(LEFT);
							alpha.text(type, 0f, rate(56));
						}
					} else
						alpha.text(type, rate(121), rate(56));
					alpha.textAlign(LEFT);
				} else {
					alpha.textAlign(LEFT);
					alpha.text(type, 0f, rate(56));
				}
				alpha.endDraw();
				image(alpha, 0, 0);
				alpha.save("data/data/typeRoma" + i + ".png");
				println(datalog("create_TR", "create", "TR_block[" + String.valueOf(i) + "]"));

			}
		}

		public void createStationName() {

			int tX;
			final int maxPX = rate(740);
			int px = 0;
			textSize(rate(120));
			int CNum = 0;

			for (int i = 0; i < xmlData.getStNameSize(); i++) {
				boolean flag = false;

				String name = xmlData.getStName(i).replaceAll("、", "");
				tX = (maxPX <= textWidth(name)) ? 
						(int) textWidth(name)
						: maxPX;
				
				size(tX, rate(120));

				// 路線が切り替わる駅では前の路線の配色でも画像を作る
				flag = (xmlData.getFlag(i) != 0
						&& xmlData.getFlag(i-1) != xmlData
						.getFlag(i)) ? 
								true
								: false;

				if (!flag) {
					// Line_marc 2 forces black with white text and ignores the line's B_ colours
					// and B_flag.
					if(xmlData.getLine_marc(xmlData.getFlag(i))==2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(xmlData.getFlag(i)),
								xmlData.getB_g(xmlData.getFlag(i)),
								xmlData.getB_b(xmlData.getFlag(i)));

						// B_flag 0 means dark text on the line colour; any other value gives white
						// text.
						if (0 == xmlData.getB_flag(xmlData
								.getFlag(i)))
							fill(0);
						else
							fill(255);
					}

					if (textWidth(name) < maxPX)
						text(name, (tX - textWidth(name)) / 2f, rate(108));
					else
						text(name, 0f, rate(108));

					save("data/data/stationName" + i + ".png");
				} else {

					if(xmlData.getLine_marc(xmlData.getFlag(i-1))==2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(
								xmlData.getFlag(i-1)),
								xmlData.getB_g(
										xmlData.getFlag(i-1)),
										xmlData.getB_b(
												xmlData.getFlag(i-1)));
						if (0 == xmlData.getB_flag(xmlData
								.getFlag(i-1)))
							fill(0);
						else
							fill(255);
					}


					if (textWidth(name) < maxPX)
						text(name, (tX - textWidth(name)) / 2f, rate(108));
					else
						text(name, 0f, rate(108));

					CNum++;

					// CNum is bumped before saving, so the transition images are numbered from
					// stationNameC1 upward, while the normal image for the same station still goes
					// to stationName<i>.
					save("data/data/stationNameC" + CNum + ".png");

					if(xmlData.getLine_marc(xmlData.getFlag(i))==2){
						background(0);
						fill(255);
					}else{
						background(xmlData.getB_r(
								xmlData.getFlag(i)),
								xmlData.getB_g(
										xmlData.getFlag(i)),
										xmlData.getB_b(
												xmlData.getFlag(i)));
						if (0 == xmlData.getB_flag(xmlData
								.getFlag(i)))
							fill(0);
						else
							fill(255);
					}

					if (textWidth(name) < maxPX)
						text(name, (tX - textWidth(name)) / 2f, rate(108));
					else
						text(name, 0f, rate(108));

					save("data/data/stationName" + i + ".png");
				}
				println(datalog("create_SN", "create", "SN_block[" + String.valueOf(i) + "]"));

			}

		}

	}

}
