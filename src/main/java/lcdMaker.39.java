import java.util.regex.Pattern;

import processing.core.PApplet;

public class lcdMaker extends PApplet {

	Parameter xmlData = new Parameter();
	font fontData = new font();
	getImage getImage = new getImage();

	// 路線部パーツ乗り換え路線名、アイコン描画
	class transInfo {
		/**
		 * Logos of exactly two characters that contain M or W are drawn at the smaller text size
		 * in marks 3 to 6.
		 */
		Pattern pattern = Pattern.compile("M|W");

		/**
		 * Places transfer number num in a two-column grid. Even num goes in the left column, odd
		 * num in the right, and the row is num / 2. With rate(137) = 137, num 3 lands in the right
		 * column, one row down (y offset 137).
		 */
		public void TransLineView2(int i, int num, int offOrigin_x, int offOrigin_y,
	            int[] lineOffset, int[] TransXmax, boolean lineCompatible5_2, boolean lineCompatible4_2) {

			if (num % 2 == 0) {
				viewTransferLogo(i, offOrigin_x, offOrigin_y + num / 2 * rate(137));
				// The name starts rate(92) to the right of the logo and 15 px higher. The 15 is
				// not passed through rate(), so it does not scale. Its width comes from
				// TransXmax[i-1], so i is 1-based here.
				viewTransferName(i, offOrigin_x + rate(92), offOrigin_y + num / 2 * rate(137)-15, TransXmax[i-1]);
			} else {
				// The right column starts after the widths in lineOffset[0] and [1] plus a
				// rate(40) gap. Only when lineCompatible4_2 is true and lineCompatible5_2 is false
				// does it use lineOffset[2] and [3] with no gap.
				if (lineCompatible4_2 == false || lineCompatible5_2 == true) {
					viewTransferLogo(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(40),
							offOrigin_y + num / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(40) + rate(92),
							offOrigin_y + num / 2 * rate(137)-15, TransXmax[i-1]);
				} else {//lineCompatible5_2 == false && lineCompatible4_2 == true
					viewTransferLogo(i, offOrigin_x + lineOffset[2] + lineOffset[3],
							offOrigin_y + num / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[2] + lineOffset[3] + rate(92),
							offOrigin_y + num / 2 * rate(137)-15, TransXmax[i-1]);
				}
			}
		}

		/**
		 * Same grid, shifted by one slot: (num - 1) picks the column and (num + 1) / 2 the row.
		 * Here the name width is TransXmax[num], not [i-1].
		 */
		public void TransLineView2_1(int i, int num, int offOrigin_x, int offOrigin_y,
	            int[] lineOffset, int[] TransXmax, boolean lineCompatible5_2, boolean lineCompatible4_2) {

			if ((num-1) % 2 == 0) {
				viewTransferLogo(i, offOrigin_x, offOrigin_y + (num+1) / 2 * rate(137));
				viewTransferName(i, offOrigin_x + rate(92), offOrigin_y + (num+1)/ 2 * rate(137)-15, TransXmax[num]);
			} else {
				if (lineCompatible4_2 == false || lineCompatible5_2 == true) {
					viewTransferLogo(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(40),
							offOrigin_y + (num+1) / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(40) + rate(92),
							offOrigin_y + (num+1) / 2 * rate(137)-15, TransXmax[num]);
				} else {//lineCompatible5_2 == false && lineCompatible4_2 == true
					viewTransferLogo(i, offOrigin_x + lineOffset[2] + lineOffset[3],
							offOrigin_y + (num+1) / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[2] + lineOffset[3] + rate(92),
							offOrigin_y + (num+ 1)/ 2 * rate(137)-15, TransXmax[num]);
				}
			}
		}
		
