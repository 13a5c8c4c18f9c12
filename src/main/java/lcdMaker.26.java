import java.util.regex.Matcher;
import java.util.regex.Pattern;

import processing.core.PApplet;

public class lcdMaker extends PApplet {
	// instance
	Parameter xmlData = new Parameter();
	font fontData = new font();
	getImage getImage = new getImage();

	// graph parameter
	int stNum = 0;

	class logo {
		Pattern pattern = Pattern.compile("M|W");

		/**
		 * Draws the station-number logo box and the line-colour rule across the screen. Shapes use
		 * rate() on 1280-wide reference coordinates, and the line colour comes from the flag of
		 * the current stNum.
		 */
		public void tobu(int transfer, int line_num, int st_num) {
			strokeWeight(rate(14));
			stroke(255);
			fill(255);
			rect(rate(316), rate(104), rate(112), rate(104), rate(20));
			strokeWeight(rate(8));
			line(0, rate(222), rate(1280), rate(222));
			// This second stroke colour is set after the first line is drawn. The line above it
			// therefore keeps the earlier white stroke, and only this line and the logo border
			// take the line colour.
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));
			line(0, rate(224), rate(1280), rate(224));
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));
			fill(255);
			rect(rate(316), rate(104), rate(112), rate(104), rate(20));
			// The x of -6 and width of 1294 are not scaled by rate, while the y and height are.
			// The strip may therefore not line up with the scaled lines at other sizes.
			image(getImage.getLcreate(), -6, rate(228), rate(1294), rate(7));
			noStroke();
			fill(0);

			textFont(fontData.getFontN());
			textSize(rate(40));
			textAlign(CENTER);
			// 最終駅以外
			if (xmlData.getStNameSize() - 1 != stNum) {
				int flag = xmlData.getFlag(stNum);
				int next_flag = xmlData.getFlag(stNum + 1 + transfer);
				// 乗換有りで乗換表示モードの時
				if (flag - next_flag != 0 && line_num != 0) {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData
							.getFlag(stNum + transfer)));
					// A two-character line logo containing M or W is set at 38 instead of 42 to
					// fit the box. Without the length check, longer logos that contain those
					// letters would also shrink.
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					String staName = "";

					// ロゴがない駅の時
					if ("".equals(xmlData.getStLogo(stNum + transfer + 1)) && line_num != 0) {
						// With an empty station logo one entry ahead, the label comes from the
						// entry before stNum + transfer instead. When stNum + transfer is 0 this
						// asks Logo for index -1.
						staName = Logo(stNum + transfer - 1);
					}
					// ロゴがある駅の時
					else {
						staName = Logo(stNum + transfer + 1);
					}
					text(staName, rate(372), rate(144));
					textSize(rate(60));
					// A number of -1 means the entry has no station number of its own. The digits
					// are then derived from the neighbouring getStNum value and padded to two
					// places, so 9 gives "10" and 1 gives "00".
					if (xmlData.getNumber(stNum + transfer + st_num) != -1) {
						text(Number(stNum + transfer + st_num, line_num), rate(372), rate(196));
					} else {
						int st_num1;
						int next_st_num = xmlData.getStNum(stNum + transfer);
						// getNegが0なら駅番号を1つ進める
						if (xmlData.getNeg(stNum) == 0) {
							st_num1 = ++next_st_num;
						}
						// それ以外は1つ戻す
						else {
							st_num1 = --next_st_num;
						}
						text(nf(st_num1, 2), rate(373), rate(196));
					}
				}
				// 乗換駅なし or 通過表示モード
				else {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)));
					// M・Wを含む2文字の路線ロゴは文字を小さくする
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					text(Logo(stNum + st_num + transfer), rate(372), rate(144));
					textSize(rate(60));
					text(Number(stNum + st_num + transfer, line_num), rate(372), rate(196));

				}
			}
			// 最終駅
			else {
				Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)));
				if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)).length() == 2) {
					textSize(rate(38));
				} else {
					textSize(rate(42));
				}
				text(Logo(stNum), rate(372), rate(144));
				textSize(rate(60));
				text(Number(stNum, line_num), rate(372), rate(196));
			}
			textAlign(CENTER);
		}

		public void seibu(int transfer, int line_num, int st_num) {
			// The average of the line colour's R, G and B picks the text colour for the logo text.
			// For example, (200, 100, 30) averages to 110, which is over 80, so the text is black.
			int brightness = (xmlData.getL_r(xmlData.getFlag(stNum)) + xmlData.getL_g(xmlData.getFlag(stNum))
					+ xmlData.getL_b(xmlData.getFlag(stNum))) / 3;

			noStroke();
			fill(255);
			rect(rate(314), rate(102), rate(116), rate(108), rate(20));
			strokeWeight(rate(8));
			line(0, rate(222), rate(1280), rate(222));
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));
			line(0, rate(224), rate(1280), rate(224));
			noStroke();
			fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			rect(rate(316), rate(104), rate(112), rate(104), rate(20));
			fill(255);
			// The white inset over the coloured box holds the station number. The coloured band
			// drawn next covers the inset's top edge, and the number is always drawn in black on
			// it.
			rect(rate(324), rate(134), rate(96), rate(66), rate(14));
			fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			rect(rate(324), rate(126), rate(96), rate(20));
			image(getImage.getLcreate(), -6, rate(228), rate(1294), rate(7));
			if (brightness > 80) {
				fill(0);
			} else {
				fill(255);
			}
			textFont(fontData.getFontN());
			textSize(rate(36));
			textAlign(CENTER);

			// 最終駅以外
			if (xmlData.getStNameSize() - 1 != stNum) {
				int flag = xmlData.getFlag(stNum);
				int next_flag = xmlData.getFlag(stNum + 1 + transfer);
				// 乗換有りで乗換表示モードの時
				if (flag - next_flag != 0 && line_num != 0) {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData
							.getFlag(stNum + transfer)));
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					String staName = "";

					// ロゴがない駅の時
					if ("".equals(xmlData.getStLogo(stNum + transfer + 1)) && line_num != 0) {
						staName = Logo(stNum + transfer - 1);
					}
					// ロゴがある駅の時
					else {
						staName = Logo(stNum + transfer + 1);
					}
					text(staName, rate(372), rate(140));
					textSize(rate(54));
					// Drawing the number in black only works because fill is never reset before
					// the next frame's shapes. Each shape sets its own fill first.
					fill(0);
					if (xmlData.getNumber(stNum + transfer + st_num) != -1) {
						text(Number(stNum + transfer + st_num, line_num), rate(372), rate(193));
					} else {
						int st_num1;
						int next_st_num = xmlData.getStNum(stNum + transfer);
						// getNegが0なら駅番号を1つ進める
						if (xmlData.getNeg(stNum) == 0) {
							st_num1 = ++next_st_num;
						}
						// それ以外は1つ戻す
						else {
							st_num1 = --next_st_num;
						}
						text(nf(st_num1, 2), rate(372), rate(193));
					}
				}
				// 乗換駅なし or 通過表示モード
				else {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)));
					// M・Wを含む2文字の路線ロゴは文字を小さくする
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					text(Logo(stNum + st_num + transfer), rate(372), rate(140));
					textSize(rate(54));
					fill(0);
					text(Number(stNum + st_num + transfer, line_num), rate(372), rate(193));
				}
			}
			// 最終駅
			else {
				Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)));
				if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)).length() == 2) {
					textSize(rate(38));
				} else {
					textSize(rate(42));
				}
				text(Logo(stNum), rate(372), rate(140));
				fill(0);
				textSize(rate(54));
				text(Number(stNum, line_num), rate(372), rate(193));
			}
			textAlign(CENTER);
		}

		/**
		 * Draws the same logo box filled with the line colour and no white inset. Text is placed
		 * at the same positions used by tobu.
		 */
		public void tokyu(int transfer, int line_num, int st_num) {
			int brightness = (xmlData.getL_r(xmlData.getFlag(stNum)) + xmlData.getL_g(xmlData.getFlag(stNum))
					+ xmlData.getL_b(xmlData.getFlag(stNum))) / 3;

			noStroke();
			fill(255);
			rect(rate(314), rate(102), rate(116), rate(108), rate(20));
			strokeWeight(rate(8));
			line(0, rate(222), rate(1280), rate(222));
			stroke(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			strokeWeight(rate(8));
			line(0, rate(224), rate(1280), rate(224));
			noStroke();
			fill(xmlData.getL_r(xmlData.getFlag(stNum)), xmlData.getL_g(xmlData.getFlag(stNum)),
					xmlData.getL_b(xmlData.getFlag(stNum)));
			rect(rate(316), rate(104), rate(112), rate(104), rate(20));
			image(getImage.getLcreate(), -6, rate(228), rate(1294), rate(7));
			// This uses a threshold of 150 and grey 60, so mid-bright colours still get white text
			// here. Seibu uses 80 with black.
			if (brightness > 150) {
				fill(60);
			} else {
				fill(255);
			}

			textFont(fontData.getFontN());
			textSize(rate(40));
			textAlign(CENTER);
			// 最終駅以外
			if (xmlData.getStNameSize() - 1 != stNum) {
				int flag = xmlData.getFlag(stNum);
				int next_flag = xmlData.getFlag(stNum + 1 + transfer);
				// 乗換有りで乗換表示モードの時
				if (flag - next_flag != 0 && line_num != 0) {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData
							.getFlag(stNum + transfer)));
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					String staName = "";

					// ロゴがない駅の時
					if ("".equals(xmlData.getStLogo(stNum + transfer + 1)) && line_num != 0) {
						staName = Logo(stNum + transfer - 1);
					}
					// ロゴがある駅の時
					else {
						staName = Logo(stNum + transfer + 1);
					}
					text(staName, rate(372), rate(144));
					textSize(rate(60));
					if (xmlData.getNumber(stNum + transfer + st_num) != -1) {
						text(Number(stNum + transfer + st_num, line_num), rate(372), rate(196));
					} else {
						int st_num1;
						int next_st_num = xmlData.getStNum(stNum + transfer);
						// getNegが0なら駅番号を1つ進める
						if (xmlData.getNeg(stNum) == 0) {
							st_num1 = ++next_st_num;
						}
						// それ以外は1つ戻す
						else {
							st_num1 = --next_st_num;
						}
						text(nf(st_num1, 2), rate(372), rate(196));
					}
				}
				// 乗換駅なし or 通過表示モード
				else {
					Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)));
					// M・Wを含む2文字の路線ロゴは文字を小さくする
					if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)).length() == 2) {
						textSize(rate(38));
					} else {
						textSize(rate(42));
					}
					text(Logo(stNum + st_num + transfer), rate(372), rate(144));
					textSize(rate(60));
					text(Number(stNum + st_num + transfer, line_num), rate(372), rate(196));
				}
			}
			// 最終駅
			else {
				Matcher matcher = pattern.matcher(xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)));
				if (matcher.find() && xmlData.getLine_logo(xmlData.getFlag(stNum + transfer)).length() == 2) {
					textSize(rate(38));
				} else {
					textSize(rate(42));
				}
				text(Logo(stNum), rate(372), rate(144));
				textSize(rate(60));
				text(Number(stNum, line_num), rate(372), rate(196));
			}
			textAlign(CENTER);
		}
	}
}
