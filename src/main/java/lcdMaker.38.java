import java.util.regex.Pattern;

import processing.core.PApplet;

public class lcdMaker extends PApplet {
	Parameter xmlData = new Parameter();
	font fontData = new font();
	getImage getImage = new getImage();
	int stNum = 0;

	class motion {

		int x = 0;
		int y = 0;
		int time = 0;

		int alpha = 0;
		int alpha2 = 0;

		// 優先席案内のアニメーション
		public boolean courtesy(boolean courtesy0) {
			// A true argument restarts the animation from its initial position and opacity; the
			// returned false tells the caller not to reset again on the next frame.
			if (courtesy0) {
				x = 513;
				y = 80;
				time = 0;
				alpha = 0;
				alpha2 = 0;
				courtesy0 = false;
			}

			// The background strip and the white box below are drawn every frame before the text,
			// so each frame paints over what the previous one left.
			image(getImage.getMback(), -5, rate(510), rate(1300), rate(60));

			if (alpha2 < 254) {
				// Rises by 10 per frame and stops once it reaches 254 or more, so it ends at 260,
				// not 255; it takes 26 frames from the reset to get there.
				alpha2 = alpha2 + 10;
			}
			tint(255, alpha2);

			image(getImage.getLogo1(), rate(x), rate(y), rate(254), rate(348));

			fill(255, 255);
			rect(rate(500), rate(50), rate(300), rate(178));

			// Phase 1 drops the logo from y = 80 toward 300 with a step that shrinks near the end,
			// e.g. 8 per frame up to 200, then down to 1 per frame past 295, so it eases into
			// place. y can pass 300 by a few pixels before the check fails.
			if (y < 300) {
				if (y < 200) {
					y = y + 8;
				} else if (y < 220) {
					y = y + 7;
				} else if (y < 240) {
					y = y + 6;
				} else if (y < 260) {
					y = y + 5;
				} else if (y < 280) {
					y = y + 4;
				} else if (y < 290) {
					y = y + 3;
				} else if (y < 295) {
					y = y + 2;
				} else {
					y = y + 1;
				}
			} else {
				// Phase 2 holds the logo still for 55 frames once it has landed.
				if (time < 55) {
					time = time + 1;
				} else {
					// Phase 3 slides the logo left from x = 513 to about 60 with a shrinking step,
					// the same easing as the drop.
					if (x > 60) {
						if (x > 150) {
							x = x - 12;
						} else if (x > 120) {
							x = x - 10;
						} else if (x > 110) {
							x = x - 8;
						} else if (x > 100) {
							x = x - 6;
						} else if (x > 90) {
							x = x - 5;
						} else if (x > 80) {
							x = x - 4;
						} else if (x > 70) {
							x = x - 3;
						} else if (x > 65) {
							x = x - 2;
						} else {
							x = x - 1;
						}

					} else {
						// テキストを徐々に表示する処理

						if (alpha < 254) {
							// Steps of 30 overshoot 254 on the ninth frame (240 + 30 = 270); the
							// value is not clamped here, so whatever fill() does with an alpha
							// above 255 decides how the text looks once it is fully shown.
							alpha = alpha + 30;
						}

						// 37 is passed raw here, while the reset below uses the named constant
						// CENTER; the reset matters because text alignment is global state shared
						// with every later drawing call.
						textAlign(37);
						textFont(fontData.getFont11());
						textSize(rate(44));
						fill(0, alpha);
						text("各車両に優先席が設けてありますので、", rate(354), rate(408));
						text("皆様のご理解とご協力をお願いいたします。", rate(354), rate(464));

						textFont(fontData.getFontE11());
						textSize(rate(46));
						fill(47, 44, 195, alpha);
						text("Courtesy Seats are available on every car.", rate(354), rate(530));
						text("Your cooperation is greatly appreciated.", rate(354), rate(578));

						// 文字揃えを中央に戻す
						textAlign(CENTER);
					}
				}
			}
			// Returns the possibly cleared flag, since the parameter is a copy and changing it
			// does not reach the caller.
			return courtesy0;
		}
	}