		/**
		 * num 3 alone goes in the left column. Every other num goes in the right column, on row
		 * (num + 1) / 2.
		 */
		public void TransLineView2_3(int i, int num, int offOrigin_x, int offOrigin_y,
	            int[] lineOffset, int[] TransXmax, boolean lineCompatible5_2, boolean lineCompatible4_2) {
			
			if (num == 3) {
				viewTransferLogo(i, offOrigin_x, offOrigin_y + (num + 1) / 2 * rate(137));
				viewTransferName(i, offOrigin_x + rate(92), offOrigin_y + (num + 1) / 2 * rate(137) -15, TransXmax[num]);
			} else {
				if (lineCompatible4_2 == false || lineCompatible5_2 == true) {
					viewTransferLogo(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(40),
							offOrigin_y + (num + 1) / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[0] + lineOffset[1] + rate(40) + rate(92),
							offOrigin_y + (num + 1) / 2 * rate(137) -15, TransXmax[num]);
				} else {//lineCompatible5_2 == false && lineCompatible4_2 == true
					viewTransferLogo(i, offOrigin_x + lineOffset[2] + lineOffset[3],
							offOrigin_y + (num + 1) / 2 * rate(137));
					viewTransferName(i, offOrigin_x + lineOffset[2] + lineOffset[3] + rate(92),
							offOrigin_y + (num + 1) / 2 * rate(137) -15, TransXmax[num]);
				}
			}
		}
		
		
			
			
		/**
		 * Third row (2 * rate(137)). num 2, 3 and 4 are placed left to right by adding the
		 * lineOffset widths before them. Any other num draws nothing.
		 */
		public void TransLineView3(int i, int num, int offOrigin_x, int offOrigin_y,
	            int[] lineOffset, int[] TransXmax, boolean lineCompatible5_2, boolean lineCompatible4_2) {

			if (num == 2) {
				viewTransferLogo(i, offOrigin_x, offOrigin_y + 2 * rate(137));
				viewTransferName(i, offOrigin_x + rate(92), offOrigin_y + 2 * rate(137) -15, TransXmax[num]);
			} else if (num == 3) {
				viewTransferLogo(i, offOrigin_x + lineOffset[num-3], offOrigin_y + 2 * rate(137));
				viewTransferName(i, offOrigin_x + lineOffset[num-3] + rate(92), offOrigin_y + 2 * rate(137) -15, TransXmax[num]);
			} else if (num == 4) {
				viewTransferLogo(i, offOrigin_x + lineOffset[num-4] + lineOffset[num-3], offOrigin_y + 2 * rate(137));
				viewTransferName(i, offOrigin_x + lineOffset[num-4] + lineOffset[num-3] + rate(92),
						offOrigin_y + 2 * rate(137) -15, TransXmax[num]);
			}
		}
			
			

		/**
		 * Returns the widest of the first TransY icon widths, each plus rate(68) + rate(10) +
		 * rate(20). Returns 0 when TransY is 0, and iconWidth needs at least TransY entries.
		 */
		public int TransGetMaxLineX(int[] iconWidth, int TransY) {
			int iconSize = 0;// 駅アイコンの描画する大きさの閾値
			int TransLineViewWidth = 0;// 駅アイコン + 駅名の大きさの合計
			for (int i = 1; i < TransY + 1; i++) {
				TransLineViewWidth = iconWidth[i - 1] + rate(68) + rate(10) + rate(20);
				if (iconSize < TransLineViewWidth) //  閾値以上ならば、iconSizeを更新(駅アイコンの描画する大きさの閾値)
					iconSize = TransLineViewWidth;
			}
			return iconSize;
		}//名前表示が始まる座標を求める

		/**
		 * Same as TransGetMaxLineX, but for station widths, with padding rate(20) + rate(92) +
		 * rate(8) + rate(40).
		 */
		public int TransGetMaxStaX(int[] TransStaXmax, int TransStaY) {
			int iconSize = 0;// 駅アイコンの描画する大きさの閾値
			int TransStaLineViewWidth = 0;// 駅アイコン + 駅名の大きさの合計
			for (int i = 1; i < TransStaY + 1; i++) {
				TransStaLineViewWidth = rate(20) + TransStaXmax[i - 1] + rate(92) + rate(8) + rate(40);
				if (iconSize < TransStaLineViewWidth) //  閾値以上ならば、iconSizeを更新(駅アイコンの描画する大きさの閾値)
					iconSize = TransStaLineViewWidth;
			}
			return iconSize;
		}//名前表示が始まる座標を求める

		/**
		 * transInfo 0 takes the max of MaxLineX[0..2] plus padding. The last gap is rate(20) when
		 * TransYline5_1 is set and rate(40) otherwise. transInfo 1 takes the max of MaxStaX[0..2],
		 * but returns 0 unless TransYline5_1 is set. Any other transInfo returns 0.
		 */
		public int TransGetMaxX(int[] MaxLineX, int[] MaxStaX, int transInfo, boolean TransYline5_1) {
			int numStaMax = 0;

			switch (transInfo) {
			case 0:
				for (int i = 0; i < 3; i++) {
					if (numStaMax < MaxLineX[i]) {
						numStaMax = MaxLineX[i];
					}
				}
				if (TransYline5_1 == true) {
					numStaMax += rate(92) + rate(10) + rate(20);
				} else {
					numStaMax += rate(92) + rate(10) + rate(40);
				}
				break;

			case 1:
				for (int i = 0; i < 3; i++) {
					if (numStaMax < MaxStaX[i]) {
						numStaMax = MaxStaX[i];
					}
				}
				if (TransYline5_1 == true) {
					numStaMax += rate(20) + rate(68) + rate(8) + rate(40);
				} else {
					numStaMax = 0;
				}
				break;

			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		/**
		 * Two-entry version of TransGetMaxX: it reads only indices 0 and 1.
		 */
		public int TransGetMaxX5_2(int[] MaxLineX, int[] MaxStaX, int transInfo, boolean TransYline5_2) {
			int numStaMax = 0;
			
			switch (transInfo) {
			case 0:
				for (int i = 0; i < 2; i++) {
					if (numStaMax < MaxLineX[i]) {
						numStaMax = MaxLineX[i];
					}
				}
				if (TransYline5_2 == true) {
					numStaMax += rate(92) + rate(10) + rate(20);
				} else {
					numStaMax += rate(92) + rate(10) + rate(40);
				}
				break;

			case 1:
				for (int i = 0; i < 2; i++) {
					if (numStaMax < MaxStaX[i]) {
						numStaMax = MaxStaX[i];
					}
				}
				if (TransYline5_2 == true) {
					numStaMax += rate(20) + rate(68) + rate(8) + rate(40);
				} else {
					numStaMax = 0;
				}
				break;

			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		/**
		 * Cases 0 and 1 read the even indices, the left column. Cases 2 and 3 read the odd
		 * indices, the right column. The right-column line width gets an extra rate(40) for the
		 * gap between columns. Station cases return 0 when their TransYline flag is false.
		 */
		public int TransGetMaxX2(int[] MaxLineX, int[] MaxStaX, int transInfo, boolean TransYline4_1, boolean TransYline4_2) {
			int numStaMax = 0;
			
			switch (transInfo) {
			case 0:
				for (int i = 0; i < 4; i++) {
					if (i % 2 == 0) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(92) + rate(10) + rate(20);
				break;

			case 1:
				for (int i = 0; i < 4; i++) {
					if (i % 2 == 0) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				if (TransYline4_1 == true) {
					numStaMax += rate(20) + rate(68) + rate(8) + rate(40);
				} else {
					numStaMax = 0;
				}
				break;

			case 2:
				for (int i = 0; i < 4; i++) {
					if (i % 2 == 1) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(40) +rate(92) + rate(10) + rate(20);
				break;

			case 3:
				for (int i = 0; i < 4; i++) {
					if (i % 2 == 1) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				if (TransYline4_2 == true) {
					numStaMax += rate(20) + rate(68) + rate(8) + rate(40);
				} else {
					numStaMax = 0;
				}
				break;

			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		/**
		 * Like TransGetMaxX2, shifted by one: indices 1 and 3 are treated as left, 2 and 4 as
		 * right. The arrays need at least 5 entries.
		 */
		public int TransGetMaxX2_1(int[] MaxLineX, int[] MaxStaX, int transInfo, boolean TransYline4_1, boolean TransYline4_2) {
			int numStaMax = 0;
			
			switch (transInfo) {
			case 0:
				for (int i = 1; i < 5; i++) {
					if ((i-1) % 2 == 0) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(92) + rate(10) + rate(20);
				break;

			case 1:
				for (int i = 1; i < 5; i++) {
					if ((i-1) % 2 == 0) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				if (TransYline4_1 == true) {
					numStaMax += rate(20) + rate(68) + rate(8) + rate(40);
				} else {
					numStaMax = 0;
				}
				break;

			case 2:
				for (int i = 1; i < 5; i++) {
					if ((i-1) % 2 == 1) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(40) +rate(92) + rate(10) + rate(20);
				break;

			case 3:
				for (int i = 1; i < 5; i++) {
					if ((i-1) % 2 == 1) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				if (TransYline4_2 == true) {
					numStaMax += rate(20) + rate(68) + rate(8) + rate(40);
				} else {
					numStaMax = 0;
				}
				break;

			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		/**
		 * The left group is indices 0 and 3, the right group 1 and 4. Unlike the other variants,
		 * the station cases always add padding and never return 0.
		 */
		public int TransGetMaxX2_3(int[] MaxLineX, int[] MaxStaX, int transInfo, boolean TransYline4_1, boolean TransYline4_2) {
			int numStaMax = 0;
			
			switch (transInfo) {
			case 0:
				for (int i = 0; i < 5; i++) {
					if (i == 0 || i == 3) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(92) + rate(10) + rate(20);
				break;

			case 1:
				for (int i = 0; i < 5; i++) {
					if (i == 0 || i == 3) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				numStaMax += rate(20) + rate(68) + rate(8) + rate(40);
				break;

			case 2:
				for (int i = 0; i < 5; i++) {
					if (i == 1 || i == 4) {
						if (numStaMax < MaxLineX[i]) {
							numStaMax = MaxLineX[i];
						}
					}
				}
				numStaMax += rate(40) +rate(92) + rate(10) + rate(20);
				break;

			case 3:
				for (int i = 0; i < 5; i++) {
					if (i == 1 || i == 4) {
						if (numStaMax < MaxStaX[i]) {
							numStaMax = MaxStaX[i];
						}
					}
				}
				numStaMax +=  + rate(20) + rate(68) + rate(8) + rate(40);
				break;

			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		
		

		/**
		 * The column width is picked by TransY rather than by taking a maximum. TransY 2 leaves
		 * the base at 0, so only the padding is returned. In case 1, TransY 4 and 0 return exactly
		 * 0 because the padding is skipped for them.
		 */
		public int TransGetMaxX5(int[] MaxLineX, int[] MaxStaX, int transInfo, int TransY) {
			int numStaMax = 0;
			
			switch (transInfo) {
			 case 0:
				 switch (TransY) {
					 case 1 : numStaMax = MaxLineX[0];
					 		  break;
					 case 5 : case 4 : case 0: numStaMax = MaxLineX[4];
					 		  break;
					 case 2: break;
					 case 3: numStaMax = MaxLineX[2];
					 		 break;
					
				 }
				 numStaMax += rate(92) + rate(10) + rate(40);
				 break;
				 
			case 1:
				switch (TransY) {
            		case 1 : numStaMax = MaxStaX[0];
        		 		break;
        			case 5 : numStaMax = MaxStaX[4];
         		 		break;
         		 	case 4 : case 0: numStaMax = 0;
         		 		break;
         
					case 2: break;
					case 3: numStaMax = MaxStaX[2];
					 		break;
         
				}
				if (TransY != 4 && TransY != 0) {
					numStaMax += rate(20) + rate(68) + rate(8) + rate(40);
				}
				break;
            
			}
			//名前部の最大幅を求める（横線なしとで場合分け）
			return numStaMax;
		}//名前表示が始まる座標を求める
		
		
		
		
		
		
		

		/**
		 * Returns the name width left after subtracting the fixed logo padding. The total is
		 * capped at half the canvas size when TransLineWidth is set, and at the full size
		 * otherwise. Example with size 1000 and total width 700 in half mode: 700 - P - (700 -
		 * 500) = 500 - P, where P is the padding. The result can be negative when the cap is
		 * smaller than P.
		 */
		public int TransLineGetSize(int i, boolean TransLineWidth) {

			int numLineMax = 0;

			// 描画幅を上限(横幅の一部)までに抑える
			if (TransLineWidth == true) {
				if (viewTransferWidth(i) < xmlData.getSize() / 2) {
					numLineMax = viewTransferWidth(i) - (rate(40) + rate(92) + rate(10) + rate(20));
				} else {
					numLineMax = viewTransferWidth(i) - (rate(40) + rate(92) + rate(10) + rate(20)) - (viewTransferWidth(i) - xmlData.getSize() / 2);
				}
			} else {
				if (viewTransferWidth(i) < xmlData.getSize()) {
					numLineMax = viewTransferWidth(i) - (rate(40) + rate(92) + rate(10) + rate(20));
				} else {
					numLineMax = viewTransferWidth(i) - (rate(40) + rate(92) + rate(10) + rate(20)) - (viewTransferWidth(i) - xmlData.getSize());
				}
			}

			return numLineMax;

		}

		/**
		 * Same as TransLineGetSize, with caps of one quarter and one half of the canvas size.
		 */
		public int TransLineGetSize2(int i, boolean TransLineWidth) {
		
			int numLineMax = 0;

			if (TransLineWidth == true) {
				if (viewTransferWidth(i) < xmlData.getSize() / 4) {
					numLineMax = viewTransferWidth(i) - (rate(40) + rate(92) + rate(10) + rate(20));
				} else {
					numLineMax = viewTransferWidth(i) - (rate(40) + rate(92) + rate(10) + rate(20)) - (viewTransferWidth(i) - xmlData.getSize() / 4);
				}
			} else {
				if (viewTransferWidth(i) < xmlData.getSize()/2) {
					numLineMax = viewTransferWidth(i) - (rate(40) + rate(92) + rate(10) + rate(20));
				} else {
					numLineMax = viewTransferWidth(i) - (rate(40) + rate(92) + rate(10) + rate(20)) - (viewTransferWidth(i) - xmlData.getSize()/2);
				}
			}

			return numLineMax;

		}
		
		
		/**
		 * The cap is always one third of the size. TransLineWidth and cntTrans do not affect the
		 * result.
		 */
		public int TransLineGetSize3(int i, boolean TransLineWidth, int cntTrans) {
			
			int numLineMax = 0;


				if (viewTransferWidth(i) < xmlData.getSize() / 3) {
					numLineMax = viewTransferWidth(i) - (rate(40) + rate(92) + rate(10) + rate(20));
				} else {
					numLineMax = viewTransferWidth(i) - (rate(40) + rate(92) + rate(10) + rate(20)) - (viewTransferWidth(i) - xmlData.getSize() / 3);
				}

			return numLineMax;

		}
		
		
		
		
		/**
		 * Station name width, capped at half the canvas size, after subtracting rate(20) +
		 * rate(68) + rate(8) + rate(40).
		 */
		public int TransStaGetSize(int i) {

			int getStaWidth = 0;// 駅アイコンの大きさ
			int numStaMax = 0;
			getStaWidth = viewTransferStaWidth(i);

			if (getStaWidth < xmlData.getSize() / 2) {
				numStaMax = getStaWidth - (rate(20) + rate(68) + rate(8) + rate(40));
			} else {
				numStaMax = getStaWidth - (rate(20) + rate(68) + rate(8) + rate(40)) - (getStaWidth - xmlData.getSize() / 2);
			}
			return numStaMax;

		}
		
		
		/**
		 * Same as TransStaGetSize, capped at one quarter of the size.
		 */
		public int TransStaGetSize2(int i) {

			int getStaWidth = 0;// 駅アイコンの大きさ
			int numStaMax = 0;
			getStaWidth = viewTransferStaWidth(i);

			if (getStaWidth < xmlData.getSize() / 4) {
				numStaMax = getStaWidth - (rate(20) + rate(68) + rate(8) + rate(40));
			} else {
				numStaMax = getStaWidth - (rate(20) + rate(68) + rate(8) + rate(40)) - (getStaWidth - xmlData.getSize() / 4);
			}
			return numStaMax;

		}
		
		

		/**
		 * The full horizontal extent of one transfer entry. It must match the padding sum
		 * subtracted in the TransLineGetSize methods.
		 */
		public int viewTransferWidth(int p) {
			return rate(40) + rate(92) + rate(10) + selectTransImage(p).width + rate(20);

		}

		public int viewTransferStaWidth(int p) {
			return rate(20) + rate(68) + rate(8) + selectTransStaImage(p).width + rate(40);
		}

		/**
		 * The image is stretched to the width MaxLineX, while its height stays at the image's own
		 * height.
		 */
		public void viewTransferName(int i, int offOrigin_x, int offOrigin_y, int MaxLineX) {
			// 乗り換え時の画像描画
			image(selectTransImage(i), offOrigin_x, offOrigin_y, MaxLineX, selectTransImage(i).height);
		}

		public void viewTransferNameSta(int i, int offOrigin_x, int offOrigin_y, int MaxStaX) {
			// 乗り換え時の画像描画
			image(selectTransStaImage(i), offOrigin_x, offOrigin_y, MaxStaX, selectTransStaImage(i).height);
		}

		/**
		 * Draws the mark chosen by selectTransMarc(p). Every branch sets its own fill and stroke,
		 * so the style left by earlier drawing does not carry into the mark. The mark's box is
		 * rate(92) square, starting rate(16) left of and above the origin.
		 */
		public void viewTransferLogo(int p, int offOrigin_x, int num) {
			
			int txtStaCount = 0;
			
			// 乗り換え時の色付きマーク描画
			if (selectTransMarc(p) == 0) {// 丸マーク
				textFont(fontData.getFontE2());
				noFill();//色を持たない
				
				stroke(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				strokeWeight(rate(20));
				ellipse(offOrigin_x + rate(31), rate(num + 31), rate(72), rate(72));
 				
				fill(0);
				// Two-character logos use a smaller size and a lower baseline, so that they fit
				// inside the circle.
				if (selectTransLogo(p).length() == 2) {
					textSize(rate(26));
					text(selectTransLogo(p), offOrigin_x + rate(31), rate(num + 40));
					boldfont(selectTransLogo(p), offOrigin_x + rate(31), rate(num + 40));
				} else {
					textSize(rate(50));
					text(selectTransLogo(p), offOrigin_x + rate(31), rate(num + 48));
					boldfont(selectTransLogo(p), offOrigin_x + rate(31), rate(num + 48));
				}
			}
			
			else if (selectTransMarc(p) == 1) {// 山手線マーク
				image(getImage.getRail(), offOrigin_x - rate(16), rate(num - 16), rate(92), rate(92));
			}
			
			else if (selectTransMarc(p) == 2) {// 任意色マーク
				noStroke();
				fill(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				rect(offOrigin_x-rate(16), rate(num - 16), rate(92), rate(92));
			}
			
			else if (selectTransMarc(p) == 3) {// 角丸四角マーク
				textFont(fontData.getFontE2());
				noStroke();
				fill(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				rect(offOrigin_x-rate(16), num - rate(16), rate(92), rate(92),rate(14));
				
				// 背景色が明るければ文字色を暗くする
				if ((selectTransColorR(p) + selectTransColorG(p) + selectTransColorB(p))/3 > 150) {
						fill(60);
				} else {
						fill(255);
				}
				
				if (pattern.matcher(selectTransLogo(p)).find() && selectTransLogo(p).length() == 2) {
					textSize(rate(46));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(45));
					boldfont(selectTransLogo(p), offOrigin_x + rate(30), num + rate(45));
				} else {
					textSize(rate(56));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(48));
					boldfont(selectTransLogo(p), offOrigin_x + rate(30), num + rate(48));
				}
				
			}
			
			else if (selectTransMarc(p) == 4) {// 西武線マーク
				noStroke();
				fill(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				rect(offOrigin_x - rate(16), num - rate(16), rate(92), rate(92));
				// The layer image is drawn over the filled square, so the fill color shows through
				// it.
				image(getImage.getSeibu_layer(), offOrigin_x - rate(16), num - rate(16), rate(92), rate(92));
				
				textFont(fontData.getFontE5());
				noStroke();
				fill(0);
				if (pattern.matcher(selectTransLogo(p)).find()  &&selectTransLogo(p).length() == 2) {
					textSize(rate(28));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(18));
				} else {
					textSize(rate(34));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(20));
				}
			}
			
			else if (selectTransMarc(p) == 5) {// 枠線付き角丸マーク
				textFont(fontData.getFontE2());
				strokeWeight(rate(6));
				stroke(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				fill(255);
				rect(offOrigin_x-rate(16), num - rate(16), rate(92), rate(92),rate(18));
				noStroke();
				fill(0);
				
				if (pattern.matcher(selectTransLogo(p)).find()  && selectTransLogo(p).length() == 2) {
					textSize(rate(46));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(46));
					boldfont(selectTransLogo(p), offOrigin_x + rate(30), num + rate(46));
				} else {
					textSize(rate(56));
					text(selectTransLogo(p), offOrigin_x + rate(30), num + rate(48));
					boldfont(selectTransLogo(p), offOrigin_x + rate(30), num + rate(48));
				}
			}
			
			else if (selectTransMarc(p) == 6) {// 丸枠マーク(文字色付き)
				textFont(fontData.getFontE11());
				
				noFill();//色を持たない(中心の文字は色あり)
				
				stroke(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				strokeWeight(rate(6));
				ellipse(offOrigin_x + rate(31), rate(num + 31), rate(72), rate(72));
				
				//色変更
				fill(selectTransColorR(p),selectTransColorG(p),selectTransColorB(p));
				if (pattern.matcher(selectTransLogo(p)).find() && selectTransLogo(p).length() == 2) {
					textSize(rate(36));
					text(selectTransLogo(p), offOrigin_x + rate(31), rate(num + 43));
				} else {
					textSize(rate(46));
					text(selectTransLogo(p), offOrigin_x + rate(31), rate(num + 47));
				}
				
			}
			
			else {
				// Any mark number not handled above falls back to a stock mark image chosen by
				// selectTransMarcNum(p).
				image(getImage.getMarc(selectTransMarcNum(p)), offOrigin_x - rate(16), rate(num - 16), rate(92),
						rate(92));
			}
			
			
		}

		
	}


}