	// 乗り換え案内
	class transInfo {

		int num = 0;
		final int MARGIN = 40;
		// 路線ロゴのサイズ
		final int L_LOGO_SIZR = 92;
		final int MARGIN_LL = 10;
		final int MARGIN_LN = 20;
		// 駅ナンバーロゴのサイズ
		final int S_LOGO_SIZE = 68;
		final int MARGIN_LS = 8;
		Pattern pattern = Pattern.compile("M|W");

		// 乗り換え路線の表示
		public void transferInfo(int num) {

			int transLineX = 0;
			int transferLineY = 0;
			int sideLineX = 0;
			int sideLineY = 0;

			int n = 0;
			int m = 0;

			int[] lineSize = new int[5];
			int[] lineStaSize = new int[5];
			int[] maxX = new int[4];
			int[] maxLineSize = new int[2];
			boolean trans4nameBool = false;
			boolean odd = false;
			boolean even = false;

			int transNameCount = 0;

			// 駅番号に加えるオフセットを決める
			if (num % 3 == 0) {
				this.num = 0;

			} else {
				this.num = 1;

			}

			tansInfo_top();

			// n is the number of transfer lines for the station at stNum + offset + getPassNum();
			// the layout below assumes 0 to 5, because lineSize and lineStaSize have only 5 slots.
			n = transCount(stNum + this.num + xmlData.getPassNum());
			// ３，５路線の時
			if (n == 3 || n == 5) {
				transferLineY = rate(328);

				// 2, 4路線の時
			} else if (n == 2 || n == 4) {
				transferLineY = rate(378);

				// それ以外の時
			} else {
				transferLineY = rate(458);

			}

			// trans4nameBool is true if any line has a station name; odd and even record whether a
			// line at an odd or an even position carries one, and are only set when n == 4.
			for (int j = 1; j < n + 1; j++) {
				// ここで路線名の有無をチェック
				if (!"".equals(selectTransName(j))) {
					trans4nameBool = true;
				}

				// 4路線の時に奇数偶数チェック
				if (n == 4) {
					if (j % 2 == 1) {
						// 奇数番目
						if (!"".equals(selectTransName(j))) {

							odd = true;
						}
					} else {
						if (!"".equals(selectTransName(j))) {

							even = true;
						}
					}
				}
			}

			// 路線名の数
			for (int j = 1; j < n + 1; j++) {
				// ここで路線名の有無をチェック
				if (!"".equals(selectTransName(j))) {
					transNameCount++;
				}
			}

			// 路線または駅名サイズを取得
			for (int j = 1; j < n + 1; j++) {
				if (n < 4) {
					// 空配列化処理
					lineSize[j - 1] = 0;
					lineStaSize[j - 1] = 0;

					lineSize[j - 1] = TransLineGetSize(j, trans4nameBool);
					if (!"".equals(selectTransName(j))) {
						lineStaSize[j - 1] = TransStaGetSize(j);
					}
				} else if (n == 4) {

					lineSize[j - 1] = 0;
					lineStaSize[j - 1] = 0;

					lineSize[j - 1] = TransLineGetSize2(j, trans4nameBool);
					if (!"".equals(selectTransName(j))) {
						lineStaSize[j - 1] = TransStaGetSize2(j);
					}
				} else if (n == 5) {

					lineSize[j - 1] = 0;
					lineStaSize[j - 1] = 0;

					// For 5 lines, the named lines are packed from slot 0 using m, so slot order
					// is named lines first and does not follow j. With 3 names, the first two use
					// the two-column measure and the third uses the single-column one.
					if (!"".equals(selectTransName(j))) {
						if (transNameCount == 5 || transNameCount == 4
								|| (transNameCount == 3 && m < 2)) {
							lineSize[m] = TransLineGetSize2(j, trans4nameBool);
							lineStaSize[m] = TransStaGetSize2(j);
						} else {
							lineSize[m] = TransLineGetSize(j, trans4nameBool);
							lineStaSize[m] = TransStaGetSize(j);
						}
						m++;
					}
				}
			}

			// ５路線の時特殊処理
			if (n == 5) {
				// This block only runs when 3 lines are named. m is already 3 after the loop
				// above, so this branch cannot run as the code stands.
				if (transNameCount == 3 && m == 2) {
					for (int j = 1; j < n + 1; j++) {
						if (!"".equals(selectTransName(j))) {
							lineSize[m] = TransLineGetSize(j, trans4nameBool);
							m++;
						}
					}
				}

				// Unnamed lines are appended after the named ones, continuing m, so for n == 5 the
				// slots always end up with named lines first and unnamed lines after.
				if (transNameCount == 2) {
					for (int j = 1; j < n + 1; j++) {
						// 路線名が空白の場合
						if ("".equals(selectTransName(j))) {
							lineSize[m] = TransLineGetSize3(j, trans4nameBool, m);
							m++;
						}
					}
				} else if (transNameCount != 0 && transNameCount != 3) {
					for (int j = 1; j < n + 1; j++) {
						// 路線名が空白の場合
						if ("".equals(selectTransName(j))) {
							lineSize[m] = TransLineGetSize(j, trans4nameBool);
							m++;
						}
					}
				} else {
					for (int j = 1; j < n + 1; j++) {
						// 路線名が空白の場合
						if ("".equals(selectTransName(j))) {
							lineSize[m] = TransLineGetSize2(j, trans4nameBool);
							m++;
						}
					}
				}
			}

			// データの最大Ｘ表示サイズを取得する
			if (n < 4) {
				for (int j = 0; j < 2; j++) {
					maxX[j] = TransGetMaxX(lineSize, lineStaSize, j, trans4nameBool);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1])) / 2 + rate(40);

			} else if (n == 4) {
				for (int j = 0; j < 4; j++) {
					maxX[j] = TransGetMaxX2(lineSize, lineStaSize, j, odd, even);
				}
				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);
			}

			// ５路線の時特殊処理
			if (n != 5) {
				// 路線名のサイズを指定して文字列表示
				for (int j = 1; j < n + 1; j++) {
					if (!"".equals(selectTransName(j))) {
						// 4路線未満の時
						if (n < 4) {
							TransLineStaView1(j, m, transLineX, transferLineY, maxX, lineSize, lineStaSize);
						} else if (n == 4) {
							TransLineStaView2(j, m, transLineX, transferLineY, maxX, lineSize, lineStaSize);
						}

						m++;
					}
				}

				// 路線名が空白の場合
				for (int j = 1; j < n + 1; j++) {
					if ("".equals(selectTransName(j))) {
						// 4路線未満の時
						if (n < 4) {
							TransLineView1(j, m, transLineX, transferLineY, lineSize);
						} else if (n == 4) {
							TransLineView2(j, m, transLineX, transferLineY, maxX, lineSize, odd, even);
						}
						m++;
					}
				}

			} else {
				trans5(maxX, maxLineSize, transNameCount, transLineX, sideLineX, transferLineY, lineSize, lineStaSize,
						trans4nameBool, odd, even);
			}
		}

		// ５路線の時だけ使う
		public void trans5(int[] maxX, int[] maxLineSize, int n, int transLineX, int sideLineX, int transferLineY,
				int[] lineSize, int[] lineStaSize, boolean trans4nameBool, boolean odd, boolean even) {

			if (n == 5) {
				// n == 5の時
				for (int j = 0; j < 4; j++) {
					// These assignments overwrite the caller's odd and even, so the passed values
					// never reach this branch.
					odd = true;
					even = true;
					maxX[j] = TransGetMaxX2(lineSize, lineStaSize, j, odd, even);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);

				for (int j = 0; j < 2; j++) {
					maxLineSize[j] = TransGetMaxX5(lineSize, lineStaSize, j, n);
				}
				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1])) / 2 + rate(40);

			} else if (n == 4) {
				for (int j = 0; j < 4; j++) {
					odd = true;
					even = true;
					maxX[j] = TransGetMaxX2(lineSize, lineStaSize, j, odd, even);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);

				for (int j = 0; j < 2; j++) {
					maxLineSize[j] = TransGetMaxX5(lineSize, lineStaSize, j, n);
				}
				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1])) / 2 + rate(40);

			} else if (n == 3) {
				for (int j = 0; j < 4; j++) {
					odd = true;
					even = true;
					maxX[j] = TransGetMaxX2_3(lineSize, lineStaSize, j, odd, even);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);

				for (int j = 0; j < 2; j++) {
					maxLineSize[j] = TransGetMaxX5(lineSize, lineStaSize, j, n);
				}
				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1])) / 2 + rate(40);

			} else if (n == 2) {
				for (int j = 0; j < 2; j++) {
					maxX[j] = TransGetMaxX5_2(lineSize, lineStaSize, j, trans4nameBool);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1])) / 2 + rate(40);

				int maxSum = 0;
				// maxLineSize starts at zero from the caller, so each entry becomes the width of
				// one unnamed line: margin + text + logo + two inner gaps. Slots 2 to 4 hold the
				// unnamed lines, because the two named lines fill slots 0 and 1.
				maxLineSize[0] = maxLineSize[0] + (rate(MARGIN) + lineSize[2] + rate(L_LOGO_SIZR) + rate(MARGIN_LL) + rate(MARGIN_LN));
				maxLineSize[1] = maxLineSize[1] + (rate(MARGIN) + lineSize[3] + rate(L_LOGO_SIZR) + rate(MARGIN_LL) + rate(MARGIN_LN));

				maxSum += rate(MARGIN) + lineSize[4] + rate(L_LOGO_SIZR) + rate(MARGIN_LL) + rate(MARGIN_LN);

				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1] + maxSum)) / 2 + rate(40);

			} else if (n == 1) {
				for (int j = 0; j < 4; j++) {
					odd = false;
					even = false;
					maxX[j] = TransGetMaxX2_1(lineSize, lineStaSize, j, odd, even);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);

				for (int j = 0; j < 2; j++) {
					maxLineSize[j] = TransGetMaxX5(lineSize, lineStaSize, j, n);
				}
				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1])) / 2 + rate(40);

			} else if (n == 0) {
				for (int j = 0; j < 4; j++) {
					odd = false;
					even = false;
					maxX[j] = TransGetMaxX2(lineSize, lineStaSize, j, odd, even);
				}

				transLineX = (xmlData.getSize() - (maxX[0] + maxX[1] + maxX[2] + maxX[3])) / 2 + rate(40);

				for (int j = 0; j < 2; j++) {
					maxLineSize[j] = TransGetMaxX5(lineSize, lineStaSize, j, n);
				}
				sideLineX = (xmlData.getSize() - (maxLineSize[0] + maxLineSize[1])) / 2 + rate(40);

			}

			// m counts the named lines drawn so far, and picks both the grid cell and the slot in
			// lineSize.
			int m = 0;

			if (n == 5) {
				// 5本の時
				for (int j = 1; j < 5; j++) {
					TransLineStaView2(j, j - 1, transLineX, transferLineY, maxX, lineSize, lineStaSize);
				}

				// The fifth line is drawn in row 2 (m = 2), below the two grid rows, centred with
				// sideLineX.
				TransLineStaView1(5, 2, sideLineX, transferLineY, maxLineSize, lineSize, lineStaSize);

			} else if (n == 4) {
				// 路線名のサイズを指定して文字列表示
				// 4本の時
				for (int j = 1; j < 5 + 1; j++) {
					if (!"".equals(selectTransName(j))) {

						TransLineStaView2_4(j, m, transLineX, transferLineY, maxX, lineSize, lineStaSize);
						m++;
					}
				}

				// 路線名が空白の場合
				for (int j = 1; j < 5 + 1; j++) {
					if ("".equals(selectTransName(j))) {
						TransLineView1_4(j, 2, sideLineX, transferLineY, lineSize);
					}
				}

			} else if (n == 3) {
				// n == 3
				// 2つ表示するところ
				for (int j = 1; j < 5 + 1; j++) {
					if (!"".equals(selectTransName(j))) {
						TransLineStaView2_3(j, m, transLineX, transferLineY, maxX, lineSize, lineStaSize);
						m++;
					}

					// Only the first two named lines go in the upper grid; the third is found by
					// counting again and is drawn alone in row 1.
					if (m == 2) {
						break;
					}
				}

				m = 0;
				// 1つ表示するところ
				for (int j = 1; j < 5 + 1; j++) {
					if (!"".equals(selectTransName(j))) {
						m++;

						// 表示処理
						if (m == 3) {
							TransLineStaView1_3(j, 1, sideLineX, transferLineY, maxLineSize, lineSize, lineStaSize);
						}
					}
				}

				// 路線名が空白の場合
				int mm = 3;
				for (int j = 1; j < 5 + 1; j++) {
					if ("".equals(selectTransName(j))) {
						TransLineView2_3(j, mm, transLineX, transferLineY, maxX, lineSize, odd, even);
						mm++;
					}
				}

			} else if (n == 2) {

				// 路線名のサイズを指定して文字列表示
				for (int j = 1; j < 5 + 1; j++) {
					if (!"".equals(selectTransName(j))) {
						TransLineStaView1_2(j, m, transLineX, transferLineY, maxX, lineSize, lineStaSize);
						m++;
					}
				}

				// 路線名が空白の場合
				for (int j = 1; j < 5 + 1; j++) {
					if ("".equals(selectTransName(j))) {
						TransLineView3(j, m, sideLineX, transferLineY, maxLineSize, lineSize, odd, even);
						m++;
					}
				}

			} else if (n == 1) {
				// 1つの時
				for (int j = 1; j < 5 + 1; j++) {
					if (!"".equals(selectTransName(j))) {
						TransLineStaView1_1(j, 0, sideLineX, transferLineY, maxLineSize, lineSize, lineStaSize);
					}
				}

				for (int j = 1; j < 5 + 1; j++) {
					if ("".equals(selectTransName(j))) {
						// m is incremented before the call, so the first unnamed line gets index 1
						// and index 0 is left for the named line at sideLineX.
						m++;
						TransLineView2_1(j, m, transLineX, transferLineY, maxX, lineSize, odd, even);
					}
				}

			} else if (n == 0) {
				// 5本の時
				for (int j = 1; j < 5; j++) {
					TransLineView2(j, j - 1, transLineX, transferLineY, maxX, lineSize, odd, even);
				}

				TransLineView1(5, 2, sideLineX, transferLineY, lineSize);

			}
		}

		public void TransLineStaView1(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			// The name's Y offset is a raw 15, not rate(15) as used for the station name below, so
			// the two offsets drift apart whenever rate() scales.
			viewTransferName(num, transLineX + rate(L_LOGO_SIZR), transferLineY + m * rate(137) - 15, lineSize[num - 1]);

			// 駅ナンバーロゴの表示
			viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m * rate(137));

			viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE), transferLineY + m * rate(137) - rate(15),
					lineStaSize[num - 1]);
		}

		// 2本
		public void TransLineStaView1_2(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			viewTransferName(num, transLineX + rate(L_LOGO_SIZR), transferLineY + m * rate(137) - 15, lineSize[m]);

			// 駅ナンバーロゴの表示
			viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m * rate(137));

			viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE), transferLineY + m * rate(137) - rate(15),
					lineStaSize[m]);
		}

		// 1本
		public void TransLineStaView1_1(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			viewTransferName(num, transLineX + rate(L_LOGO_SIZR), transferLineY + m * rate(137) - 15, lineSize[0]);

			// 駅ナンバーロゴの表示
			viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m * rate(137));

			viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE), transferLineY + m * rate(137) - rate(15),
					lineStaSize[0]);
		}

		// 3本
		public void TransLineStaView1_3(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			viewTransferName(num, transLineX + rate(L_LOGO_SIZR), transferLineY + m * rate(137) - 15, lineSize[2]);

			// 駅ナンバーロゴの表示
			viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m * rate(137));

			viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE), transferLineY + m * rate(137) - rate(15),
					lineStaSize[2]);
		}

		public void TransLineStaView2(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// 1-4路線の時
			if (m % 2 == 0) {
				// 0が左に寄るように
				viewTransferLogo(num, transLineX, transferLineY + m / 2 * rate(137));

				viewTransferName(num, transLineX + rate(L_LOGO_SIZR), transferLineY + m / 2 * rate(137) - 15, lineSize[num - 1]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE),
						transferLineY + m / 2 * rate(137) - rate(15), lineStaSize[num - 1]);
			} else {

				viewTransferLogo(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN), transferLineY + m / 2 * rate(137));

				viewTransferName(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN) + rate(L_LOGO_SIZR),
						transferLineY + m / 2 * rate(137) - 15, lineSize[num - 1]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN), transferLineY + m / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN) + rate(S_LOGO_SIZE),
						transferLineY + m / 2 * rate(137) - rate(15), lineStaSize[num - 1]);
			}
		}

		// 4つの時のみ使う
		public void TransLineStaView2_4(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {
			// 偶数の場合
			if (m % 2 == 0) {
				// 0が左に寄るように
				viewTransferLogo(num, transLineX, transferLineY + m / 2 * rate(137));

				viewTransferName(num, transLineX + rate(L_LOGO_SIZR), transferLineY + m / 2 * rate(137) - 15, lineSize[m]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + m / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE), transferLineY + m / 2 * rate(137) - rate(15),
						lineStaSize[m]);
			} else {

				viewTransferLogo(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN), transferLineY + m / 2 * rate(137));

				viewTransferName(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN) + rate(L_LOGO_SIZR), transferLineY + m / 2 * rate(137) - 15,
						lineSize[m]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN), transferLineY + m / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN) + rate(S_LOGO_SIZE),
						transferLineY + m / 2 * rate(137) - rate(15), lineStaSize[m]);
			}
		}

		// 3本の時
		public void TransLineStaView2_3(int num, int m, int transLineX, int transferLineY, int[] maxX, int[] lineSize,
				int[] lineStaSize) {

			// m == 0 sits alone on the left in row 0; (m + 1) / 2 is 0 for it. m == 1 uses m / 2 =
			// 0, so both named lines share row 0.
			if (m == 0) {
				// 0が左に寄るように
				viewTransferLogo(num, transLineX, transferLineY + (m + 1) / 2 * rate(137));

				viewTransferName(num, transLineX + rate(L_LOGO_SIZR), transferLineY + (m + 1) / 2 * rate(137) - 15, lineSize[m]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + rate(MARGIN_LN), transferLineY + (m + 1) / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + rate(MARGIN_LN) + rate(S_LOGO_SIZE),
						transferLineY + (m + 1) / 2 * rate(137) - rate(15), lineStaSize[m]);
			} else {

				viewTransferLogo(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN), transferLineY + m / 2 * rate(137));

				viewTransferName(num, transLineX + maxX[0] + maxX[1] + rate(MARGIN) + rate(L_LOGO_SIZR), transferLineY + m / 2 * rate(137) - 15,
						lineSize[m]);

				// 駅ナンバーロゴの表示
				viewTransferLogoSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN), transferLineY + m / 2 * rate(137));

				viewTransferNameSta(num, transLineX + maxX[0] + maxX[1] + maxX[2] + rate(MARGIN_LN) + rate(S_LOGO_SIZE),
						transferLineY + m / 2 * rate(137) - rate(15), lineStaSize[m]);
			}
		}

		// 路線名が空白の路線を表示
		public void TransLineView1(int num, int m, int transLineX, int transferLineY, int[] lineSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			viewTransferName(num, transLineX + rate(L_LOGO_SIZR), transferLineY + m * rate(137) - 15, lineSize[num - 1]);
		}

		// 4本の時に使用
		public void TransLineView1_4(int num, int m, int transLineX, int transferLineY, int[] lineSize) {

			// 路線ロゴの表示
			viewTransferLogo(num, transLineX, transferLineY + m * rate(137));

			// It always reads slot 4, the slot trans5 reserves for the single unnamed line when 4
			// lines are named.
			viewTransferName(num, transLineX + rate(L_LOGO_SIZR), transferLineY + m * rate(137) - 15, lineSize[4]);
		}

	}

}
